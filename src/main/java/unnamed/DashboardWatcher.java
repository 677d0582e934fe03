/*
 * Acts as both the list builder and each row's renderer: the one-argument invoke adds keyed items
 * to a ListController, each backed by a copy from part, and the two-argument invoke draws one row
 * on a UiComposer by switching on kind. Copies share state, snapshot, callbacks and the lease
 * total; only kind and item differ. Keys are fixed strings, except period rows, which use the
 * budget kind's name.
 */
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * The dashboard list's content (kind 1) adds the items; each item is drawn by a copy of this lambda with the item's kind:
 * 2 header, 3 error, 4 no data yet, 5 lease total, 6 one period's card, 7 odometer.
 */
public final class DashboardWatcher implements ActiveWatcher, ActiveStateListener {
    public final SettingsUiState state;
    public final AccountSummary snapshot;
    public final Callback onRefresh;
    public final Callback onOpenSettings;
    // dismisses the error (MainActivity hands clearError)
    public final Callback onDismissError;
    public final BudgetSummary leaseTotal;
    public final int kind;
    /**
     * Set only through part; null for every kind except 5 and 6.
     */
    public BudgetSummary item;

    public DashboardWatcher(SettingsUiState state, AccountSummary snapshot, Callback onRefresh, Callback onOpenSettings,
            Callback onDismissError, BudgetSummary leaseTotal, int kind) {
        this.state = state;
        this.snapshot = snapshot;
        this.onRefresh = onRefresh;
        this.onOpenSettings = onOpenSettings;
        this.onDismissError = onDismissError;
        this.leaseTotal = leaseTotal;
        this.kind = kind;
    }

    /**
     * e.g. part(6, budget) copies every shared field and yields a renderer for that budget's card.
     */
    final DashboardWatcher part(int kind, BudgetSummary item) {
        DashboardWatcher part = new DashboardWatcher(this.state, this.snapshot, this.onRefresh, this.onOpenSettings,
                this.onDismissError, this.leaseTotal, kind);
        part.item = item;
        return part;
    }

    @Override
    public final Object invoke(Object scope) {
        ListController list = (ListController) scope;
        list.item("header", part(2, null));
        if (this.state.error != null) {
            list.item("error", part(3, null));
        }
        // Without a snapshot only the header, the optional error and the empty row are added, so
        // the period and odometer rows, which read snapshot fields, are never added then.
        if (this.snapshot == null) {
            list.item("empty", part(4, null));
        } else {
            if (this.leaseTotal != null) {
                list.item("lease_total", part(5, this.leaseTotal));
            }
            for (BudgetSummary budget : this.snapshot.budgets) {
                // Budgets of kind LEASE_TOTAL are skipped, so the lease row comes only from the
                // leaseTotal field.
                if (budget.kind != BudgetPeriod.LEASE_TOTAL) {
                    list.item("period_" + budget.kind.name(), part(6, budget));
                }
            }
            list.item("odometer", part(7, null));
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        switch (this.kind) {
            case 2:
                // Shows the account name once a snapshot exists, otherwise the vehicle name from
                // the settings form.
                CarScreens.RunwayHeader(this.snapshot != null ? this.snapshot.accountName : this.state.form.vehicleName,
                        this.state.isLoading, this.onRefresh, this.onOpenSettings, c, 0);
                break;
            case 3:
                // Opens an end-aligned, full-width vertical column that holds the card and the
                // dismiss button until pop closes it.
                UiSingletons.open(c, LinearLayout.VERTICAL, 8.0F, Gravity.END, SizeModifiers.fillWidth);
                CarScreens.InfoCard(new IconAsset("Error"), "Sync failed", this.state.error, null, c, 0);
                UiKit.outlinedButton(this.onDismissError, null, true, null, null, null, null, new ContentBlock(15, "Dismiss"),
                        c, 0, 0);
                c.pop();
                break;
            case 4:
                CarScreens.ActionCard(this.state.isLoading, this.onRefresh, c, 0);
                break;
            case 5:
                CarScreens.BudgetStatusChip(this.item, c, 0);
                break;
            case 6: {
                // the card's open state is kept in this item's slot across passes
                Object remembered = c.rememberedValue();
                // The first pass finds the slot empty and stores a new state starting at false;
                // later passes reuse that state.
                if (remembered == RememberSlots.EMPTY) {
                    remembered = States.mutableOf(Boolean.FALSE);
                    c.updateRememberedValue(remembered);
                }
                MutableValue expanded = (MutableValue) remembered;
                // updatedAt is in epoch milliseconds and becomes a date in the device's default
                // zone.
                LocalDate readOn = Instant.ofEpochMilli(this.snapshot.updatedAt).atZone(ZoneId.systemDefault()).toLocalDate();
                // The toggle flips the remembered flag, e.g. false becomes true on its first call.
                CarScreens.BudgetDetailCard(this.item, this.snapshot.odometer, readOn, (Boolean) expanded.getValue(), () -> {
                    expanded.setValue(!(Boolean) expanded.getValue());
                    return UnitValue.INSTANCE;
                }, c, 0);
                break;
            }
            default:
                // Kind 7, and any kind not matched above, shows the odometer formatted for the
                // default locale and the update time in short date-time format.
                CarScreens.InfoCard(new IconAsset("Odometer"),
                        NumberFormat.getIntegerInstance().format(this.snapshot.odometer) + " km on the odometer",
                        "Updated " + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                                .format(new Date(this.snapshot.updatedAt)), null, c, 0);
        }
        return UnitValue.INSTANCE;
    }
}
