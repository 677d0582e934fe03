/*
 * Progress value made of a current float and a FloatRangeValue, with NaN rejected for current.
 * Equality and hashing use both fields, and the string form always reports steps as 0.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    /**
     * Shared instance with current 0 and a range built from 0.
     */
    public static final ProgressBarRangeInfo EMPTY = new ProgressBarRangeInfo(0.0f, new FloatRangeValue(0.0f));
    public final float current;
    public final FloatRangeValue range;

    public ProgressBarRangeInfo(float f, FloatRangeValue floatRangeValue) {
        this.current = f;
        this.range = floatRangeValue;
        // A NaN current never produces an instance: either Checks.fail throws or the throw null
        // after it raises NullPointerException.
        if (Float.isNaN(f)) {
            Checks.fail("current must not be NaN");
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) obj;
        // current is compared with float ==, and range through its own equals.
        if (this.current == progressBarRangeInfo.current && this.range.equals(progressBarRangeInfo.range)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Works out to (hash(current) * 31 + hash(range)) * 31.
        return (this.range.hashCode() + ((0 + Float.hashCode(this.current)) * 31)) * 31;
    }

    public final String toString() {
        // Steps is printed as a fixed 0, since no field holds it.
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=0)";
    }
}
