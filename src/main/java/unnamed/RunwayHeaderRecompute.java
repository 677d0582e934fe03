/*
 * Restart block for the runway header. It captures the header's four arguments and its changed
 * flags. When invoked with a composer, it calls CarScreens.RunwayHeader again with them.
 */
package unnamed;

public final class RunwayHeaderRecompute implements ActiveStateListener {
    public final String title;
    public final boolean loading;
    public final Callback onRefresh;
    public final Callback onSettings;
    public final int changed;

    public RunwayHeaderRecompute(String title, boolean loading, Callback onRefresh, Callback onSettings, int changed) {
        this.title = title;
        this.loading = loading;
        this.onRefresh = onRefresh;
        this.onSettings = onSettings;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        CarScreens.RunwayHeader(this.title, this.loading, this.onRefresh, this.onSettings, (UiComposer) composer,
                RuntimeHelpers.shuffleBitPairs(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
