package unnamed;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** One period's budget: its dates (end inclusive), its allowance and the km driven in it. */
public final class BudgetSummary {
    public final BudgetPeriod kind;
    public final LocalDate start;
    public final LocalDate end;
    public final long allowanceKm;
    public final long drivenKm;

    public BudgetSummary(BudgetPeriod kind, LocalDate start, LocalDate end, long allowanceKm, long drivenKm) {
        this.kind = kind;
        this.start = start;
        this.end = end;
        this.allowanceKm = allowanceKm;
        this.drivenKm = drivenKm;
    }

    /** Negative when the allowance is overdrawn. */
    public final long remainingKm() {
        return allowanceKm - drivenKm;
    }

    /** Days from today to the period's last day; negative once it has passed. */
    public final int remainingDays() {
        return (int) ChronoUnit.DAYS.between(LocalDate.now(), end);
    }

    /** Share of the allowance used, 0-100. */
    public final int progressPercent() {
        return allowanceKm <= 0L ? 100 : (int) Math.max(0L, Math.min(100L, drivenKm * 100L / allowanceKm));
    }
}
