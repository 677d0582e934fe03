// Stands in for androidx.work.Worker (WorkManager): one unit of background work.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    public final Context context;

    public Worker(Context context) {
        this.context = context;
    }

    /** Runs the work on the calling (background) thread and returns its result. */
    public abstract Object doWork();
}
