/*
 * Places MileageWidgetProvider through Robolectric's ShadowAppWidgetManager and reads the widget's
 * view in five cases: no settings, a save whose sync failed, a stored AccountSummary, the refresh
 * control, and a tap. Settings and syncs go through TestSupport against a LubeLoggerStub server.
 * Snapshots are written with PreferenceStore, which the provider's drawing reads. Each budget row
 * is checked by its text, its text colour and its progress bar.
 */
package de.ilovefoxes.kilometerbudget.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import de.ilovefoxes.kilometerbudget.MainActivity;
import de.ilovefoxes.kilometerbudget.R;
import de.ilovefoxes.kilometerbudget.TestSupport;
import de.ilovefoxes.kilometerbudget.stub.LubeLoggerStub;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import unnamed.AccountSummary;
import unnamed.BudgetPeriod;
import unnamed.BudgetSummary;
import unnamed.PreferenceStore;

/** The placed widget's empty, refresh-message and snapshot states, the refresh control and the tap. */
@RunWith(RobolectricTestRunner.class)
public class MileageWidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private View place() {
        // Creates a widget instance with the app's layout and returns its view. Later redraws of
        // that widget show up in the same view, which the refresh tests rely on.
        return widgets.getViewFor(widgets.createWidget(MileageWidgetProvider.class, R.layout.widget_mileage));
    }

    private static String textOf(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /**
     * One budget row: its text, its colour and the progress of its bar.
     */
    private static void assertRow(View w, int textId, int barId, String text, int color, int progress) {
        assertEquals(text, textOf(w, textId));
        assertEquals(color, ((TextView) w.findViewById(textId)).getCurrentTextColor());
        assertEquals(progress, ((ProgressBar) w.findViewById(barId)).getProgress());
    }

    @Test
    public void noConfigShowsNoActiveAccountAndEmptyMessage() {
        View w = place();
        assertEquals(app.getString(R.string.widget_no_active_account), textOf(w, R.id.widget_account_name));
        assertEquals(app.getString(R.string.widget_empty_message), textOf(w, R.id.widget_account_message));
        // With no snapshot there is no update time to show.
        assertEquals(View.INVISIBLE, w.findViewById(R.id.widget_updated_at).getVisibility());
    }

    @Test
    public void savedConfigWithoutSnapshotShowsRefreshMessage() throws Exception {
        View w = place();
        LubeLoggerStub server = TestSupport.startServer();
        try {
            // Wrong key: the save's sync fails, so no snapshot; the save itself redraws the widget.
            TestSupport.saveSettings(MainActivity.viewModelFor(app), server.port(), "wrong-key");
        } finally {
            server.stop();
        }
        // Settings are saved but there is no snapshot, so the account still reads as inactive and
        // the widget asks for a refresh.
        assertEquals(app.getString(R.string.widget_no_active_account), textOf(w, R.id.widget_account_name));
        assertEquals(app.getString(R.string.widget_refresh_message), textOf(w, R.id.widget_account_message));
    }

    @Test
    public void snapshotShowsVehicleUpdatedAndBudgets() throws Exception {
        LocalDate d = LocalDate.now();
        // updatedAt is epoch milliseconds, formatted below as a short date and time in the default
        // locale. In the expected rows, each BudgetSummary's last two numbers act as allowance and
        // driven: 50 allowed with 300 driven gives 250 km over.
        AccountSummary snap = new AccountSummary("Skoda Enyaq", 1_700_000_000_000L, 20_000L, Arrays.asList(
                new BudgetSummary(BudgetPeriod.WEEK, d, d, 50, 300),
                new BudgetSummary(BudgetPeriod.MONTH, d, d, 400, 100),
                new BudgetSummary(BudgetPeriod.QUARTER, d, d, 600, 600),
                new BudgetSummary(BudgetPeriod.LEASE_TOTAL, d, d, 900, 450)));
        new PreferenceStore(app).saveSnapshot(snap);
        View w = place();
        int over = app.getColor(R.color.widget_text_over), normal = app.getColor(R.color.widget_text_primary);
        assertEquals("Skoda Enyaq", textOf(w, R.id.widget_account_name));
        assertEquals("Updated " + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                .format(new Date(snap.updatedAt)), textOf(w, R.id.widget_account_message));
        // The bar is driven as a percentage of the allowance, full at or past it, so 300 of 50
        // still shows 100.
        assertRow(w, R.id.widget_week_text, R.id.widget_week_progress, "250 km over", over, 100);
        // 100 of 400 driven is 25.
        assertRow(w, R.id.widget_month_text, R.id.widget_month_progress, "300 km left", normal, 25);
        assertRow(w, R.id.widget_quarter_text, R.id.widget_quarter_progress, "0 km left", normal, 100); // 0 is not over
        // No insurance summary: the empty-period text and an empty bar.
        assertRow(w, R.id.widget_insurance_text, R.id.widget_insurance_progress, app.getString(R.string.widget_period_empty), normal, 0);
        // 450 of 900 driven is 50.
        assertRow(w, R.id.widget_lease_text, R.id.widget_lease_progress, "450 km left", normal, 50);
    }

    @Test
    public void refreshControlSyncsAndRedraws() throws Exception {
        // Vehicle 1: a record two years ago, 100 km more today; every period but the lease starts between them.
        LocalDate today = LocalDate.now();
        // A temp file, deleted in finally after the server stops.
        Path data = Files.createTempFile("lubelogger", ".json");
        Files.write(data, String.format(Locale.ROOT, "{\"vehicles\":[{\"id\":1,\"records\":["
                + "{\"date\":\"%s\",\"odometer\":10000,\"initialOdometer\":9000},"
                + "{\"date\":\"%s\",\"odometer\":10100,\"initialOdometer\":10000}]}]}", today.minusYears(2), today).getBytes());
        LubeLoggerStub server = new LubeLoggerStub(0, data, TestSupport.API_KEY, null, null).start();
        try {
            // This save's own sync also writes a snapshot, which is overwritten next.
            TestSupport.saveSettings(MainActivity.viewModelFor(app), server.port(), TestSupport.API_KEY);
            PreferenceStore store = new PreferenceStore(app);
            // A marker snapshot, so the values checked later can only come from the refresh's
            // sync.
            store.saveSnapshot(new AccountSummary("Old", 0L, 1L, Arrays.asList()));
            View w = place();
            w.findViewById(R.id.widget_refresh).performClick();
            // A lease from odometer 9000: 10100 - 9000 = 1100 driven, and 45000 - 1100 = 43900
            // left.
            String lease = String.format("%,d km left", 43_900);
            TestSupport.await(() -> lease.equals(textOf(w, R.id.widget_lease_text))); // drawn last
            assertEquals("Skoda Enyaq", textOf(w, R.id.widget_account_name));
            assertEquals(10_100L, store.loadSummary().odometer);
            // allowances 2600/52, /12, /4, 2600 and 45000 km; 100 km driven in each, 1100 in the lease
            assertEquals("50 km over", textOf(w, R.id.widget_week_text));
            // Month: 2600 / 12 = 216.7, rounded to 217, minus 100 driven, leaves 117.
            assertEquals("117 km left", textOf(w, R.id.widget_month_text));
            // Quarter: 2600 / 4 = 650, minus 100 driven.
            assertEquals("550 km left", textOf(w, R.id.widget_quarter_text));
            // Insurance year: 2600 - 100.
            assertEquals(String.format("%,d km left", 2500), textOf(w, R.id.widget_insurance_text));
        } finally {
            server.stop();
            Files.delete(data);
        }
    }

    @Test
    public void tapOpensMainActivity() {
        place().findViewById(R.id.widget_root).performClick();
        // The tap is recorded as an activity start by the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
