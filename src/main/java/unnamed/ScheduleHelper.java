/*
 * Hands every work spec that has no schedule request yet to each given scheduler, after stamping
 * it with the current time.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleHelper {
    /** Marks every work spec not yet scheduled as scheduled now and hands it to every scheduler. */
    public static void schedule(Launcher config, WorkDatabase database, List schedulers) {
        if (schedulers.isEmpty()) {
            return;
        }
        ArrayList<WorkDatabase.WorkSpec> eligible = new ArrayList<>();
        // Stamping under the database lock means that, among concurrent schedule calls on one
        // database, only one picks up a given spec. The schedulers are then called outside the
        // lock.
        synchronized (database) {
            for (WorkDatabase.WorkSpec spec : database.specs.values()) {
                // A value of -1 marks a spec not yet requested; once stamped, later calls skip it.
                if (spec.scheduleRequestedAt == -1) {
                    spec.scheduleRequestedAt = System.currentTimeMillis();
                    eligible.add(spec);
                }
            }
        }
        for (Object scheduler : schedulers) {
            for (WorkDatabase.WorkSpec spec : eligible) {
                ((WorkEnvironment) scheduler).schedule(spec);
            }
        }
    }
}
