/*
 * Keeps each thread's current snapshot in a ThreadLocal, builds nested snapshots, and builds read
 * observers that run a child observer before its parent's.
 */
package unnamed;

public final class SnapshotKernel {
    public static final ThreadLocal<StateSnapshot> currentSnapshotHolder = new ThreadLocal<>();

    public static StateSnapshot createNested(StateSnapshot parent, ActiveWatcher readObserver, boolean ownsPrevious) {
        return new NestedSnapshot(parent, readObserver);
    }

    /** The observer, then (when merging) the parent's. */
    public static ActiveWatcher createReadObserver(ActiveWatcher observer, ActiveWatcher parent, boolean merge) {
        // Example: with a null observer, merge true returns the parent and merge false returns
        // null; the same observer given twice is returned once.
        if (observer == null || parent == null || !merge || observer == parent) return observer != null ? observer : merge ? parent : null;
        return value -> {
            observer.invoke(value);
            return parent.invoke(value);
        };
    }
}
