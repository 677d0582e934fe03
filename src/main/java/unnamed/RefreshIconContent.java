package unnamed;

/** The refresh button's content: a spinner while loading, else the refresh icon. */
public final class RefreshIconContent implements ActiveStateListener {
    public final boolean loading;

    public RefreshIconContent(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        if (this.loading) {
            UiSingletons.spinner(c);
        } else {
            IconViews.icon(new IconAsset("Refresh"), null, null, 0L, c, 0, 0);
        }
        return UnitValue.INSTANCE;
    }
}
