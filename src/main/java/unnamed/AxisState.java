package unnamed;

/** Scroll position of a text field along one orientation. */
public final class AxisState {
    public Orientation orientation;
    public float offset;

    public AxisState(Orientation orientation, float offset) {
        this.orientation = orientation;
        this.offset = offset;
    }
}
