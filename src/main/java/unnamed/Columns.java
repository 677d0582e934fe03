/*
 * measurePolicy returns a fresh ColumnPolicy on each call; the composer and change flags play no
 * part.
 */
package unnamed;

public final class Columns {
    public static ColumnPolicy measurePolicy(LayoutModifier arrangement, AlignmentSpec alignment, ComposerHandle composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
