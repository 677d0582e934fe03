package unnamed;

/** A read-only snapshot inside parent: reads reach its observer and then the parent's. */
public final class NestedSnapshot extends StateSnapshot {
    public NestedSnapshot(StateSnapshot parent, ActiveWatcher readObserver) {
        this.readObserver = SnapshotKernel.createReadObserver(readObserver, parent == null ? null : parent.readObserver, true);
    }
}
