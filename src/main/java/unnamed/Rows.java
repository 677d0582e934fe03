/*
 * Wraps the arrangement and alignment in a new RowPolicy on each call.
 */
package unnamed;

public final class Rows {
    public static RowPolicy measurePolicy(LayoutModifier arrangement, VerticalAlign alignment, ComposerHandle composer, int changed) {
        return new RowPolicy(arrangement, alignment);
    }
}
