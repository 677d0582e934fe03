/*
 * Holds the arguments needed to run CarScreens.InfoCard again, and does so when invoked with a
 * composer.
 */
package unnamed;

public final class InfoCardRecompute implements ActiveStateListener {
    public final IconAsset icon;
    public final String title;
    public final String subtitle;
    public final IconAsset trailing;
    public final int changed;

    public InfoCardRecompute(IconAsset icon, String title, String subtitle, IconAsset trailing, int changed, int kind) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Sets the lowest bit of the stored changed flags before shuffleBitPairs; for example,
        // changed 4 becomes 5, then is shuffled.
        CarScreens.InfoCard(this.icon, this.title, this.subtitle, this.trailing, (UiComposer) composer,
                RuntimeHelpers.shuffleBitPairs(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
