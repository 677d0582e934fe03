/*
 * The two constructors fill the same three untyped fields with different objects, and invoke casts
 * them by kind, so kind 1 must come with the first constructor and any other kind with the second;
 * a mismatch fails with a ClassCastException. invoke always returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.List;

/** VehiclePicker's content: kind 1 the button (chosen vehicle's name or the placeholder), kind 2 the menu of vehicles. */
public final class VehiclePickerContent implements ActiveStateListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public VehiclePickerContent(Vehicle selected, String placeholder, List vehicles, int kind) {
        this.first = selected;
        this.second = placeholder;
        this.third = vehicles;
        this.kind = kind;
    }

    public VehiclePickerContent(List vehicles, ActiveWatcher onSelect, MutableValue expanded, int kind) {
        this.first = vehicles;
        this.second = onSelect;
        this.third = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        if (this.kind == 1) {
            Vehicle selected = (Vehicle) this.first;
            UiSingletons.text(selected != null ? selected.name : (String) this.second, null, 0L, c);
            IconViews.icon(new IconAsset("Choose"), null, null, 0L, c, 0, 0);
        } else {
            ActiveWatcher onSelect = (ActiveWatcher) this.second;
            MutableValue expanded = (MutableValue) this.third;
            for (Object vehicle : (List) this.first) {
                // Each item first collapses the menu by setting expanded to false, then passes its
                // vehicle to onSelect and returns that call's result.
                Menus.item(new ContentBlock(15, ((Vehicle) vehicle).name), () -> {
                    expanded.setValue(Boolean.FALSE);
                    return onSelect.invoke(vehicle);
                }, c);
            }
        }
        return UnitValue.INSTANCE;
    }
}
