package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Kind 26 resets the scheduled state of all unfinished work in the database it is given (only
 * unfinished work is kept) and returns how many specs it reset.
 */
public final class TaggedFunction implements ActiveWatcher {
    public final int kind;

    public TaggedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object database) {
        WorkDatabase db = (WorkDatabase) database;
        synchronized (db) {
            db.specs.values().forEach(spec -> spec.scheduleRequestedAt = -1);
            return db.specs.size();
        }
    }
}
