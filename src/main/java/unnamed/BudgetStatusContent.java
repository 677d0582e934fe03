/*
 * Draws a budget status card as one vertical group on the UiComposer: a caption, a large km
 * figure, a progress bar, then two supporting lines, with the muted colour taken from the
 * composer's tokens. Every figure comes from the single BudgetSummary, and the days-left line also
 * depends on today's date.
 */
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

import java.text.NumberFormat;

/** BudgetStatusChip's card: the period, the km left or over in the accent colour, the share used and the days left. */
public final class BudgetStatusContent implements ActiveStateListener {
    public final BudgetSummary budget;
    public final long accent;

    public BudgetStatusContent(BudgetSummary budget, long accent) {
        this.budget = budget;
        this.accent = accent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        BudgetSummary b = this.budget;
        TextStyleSet styles = UiSingletons.styles(c);
        long muted = UiSingletons.tokens(c).mutedText;
        // Opens the column that c.pop() closes below; each child drawn in between lands inside it,
        // so the two calls must stay paired.
        UiSingletons.open(c, LinearLayout.VERTICAL, 6.0F, Gravity.START, UiSingletons.padded(20.0F, 18.0F));
        UiSingletons.text(UiSingletons.periodTitle(b.kind), styles.caption, muted, c);
        Texts.text(CarScreens.formatRemainingKm(b.remainingKm()), null, this.accent, 0L, FontWeights.titleWeight, 0L, 0L, 0,
                false, 0, 0, styles.screenTitle, c, 0, 0, 0);
        // progressPercent is clamped to 0-100, so an overdrawn allowance shows a full bar rather
        // than one past its end.
        UiSingletons.progress(b.progressPercent(), this.accent, c);
        NumberFormat numbers = NumberFormat.getIntegerInstance();
        // Uses the default locale's integer format: drivenKm 1234 and allowanceKm 10000 give
        // "1,234 of 10,000 km driven" with English grouping.
        UiSingletons.text(numbers.format(b.drivenKm) + " of " + numbers.format(b.allowanceKm) + " km driven",
                styles.supporting, 0L, c);
        // The date shown is the period's last day, since BudgetSummary treats end as inclusive.
        UiSingletons.text(UiSingletons.daysLeft(b.remainingDays()) + " · ends "
                + CarScreens.MEDIUM_DATE_FORMAT.format(b.end), styles.supporting, muted, c);
        c.pop();
        return UnitValue.INSTANCE;
    }
}
