package unnamed;

/** A resolved typeface; a plain TypefaceResult is a fallback that may change, TypefaceSuccess is final. */
public class TypefaceResult {
    public final Object typeface;

    public TypefaceResult(Object typeface) { this.typeface = typeface; }
}
