package unnamed;

import static org.junit.Assert.*;

import java.time.LocalDate;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The rules the actions rest on: the UI state's copy masks and the budget rule. */
public class SettingsRulesTest {
    final Map<Object, String> names = new IdentityHashMap<>();

    <T> T named(String name, T value) {
        names.put(value, name);
        return value;
    }

    String describe(SettingsUiState s) {
        return s.screen + " " + s.needsSetup + " " + names.get(s.form) + " " + names.get(s.vehicles) + " "
                + names.get(s.snapshot) + " " + s.isLoading + " " + s.saving + " " + s.testing + " " + s.testResult
                + " " + s.error;
    }

    static SettingsForm form() {
        return new SettingsForm("u", AuthType.NONE, "", "", "", false, null, "", "", null, "", null, null, "");
    }

    @Test
    public void copyMasksDoWhatTheirCallersSay() {
        SettingsForm fA = named("fA", form()), fB = named("fB", form());
        List lA = named("lA", new ArrayList()), lB = named("lB", new ArrayList());
        AccountSummary sA = named("sA", new AccountSummary("a", 1L, 1L, new ArrayList<>()));
        AccountSummary sB = named("sB", new AccountSummary("b", 2L, 2L, new ArrayList<>()));
        SettingsUiState s = new SettingsUiState(ScreenType.SETTINGS, true, fA, lA, sA, true, false, true, "ok", "old");
        assertEquals("true true", s.busy + " " + s.connectionTested);
        assertSame(sA, s.syncState.value);
        // 511 sets only the error.
        assertEquals("SETTINGS true fA lA sA true false true ok new",
                describe(SettingsUiState.copy(s, ScreenType.DASHBOARD, fB, lB, sB, false, true, false, "x", "new", 511)));
        // 447 starts saving and clears the error.
        assertEquals("SETTINGS true fA lA sA true true true ok null",
                describe(SettingsUiState.copy(s, ScreenType.DASHBOARD, fB, lB, sB, false, true, false, "x", null, 447)));
        // 680 ends saving on the dashboard with the saved form and the given snapshot; setup is done.
        SettingsUiState saving = new SettingsUiState(ScreenType.SETTINGS, true, fA, lA, sA, true, true, true, "ok", "old");
        assertEquals("DASHBOARD false fB lA sB true false true null old",
                describe(SettingsUiState.copy(saving, ScreenType.DASHBOARD, fB, lB, sB, false, false, false, null, "x", 680)));
        // 242 opens settings: screen, form, vehicles; no test result, no error.
        assertEquals("SETTINGS true fB lB sA true false true null null",
                describe(SettingsUiState.copy(s, ScreenType.SETTINGS, fB, lB, sB, false, true, false, null, null, 242)));
    }

    static AccountSummary compute(MonthDay insuranceEnd, long leaseStartOdometer, OdometerData data) {
        AppConfig config = new AppConfig(new ConnectionSettings("u", AuthType.NONE, "", "", "", false), 1, "Car", 5200L,
                insuranceEnd, 30000L, LocalDate.of(2025, 1, 1), LocalDate.of(2028, 1, 1), leaseStartOdometer);
        return AccountSummary.compute(config, data, LocalDate.of(2026, 2, 15), 42L); // a Sunday
    }

    static String period(BudgetSummary b) { // dates, allowance, driven, left, progress
        return b.start + ".." + b.end + " " + b.allowanceKm + " " + b.drivenKm + " " + b.remainingKm() + " "
                + b.progressPercent();
    }

    @Test
    public void budgetRule() {
        OdometerData data = new OdometerData(10300L, Arrays.asList(
                new OdometerRecord(LocalDate.of(2025, 12, 20), 9000L, 9500L),
                new OdometerRecord(LocalDate.of(2026, 1, 20), 9500L, 9900L),
                new OdometerRecord(LocalDate.of(2026, 2, 5), 9900L, 10000L),
                new OdometerRecord(LocalDate.of(2026, 2, 14), 0L, 10300L)));
        AccountSummary s = compute(MonthDay.of(3, 31), 1000L, data);
        assertEquals("Car 42 10300", s.accountName + " " + s.updatedAt + " " + s.odometer);
        // Calendar week (Monday-Sunday), over budget: negative km left, progress clamped to 100.
        assertEquals("2026-02-09..2026-02-15 100 300 -200 100", period(s.budgetFor(BudgetPeriod.WEEK)));
        assertEquals("2026-02-01..2026-02-28 433 400 33 92", period(s.budgetFor(BudgetPeriod.MONTH)));
        assertEquals("2026-01-01..2026-03-31 1300 800 500 61", period(s.budgetFor(BudgetPeriod.QUARTER)));
        // Insurance year ends on the saved day; no record before it, so the first record's initial reading.
        assertEquals("2025-04-01..2026-03-31 5200 1300 3900 25", period(s.budgetFor(BudgetPeriod.INSURANCE_YEAR)));
        assertEquals("2025-01-01..2028-01-01 30000 9300 20700 31", period(s.budgetFor(BudgetPeriod.LEASE_TOTAL)));
        // A saved day already passed ends next year; today's date ends today.
        AccountSummary passed = compute(MonthDay.of(1, 31), 20000L, data);
        BudgetSummary year = passed.budgetFor(BudgetPeriod.INSURANCE_YEAR);
        assertEquals("2026-02-01..2027-01-31", year.start + ".." + year.end);
        year = compute(MonthDay.of(2, 15), 0L, data).budgetFor(BudgetPeriod.INSURANCE_YEAR);
        assertEquals("2025-02-16..2026-02-15", year.start + ".." + year.end);
        // An odometer below the lease start: progress not below 0.
        assertEquals("2025-01-01..2028-01-01 30000 -9700 39700 0", period(passed.budgetFor(BudgetPeriod.LEASE_TOTAL)));
        // A first record without initial reading gives its odometer; no records, the latest reading.
        OdometerData one = new OdometerData(700L, Arrays.asList(new OdometerRecord(LocalDate.of(2026, 2, 10), 0L, 500L)));
        assertEquals(500L, AccountSummary.readingAt(one, LocalDate.of(2026, 2, 1)));
        assertEquals(700L, AccountSummary.readingAt(new OdometerData(700L, new ArrayList()), LocalDate.of(2026, 2, 1)));
    }
}
