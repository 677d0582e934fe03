package unnamed;

/** Dragging. */
public final class PendingPhase extends TrackingPhase {
}
