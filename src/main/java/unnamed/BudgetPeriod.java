/*
 * The spans a budget can cover; a BudgetSummary's kind picks the title that
 * UiSingletons.periodTitle shows.
 */
package unnamed;

public enum BudgetPeriod {
    WEEK,
    MONTH,
    QUARTER,
    INSURANCE_YEAR,
    LEASE_TOTAL
}
