package unnamed;

/** An eased value and the slope of the curve there. */
public final class EasingResult {
    public final float value;
    public final float slope;

    public EasingResult(float value, float slope) {
        this.value = value;
        this.slope = slope;
    }
}
