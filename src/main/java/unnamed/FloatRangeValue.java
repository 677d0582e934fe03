package unnamed;

/** A closed float range value..value. */
public final class FloatRangeValue {
    public final float start;
    public final float endInclusive;

    public FloatRangeValue(float value) {
        this.start = value;
        this.endInclusive = value;
    }

    public boolean isEmpty() { return !(start <= endInclusive); }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FloatRangeValue)) return false;
        FloatRangeValue o = (FloatRangeValue) other;
        return isEmpty() && o.isEmpty() || start == o.start && endInclusive == o.endInclusive;
    }

    @Override
    public int hashCode() { return isEmpty() ? -1 : 31 * Float.hashCode(start) + Float.hashCode(endInclusive); }

    @Override
    public String toString() { return start + ".." + endInclusive; }
}
