/*
 * Captures a chip's label, its selection and its click callback, together with the change flags.
 * invoke draws the chip again on the given composer and returns UnitValue.INSTANCE.
 */
package unnamed;

/** Restart block of SelectableChip. */
public final class StatusTextRecompute implements ActiveStateListener {
    public final String label;
    public final boolean selected;
    public final Callback onClick;
    public final int changed;

    public StatusTextRecompute(String label, boolean selected, Callback onClick, int changed) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The flags get bit 0 forced on before RuntimeHelpers.shuffleBitPairs rearranges them for
        // SelectableChip.
        CarScreens.SelectableChip(this.label, this.selected, this.onClick, (UiComposer) composer,
                RuntimeHelpers.shuffleBitPairs(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
