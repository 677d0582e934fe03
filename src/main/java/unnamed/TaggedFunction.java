package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Kind 26 resets the scheduled state of all unfinished work in the database it is given (only
 * unfinished work is kept) and returns how many specs it reset; the caller holds the database.
 */
public final class TaggedFunction implements ActiveWatcher {
    public TaggedFunction(int kind) {
    }

    @Override
    public Object invoke(Object database) {
        WorkDatabase db = (WorkDatabase) database;
        db.specs.values().forEach(spec -> spec.scheduleRequestedAt = -1);
        return db.specs.size();
    }
}
