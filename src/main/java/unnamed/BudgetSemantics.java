/*
 * Accessibility text for a budget chip: invoke writes one content description onto the semantics
 * receiver, built from the summary's period title, its remaining kilometres and its days left.
 */
package unnamed;

/** The semantics of BudgetStatusChip: one description that reads the budget out. */
public final class BudgetSemantics implements ActiveWatcher {
    public final BudgetSummary budget;

    public BudgetSemantics(int kind, BudgetSummary budget) {
        this.budget = budget;
    }

    @Override
    public final Object invoke(Object receiver) {
        BudgetSummary b = this.budget;
        ((SemanticsReceiver) receiver).set(SemanticsKeys.contentDescription, UiSingletons.periodTitle(b.kind) + ": "
                + CarScreens.formatRemainingKm(b.remainingKm()) + ", " + UiSingletons.daysLeft(b.remainingDays()));
        return UnitValue.INSTANCE;
    }
}
