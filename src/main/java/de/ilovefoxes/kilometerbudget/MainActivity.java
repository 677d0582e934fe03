package de.ilovefoxes.kilometerbudget;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import unnamed.ActiveStateListener;
import unnamed.ActiveWatcher;
import unnamed.AccountSummary;
import unnamed.Callback;
import unnamed.CarScreens;
import unnamed.ComposeBaseActivity;
import unnamed.CoroutineBuilders;
import unnamed.LambdaContinuation;
import unnamed.LifecycleState;
import unnamed.LifecycleTracker;
import unnamed.MutableBoolState;
import unnamed.Palette;
import unnamed.ScreenType;
import unnamed.SettingsForm;
import unnamed.SettingsUiState;
import unnamed.SettingsViewModel;
import unnamed.SetupCoroutine;
import unnamed.SyncScheduler;
import unnamed.UiComposer;
import unnamed.UiSingletons;
import unnamed.UnitValue;
import unnamed.ViewModelScopes;

/** The single activity: shows the settings or the dashboard that the view model's UI state selects. */
public final class MainActivity extends ComposeBaseActivity {
    public static int stable;
    static Application owner;
    static SettingsViewModel shared;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public UiComposer composer;
    public Runnable pendingSync;
    public volatile long syncStamp;

    /** The one view model of the Application (a new Application gets a new one). */
    public static synchronized SettingsViewModel viewModelFor(Application application) {
        if (owner != application) {
            owner = application;
            shared = new SettingsViewModel(application);
        }
        return shared;
    }

    @Override
    public LifecycleTracker getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final SettingsViewModel getViewModel() {
        return viewModelFor(getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsViewModel vm = getViewModel();
        Callback onBack = action(vm, "cancel", 5);
        Callback onRefresh = action(vm, "refresh", 6);
        Callback onOpenSettings = action(vm, "openSettings", 7);
        Callback onDismissDashboardError = action(vm, "clearError", 8);
        Callback onConnect = action(vm, "testConnection", 9);
        Callback onSave = action(vm, "save", 10);
        Callback onClose = action(vm, "cancel", 11);
        Callback onDismissSettingsError = action(vm, "clearError", 12);
        ActiveWatcher onChange = form -> {
            vm.updateForm((SettingsForm) form);
            return UnitValue.INSTANCE;
        };
        LinearLayout host = new LinearLayout(this);
        host.setOrientation(LinearLayout.VERTICAL);
        setContentView(host);
        this.composer = UiComposer.setContent(host, new ActiveStateListener() {
            @Override
            public Object invoke(Object composer, Object changed) {
                UiComposer c = (UiComposer) composer;
                SettingsUiState state = (SettingsUiState) vm.uiState.getValue();
                host.setBackgroundColor(Palette.argb(UiSingletons.tokens(c).background));
                if (state.screen == ScreenType.SETTINGS) {
                    c.startReplaceGroup(1);
                    c.push(new LinearLayout(c.context), UiSingletons.padded(20.0F, 12.0F));
                    // The back button shows only once setup is done.
                    CarScreens.SettingsHeader(state.needsSetup, onBack, c, 0);
                    c.pop();
                    CarScreens.SettingsList(state, onChange, onConnect, onDismissSettingsError, onSave, onClose, c, 0);
                    c.endGroup(false);
                } else {
                    c.startReplaceGroup(2);
                    CarScreens.DashboardList(state, onRefresh, onOpenSettings, onDismissDashboardError, c, 0);
                    c.endGroup(false);
                }
                return UnitValue.INSTANCE;
            }
        });
        this.syncStamp = stampOf(((SettingsUiState) vm.uiState.getValue()).syncState.value);
        // redraws on every change of the UI state
        vm.uiState.observe(this::onStateChanged);
    }

    static LambdaContinuation action(SettingsViewModel vm, String name, int kind) {
        return new LambdaContinuation(0, vm, SettingsViewModel.class, name, name + "()V", 0, 0, kind);
    }

    static long stampOf(Object syncValue) {
        return syncValue instanceof AccountSummary ? ((AccountSummary) syncValue).updatedAt : 0L;
    }

    /** Redraws, and plans the next sync (SetupCoroutine #2) whenever a newer snapshot arrives. */
    public final void onStateChanged() {
        if (isDestroyed()) {
            return;
        }
        this.composer.invalidate();
        SettingsViewModel vm = getViewModel();
        long stamp = stampOf(((SettingsUiState) vm.uiState.getValue()).syncState.value);
        // A dropped snapshot (changed config) plans nothing: the save starts its own sync.
        if (stamp != this.syncStamp && stamp != 0L) {
            this.syncStamp = stamp;
            MutableBoolState collected = () -> vm.uiState.getValue();
            CoroutineBuilders.launch(ViewModelScopes.scopeOf(vm), null, null,
                    new SetupCoroutine(this, collected, null, 2), 3);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads data on start; the view model skips it while no config is saved.
        getViewModel().loadDataIfNeeded();
    }

    /**
     * Runs refresh once the last sync (syncValue: the snapshot, null before the first) is older than
     * the sync period (SyncScheduler.INTERVAL_MILLIS), as long as the screen is shown. A later call
     * replaces the pending one.
     */
    public final void scheduleSync(Object syncValue, Callback refresh) {
        long delay = Math.max(0L, stampOf(syncValue) + SyncScheduler.INTERVAL_MILLIS - System.currentTimeMillis());
        Runnable run = () -> {
            if (this.lifecycleRegistry.state.compareTo(LifecycleState.STARTED) >= 0) {
                refresh.invoke();
            }
        };
        this.handler.post(() -> {
            this.handler.removeCallbacks(this.pendingSync);
            this.pendingSync = run;
            this.handler.postDelayed(run, delay);
        });
    }
}
