package unnamed;

public final class SettingsListRecompute implements ActiveStateListener {
    public final SettingsUiState state;
    public final ActiveWatcher onChange;
    public final Callback onConnect;
    public final Callback onDisconnect;
    public final Callback onSave;
    public final Callback onClose;
    public final int changed;

    public SettingsListRecompute(SettingsUiState state, ActiveWatcher onChange, Callback onConnect, Callback onDisconnect,
            Callback onSave, Callback onClose, int changed) {
        this.state = state;
        this.onChange = onChange;
        this.onConnect = onConnect;
        this.onDisconnect = onDisconnect;
        this.onSave = onSave;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        CarScreens.SettingsList(this.state, this.onChange, this.onConnect, this.onDisconnect, this.onSave, this.onClose,
                (UiComposer) composer, RuntimeHelpers.shuffleBitPairs(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
