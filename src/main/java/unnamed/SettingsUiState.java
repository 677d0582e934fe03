package unnamed;

import java.util.List;

/**
 * The app's one screen state, held in SettingsViewModel.uiState. busy, connectionTested and
 * syncState are derived from the ten fields.
 */
public final class SettingsUiState {
    public final ScreenType screen;
    public final boolean needsSetup;
    public final SettingsForm form;
    public final List vehicles;
    public final AccountSummary snapshot;
    public final boolean isLoading;
    public final boolean saving;
    public final boolean testing;
    public final String testResult;
    public final String error;
    public final boolean busy;
    public final boolean connectionTested;
    public final ObjectRef syncState;

    public SettingsUiState(ScreenType screen, boolean needsSetup, SettingsForm form, List vehicles,
            AccountSummary snapshot, boolean isLoading, boolean saving, boolean testing, String testResult,
            String error) {
        this.screen = screen;
        this.needsSetup = needsSetup;
        this.form = form;
        this.vehicles = vehicles;
        this.snapshot = snapshot;
        this.isLoading = isLoading;
        this.saving = saving;
        this.testing = testing;
        this.testResult = testResult;
        this.error = error;
        this.busy = isLoading || saving || testing;
        this.connectionTested = testResult != null;
        this.syncState = new ObjectRef();
        this.syncState.value = snapshot;
    }

    /**
     * Kotlin copy$default: bit i of mask set keeps field i of s, clear takes the argument. Field 1
     * (needsSetup) has no argument: a clear bit 1 makes it false.
     */
    public static SettingsUiState copy(SettingsUiState s, ScreenType screen, SettingsForm form, List vehicles,
            AccountSummary snapshot, boolean isLoading, boolean saving, boolean testing, String testResult,
            String error, int mask) {
        return new SettingsUiState(
                (mask & 1) != 0 ? s.screen : screen,
                (mask & 2) != 0 && s.needsSetup,
                (mask & 4) != 0 ? s.form : form,
                (mask & 8) != 0 ? s.vehicles : vehicles,
                (mask & 16) != 0 ? s.snapshot : snapshot,
                (mask & 32) != 0 ? s.isLoading : isLoading,
                (mask & 64) != 0 ? s.saving : saving,
                (mask & 128) != 0 ? s.testing : testing,
                (mask & 256) != 0 ? s.testResult : testResult,
                (mask & 512) != 0 ? s.error : error);
    }
}
