package unnamed;

import java.util.List;

/** onClick of the vehicle picker button: opens the menu when there is a vehicle to choose. */
public final class PickerOpenAction implements Callback {
    public final List vehicles;
    public final MutableValue expanded;

    public PickerOpenAction(int kind, List vehicles, MutableValue expanded) {
        this.vehicles = vehicles;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        if (!this.vehicles.isEmpty()) {
            this.expanded.setValue(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }
}
