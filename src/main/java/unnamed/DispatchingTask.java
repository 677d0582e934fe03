/*
 * Packs many small deferred actions into one ResultBlock. The kind chosen at construction selects
 * which branch invoke runs, and target is cast to the type that branch expects. Branches range
 * from plain value reads and object construction to invalidating nodes, saving state, opening a
 * database helper, dispatching observer changes, sending a pending intent and rescheduling
 * background jobs. Pairing a kind with a target of the wrong type fails with ClassCastException
 * only when invoke runs, not at construction. Most branches that act for their side effect return
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class DispatchingTask implements ResultBlock {

    /**
     * Fixed at construction; the values 0 to 28 each have their own branch in invoke.
     */
    public final int kind;

    /**
     * Holds the object the chosen branch acts on; it is not cast until invoke runs.
     */
    public final Object target;

    /**
     * Always yields kind 2, so invoke returns the target's value field after casting it to
     * ValueHolder.
     */
    public DispatchingTask(ValueSource target, long idx) {
        this.kind = 2;
        this.target = target;
    }

    public DispatchingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EffectHandler.invalidateSemantics((InvalidatableNode) this.target);
                return UnitValue.INSTANCE;

            case 1:
                return ((ComputedNode) this.target).compute();

            case 2:
                return ((ValueHolder) this.target).value;

            case 3:
                return (ConstantValue) this.target;

            case 4:
                return ((Delegate) this.target).open(":memory:");

            case 5:
                return ((Computation) this.target).get();

            case 6:
                return new AxisState((Orientation) this.target, 0.0f);

            case 7:
                ((CloseableResource) this.target).close();
                return UnitValue.INSTANCE;

            case 8:
                // When a name is given and the no-backup directory is requested, the database file
                // is placed under Context.getNoBackupFilesDir, which requireNonNull guards.
                // Otherwise the name goes to the helper unchanged, including null.
                OpenHelperConfig openConfig = (OpenHelperConfig) this.target;
                String str = openConfig.name;
                if (str != null && openConfig.useNoBackupDirectory) {
                    File file = new File(Objects.requireNonNull(openConfig.context.getNoBackupFilesDir()), str);
                    DatabaseOpenHelper helper = new DatabaseOpenHelper(openConfig.context, file.getAbsolutePath(), new TaggedHandle(13, (byte) 0), openConfig.callback, openConfig.allowDataLossOnRecovery);
                    // Write-ahead logging follows the config in both paths, so each path sets it
                    // before returning its helper.
                    helper.setWriteAheadLoggingEnabled(openConfig.writeAheadLoggingEnabled);
                    return helper;
                }
                DatabaseOpenHelper fallbackHelper = new DatabaseOpenHelper(openConfig.context, str, new TaggedHandle(13, (byte) 0), openConfig.callback, openConfig.allowDataLossOnRecovery);
                fallbackHelper.setWriteAheadLoggingEnabled(openConfig.writeAheadLoggingEnabled);
                return fallbackHelper;

            case 9:
                return StateFactory.from(((CurrentValueSource) this.target).current());

            case 10:
                // Looks up the input method service from the host view's context. requireNonNull
                // turns a missing service into a NullPointerException instead of a null result.
                Object systemService = ((View) ((StorageAdapter) this.target).host).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(systemService);
                return (InputMethodManager) systemService;

            case 11:
                StatusFlags flags = ((StatusOwner) this.target).status;
                // True when the flags are disabled or already satisfied; false only when they are
                // enabled and not yet satisfied.
                return Boolean.valueOf(!flags.isEnabled() || flags.isSatisfied());

            case 12:
                return ((ConfigProvider) this.target).getConfig().flag;

            case 13:
                View view = ((ViewOwner) this.target).view;
                return new BaseInputConnection(view, false);

            case 14:
                Scope scope = (Scope) this.target;
                return new ScopeWrapper(scope);

            case 15:
                return new DpValue(GestureMath.lerp(24.0f, 16.0f, ((ProgressSource) this.target).fraction()));

            case 16:
                SavedValueEntry entry = (SavedValueEntry) this.target;
                Saver saver = entry.saver;
                Object obj = entry.value;
                // Saving needs an initialized value. A present value is handed to the saver
                // together with its entry, while null goes to Preconditions.throwIllegalState.
                if (obj != null) {
                    return saver.save(entry, obj);
                }
                Preconditions.throwIllegalState("Value should be initialized");
                return null;

            case 17:
                Delegate registry = ((SavedStateController) this.target).savedStateRegistry;
                // No registry has been created yet, so there is nothing to save.
                if (registry == null) {
                    return null;
                }
                // Starts from an empty bundle and lets the registry write into it. A bundle left
                // untouched yields null, so nothing is stored when there is no state.
                Bundle bundle = CommonUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                registry.save(bundle);
                if (bundle.isEmpty()) {
                    return null;
                }
                return bundle;

            case 18:
                LifecycleHolder holder = (SavedStateHolder) this.target;
                // Attaches a TaggedObserver bound to the holder to its lifecycle registry; each
                // invoke adds another observer.
                holder.getLifecycleRegistry().addObserver(new TaggedObserver(0, holder));
                return UnitValue.INSTANCE;

            case 19:
                EnvironmentNode envNode = (EnvironmentNode) this.target;
                // Reads the node's current environment local and stores it even when it is null,
                // so environment and snapshot stay in step.
                EnvironmentConfig envConfig = (EnvironmentConfig) NodeLocals.current(envNode, Locals.ENVIRONMENT);
                envNode.environment = envConfig;
                EnvironmentSnapshot snapshot = null;
                // The snapshot copies context, density, glow color and glow padding; without a
                // config it is cleared to null.
                if (envConfig != null) {
                    Context context = envConfig.context;
                    Density density = envConfig.density;
                    long glowColor = envConfig.glowColor;
                    ExtraConfig glowPadding = envConfig.glowPadding;
                    snapshot = new EnvironmentSnapshot(context, density, glowColor, glowPadding);
                }
                envNode.snapshot = snapshot;
                return UnitValue.INSTANCE;

            case 20:
                return (ViewParent) this.target;

            case 21:
                SizedContentNode sizedNode = (SizedContentNode) this.target;
                // Yields the holder's value only for a size that is specified and not empty; any
                // other size yields null.
                long packedSize = ((PackedSize) sizedNode.sizeState.getValue()).packed;
                // 9205357640488583168L marks an unspecified size.
                if (packedSize != 9205357640488583168L && !PackedSize.isEmpty(((PackedSize) sizedNode.sizeState.getValue()).packed)) {
                    ValueHolder valueHolder = sizedNode.holder;
                    return valueHolder.value;
                }
                return null;

            case 22:
                ChangeNotifier notifier = (ChangeNotifier) this.target;
                // Dispatches under the lock, then repeats while drainChanges() reports more changes,
                // and returns only once none remain.
                while (true) {
                    synchronized (notifier.lock) {
                        // The flag stops a nested call on the same thread from dispatching again,
                        // since the lock is re-entrant. Such a call only checks drainChanges().
                        if (!notifier.dispatching) {
                            notifier.dispatching = true;
                            try {
                                // Each observed scope's set is walked and its members are passed
                                // to onChanged. The set is then cleared, so a scope is reported at
                                // most once per pass.
                                ObjectVector observers = notifier.observers;
                                Object[] content = observers.content;
                                int observerCount = observers.size;
                                for (int i = 0; i < observerCount; i++) {
                                    ObservedScope observedScope = (ObservedScope) content[i];
                                    ObjectSet scopes = observedScope.scopes;
                                    ActiveWatcher onChanged = observedScope.onChanged;
                                    Object[] elements = scopes.elements;
                                    long[] metadata = scopes.metadata;
                                    // The loop visits words 0 through metadata.length - 2 and
                                    // never visits the final word. With fewer than two words,
                                    // nothing is visited.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // Visit the occupied slots of each 8-slot metadata group.
                                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                                // Slot count is 8 for every group before the last
                                                // and 7 for the last. With lastGroup 1, group 0
                                                // gives 8 - (~(-1) >>> 31) = 8 and group 1 gives 8 -
                                                // (~0 >>> 31) = 7.
                                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    // A low byte below 128 marks a slot whose element,
                                                    // at index group * 8 + slot, is passed on. Shifting
                                                    // the word by 8 moves to the next slot's byte.
                                                    if ((word & 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    word >>= 8;
                                                }
                                                // Only the last group has fewer than eight slots, so
                                                // a short scan ends the walk.
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    scopes.clear();
                                }
                                notifier.dispatching = false;
                            } catch (Throwable th) {
                                // The flag is reset before rethrowing, so one failed dispatch does
                                // not block every later one.
                                notifier.dispatching = false;
                                throw th;
                            }
                        }
                    }
                    // drainChanges runs outside the lock; a true result starts another pass.
                    if (!notifier.drainChanges()) {
                        return UnitValue.INSTANCE;
                    }
                }

            case 23:
                PendingIntent actionIntent = ((RemoteAction) this.target).getActionIntent();
                // From API level 34, the intent is sent with options from ApiLevel34Helper, and a
                // cancelled intent is only logged. On older levels, a cancellation escapes
                // unchecked through rethrow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        actionIntent.send(ApiLevel34Helper.configureOptions(ActivityOptions.makeBasic()).toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                    }
                } else {
                    try {
                        actionIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw rethrow(e);
                    }
                }
                return UnitValue.INSTANCE;

            case 24:
                AttachableNode attachableNode = (LayoutOwnerNode) this.target;
                // A detached node skips the layout lookup and yields DefaultValues.DETACHED.
                return attachableNode.attached ? NodeUtils.requireLayout(attachableNode) : DefaultValues.DETACHED;

            case 25:
                TextNode textNode = (TextNode) this.target;
                // Drops the cached text, then invalidates measurement, drawing and semantics.
                // Boolean.TRUE is returned rather than the unit value.
                textNode.cache = null;
                TextMeasure.invalidateMeasure(textNode);
                DrawHelpers.invalidateDraw(textNode);
                EffectHandler.invalidateSemantics(textNode);
                return Boolean.TRUE;

            case 26:
                ToggleNode toggleNode = (ToggleNode) this.target;
                // Writes the negation of the node's checked field into its state, so checked false
                // sets true.
                toggleNode.state.setValue(!toggleNode.checked);
                return UnitValue.INSTANCE;

            case 27:
                Runner.run((RunnableTask) this.target);
                return UnitValue.INSTANCE;

            case 28:
                WorkEnvironment environment = (WorkEnvironment) this.target;
                WorkDatabase workDatabase = environment.database;
                Context applicationContext = environment.context;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // On API level 34 and above, the provider's scheduler is cleared first. Jobs
                    // on the context's own scheduler are then cancelled one id at a time.
                    JobSchedulerProvider.forContext(applicationContext).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) applicationContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(applicationContext, jobScheduler);
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    int jobCount = pendingJobs.size();
                    int jobIndex = 0;
                    while (jobIndex < jobCount) {
                        Object job = pendingJobs.get(jobIndex);
                        jobIndex++;
                        JobSchedulerHelper.cancelJob(jobScheduler, ((JobInfo) job).getId());
                    }
                }
                ((Number) CommonUtils.runInTransaction(workDatabase.workSpecDao().database, false, true, new TaggedFunction(26))).intValue();
                // Scheduling runs after the cancellations and the transaction, so the jobs it
                // creates are not removed by the cancellations above.
                ScheduleHelper.schedule(environment.config, workDatabase, environment.schedulers);
                return UnitValue.INSTANCE;

            default:
                // Any kind without its own case runs the target as a Worker and returns its
                // result.
                return ((Worker) this.target).doWork();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the original exception is thrown as is.
        // The RuntimeException return type lets callers write throw rethrow(e), so the branch
        // visibly ends.
        throw (T) thrown;
    }
}
