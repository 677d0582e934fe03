package unnamed;

public final class GestureMath {
    private GestureMath() {
    }

    public static float lerp(float start, float stop, float fraction) { return (1 - fraction) * start + fraction * stop; }

    /** Adds the pointer's position, shifted by offset (the node's own movement), to the velocity tracker. */
    public static void trackPointer(VelocityEstimator tracker, PointerChange change, Orientation orientation, PointerEventInfo event, Holder strategy, long offset) {
        tracker.addPosition(change.uptimeMillis, OffsetMath.plus(change.position, offset));
    }

    /** The pointer's movement in this event along the orientation's axis; the other axis is 0. */
    public static long pointerDelta(PointerChange change, Orientation orientation, PointerEventInfo event) {
        long delta = OffsetMath.minus(change.position, change.previousPosition);
        return orientation == Orientation.Vertical ? delta & 0xffffffffL : delta & 0xffffffff00000000L;
    }
}
