package unnamed;

/** A closed float range value..value: both ends are start. */
public final class FloatRangeValue {
    public final float start;

    public FloatRangeValue(float value) {
        this.start = value;
    }

    /** Empty only for NaN (!(start <= start)), as in Kotlin. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FloatRangeValue)) return false;
        float otherStart = ((FloatRangeValue) other).start;
        return Float.isNaN(start) && Float.isNaN(otherStart) || start == otherStart;
    }

    @Override
    public int hashCode() { return Float.isNaN(start) ? -1 : 32 * Float.hashCode(start); }

    @Override
    public String toString() { return start + ".." + start; }
}
