/*
 * A fixed gap between arranged items: spacing returns the space passed at construction, which
 * callers convert from dp to pixels.
 */
package unnamed;

/** Arrangement.spacedBy(space, alignment). */
public final class Spacing implements HorizontalAlign {
    public final float space;

    public Spacing(float space, AlignmentFn alignment) {
        this.space = space;
    }

    @Override
    public float spacing() {
        return space;
    }
}
