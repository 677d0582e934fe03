/*
 * Records where a drag started, held as a single long.
 */
package unnamed;

public final class DragStartEvent {
    public final long startPoint;

    public DragStartEvent(long startPoint) {
        this.startPoint = startPoint;
    }
}
