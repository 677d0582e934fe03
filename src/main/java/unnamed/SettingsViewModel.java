/*
 * Holds the settings screen's state in a single StateHolder and changes it only through
 * compare-and-set loops that copy the current SettingsUiState. The constructor picks the starting
 * screen and form from the saved configuration, or falls back to first-time defaults.
 * validateInput turns a form into connection settings, and toFormState turns a saved configuration
 * into a form. loadDataIfNeeded starts a sync in the view model's coroutine scope.
 */
package unnamed;

import android.app.Application;

import java.time.LocalDate;
import java.time.MonthDay;
import java.util.Objects;

public final class SettingsViewModel extends AppViewModel {

    /**
     * State of the settings screen.
     */
    public final StateHolder uiState;
    /**
     * Wraps uiState with a null second argument; it is built last, so uiState is already assigned.
     */
    public final StateView uiStateCollector;
    /**
     * Created with 10 as its second argument; its store supplies the saved configuration, summary
     * and sync error.
     */
    public final SettingsRepository repository;

    public SettingsViewModel(Application app) {
        super(app);

        this.repository = new SettingsRepository(app, 10);

        // Determine where we're starting based on saved config
        PreferenceStore store = this.repository.store;
        // A null configuration means nothing is saved yet: setup is needed and the settings screen
        // opens first. Otherwise the dashboard opens with the saved values in the form.
        AppConfig savedConfig = store.loadConfig();
        ScreenType startScreen;
        if (savedConfig == null) {
            startScreen = ScreenType.SETTINGS;
        } else {
            startScreen = ScreenType.DASHBOARD;
        }

        boolean needsSetup = savedConfig == null;

        SettingsForm form;
        if (savedConfig != null) {
            form = toFormState(savedConfig);
        } else {
            // Set some defaults for first-time setup
            LocalDate expirationDate = LocalDate.now().plusYears(1L);
            // Insurance expiration is one year from today, and the lease runs from today to three
            // years ahead; the kilometer figures are strings, like every numeric field of the
            // form.
            LocalDate startDate = LocalDate.now();
            LocalDate endDate = LocalDate.now().plusYears(3L);
            form = new SettingsForm(
                    "",
                    AuthType.API_KEY,
                    "",
                    "",
                    "",
                    false,
                    null,
                    "",
                    "15000",
                    expirationDate,
                    "45000",
                    startDate,
                    endDate,
                    ""
            );
        }

        AccountSummary snapshot = store.loadSummary();
        // Read straight from preferences under the key sync_error; null when absent.
        String syncError = store.preferences.getString("sync_error", null);
        // The initial state starts with an empty list, the stored summary, three false flags and a
        // null entry besides the sync error.
        this.uiState = FlowAndModifierHelpers.mutableState(
                new SettingsUiState(
                        startScreen,
                        needsSetup,
                        form,
                        EmptyListValue.INSTANCE,
                        snapshot,
                        false,
                        false,
                        false,
                        null,
                        syncError));

        this.uiStateCollector = new StateView(uiState, null);
    }

    /**
     * Validates the form and builds the connection settings from it
     **/
    public static Outcome validateInput(SettingsForm form) {
        String url      = form.url;
        String apiKey   = form.apiKey;
        String password = form.password;
        String user     = form.username;

        // The URL is checked first, so a blank URL is reported even when credentials are also
        // missing.
        if (StringChecks.isBlank(url)) {
            return new Outcome(null, "Enter your LubeLogger instance URL");
        } else {
            // Ordinal 1 needs an API key, 2 a username and password, and 0 no credentials; any
            // other ordinal ends in WhenErrors.noBranch and a null result.
            switch (form.authType.ordinal()) {
                case 1:
                    if (StringChecks.isBlank(apiKey)) {
                        return new Outcome(null, "Enter your LubeLogger API key");
                    }
                    break;
                case 2:
                    if (StringChecks.isBlank(user) || StringChecks.isBlank(password)) {
                        return new Outcome(null, "Enter your LubeLogger username and password");
                    }
                    break;
                case 0:
                    break;
                default:
                    WhenErrors.noBranch();
                    return null;
            }

            AuthType type = form.authType;

            // Only the credentials of the chosen auth type are kept
            if (type != AuthType.API_KEY) {
                apiKey = "";
            }
            // A BASIC form with a leftover API key therefore yields apiKey "" but keeps its
            // username and password.
            user = type == AuthType.BASIC ? user : "";
            password = type == AuthType.BASIC ? password : "";

            // Success returns the settings with a null error; each failure above returns a null
            // value with a message.
            return new Outcome(
                    new ConnectionSettings(url, type, apiKey, user, password, form.allowHttp),
                    null);
        }
    }

    /**
     * Clear any error data present in the backing
     * shared value holder.
     */
    public final void clearError() {
        StateHolder state;
        Object value;

        // The loop rereads the state and retries compareAndSet until no other writer changed it
        // between read and write, so concurrent updates are not lost; copy receives mask 511 with
        // null and false arguments.
        do {
            state = this.uiState;
        } while (!state.compareAndSet(value = state.getValue(), SettingsUiState.copy((SettingsUiState) value, null, null, null, null, false, false, false, null, null, 511)));

    }

    public static SettingsForm toFormState(final AppConfig config) {
        ConnectionSettings connection = config.connection;
        String baseUrl = connection.baseUrl;
        AuthType authType = connection.authMethod;
        String apiKey = connection.apiKey;
        String username = connection.username;
        String password = connection.password;
        boolean allowHttp = connection.allowHttp;
        String vehicleName = config.vehicleName;
        // Numeric config values become form text through String.valueOf.
        String annualKilometers = String.valueOf(config.annualKilometers);
        MonthDay monthDay = config.insuranceYearEnd;
        int year = LocalDate.now().getYear();
        LocalDate expirationDay = monthDay.atYear(year);

        // The next occurrence of the insurance year end
        if (expirationDay.compareTo(LocalDate.now()) < 0) {
            expirationDay = monthDay.atYear(LocalDate.now().getYear() + 1);
        }

        Objects.requireNonNull(expirationDay);
        String leaseKilometers =  String.valueOf(config.leaseKilometers);

        LocalDate startLeaseDate = config.leaseStart;
        LocalDate endLeaseDate = config.leaseEnd;
        String startLeaseOdometer = String.valueOf(config.leaseStartOdometer);

        return new SettingsForm(
                baseUrl,
                authType,
                apiKey,
                username,
                password,
                allowHttp,
                config.vehicleId,
                vehicleName,
                annualKilometers,
                expirationDay,
                leaseKilometers,
                startLeaseDate,
                endLeaseDate,
                startLeaseOdometer);
    }

    /**
     * Starts a sync when none is loading and a configuration is saved.
     */
    public final void loadDataIfNeeded() {
        if (!(((SettingsUiState) this.uiState.getValue()).isLoading) && this.repository.store.loadConfig() != null) {
            CoroutineLaunchers.launch(ViewModelScopes.scopeOf(this), null, null, new SyncTask(this, null, 7), 3);
        }

    }

    /**
     * Switches to the dashboard unless setup is still needed.
     */
    public final void showDashboard() {
        StateHolder state = this.uiState;

        // needsSetup is checked once before the loop; the loop then sets DASHBOARD by
        // compare-and-set with mask 1022.
        if (!((SettingsUiState)state.getValue()).needsSetup) {
            Object value;
            while(!state.compareAndSet(value = state.getValue(), SettingsUiState.copy((SettingsUiState)value, ScreenType.DASHBOARD, null, null, null, false, false, false, null, null, 1022))) {

            }

        }
    }

    /** Replaces the edited form (the settings list's onChange). */
    public final void updateForm(SettingsForm form) {
        Object value;
        do {
            // Same retry pattern as clearError, passing the new form with mask 1019.
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, SettingsUiState.copy((SettingsUiState) value, null, form, null, null, false, false, false, null, null, 1019)));
    }
}
