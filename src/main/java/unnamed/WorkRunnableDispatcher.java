/*
 * Reacts to a finished execution by bundling the callbacks, work reference, launcher and database
 * into a FinishedWorkRunnable and handing it to the executor. When and on which thread it runs is
 * up to that executor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkRunnableDispatcher
implements ExecutionListener {
    public final Executor executor;
    public final List callbacks;
    public final WorkDatabase workDatabase;
    public final Launcher launcher;

    public WorkRunnableDispatcher(Executor executor, List callbacks, Launcher launcher, WorkDatabase workDatabase) {
        this.executor = executor;
        this.callbacks = callbacks;
        this.launcher = launcher;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void onExecutionFinished(WorkRef workRef, boolean needsReschedule) {
        FinishedWorkRunnable runnable = new FinishedWorkRunnable(this.callbacks, workRef, this.launcher, this.workDatabase);
        this.executor.execute(runnable);
    }
}
