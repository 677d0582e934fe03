package unnamed;

/** TextStyle: size in sp and weight (null = regular). */
public abstract class TextStyleSpec {
    public final float fontSize;
    public final FontWeight fontWeight;

    protected TextStyleSpec(float fontSize, FontWeight fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
