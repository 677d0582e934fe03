package unnamed;

/** Kind object: a selection boundary mode (3 = paragraph), the Composer.Empty sentinel, or a context key. */
public final class MeasureParams implements SlotMarker, ContextKey {
    public final int mode;

    public MeasureParams(int mode) {
        this.mode = mode;
    }
}
