package unnamed;

/** Dp: a boxed float in density-independent pixels. */
public final class DpValue {
    public final float value;

    public DpValue(float value) { this.value = value; }

    public static boolean areEqual(float a, float b) { return Float.compare(a, b) == 0; }
}
