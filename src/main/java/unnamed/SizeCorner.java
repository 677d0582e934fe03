package unnamed;

/** CornerSize in dp; PercentCorner reuses size as a percentage of the shorter side. */
public class SizeCorner {
    public final float size;

    public SizeCorner(float size) {
        this.size = size;
    }

    public float toPx(float shortSide, float density) {
        return this.size * density;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((SizeCorner) other).size == this.size;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.size);
    }
}
