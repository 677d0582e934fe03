package unnamed;

/** Kind 0: Alignment.Top as (size, layoutDirection) -> offset, so always 0. */
public final class AlignmentFn implements ActiveStateListener {
    public final int kind;

    public AlignmentFn(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }
}
