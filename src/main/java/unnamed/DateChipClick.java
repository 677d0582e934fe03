package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;

import java.time.LocalDate;

/** onClick of DateField: a date picker on the field's date that hands the picked date on. */
public final class DateChipClick implements Callback {
    public final Context context;
    public final LocalDate date;
    public final ActiveWatcher onDateSelected;

    public DateChipClick(Context context, LocalDate date, ActiveWatcher onDateSelected, int kind) {
        this.context = context;
        this.date = date;
        this.onDateSelected = onDateSelected;
    }

    @Override
    public final Object invoke() {
        // DatePicker months count from 0, LocalDate months from 1.
        new DatePickerDialog(this.context,
                (picker, year, month, day) -> this.onDateSelected.invoke(LocalDate.of(year, month + 1, day)),
                this.date.getYear(), this.date.getMonthValue() - 1, this.date.getDayOfMonth()).show();
        return UnitValue.INSTANCE;
    }
}
