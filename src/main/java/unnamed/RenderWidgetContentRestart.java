/*
 * Holds every argument of one RuntimeHelpers.lazyColumn call so that call can run again with the
 * same values.
 */
package unnamed;

/** Restart lambda of RuntimeHelpers.lazyColumn: replays the call with the captured arguments. */
public final class RenderWidgetContentRestart implements ActiveStateListener {
    /**
     * The fields are final and keep the captured arguments in lazyColumn's parameter order.
     */
    public final FieldState modifier;
    public final ViewConfig state;
    public final SwipeState contentPadding;
    public final LayoutModifier verticalArrangement;
    public final AlignmentSpec horizontalAlignment;
    public final PlaceholderStyle flingBehavior;
    public final boolean userScrollEnabled;
    public final CustomAction overscrollEffect;
    public final ActiveWatcher content;
    /**
     * The changed mask of the original call; each replay sets its lowest bit before
     * shuffleBitPairs turns it into the mask passed on.
     */
    public final int changed;

    public RenderWidgetContentRestart(FieldState modifier, ViewConfig state, SwipeState contentPadding, LayoutModifier verticalArrangement,
            AlignmentSpec horizontalAlignment, PlaceholderStyle flingBehavior, boolean userScrollEnabled, CustomAction overscrollEffect,
            ActiveWatcher content, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
    }

    /**
     * The composer comes from the replay, not from the capture; the second argument is ignored,
     * and Unit is returned.
     */
    @Override
    public final Object invoke(Object composer, Object ignored) {
        RuntimeHelpers.lazyColumn(this.modifier, this.state, this.contentPadding, this.verticalArrangement, this.horizontalAlignment,
                this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, (ComposerHandle) composer,
                RuntimeHelpers.shuffleBitPairs(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
