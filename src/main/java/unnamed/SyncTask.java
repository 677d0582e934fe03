package unnamed;

import java.time.LocalDate;

/**
 * The sync (kind 7): loading on; the odometer of the saved vehicle fetched; the budgets computed;
 * the snapshot stored with its time and shown, sync_error cleared and the widgets updated. On
 * failure the message is stored under sync_error and shown as the error. Loading off either way.
 */
public final class SyncTask extends CoroutineLambda implements ActiveStateListener {
    public final SettingsViewModel viewModel;

    public SyncTask(SettingsViewModel viewModel, SuspendContinuation completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    /** Runs the sync on the calling thread through SetupCoroutine's blocking bridge (the worker's path). */
    public static void runBlocking(SettingsViewModel viewModel) {
        new SetupCoroutine(new SyncTask(viewModel, null, 7), null, 5).invoke(ViewModelScopes.scopeOf(viewModel), null);
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation completion, Object scope) {
        return new SyncTask(viewModel, completion, 7);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SyncTask) create((SuspendContinuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TextMeasure.throwOnFailure(result);
        StateHolder state = viewModel.uiState;
        Object value;
        while (!state.compareAndSet(value = state.getValue(),
                SettingsUiState.copy((SettingsUiState) value, null, null, null, null, true, false, false, null, null, 479))) {
        }
        PreferenceStore store = viewModel.repository.store;
        AccountSummary summary;
        try {
            AppConfig config = store.loadConfig();
            if (config == null) {
                throw new ApiException("Save the settings first");
            }
            OdometerData data = viewModel.repository.client.fetchOdometer(config.connection, config.vehicleId);
            summary = AccountSummary.compute(config, data, LocalDate.now(), System.currentTimeMillis());
            store.saveSnapshot(summary);
        } catch (Exception e) {
            String message = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
            store.saveSyncError(message);
            while (!state.compareAndSet(value = state.getValue(),
                    SettingsUiState.copy((SettingsUiState) value, null, null, null, null, false, false, false, null, message, 479))) {
            }
            return UnitValue.INSTANCE;
        }
        while (!state.compareAndSet(value = state.getValue(),
                SettingsUiState.copy((SettingsUiState) value, null, null, null, summary, false, false, false, null, null, 463))) {
        }
        WidgetUpdates.updateAll(viewModel.application);
        return UnitValue.INSTANCE;
    }
}
