package unnamed;

/** A mutable snapshot that only adds observers on top of previous (or of the global state). */
public final class TransparentSnapshot extends MutableSnapshot {
    public TransparentSnapshot(MutableSnapshot previous, ReadBlock readObserver, ActiveWatcher writeObserver,
            boolean mergeParentObservers, boolean ownsPrevious) {
        super(SnapshotKernel.createReadObserver(readObserver,
                        previous == null ? null : previous.readObserver, mergeParentObservers),
                SnapshotKernel.createReadObserver(writeObserver,
                        previous == null ? null : previous.writeObserver, mergeParentObservers));
    }
}
