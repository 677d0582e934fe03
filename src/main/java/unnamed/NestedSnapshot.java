package unnamed;

/** A read-only snapshot inside parent: reads reach its observer and then the parent's. */
public final class NestedSnapshot extends StateSnapshot {
    public final StateSnapshot parent;

    public NestedSnapshot(StateSnapshot parent, ActiveWatcher readObserver) {
        this.parent = parent;
        this.readObserver = SnapshotKernel.createReadObserver(readObserver, parent == null ? null : parent.readObserver, true);
    }
}
