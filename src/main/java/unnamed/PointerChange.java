package unnamed;

/** One pointer's change in an event (PointerInputChange); positions are packed float pairs. */
public final class PointerChange {
    public final long uptimeMillis;
    public final long position;
    public final long previousPosition;

    public PointerChange(long uptimeMillis, long position, long previousPosition) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.previousPosition = previousPosition;
    }
}
