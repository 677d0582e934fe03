package unnamed;

/** Waiting for the first down. */
public final class IdlePhase extends TrackingPhase {
    public TrackingStatus status;
    public boolean pressed;
}
