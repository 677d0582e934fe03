/*
 * Callback that writes false into the shared expanded flag each time it runs, then returns the
 * unit value.
 */
package unnamed;

/** onDismissRequest of VehiclePicker's dropdown: closes the menu. */
public final class DismissAction implements Callback {
    public final MutableValue expanded;

    public DismissAction(MutableValue expanded, int kind) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
