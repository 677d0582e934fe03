package unnamed;

public final class DragDeltaEvent {
    public final long delta;
    public final boolean isIndirect;

    public DragDeltaEvent(long delta, boolean isIndirect) {
        this.delta = delta;
        this.isIndirect = isIndirect;
    }
}
