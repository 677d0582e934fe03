/*
 * Small helpers: areEqual compares two objects with nulls allowed, and materialize forwards to
 * ModifierOps.materialize.
 */
package unnamed;

public final class ColorSpaceMatcher {
    /** A spacing in dp. */
    public static final float BASE_SPACING = 8.0f;

    private ColorSpaceMatcher() {
    }

    /**
     * Two nulls are equal, and a null is never equal to a non-null; otherwise a.equals(b) decides.
     */
    public static boolean areEqual(Object a, Object b) { return a == null ? b == null : a.equals(b); }

    public static UiModifier materialize(ComposerHandle composer, UiModifier modifier) { return ModifierOps.materialize(composer, modifier); }
}
