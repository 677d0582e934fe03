/*
 * Re-runs CarScreens.SettingsList with the screen state and the five callbacks captured at
 * construction. invoke takes the composer as its first argument, ignores the second and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class SettingsListRecompute implements ActiveStateListener {
    public final SettingsUiState state;
    public final ActiveWatcher onChange;
    public final Callback onConnect;
    public final Callback onDismissError;
    public final Callback onSave;
    public final Callback onClose;
    public final int changed;

    public SettingsListRecompute(SettingsUiState state, ActiveWatcher onChange, Callback onConnect, Callback onDismissError,
            Callback onSave, Callback onClose, int changed) {
        this.state = state;
        this.onChange = onChange;
        this.onConnect = onConnect;
        this.onDismissError = onDismissError;
        this.onSave = onSave;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The stored changed flags get bit 0 forced on, then pass through
        // RuntimeHelpers.shuffleBitPairs to become the flags SettingsList receives.
        CarScreens.SettingsList(this.state, this.onChange, this.onConnect, this.onDismissError, this.onSave, this.onClose,
                (UiComposer) composer, RuntimeHelpers.shuffleBitPairs(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
