package unnamed;

/** Touch-slop detector: the axis it watches and the position change gathered so far. */
public final class AxisTracker {
    public Orientation orientation;
    public long offset;

    public AxisTracker(Orientation orientation) {
        this.orientation = orientation;
    }
}
