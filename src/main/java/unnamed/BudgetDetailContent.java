/*
 * Draws one budget period as an expandable card into the composer; each open call pushes a layout
 * that a matching pop closes, so pushes and pops must stay paired. The header's click only calls
 * onToggle; the card shows its details only when the caller rebuilds it with expanded set.
 */
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

import java.text.NumberFormat;
import java.time.LocalDate;

/**
 * BudgetDetailCard's card: a header (period and km left or over) that toggles the card, the share used, and when
 * expanded the allowance, driven km, period dates, days left, odometer and its date.
 */
public final class BudgetDetailContent implements ActiveStateListener {
    public final boolean expanded;
    public final BudgetSummary budget;
    public final Callback onToggle;
    /**
     * Read only when expanded, where NumberFormat.format is given it, so it must not be null then.
     */
    public final Long mileage;
    /**
     * Read only when expanded, to print the odometer's date in medium format.
     */
    public final LocalDate date;

    public BudgetDetailContent(boolean expanded, BudgetSummary budget, Callback onToggle, Long mileage, LocalDate date) {
        this.expanded = expanded;
        this.budget = budget;
        this.onToggle = onToggle;
        this.mileage = mileage;
        this.date = date;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        BudgetSummary b = this.budget;
        // The color below multiplies km left by 10 to compare without fractions: with a 1,000 km
        // allowance, 80 km left gives 800 < 1,000, running low; 120 km gives 1,200, the accent; -5
        // km is over budget.
        TextStyleSet styles = UiSingletons.styles(c);
        // over budget, then running low (less than a tenth of the allowance left), else the theme accent
        long color = b.remainingKm() < 0L ? StatusColors.overBudget
                : b.remainingKm() * 10L < b.allowanceKm ? StatusColors.runningLow : UiSingletons.tokens(c).accent;
        // Opens the outer vertical column, 10 apart, padded 20 by 16; the last pop closes it.
        UiSingletons.open(c, LinearLayout.VERTICAL, 10.0F, Gravity.START, UiSingletons.padded(20.0F, 16.0F));
        LinearLayout header = UiSingletons.open(c, LinearLayout.HORIZONTAL, 12.0F, Gravity.CENTER_VERTICAL,
                SizeModifiers.fillWidth);
        // Only the header row toggles the card; a tap elsewhere in the card does nothing here.
        header.setOnClickListener(v -> this.onToggle.invoke());
        UiSingletons.text(UiSingletons.periodTitle(b.kind), styles.cardTitle, 0L, c);
        // Called right after the title is added and before the km text and icon.
        UiSingletons.weighLast(header);
        Texts.text(CarScreens.formatRemainingKm(b.remainingKm()), null, color, 0L, FontWeights.valueWeight, 0L, 0L, 0,
                false, 0, 0, styles.body, c, 0, 0, 0);
        IconViews.icon(new IconAsset(this.expanded ? "Collapse" : "Expand"), null, null, 0L, c, 0, 0);
        // Closes the header row, so the progress bar goes into the outer column.
        c.pop();
        UiSingletons.progress(b.progressPercent(), color, c);
        if (this.expanded) {
            // The integer format of the default locale groups digits, so 12345 shows as 12,345 in
            // an English locale.
            NumberFormat numbers = NumberFormat.getIntegerInstance();
            pair("Allowance", numbers.format(b.allowanceKm) + " km", "Driven", numbers.format(b.drivenKm) + " km", c);
            // Days left is clamped at 0, so a period that has already ended shows 0, never a
            // negative count.
            pair("Period", CarScreens.DAY_MONTH_FORMAT.format(b.start) + " – " + CarScreens.DAY_MONTH_FORMAT.format(b.end),
                    "Days left", String.valueOf(Math.max(0, b.remainingDays())), c);
            pair("Odometer", numbers.format(this.mileage) + " km", "Updated", CarScreens.MEDIUM_DATE_FORMAT.format(this.date),
                    c);
        }
        // Closes the outer column opened at the top.
        c.pop();
        return UnitValue.INSTANCE;
    }

    /**
     * Lays two label-value pairs side by side in one row, calling weighLast after each is added,
     * then closes the row.
     */
    static void pair(String label, String value, String label2, String value2, UiComposer c) {
        LinearLayout row = UiSingletons.open(c, LinearLayout.HORIZONTAL, 12.0F, Gravity.TOP, SizeModifiers.fillWidth);
        CarScreens.LabeledValue(label, value, false, c, 0, 4);
        UiSingletons.weighLast(row);
        CarScreens.LabeledValue(label2, value2, false, c, 0, 4);
        UiSingletons.weighLast(row);
        c.pop();
    }
}
