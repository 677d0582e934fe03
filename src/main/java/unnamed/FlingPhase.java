package unnamed;

/** Waiting for a pointer to pick the gesture up again. */
public final class FlingPhase extends TrackingPhase {
    public PointerChange pointer;
    public long timestamp;
}
