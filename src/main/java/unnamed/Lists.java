/*
 * Entry point for a lazy column: it passes every argument, unchanged and in order, to
 * RuntimeHelpers.lazyColumn, which does all the work.
 */
package unnamed;

public final class Lists {
    /** LazyColumn. */
    public static void lazyColumn(FieldState modifier, ViewConfig state, SwipeState contentPadding, LayoutModifier verticalArrangement,
            AlignmentSpec horizontalAlignment, PlaceholderStyle flingBehavior, boolean userScrollEnabled, CustomAction overscrollEffect,
            ActiveWatcher content, ComposerHandle composer, int changed) {
        RuntimeHelpers.lazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, overscrollEffect, content, composer, changed);
    }
}
