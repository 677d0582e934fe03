/*
 * Wraps JobScheduler calls so that scheduler failures are logged under one tag rather than thrown;
 * the job listing keeps only this app's own job services.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class JobSchedulerHelper {
    public static final String TAG = "SystemJobScheduler";

    /** The pending jobs whose service belongs to this app; null if the scheduler cannot list them. */
    public static ArrayList getPendingJobs(Context context, JobScheduler scheduler) {
        List<JobInfo> jobs;
        // The call can throw on some devices; returning null rather than an empty list tells
        // callers the pending set is unknown.
        try {
            jobs = scheduler.getAllPendingJobs();
        } catch (Throwable t) {
            Log.e(TAG, "getAllPendingJobs() is not reliable on this device.", t);
            return null;
        }
        ArrayList<JobInfo> result = new ArrayList<>();
        for (JobInfo job : jobs) {
            // Jobs with no service component are skipped, and the package check keeps only jobs
            // this app owns.
            if (job.getService() != null && context.getPackageName().equals(job.getService().getPackageName())) {
                result.add(job);
            }
        }
        return result;
    }

    public static void cancelJob(JobScheduler scheduler, int id) {
        // A failed cancel is only logged, so the caller cannot tell whether the job was removed.
        try {
            scheduler.cancel(id);
        } catch (Throwable t) {
            Log.e(TAG, "Exception while trying to cancel job (" + id + ")", t);
        }
    }
}
