package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

public final class JobSchedulerProvider {
    /** The app's JobScheduler; from API 34 the namespace that WorkManager's jobs live in. */
    public static JobScheduler forContext(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? scheduler.forNamespace("androidx.work.systemjobscheduler") : scheduler;
    }
}
