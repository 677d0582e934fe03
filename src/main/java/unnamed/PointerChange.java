package unnamed;

/** One pointer's change in an event (PointerInputChange); positions are packed float pairs. */
public final class PointerChange {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final long previousPosition;

    public PointerChange(long id, long uptimeMillis, long position, boolean pressed, long previousPosition) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.previousPosition = previousPosition;
    }
}
