/*
 * Defers a lazy column: invoke takes the Composer from its first argument and ignores the second.
 * It forwards the nine stored fields, with a flag word from RuntimeHelpers.shuffleBitPairs(24961),
 * and returns UnitValue.INSTANCE. The fields are final and set once, so every invocation passes
 * the same state, padding, alignment, scroll settings and callback.
 */
package unnamed;

/**
 * Captures every argument of RuntimeHelpers.lazyColumn so the composer can replay the same call each
 * time it invokes this lambda.
 */
public final class ContentLambda implements ActiveStateListener {
    public final UiModifier scope;
    public final ListLayoutState layoutState;
    public final PaddingInsets contentPadding;
    public final HorizontalAlign horizontalAlignment;
    public final ModifierChain modifierChain;
    public final AnimationSettings animationSpec;
    public final boolean reverseLayout;
    public final FlingSettings flingBehavior;
    public final ActiveWatcher onScroll;

    public ContentLambda(UiModifier scope, ListLayoutState layoutState, PaddingInsets contentPadding, HorizontalAlign horizontalAlignment, ModifierChain modifierChain, AnimationSettings animationSpec, boolean reverseLayout, FlingSettings flingBehavior, ActiveWatcher onScroll, int changed) {
        this.scope = scope;
        this.layoutState = layoutState;
        this.contentPadding = contentPadding;
        this.horizontalAlignment = horizontalAlignment;
        this.modifierChain = modifierChain;
        this.animationSpec = animationSpec;
        this.reverseLayout = reverseLayout;
        this.flingBehavior = flingBehavior;
        this.onScroll = onScroll;
    }


    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The flag word is derived from the same constant on each call, independent of anything
        // the composer passed in.
        int flags = RuntimeHelpers.shuffleBitPairs(24961);
        RuntimeHelpers.lazyColumn(this.scope, this.layoutState, this.contentPadding, this.horizontalAlignment, this.modifierChain, this.animationSpec, this.reverseLayout, this.flingBehavior, this.onScroll, composer, flags);
        return UnitValue.INSTANCE;
    }
}
