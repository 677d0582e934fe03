/*
 * invoke builds a fresh copy bound to the given completion and runs its body at once. The body
 * writes the view model's shared uiState only through compare-and-set retry loops, so a concurrent
 * change between the read and the write is retried rather than overwritten.
 */
package unnamed;

import java.util.List;

/**
 * The connection test (kind 17): testing on; SetupCoroutine #4 lists the vehicles, here on the view
 * model's background thread; then the list and a short success text, or the error's message.
 * Testing off either way.
 */
public final class SuspendTask extends CoroutineLambda implements ActiveStateListener {
    public final SettingsViewModel viewModel;
    public final Outcome validated;

    public SuspendTask(SettingsViewModel viewModel, Outcome validated, SuspendContinuation completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.validated = validated;
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation completion, Object scope) {
        // The kind passed in is ignored; each copy is kind 17 and carries over the view model and
        // the validated outcome.
        return new SuspendTask(viewModel, validated, completion, 17);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendTask) create((SuspendContinuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TextMeasure.throwOnFailure(result);
        StateHolder state = viewModel.uiState;
        Object value;
        // Mask 127 keeps fields 0 to 6, from screen through saving. testing becomes true, and
        // testResult and error become null, so starting a test clears the previous result.
        while (!state.compareAndSet(value = state.getValue(),
                SettingsUiState.copy((SettingsUiState) value, null, null, null, null, false, false, true, null, null, 127))) {
        }
        List vehicles;
        try {
            // Only this call is inside the try. Any Exception it throws becomes the shown error,
            // and the success update never runs.
            vehicles = (List) new SetupCoroutine(validated.value, viewModel.repository, null, 4).invoke(null, this);
        } catch (Exception e) {
            // An exception without a message falls back to its simple class name, so the error set
            // is never null.
            String message = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
            while (!state.compareAndSet(value = state.getValue(),
                    SettingsUiState.copy((SettingsUiState) value, null, null, null, null, false, false, false, null, message, 127))) {
            }
            return UnitValue.INSTANCE;
        }
        // Example: one vehicle gives "Connected: 1 vehicle"; zero or three give "Connected: 0
        // vehicles" or "Connected: 3 vehicles".
        String text = "Connected: " + vehicles.size() + (vehicles.size() == 1 ? " vehicle" : " vehicles");
        // Mask 119 is 127 without bit 3, so vehicles takes the fetched list while the other
        // leading fields stay. testing goes off, the text is set and the error is cleared.
        while (!state.compareAndSet(value = state.getValue(),
                SettingsUiState.copy((SettingsUiState) value, null, null, vehicles, null, false, false, false, text, null, 119))) {
        }
        return UnitValue.INSTANCE;
    }
}
