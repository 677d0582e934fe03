package unnamed;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The synced snapshot shown by the dashboard and the widget: the vehicle name, the sync time
 * (epoch ms), the latest odometer and one budget per period. Stored as JSON under "snapshot".
 */
public final class AccountSummary {
    public final String accountName;
    public final long updatedAt;
    public final long odometer;
    public final List<BudgetSummary> budgets;

    public AccountSummary(String accountName, long updatedAt, long odometer, List<BudgetSummary> budgets) {
        this.accountName = accountName;
        this.updatedAt = updatedAt;
        this.odometer = odometer;
        this.budgets = budgets;
    }

    public final BudgetSummary budgetFor(BudgetPeriod kind) {
        for (BudgetSummary budget : budgets) {
            if (budget.kind == kind) {
                return budget;
            }
        }
        return null;
    }

    /**
     * The budget rule, for the periods that contain today:
     * - LEASE_TOTAL runs from the lease start to the lease end on the lease allowance, counted from
     *   the lease-start odometer.
     * - INSURANCE_YEAR ends on the saved month and day (today or later) and starts the day after
     *   that date one year earlier, on the annual allowance.
     * - WEEK (Monday to Sunday), MONTH and QUARTER are the current calendar periods, on 1/52, 1/12
     *   and 1/4 of the annual allowance.
     * The km driven in a period are the latest reading minus the reading at the period's start
     * (see readingAt).
     */
    public static AccountSummary compute(AppConfig config, OdometerData data, LocalDate today, long now) {
        long annual = config.annualKilometers;
        LocalDate week = today.with(DayOfWeek.MONDAY);
        LocalDate month = today.withDayOfMonth(1);
        LocalDate quarter = month.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
        LocalDate yearEnd = config.insuranceYearEnd.atYear(today.getYear());
        if (yearEnd.isBefore(today)) {
            yearEnd = config.insuranceYearEnd.atYear(today.getYear() + 1);
        }
        LocalDate yearStart = yearEnd.minusYears(1).plusDays(1);
        long latest = data.latestOdometer;
        List<BudgetSummary> budgets = new ArrayList<>();
        budgets.add(new BudgetSummary(BudgetPeriod.WEEK, week, week.plusDays(6), Math.round(annual / 52.0),
                latest - readingAt(data, week)));
        budgets.add(new BudgetSummary(BudgetPeriod.MONTH, month, month.plusMonths(1).minusDays(1),
                Math.round(annual / 12.0), latest - readingAt(data, month)));
        budgets.add(new BudgetSummary(BudgetPeriod.QUARTER, quarter, quarter.plusMonths(3).minusDays(1),
                Math.round(annual / 4.0), latest - readingAt(data, quarter)));
        budgets.add(new BudgetSummary(BudgetPeriod.INSURANCE_YEAR, yearStart, yearEnd, annual,
                latest - readingAt(data, yearStart)));
        budgets.add(new BudgetSummary(BudgetPeriod.LEASE_TOTAL, config.leaseStart, config.leaseEnd,
                config.leaseKilometers, latest - config.leaseStartOdometer));
        return new AccountSummary(config.vehicleName, now, latest, budgets);
    }

    /**
     * The odometer at the start of a period: the reading of the last record dated before it; else
     * the starting reading of the first record in it (its initial odometer, or its odometer when
     * that is 0); with no records, the latest reading (nothing driven).
     */
    public static long readingAt(OdometerData data, LocalDate start) {
        long reading = data.latestOdometer;
        for (int i = data.records.size() - 1; i >= 0; i--) {
            OdometerRecord record = (OdometerRecord) data.records.get(i);
            if (record.date.isBefore(start)) {
                return record.odometer;
            }
            reading = record.initialOdometer > 0L ? record.initialOdometer : record.odometer;
        }
        return reading;
    }

    public final JSONObject toJson() throws JSONException {
        JSONArray list = new JSONArray();
        for (BudgetSummary b : budgets) {
            list.put(new JSONObject().put("kind", b.kind.name()).put("start", b.start.toString())
                    .put("end", b.end.toString()).put("allowanceKm", b.allowanceKm).put("drivenKm", b.drivenKm));
        }
        return new JSONObject().put("accountName", accountName).put("updatedAt", updatedAt)
                .put("odometer", odometer).put("budgets", list);
    }

    public static AccountSummary fromJson(JSONObject json) throws JSONException {
        JSONArray list = json.getJSONArray("budgets");
        List<BudgetSummary> budgets = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject b = list.getJSONObject(i);
            budgets.add(new BudgetSummary(BudgetPeriod.valueOf(b.getString("kind")),
                    LocalDate.parse(b.getString("start")), LocalDate.parse(b.getString("end")),
                    b.getLong("allowanceKm"), b.getLong("drivenKm")));
        }
        return new AccountSummary(json.getString("accountName"), json.getLong("updatedAt"), json.getLong("odometer"),
                budgets);
    }
}
