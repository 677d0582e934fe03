/*
 * Packs several suspendable bodies into one coroutine class, chosen by the fixed stateIndex:
 * swapping a job into a holder, attaching a lifecycle observer, triggering a sync, saving
 * settings, fetching the vehicle list, and blocking until a forwarded job finishes. invoke calls
 * create to build a fresh instance with the same index, then runs invokeSuspend on it with the
 * unit value. create fills receiver from its scope argument for indexes 0, 1 and the default,
 * while 2 to 4 get both captured objects through the four-argument constructor. invokeSuspend
 * casts input and receiver to its branch's types, so they must match the index.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import de.ilovefoxes.kilometerbudget.MainActivity;

import java.time.MonthDay;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public final class SetupCoroutine extends CoroutineLambda implements ActiveStateListener {

    /**
     * Fixed at construction; selects the branch in create, invoke and invokeSuspend alike.
     */
    public final int stateIndex;
    /**
     * First captured object; its type depends on stateIndex, e.g. a JobHolder for 0 or a
     * SettingsRepository for 4.
     */
    public final Object input;
    /**
     * Not final because create writes the scope here after construction for indexes 0, 1 and the
     * default; for 2 to 4 it holds a second captured object instead.
     */
    public Object receiver;

    public SetupCoroutine(Object input, SuspendContinuation completion, int index) {
        super(2, completion);
        this.stateIndex = index;
        this.input = input;
    }

    public SetupCoroutine(Object receiver, Object input, SuspendContinuation completion, int index) {
        super(2, completion);
        this.stateIndex = index;
        this.receiver = receiver;
        this.input = input;
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation completion, Object scope) {
        switch (stateIndex) {
            case 0: {
                JobHolder holder = (JobHolder) input;
                SetupCoroutine coroutine = new SetupCoroutine(holder, completion, 0);
                coroutine.receiver = scope;
                return coroutine;
            }
            case 1: {
                LifecycleScope lifecycleScope = (LifecycleScope) input;
                SetupCoroutine coroutine = new SetupCoroutine(lifecycleScope, completion, 1);
                coroutine.receiver = scope;
                return coroutine;
            }
            // Indexes 2 to 4 carry both captured objects, so the scope argument is ignored.
            case 2: {
                MainActivity mainActivity = (MainActivity) this.receiver;
                MutableBoolState mutableBoolState = (MutableBoolState) input;
                return new SetupCoroutine(mainActivity, mutableBoolState, completion, 2);
            }
            case 3: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                AppConfig configuration = (AppConfig) input;
                return new SetupCoroutine(settingsViewModel, configuration, completion, 3);
            }
            case 4: {
                ConnectionSettings connection = (ConnectionSettings) this.receiver;
                SettingsRepository repository = (SettingsRepository) input;
                return new SetupCoroutine(connection, repository, completion, 4);
            }
        }
        // Index 5 needs an ActiveStateListener as input; any other type fails this cast.
        SetupCoroutine coroutine = new SetupCoroutine((ActiveStateListener) input, completion, 5);
        coroutine.receiver = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        switch (stateIndex) {
            case 0: {
                TaskScope actorScope = (TaskScope) scopeArg;
                SuspendContinuation completion = (SuspendContinuation) completionArg;
                UnitValue unit = UnitValue.INSTANCE;
                return ((SetupCoroutine) create(completion, actorScope)).invokeSuspend(unit);
            }
            case 1: {
                TaskScope coroutineScope = (TaskScope) scopeArg;
                SuspendContinuation completion = (SuspendContinuation) completionArg;
                UnitValue unit = UnitValue.INSTANCE;
                SetupCoroutine coroutine = (SetupCoroutine) create(completion, coroutineScope);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                TaskScope coroutineScope = (TaskScope) scopeArg;
                SuspendContinuation completion = (SuspendContinuation) completionArg;
                UnitValue unit = UnitValue.INSTANCE;
                SetupCoroutine coroutine = (SetupCoroutine) create(completion, coroutineScope);
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                TaskScope coroutineScope = (TaskScope) scopeArg;
                SuspendContinuation completion = (SuspendContinuation) completionArg;
                UnitValue unit = UnitValue.INSTANCE;
                SetupCoroutine coroutine = (SetupCoroutine) create(completion, coroutineScope);
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
        TaskScope coroutineScope = (TaskScope) scopeArg;
        SuspendContinuation completion = (SuspendContinuation) completionArg;
        UnitValue unit = UnitValue.INSTANCE;
        return ((SetupCoroutine) create(completion, coroutineScope)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.stateIndex) {
                case 0: {
                    TextMeasure.throwOnFailure(obj);
                    TaskScope scope = (TaskScope) this.receiver;
                    JobHolder holder = (JobHolder) this.input;
                    // Empties the holder first, and the launched block receives the job that was
                    // there, which is null when the holder was already empty.
                    JobHandle previous = (JobHandle) holder.current.getAndSet(null);
                    AtomicReference current = holder.current;
                    StandaloneTask task = CoroutineBuilders.launch(scope, null, null, new LaunchBlock(previous, holder, null, 13), 3);
                    // Stays true unless the swap loop below finds another task in the slot.
                    boolean installed = true;
                    // gives up as soon as another task has been stored
                    while (!current.compareAndSet(null, task)) {
                        // A failed swap that still reads null loops again rather than giving up.
                        if (current.get() != null) {
                            installed = false;
                            break;
                        }
                    }
                    return installed;
                }
                case 1: {
                    TextMeasure.throwOnFailure(obj);
                    TaskScope scope = (TaskScope) this.receiver;
                    LifecycleScope lifecycleScope = (LifecycleScope) this.input;
                    LifecycleTracker lifecycle = lifecycleScope.lifecycle;
                    // Observation starts only when the lifecycle state compares at or after
                    // INITIALIZED; otherwise the running scope's context is cancelled instead.
                    if (lifecycle.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleScope);
                    } else {
                        SnapshotIdHolder.cancel(scope.context(), null);
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    MainActivity mainActivity = (MainActivity) this.receiver;
                    TextMeasure.throwOnFailure(obj);
                    MutableBoolState mutableBoolState = (MutableBoolState) this.input;
                    // Skips scheduling while the current UI state is busy; the state is read again
                    // for the sync value.
                    if (!((SettingsUiState) mutableBoolState.getValue()).busy) {
                        // The callback wraps the view model's synchronize method.
                        mainActivity.scheduleSync(((SettingsUiState) mutableBoolState.getValue()).syncState.value, new LambdaContinuation(0, mainActivity.getViewModel(), SettingsViewModel.class, "synchronize", "synchronize()V", 0, 0, 4));
                    }
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    TextMeasure.throwOnFailure(obj);
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                    AppConfig configuration = (AppConfig) this.input;

                    StateStore uiState = settingsViewModel.uiState;
                    Object currentState;
                    // Retries until the copied state is stored against the exact value it was
                    // copied from, so a concurrent change causes another round instead of being
                    // overwritten.
                    while (!uiState.compareAndSet(currentState = uiState.getValue(),
                            SettingsUiState.copy((SettingsUiState) currentState, null, null, null, null, false, true, false, null, null, 447))) {
                    }
                    Application application = settingsViewModel.application;
                    SettingsRepository repository = settingsViewModel.repository;
                    // Compared before any key is written below, against what the repository's
                    // store loads at this point.
                    boolean unchanged = ColorSpaceMatcher.areEqual(repository.store.loadConfig(), configuration);
                    PreferenceStore store = repository.store;
                    SecretStore secrets = store.secrets;
                    ConnectionSettings server = configuration.connection;
                    // API key and password go through the secrets store; the remaining fields are
                    // plain preference entries.
                    secrets.putEncrypted("api_key_encrypted", server.apiKey);
                    secrets.putEncrypted("password_encrypted", server.password);
                    SharedPreferences sharedPreferences = store.preferences;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("base_url", server.baseUrl);
                    editor.putString("auth_mode", server.authMethod.name());
                    editor.putString("username", server.username);
                    editor.putBoolean("allow_http", server.allowHttp);
                    editor.putInt("vehicle_id", configuration.vehicleId);
                    editor.putString("vehicle_name", configuration.vehicleName);
                    editor.putLong("annual_km", configuration.annualKilometers);
                    MonthDay monthDay = configuration.insuranceYearEnd;
                    // The MonthDay is split into two int keys.
                    editor.putInt("insurance_month", monthDay.getMonthValue());
                    editor.putInt("insurance_day", monthDay.getDayOfMonth());
                    editor.putLong("lease_km", configuration.leaseKilometers);
                    // Lease dates are stored as their toString text.
                    editor.putString("lease_start", configuration.leaseStart.toString());
                    editor.putString("lease_end", configuration.leaseEnd.toString());
                    editor.putLong("lease_start_odo", configuration.leaseStartOdometer);
                    // Every save marks the app as configured, whether or not the values changed.
                    editor.putBoolean("configured", true);
                    // apply queues the disk write; the in-memory preferences already hold the new
                    // values when it returns.
                    editor.apply();
                    // Only a changed configuration drops the stored snapshot and sync error and
                    // refreshes widgets; sync scheduling below runs either way.
                    if (!unchanged) {
                        SharedPreferences preferences = repository.store.preferences;
                        SharedPreferences.Editor clear = preferences.edit();
                        clear.remove("snapshot");
                        clear.remove("sync_error");
                        clear.apply();
                        application.getClass();
                        WidgetUpdates.updateAll(application);
                    }
                    application.getClass();
                    SyncScheduler.schedule(application);

                    StateStore uiStateFlow = settingsViewModel.uiState;
                    while (true) {
                        Object expected = uiStateFlow.getValue();
                        SettingsUiState previousState = (SettingsUiState) expected;
                        SettingsForm formState = SettingsViewModel.toFormState(configuration);
                        // Moves to the dashboard with a form rebuilt from the saved configuration,
                        // keeping the old snapshot only when nothing changed, else null.
                        if (uiStateFlow.compareAndSet(expected, SettingsUiState.copy(previousState, ScreenType.DASHBOARD, formState, null, !unchanged ? null : previousState.snapshot, false, false, false, null, null, 680))) {
                            break;
                        }
                    }
                    // Runs after both state updates and all preference writes.
                    settingsViewModel.loadDataIfNeeded();
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    TextMeasure.throwOnFailure(obj);
                    ConnectionSettings connection = (ConnectionSettings) this.receiver;
                    LubeLoggerClient lubeLoggerClient = ((SettingsRepository) this.input).client;
                    String baseUrl = connection.baseUrl;
                    boolean allowHttp = connection.allowHttp;
                    lubeLoggerClient.getClass();
                    // The URL is normalized using allowHttp, and a new settings object carries it
                    // with the other fields copied; the receiver's own settings stay as they were.
                    String normalizedBaseUrl = LubeLoggerClient.normalizeBaseUrl(baseUrl, allowHttp);
                    AuthType authMode = connection.authMethod;
                    String apiKey = connection.apiKey;
                    String username = connection.username;
                    String password = connection.password;
                    // Each getClass call throws NullPointerException on a null value, so a missing
                    // auth mode, key, username or password fails here before any request.
                    authMode.getClass();
                    apiKey.getClass();
                    username.getClass();
                    password.getClass();
                    ConnectionSettings normalized = new ConnectionSettings(normalizedBaseUrl, authMode, apiKey, username, password, allowHttp);
                    String response = lubeLoggerClient.request(normalized, "/api/vehicles");
                    ItemList vehicles;
                    try {
                        vehicles = LubeLoggerClient.parseVehicles(response);
                    } catch (JSONException e) {
                        throw new ApiException("LubeLogger returned an invalid vehicle list: " + e.getMessage());
                    }
                    // A successful connection that yields no vehicles is still an error.
                    if (vehicles.isEmpty()) {
                        throw new ApiException("Connected, but this account cannot access any vehicles");
                    }
                    return vehicles;
                }
                default: {
                    TextMeasure.throwOnFailure(obj);
                    TaskScope owner = (TaskScope) this.receiver;
                    TaskContext context = owner.context();
                    SharedKeys key = SharedKeys.interceptor;
                    // The context must hold an interceptor element that is a TaskDispatcher; a
                    // missing one fails the getClass check with NullPointerException, a different
                    // type fails the cast.
                    ContextElement element = context.get(key);
                    element.getClass();
                    TaskDispatcher dispatcher = (TaskDispatcher) element;
                    // result is the job awaited below; the forwarding block gets it together with
                    // the listener from input.
                    JobState result = new CompletableTask(true);
                    result.initParentJob(null);
                    ForwardBlock block = new ForwardBlock(result, (ActiveStateListener) this.input, null, 14);
                    TaskContext combined = ContextMerger.combine(Contexts.empty, dispatcher, true);
                    DefaultDispatcher defaultDispatcher = DispatcherDefaults.standard;
                    // The default dispatcher is added only when the combined context is not that
                    // dispatcher and carries no interceptor.
                    TaskContext launchContext = combined != defaultDispatcher && combined.get(key) == null ? combined.plus(defaultDispatcher) : combined;
                    BaseCoroutine coroutine = new StandaloneTask(launchContext, true);
                    coroutine.start(StartMode.UNDISPATCHED, coroutine, block);
                    Object value = null;
                    // waits on the dispatcher until the job is done, retrying after interrupts
                    while (result.state() instanceof PendingState) {
                        try {
                            // the blocking call may throw InterruptedException without declaring it
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            value = CoroutineBuilders.runBlockingOn(dispatcher, new AwaitBlock(result, null, 10));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        // Returns the first value the blocking wait produces, so the checks after
                        // the loop run only if result was already done before the loop began.
                        return value;
                    }
                    // A failed state rethrows its cause; any other finished state is unboxed into
                    // the return value.
                    Object state = result.state();
                    if (!(state instanceof PendingState)) {
                        if (state instanceof FailedState) {
                            throw ((FailedState) state).cause;
                        }
                        value = StateBoxes.unboxState(state);
                    } else {
                        Checks.illegalState("This job has not completed yet");
                    }
                    return value;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves the method as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased, so checked exceptions escape without a throws clause; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
