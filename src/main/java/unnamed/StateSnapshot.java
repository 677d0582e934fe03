package unnamed;

/** Snapshot: entered per thread; its observers hear the state reads and writes made while it is current. */
public abstract class StateSnapshot {
    // the thread that made it (compared with SnapshotIdHolder.current())
    public final long id = Thread.currentThread().getId();
    public ActiveWatcher readObserver;
    public ActiveWatcher writeObserver;
    public boolean disposed;

    /** Makes this the thread's current snapshot and returns the previous one. */
    public StateSnapshot enter() {
        StateSnapshot previous = SnapshotKernel.currentSnapshotHolder.get();
        SnapshotKernel.currentSnapshotHolder.set(this);
        return previous;
    }

    public static void exit(StateSnapshot previous) {
        SnapshotKernel.currentSnapshotHolder.set(previous);
    }

    public StateSnapshot takeNestedSnapshot(ReadBlock readObserver) {
        return SnapshotKernel.createNested(this, readObserver, false);
    }

    public void dispose() {
        disposed = true;
    }
}
