/*
 * Builds the settings screen as lazy-list items. When invoked with a list controller, it adds
 * server, vehicle, limits and save items, plus an error item only while state.error is set. Each
 * item is drawn by a copy from part with its own kind. When invoked with a composer, a copy draws
 * its item from settings. All copies share one latest holder, so each edit applies on top of every
 * earlier edit and the whole result goes to onChange.
 */
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

/**
 * The settings list's content (kind 1) adds the items; each item is drawn by a copy of this lambda with the item's kind:
 * 2 server and sign-in, 3 vehicle, 4 mileage limits, 5 error, 6 save. Every edit hands onChange the whole new form.
 */
public final class SettingsListContent implements ActiveWatcher, ActiveStateListener {
    public final SettingsUiState state;
    public final Callback onSave;
    public final Callback onClose;
    public final SettingsForm settings;
    public final ActiveWatcher onChange;
    public final Callback onConnect;
    // dismisses the error (MainActivity hands clearError)
    public final Callback onDismissError;
    /**
     * Kinds 2 to 5 draw their own items; any other kind, including 1, draws the save row when
     * invoked with a composer.
     */
    public int kind = 1;
    // the form with every edit made since this pass, so that edits made before the next pass all count
    public ObjectRef latest = new ObjectRef();

    public SettingsListContent(SettingsUiState state, Callback onSave, Callback onClose, SettingsForm settings,
            ActiveWatcher onChange, Callback onConnect, Callback onDismissError) {
        this.state = state;
        this.onSave = onSave;
        this.onClose = onClose;
        this.settings = settings;
        this.onChange = onChange;
        this.onConnect = onConnect;
        this.onDismissError = onDismissError;
        // latest starts at this pass's form; part swaps a copy's holder for this one.
        this.latest.value = settings;
    }

    /**
     * Each copy first gets a fresh holder from the constructor, which is then replaced by the
     * parent's. Edits from any item therefore build on each other: typing a URL and then picking
     * API key gives onChange a form with both, even before new settings arrive.
     */
    final SettingsListContent part(int kind) {
        SettingsListContent part = new SettingsListContent(this.state, this.onSave, this.onClose, this.settings,
                this.onChange, this.onConnect, this.onDismissError);
        part.kind = kind;
        part.latest = this.latest;
        return part;
    }

    @Override
    public final Object invoke(Object scope) {
        ListController list = (ListController) scope;
        // Item keys are fixed strings, one for each item.
        list.item("server", part(2));
        list.item("vehicle", part(3));
        list.item("limits", part(4));
        // The error item exists only while an error is set, so clearing the error drops the item
        // from the list.
        if (this.state.error != null) {
            list.item("error", part(5));
        }
        list.item("save", part(6));
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // Fields display the settings given to this pass, while edits are built on latest instead.
        SettingsForm form = this.settings;
        TextStyleSet styles = UiSingletons.styles(c);
        switch (this.kind) {
            case 2:
                UiSingletons.section(c, "LubeLogger");
                field(form.url, "Instance URL", 5, 0, c);
                UiSingletons.text("Sign in with", styles.caption, UiSingletons.tokens(c).mutedText, c);
                // One chip is drawn per AuthType in declaration order, and tapping a chip writes
                // that type into field 1.
                for (AuthType type : AuthType.values()) {
                    CarScreens.SelectableChip(type == AuthType.NONE ? "No sign-in" : type == AuthType.API_KEY ? "API key"
                            : "Username and password", form.authType == type, () -> change(1, type), c, 0);
                }
                // Only API key sign-in shows the key field, only BASIC shows username and
                // password, and NONE shows neither.
                if (form.authType == AuthType.API_KEY) {
                    field(form.apiKey, "API key", 7, 2, c);
                } else if (form.authType == AuthType.BASIC) {
                    field(form.username, "Username", 1, 3, c);
                    field(form.password, "Password", 7, 4, c);
                }
                // The toggle negates latest, not settings, so two taps before new settings arrive
                // switch the value back rather than setting the same value twice.
                CarScreens.SelectableChip("Allow HTTP (unencrypted)", form.allowHttp,
                        () -> change(5, !((SettingsForm) this.latest.value).allowHttp), c, 0);
                // The test button is disabled and relabelled while state.testing is true.
                UiKit.button(this.onConnect, SizeModifiers.fillWidth, !this.state.testing, null, null, null, null,
                        this.state.testing ? new ContentBlock(17, "Testing connection") : new ContentBlock(15, "Test connection"),
                        c, 0, 0);
                if (this.state.testResult != null) {
                    UiSingletons.text(this.state.testResult, styles.supporting, UiSingletons.tokens(c).accent, c);
                }
                c.pop();
                break;
            case 3: {
                List vehicles = this.state.vehicles;
                UiSingletons.section(c, "Vehicle");
                // An empty vehicle list changes the placeholder to ask for a connection test
                // first.
                CarScreens.VehiclePicker(vehicles, form.vehicleId,
                        vehicles.isEmpty() ? "Test the connection to list your vehicles" : "Choose a vehicle", vehicle -> {
                            Vehicle chosen = (Vehicle) vehicle;
                            // The id goes into latest without a notification. change then adds the
                            // name, so onChange receives a single form holding both.
                            this.latest.value = edit((SettingsForm) this.latest.value, 6, chosen.id);
                            return change(7, chosen.name);
                        }, c, 0);
                c.pop();
                break;
            }
            case 4:
                UiSingletons.section(c, "Mileage limits");
                // Number fields keep only digits and write them to fields 8, 10 and 13 through
                // digits; date pickers write straight to fields 9, 11 and 12.
                CarScreens.NumberField(form.annualKm, "Annual kilometers", digits(8), c, 0);
                CarScreens.DateField("Insurance year ends", form.insuranceYearEnd, value -> change(9, value), c, 0);
                CarScreens.NumberField(form.leaseKm, "Lease kilometers", digits(10), c, 0);
                CarScreens.DateField("Lease start", form.leaseStart, value -> change(11, value), c, 0);
                CarScreens.DateField("Lease end", form.leaseEnd, value -> change(12, value), c, 0);
                CarScreens.NumberField(form.startOdometer, "Odometer at lease start", digits(13), c, 0);
                c.pop();
                break;
            case 5:
                // The error item is a vertical container with end gravity, so the Dismiss button
                // sits at the end below the message.
                UiSingletons.open(c, LinearLayout.VERTICAL, 8.0F, Gravity.END, SizeModifiers.fillWidth);
                Texts.text(this.state.error, SizeModifiers.fillWidth, StatusColors.overBudget, 0L, null, 0L, 0L, 0, false,
                        0, 0, styles.body, c, 0, 0, 0);
                UiKit.outlinedButton(this.onDismissError, null, true, null, null, null, null, new ContentBlock(15, "Dismiss"),
                        c, 0, 0);
                c.pop();
                break;
            default: {
                LinearLayout row = UiSingletons.open(c, LinearLayout.HORIZONTAL, 12.0F, Gravity.CENTER_VERTICAL,
                        SizeModifiers.fillWidth);
                // leaving without saving is offered only once a configuration is saved
                if (!this.state.needsSetup) {
                    UiKit.outlinedButton(this.onClose, null, true, null, null, null, null, new ContentBlock(15, "Cancel"), c,
                            0, 0);
                    UiSingletons.weighLast(row);
                }
                // Save is disabled and shows the saving label while state.saving is true.
                UiKit.button(this.onSave, null, !this.state.saving, null, null, null, null,
                        this.state.saving ? new ContentBlock(17, "Saving") : new ContentBlock(15, "Save"), c, 0, 0);
                UiSingletons.weighLast(row);
                c.pop();
            }
        }
        return UnitValue.INSTANCE;
    }

    /** An outlined text field (Compose keyboard type) whose edits change form field `field`. */
    final void field(String text, String label, int keyboardType, int field, UiComposer c) {
        // Every keystroke goes through change with this field's number, so onChange receives a
        // whole form each time. keyboardType is passed directly to KeyboardSpec.
        TextFields.outlinedField(text, value -> change(field, value), SizeModifiers.fillWidth, true, null,
                new ContentBlock(15, label), null, null, null, null, new KeyboardSpec(keyboardType, 0), null, true, 1, 0,
                null, null, c, 0, 0, 0);
    }

    /** Keeps only the digits of the typed text (the next pass shows them). */
    final ActiveWatcher digits(int field) {
        // CarScreens.digitsOnly declares IOException, so the lambda catches it and throws what
        // CoreUtils.sneaky returns.
        return text -> {
            try {
                return change(field, CarScreens.digitsOnly((String) text));
            } catch (IOException e) {
                throw CoreUtils.sneaky(e);
            }
        };
    }

    /**
     * latest is updated first, then passed to onChange, and onChange's result is returned. Any
     * later edit before new settings arrive therefore starts from this one.
     */
    final Object change(int field, Object value) {
        this.latest.value = edit((SettingsForm) this.latest.value, field, value);
        return this.onChange.invoke(this.latest.value);
    }

    /** A copy of f with field number `field` (constructor order) set to value. */
    static SettingsForm edit(SettingsForm f, int field, Object value) {
        // Only the numbered field changes; a number outside 0 to 13 returns an unchanged copy. The
        // value is cast to that field's type, so a mismatched value throws ClassCastException.
        // Field 5 is unboxed, so a null value there throws NullPointerException.
        return new SettingsForm(field == 0 ? (String) value : f.url, field == 1 ? (AuthType) value : f.authType,
                field == 2 ? (String) value : f.apiKey, field == 3 ? (String) value : f.username,
                field == 4 ? (String) value : f.password, field == 5 ? (Boolean) value : f.allowHttp,
                field == 6 ? (Integer) value : f.vehicleId, field == 7 ? (String) value : f.vehicleName,
                field == 8 ? (String) value : f.annualKm, field == 9 ? (LocalDate) value : f.insuranceYearEnd,
                field == 10 ? (String) value : f.leaseKm, field == 11 ? (LocalDate) value : f.leaseStart,
                field == 12 ? (LocalDate) value : f.leaseEnd, field == 13 ? (String) value : f.startOdometer);
    }
}
