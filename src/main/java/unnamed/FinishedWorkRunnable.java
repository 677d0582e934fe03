/*
 * Runs after a work item executes: it removes the item from every scheduler by its spec id, then
 * has ScheduleHelper schedule from the database across the same list.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** After an execution: cancels the work on every scheduler, then schedules what is eligible again. */
public final class FinishedWorkRunnable implements Runnable {
    public final List schedulers;
    public final WorkRef workRef;
    public final Launcher config;
    public final WorkDatabase database;

    public FinishedWorkRunnable(List schedulers, WorkRef workRef, Launcher config, WorkDatabase database) {
        this.schedulers = schedulers;
        this.workRef = workRef;
        this.config = config;
        this.database = database;
    }

    @Override
    public void run() {
        // Each entry is cast to WorkEnvironment, so an element of another type throws
        // ClassCastException before any scheduling happens.
        for (Object scheduler : this.schedulers) {
            ((WorkEnvironment) scheduler).cancel(this.workRef.workSpecId);
        }
        ScheduleHelper.schedule(this.config, this.database, this.schedulers);
    }
}
