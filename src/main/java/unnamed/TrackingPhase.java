package unnamed;

/** State of the drag detector; DragVelocityTracker.activeData points at the current one. */
public abstract class TrackingPhase {
}
