/*
 * Carries one drag movement, held as a single long, to listeners.
 */
package unnamed;

public final class DragDeltaEvent {
    public final long delta;

    public DragDeltaEvent(long delta, boolean isIndirect) {
        this.delta = delta;
    }
}
