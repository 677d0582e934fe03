/*
 * A stored recompose callback: it keeps the arguments of one CarScreens.LabeledValue call and,
 * when invoked with a composer, calls it again with the same label, value, centering and defaults.
 */
package unnamed;

public final class LabeledValueRecompute implements ActiveStateListener {
    public final String label;
    public final String value;
    public final boolean centered;
    public final int changed;
    public final int defaults;

    public LabeledValueRecompute(String label, String value, boolean centered, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.centered = centered;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Bit 0 of changed is set before RuntimeHelpers.shuffleBitPairs reorders the flags; the
        // second invoke argument is not used.
        CarScreens.LabeledValue(this.label, this.value, this.centered, (UiComposer) composer,
                RuntimeHelpers.shuffleBitPairs(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
