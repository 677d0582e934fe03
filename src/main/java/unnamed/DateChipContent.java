package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

import java.time.LocalDate;

/** DateField's button content: the label over the date. */
public final class DateChipContent implements ActiveStateListener {
    public final String label;
    public final LocalDate date;

    public DateChipContent(int kind, String label, LocalDate date) {
        this.label = label;
        this.date = date;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        LinearLayout column = UiSingletons.open(c, LinearLayout.VERTICAL, 2.0F, Gravity.START, null);
        // the column takes the button's width, so the texts start at its left edge
        UiSingletons.weighLast((LinearLayout) column.getParent());
        UiSingletons.text(this.label, UiSingletons.styles(c).caption, UiSingletons.tokens(c).mutedText, c);
        UiSingletons.text(CarScreens.MEDIUM_DATE_FORMAT.format(this.date), null, Palette.foreground, c);
        c.pop();
        return UnitValue.INSTANCE;
    }
}
