/*
 * Runs one of many unrelated actions, chosen by kind, on receiver cast to the type that kind
 * expects. Kind 0 prepares content capture for a View. Kind 2 delivers focus events after focus
 * targets change. Kind 3 requests focus. Kinds 4 to 12 drive a SettingsViewModel: loading,
 * navigation, restoring the saved config, clearing errors, testing the connection and validating
 * and saving the form. Every other kind shuts down a ConnectionHost. Changes to the view model's
 * uiState use compareAndSet retry loops, so a concurrent update is never overwritten. Any
 * Throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.time.LocalDate;
import java.time.MonthDay;
import java.util.Iterator;
import java.util.List;

public final class LambdaContinuation extends ContinuationBase implements OnClickAction {
    /**
     * Picks the branch in compute; receiver must be of the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;

    public LambdaContinuation(int arity, Object receiver, Class owner, String name, String signature, int id,
            int flags, int kind) {
        super(arity, receiver, owner, name, signature, id, flags);
        this.kind = kind;
    }

    @Override
    public final Object compute() {
        try {
            int kind = this.kind;
            UnitValue unit = UnitValue.INSTANCE;
            Object receiver = this.receiver;
            switch (kind) {
                case 0:
                    {
                        View view = (View) receiver;
                        int sdk = Build.VERSION.SDK_INT;
                        // Enabling capture needs API 30 while looking up the session needs only
                        // API 29, so on API 29 just the lookup runs.
                        if (sdk >= Build.VERSION_CODES.R) {
                            ContentCaptureApi30.enable(view);
                        }
                        if (sdk >= Build.VERSION_CODES.Q) {
                            ContentCaptureSession session = ContentCaptureApi29.getSession(view);
                            // Returns a DataHolder with the view as first and the session as
                            // second; returns null below API 29 or when the view has no session.
                            if (session != null) {
                                DataHolder holder = new DataHolder();
                                holder.second = session;
                                holder.first = view;
                                return holder;
                            }
                        }
                        return null;
                    }
                case 1:
                    // Kind 1 simply forwards to the receiver's produce().
                    return ((ValueSource) receiver).produce();
                case 2:
                    {
                        FocusInvalidator invalidator = (FocusInvalidator) receiver;
                        NodeSet focusTargets = invalidator.focusTargets;
                        NodeSet focusEventNodes = invalidator.focusEventNodes;
                        FocusController owner = invalidator.owner;
                        // Kind 2 delivers focus events to the pending event nodes according to the
                        // owner's current active target.
                        FocusTarget active = owner.getActiveTarget();
                        FocusState inactive = FocusState.Inactive;
                        // With no active target, every pending event node is told Inactive.
                        if (active == null) {
                            Object[] elements = focusEventNodes.elements;
                            long[] metadata = focusEventNodes.metadata;
                            // metadata packs eight control bytes per long; a lastGroup below 0
                            // means the set has no groups to visit.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Walk the set's control bytes and visit every occupied slot
                                while (true) {
                                    long slots = metadata[group];
                                    // Groups whose control bytes mark no occupied slot are skipped
                                    // without looking at their elements.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // count is 8 for every group before lastGroup and 7 for
                                        // lastGroup itself: when group equals lastGroup, ~0 is -1,
                                        // its top bit is 1 and 8 - 1 = 7; when group is lower, the
                                        // difference is negative, its complement is non-negative
                                        // and the subtraction is 0.
                                        int count = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            // A control byte below 128 (high bit clear) marks an
                                            // occupied slot, whose element is at index group * 8 +
                                            // slot.
                                            if ((slots & 0xffL) < 128L) {
                                                ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                            }
                                            // Moves the next slot's control byte into the low
                                            // eight bits.
                                            slots >>= 8;
                                        }
                                        // A group with fewer than 8 slots is the last one, so the
                                        // scan stops there.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else if (active.attached) {
                            // A pending active target is invalidated first so that the state read
                            // on the next line is current.
                            if (focusTargets.contains(active)) {
                                active.invalidateFocus();
                            }
                            FocusState activeState = active.getFocusState();
                            if (!active.node.attached) {
                                Invariants.fail("visitAncestors called on an unattached node");
                            }
                            // Walks upward from the active node: through the parents inside each
                            // layout node's chain, then on to the tail of the parent layout node's
                            // chain.
                            TreeNode current = active.node;
                            UiNode layout = NodeUtils.layoutNodeOf(active);
                            int targetsSeen = 0;
                            while (layout != null) {
                                // A chain is scanned only when its head's childKindSet shares a
                                // bit with 0x1400; otherwise the walk goes straight to the parent
                                // layout node.
                                if ((layout.chain.head.childKindSet & 0x1400) != 0) {
                                    for (; current != null; current = current.parent) {
                                        int kindSet = current.kindSet;
                                        if ((kindSet & 0x1400) != 0) {
                                            // Each node with bit 0x400 raises the count of focus
                                            // targets passed so far.
                                            if ((kindSet & 0x400) != 0) {
                                                targetsSeen++;
                                            }
                                            if (current instanceof FocusEventNode && focusEventNodes.contains(current)) {
                                                // Event nodes reached before a second such target
                                                // get the active target's own state; those beyond it
                                                // get ActiveParent. For example, with one target
                                                // passed the node receives activeState, and with two
                                                // it receives ActiveParent.
                                                if (targetsSeen <= 1) {
                                                    ((FocusEventNode) current).onFocusEvent(activeState);
                                                } else {
                                                    ((FocusEventNode) current).onFocusEvent(FocusState.ActiveParent);
                                                }
                                                // Removing each notified node keeps the sweep below
                                                // from resetting it to Inactive.
                                                focusEventNodes.remove(current);
                                            }
                                        }
                                    }
                                }
                                layout = layout.getParentNode();
                                if (layout != null) {
                                    NodeList chain = layout.chain;
                                    if (chain != null) {
                                        current = chain.tail;
                                        continue;
                                    }
                                }
                                // A parent without a chain leaves current null, so the next pass
                                // only moves up another level.
                                current = null;
                            }
                            // Nodes not reached from the active target become inactive
                            Object[] elements = focusEventNodes.elements;
                            long[] metadata = focusEventNodes.metadata;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        int count = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            if ((slots & 0xffL) < 128L) {
                                                ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                            }
                                            slots >>= 8;
                                        }
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        }
                        // Focus is reset when no active target remains or when the root target is
                        // Inactive.
                        if (owner.getActiveTarget() == null || owner.rootTarget.getFocusState() == inactive) {
                            owner.resetFocus();
                        }
                        // Both sets are emptied and scheduled is cleared only after all events
                        // have been delivered.
                        focusTargets.clear();
                        focusEventNodes.clear();
                        invalidator.scheduled = false;
                        return unit;
                    }
                case 3:
                    return FocusTarget.requestFocus(((FocusContainer) receiver).targetNode);
                // Kinds 4 and 6, 5 and 11, and 8 and 12 each make the same view-model call.
                case 4:
                    ((SettingsViewModel) receiver).loadDataIfNeeded();
                    return unit;
                case 5:
                    ((SettingsViewModel) receiver).showDashboard();
                    return unit;
                case 6:
                    ((SettingsViewModel) receiver).loadDataIfNeeded();
                    return unit;
                case 7:
                    {
                        SettingsViewModel viewModel = (SettingsViewModel) receiver;
                        // Kind 7 loads the saved config once, outside the retry loop, so a retry
                        // never reloads it.
                        AppConfig saved = viewModel.repository.store.loadConfig();
                        StateHolder state = viewModel.uiState;
                        Object current;
                        SettingsUiState uiState;
                        SettingsForm form;
                        List vehicles;
                        // Each attempt rebuilds the state from the latest value: the form comes
                        // from the saved config or stays as it was, and the vehicle list holds one
                        // entry built from the saved config or is empty. If another writer changes
                        // uiState between the read and the compareAndSet, the loop runs again.
                        do {
                            current = state.getValue();
                            uiState = (SettingsUiState) current;
                            form = saved != null ? SettingsViewModel.toFormState(saved) : uiState.form;
                            vehicles = saved != null
                                    ? CollectionUtils.listOf(new Vehicle(saved.vehicleId, saved.vehicleName, false))
                                    : EmptyLists.EMPTY;
                        } while (!state.compareAndSet(current, SettingsUiState.copy(uiState, ScreenType.SETTINGS, form,
                                vehicles, null, false, false, false, null, null, 242)));
                        return unit;
                    }
                case 8:
                    ((SettingsViewModel) receiver).clearError();
                    return unit;
                case 9:
                    {
                        SettingsViewModel viewModel = (SettingsViewModel) receiver;
                        StateHolder state = viewModel.uiState;
                        // Kind 9 does nothing while a test is already running.
                        if (!((SettingsUiState) state.getValue()).testing) {
                            Outcome outcome = SettingsViewModel.validateInput(((SettingsUiState) state.getValue()).form);
                            Object error = outcome.error;
                            // A validation error is copied into the state; otherwise the
                            // connection test runs as a coroutine in the view model's scope, given
                            // the validation outcome.
                            if (error != null) {
                                Object value;
                                // The loop retries with a fresh copy until no other update
                                // interferes.
                                while (!state.compareAndSet(value = state.getValue(),
                                        SettingsUiState.copy((SettingsUiState) value, null, null, null, null, false, false,
                                        false, null, (String) error, 511))) {
                                    // retry until the update is applied
                                }
                            } else {
                                Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                                        new SuspendTask(viewModel, outcome, null, 17), 3);
                            }
                        }
                        return unit;
                    }
                case 10:
                    {
                        SettingsViewModel viewModel = (SettingsViewModel) receiver;
                        StateHolder state = viewModel.uiState;
                        SettingsUiState uiState = (SettingsUiState) state.getValue();
                        // Kind 10 is ignored while a save is already in progress.
                        if (!uiState.saving) {
                            SettingsForm form = uiState.form;
                            LocalDate leaseStart = form.leaseStart;
                            LocalDate leaseEnd = form.leaseEnd;
                            Iterable vehicles = uiState.vehicles;
                            boolean connectionTested = uiState.connectionTested;
                            // On success, the validation outcome's value holds the connection
                            // settings used to build the config.
                            Outcome validation = SettingsViewModel.validateInput(form);
                            ConnectionSettings connection = (ConnectionSettings) validation.value;
                            String validationError = (String) validation.error;
                            Outcome result;
                            if (validationError != null) {
                                result = new Outcome(null, validationError);
                            } else {
                                // A form without a vehicle id fails with the same message as a
                                // tested connection with no matching vehicle.
                                Integer vehicleId = form.vehicleId;
                                if (vehicleId != null) {
                                    int id = vehicleId;
                                    // A linear search by id; candidate stays null when no listed
                                    // vehicle matches.
                                    Iterator iterator = vehicles.iterator();
                                    Object candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                    } while (((Vehicle) candidate).id != id);
                                    Vehicle vehicle = (Vehicle) candidate;
                                    // A missing vehicle is an error only after a connection test;
                                    // an untested form may go on and use the name typed in the
                                    // form.
                                    if (connectionTested && vehicle == null) {
                                        result = new Outcome(null, "Test the connection and choose a vehicle");
                                    } else if (vehicle != null && vehicle.tracksHours) {
                                        result = new Outcome(null, "The selected vehicle tracks hours, not kilometers");
                                    } else {
                                        // Each number must parse: annual and lease kilometers must
                                        // be above 0 and the odometer must be 0 or more. Example:
                                        // an annualKm of "0" or "abc" fails with the
                                        // annual-allowance message.
                                        Long annualKm = NumberParsing.toLongOrNull(form.annualKm);
                                        if (annualKm != null && annualKm > 0L) {
                                            Long leaseKm = NumberParsing.toLongOrNull(form.leaseKm);
                                            if (leaseKm != null && leaseKm > 0L) {
                                                Long startOdometer = NumberParsing.toLongOrNull(form.startOdometer);
                                                if (startOdometer != null && startOdometer >= 0L) {
                                                    // Equal dates are rejected too, since isAfter is
                                                    // false when the end equals the start.
                                                    if (!leaseEnd.isAfter(leaseStart)) {
                                                        result = new Outcome(null,
                                                                "The lease end must be after the lease start");
                                                    } else {
                                                        // These getClass() calls only force a
                                                        // NullPointerException when the value is null.
                                                        connection.getClass();
                                                        String vehicleName;
                                                        if (vehicle != null) {
                                                            vehicleName = vehicle.name;
                                                        } else {
                                                            vehicleName = form.vehicleName;
                                                            // A blank typed name falls back to "Vehicle " plus
                                                            // the id; id 7 gives "Vehicle 7".
                                                            if (Strings.isBlank(vehicleName)) {
                                                                vehicleName = StringJoin.concat("Vehicle ", id);
                                                            }
                                                        }
                                                        long annual = annualKm;
                                                        // Only the month and day of the insurance year end
                                                        // are kept; MonthDay.from throws DateTimeException
                                                        // if its argument cannot supply them.
                                                        MonthDay allowanceDay = MonthDay.from(form.insuranceYearEnd);
                                                        allowanceDay.getClass();
                                                        long lease = leaseKm;
                                                        long odometer = startOdometer;
                                                        AppConfig settings = new AppConfig(connection, id,
                                                                vehicleName, annual, allowanceDay, lease, leaseStart,
                                                                leaseEnd, odometer);
                                                        result = new Outcome(settings, null);
                                                    }
                                                } else {
                                                    result = new Outcome(null,
                                                            "Enter the odometer reading from the lease start");
                                                }
                                            } else {
                                                result = new Outcome(null, "Enter a positive lease kilometer allowance");
                                            }
                                        } else {
                                            result = new Outcome(null, "Enter a positive annual kilometer allowance");
                                        }
                                    }
                                } else {
                                    result = new Outcome(null, "Test the connection and choose a vehicle");
                                }
                            }
                            // A failure is written into the state like kind 9's error; a success
                            // launches SetupCoroutine with the finished config.
                            Object message = result.error;
                            if (message != null) {
                                Object value;
                                while (!state.compareAndSet(value = state.getValue(),
                                        SettingsUiState.copy((SettingsUiState) value, null, null, null, null, false, false,
                                        false, null, (String) message, 511))) {
                                    // retry until the update is applied
                                }
                            } else {
                                Object settingsValue = result.value;
                                settingsValue.getClass();
                                AppConfig settings = (AppConfig) settingsValue;
                                Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                                        new SetupCoroutine(viewModel, settings, null, 3), 3);
                            }
                        }
                        return unit;
                    }
                case 11:
                    ((SettingsViewModel) receiver).showDashboard();
                    return unit;
                case 12:
                    ((SettingsViewModel) receiver).clearError();
                    return unit;
                default:
                    {
                        // Every other kind shuts the host down: it cancels the scope, stops work,
                        // then closes the manager's channel, in that order.
                        ConnectionHost host = (ConnectionHost) receiver;
                        TaskScope scope = host.coroutineScope;
                        if (scope == null) {
                            // Reports a field that was never set; the throw null after the call
                            // runs only if the call returns.
                            CoreUtils.throwUninitialized("coroutineScope");
                            throw null;
                        }
                        CoreUtils.cancelScope(scope, null);
                        host.stopWork();
                        ConnectionManager manager = host.connectionManager;
                        if (manager == null) {
                            CoreUtils.throwUninitialized("connectionManager");
                            throw null;
                        }
                        manager.channel.close();
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves compute unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // declared return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
