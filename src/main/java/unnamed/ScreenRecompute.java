/*
 * Restart block shared by two screens. The picker flag, set by whichever constructor ran, decides
 * whether invoke calls CarScreens.VehiclePicker or CarScreens.DashboardList again. The four Object
 * slots hold that screen's arguments in call order, and invoke casts them back to their types.
 */
package unnamed;

import java.util.List;

/** Restart block of DashboardList (first constructor) and VehiclePicker (second constructor). */
public final class ScreenRecompute implements ActiveStateListener {
    /**
     * True only when the VehiclePicker constructor ran. Invoke casts first through fourth
     * according to this flag, so a slot holding the other screen's types would throw
     * ClassCastException.
     */
    public final boolean picker;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    public ScreenRecompute(SettingsUiState state, Callback onRefresh, Callback onOpenSettings, Callback onDismissError,
            int changed) {
        this.picker = false;
        this.first = state;
        this.second = onRefresh;
        this.third = onOpenSettings;
        this.fourth = onDismissError;
        this.changed = changed;
    }

    public ScreenRecompute(List vehicles, Integer selectedId, String placeholder, ActiveWatcher onSelect, int changed) {
        this.picker = true;
        this.first = vehicles;
        this.second = selectedId;
        this.third = placeholder;
        this.fourth = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Bit 0 is set on the changed flags, and the shuffled result is passed to whichever screen
        // is called again.
        int flags = RuntimeHelpers.shuffleBitPairs(this.changed | 1);
        if (this.picker) {
            CarScreens.VehiclePicker((List) this.first, (Integer) this.second, (String) this.third,
                    (ActiveWatcher) this.fourth, (UiComposer) composer, flags);
        } else {
            CarScreens.DashboardList((SettingsUiState) this.first, (Callback) this.second, (Callback) this.third,
                    (Callback) this.fourth, (UiComposer) composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
