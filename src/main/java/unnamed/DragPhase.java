package unnamed;

/** Waiting for touch slop after a down. */
public final class DragPhase extends TrackingPhase {
    public PointerChange pointer;
    public long timestamp;
    public boolean consumed;
}
