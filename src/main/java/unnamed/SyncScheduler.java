package unnamed;

import android.content.Context;

import de.ilovefoxes.kilometerbudget.SyncWorker;

public final class SyncScheduler {
    public static final String WORK_NAME = "kilometer_budget_sync";
    public static final long INTERVAL_MILLIS = 60 * 60 * 1000L;

    /** Schedules the sync worker every hour, the first run one hour from now; replaces an earlier schedule. */
    public static void schedule(Context context) {
        WorkEnvironment.getInstance(context).enqueue(WORK_NAME, SyncWorker.class, INTERVAL_MILLIS);
    }
}
