/*
 * Restart block for the budget detail card: it keeps the card's arguments and the caller's change
 * flags. Each invoke draws CarScreens.BudgetDetailCard again with them on the given composer, then
 * returns Unit.
 */
package unnamed;

import java.time.LocalDate;

public final class BudgetDetailRecompute implements ActiveStateListener {
    public final BudgetSummary budget;
    public final Long mileage;
    public final LocalDate date;
    public final boolean expanded;
    public final Callback onToggle;
    public final int changed;

    public BudgetDetailRecompute(BudgetSummary budget, Long mileage, LocalDate date, boolean expanded, Callback onToggle,
            int changed) {
        this.budget = budget;
        this.mileage = mileage;
        this.date = date;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The second argument is never read. The lowest bit of the stored flags is set before
        // shuffleBitPairs reshapes them.
        CarScreens.BudgetDetailCard(this.budget, this.mileage, this.date, this.expanded, this.onToggle,
                (UiComposer) composer, RuntimeHelpers.shuffleBitPairs(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
