// Stands in for androidx.work.impl.WorkDatabase (WorkManager's Room database): keeps the work specs in memory.
package androidx.work.impl;

import java.util.LinkedHashMap;
import java.util.UUID;

public class WorkDatabase {
    /** Unfinished work by unique name; guarded by this database. */
    public final LinkedHashMap<String, WorkSpec> specs = new LinkedHashMap<>();

    public WorkSpecDao workSpecDao() {
        return new WorkSpecDao(this);
    }

    public static final class WorkSpecDao {
        public final WorkDatabase database;

        public WorkSpecDao(WorkDatabase database) {
            this.database = database;
        }
    }

    /** intervalMillis 0 is one-time work; nextRunAt is in SystemClock.uptimeMillis(); scheduleRequestedAt -1 = not yet scheduled. */
    public static final class WorkSpec {
        public final String id = UUID.randomUUID().toString();
        public final String name;
        public final Class<?> workerClass;
        public final long intervalMillis;
        public long scheduleRequestedAt = -1;
        public long nextRunAt;

        public WorkSpec(String name, Class<?> workerClass, long intervalMillis, long nextRunAt) {
            this.name = name;
            this.workerClass = workerClass;
            this.intervalMillis = intervalMillis;
            this.nextRunAt = nextRunAt;
        }
    }
}
