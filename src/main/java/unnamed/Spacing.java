package unnamed;

/** Arrangement.spacedBy(space, alignment). */
public final class Spacing implements HorizontalAlign {
    public final float space;
    public final AlignmentFn alignment;

    public Spacing(float space, AlignmentFn alignment) {
        this.space = space;
        this.alignment = alignment;
    }

    @Override
    public float spacing() {
        return space;
    }
}
