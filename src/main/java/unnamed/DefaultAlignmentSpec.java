package unnamed;

/** BiasAlignment: one Gravity value, usable as a horizontal, vertical or 2-D alignment. */
public final class DefaultAlignmentSpec implements ModifierChain, VerticalAlign, AlignmentRule {
    public final int gravity;

    public DefaultAlignmentSpec(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int gravity() {
        return gravity;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DefaultAlignmentSpec && ((DefaultAlignmentSpec) o).gravity == gravity;
    }

    @Override
    public int hashCode() {
        return gravity;
    }
}
