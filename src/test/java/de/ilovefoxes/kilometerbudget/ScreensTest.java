/*
 * Drives MainActivity under Robolectric through its settings form and its dashboard, against a
 * LubeLoggerStub HTTP server that serves a JSON file written by data. Views are found by their
 * shown text or their test tag. field finds an edit box by the label above it, next reads the view
 * beside a title, and assertKm checks a card's formatted figure and its colour. The first test
 * fills the form, tests the connection, picks a vehicle and a lease start, then saves. The second
 * saves through the view model, then checks card expansion, a failed and a successful refresh, and
 * the round trip to settings and back.
 */
package de.ilovefoxes.kilometerbudget;

import static de.ilovefoxes.kilometerbudget.TestSupport.API_KEY;
import static de.ilovefoxes.kilometerbudget.TestSupport.await;
import static de.ilovefoxes.kilometerbudget.TestSupport.click;
import static de.ilovefoxes.kilometerbudget.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import de.ilovefoxes.kilometerbudget.stub.LubeLoggerStub;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.NumberFormat;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AuthType;
import unnamed.CarScreens;
import unnamed.Palette;
import unnamed.SettingsForm;
import unnamed.SettingsUiState;
import unnamed.StatusColors;
import unnamed.UiSingletons;

/** The setup and dashboard screens driven as a user would, against the LubeLogger stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The name the app is expected to build from the vehicle's year, make, model and plate in
     * data's JSON; the first test clicks it in the vehicle menu.
     */
    static final String CAR = "2022 Skoda Enyaq · B-KM 1";
    /**
     * Read once when the class loads; data and every date assertion count from it, so periods and
     * dates agree within a run.
     */
    static final LocalDate TODAY = LocalDate.now();

    /** One car: 8000 km at the start of every current period (a record 400 days ago), `latest` today. */
    static Path data(Path file, long latest) throws Exception {
        // With latest at 20000, each period that began within the last 400 days has 20000 - 8000 =
        // 12000 km driven, which the dashboard assertions subtract from each allowance.
        String json = "{\"vehicles\":[{\"id\":1,\"year\":2022,\"make\":\"Skoda\",\"model\":\"Enyaq\",\"licensePlate\":\"B-KM 1\","
                + "\"useHours\":false,\"records\":[{\"date\":\"" + TODAY.minusDays(400) + "\",\"odometer\":8000,\"initialOdometer\":7000},"
                + "{\"date\":\"" + TODAY + "\",\"odometer\":" + latest + ",\"initialOdometer\":8000}]}]}";
        // A null file writes a new temp file. Passing an existing path overwrites it, which is how
        // the second test changes what the running server returns.
        return Files.write(file == null ? Files.createTempFile("lube", ".json") : file, json.getBytes("UTF-8"));
    }

    static SettingsUiState state(MainActivity a) {
        // The cast fails if the view model is publishing some other state type.
        return (SettingsUiState) a.getViewModel().uiState.getValue();
    }

    /** The EditText of the field labelled label (the label sits above the field's row). */
    static EditText field(View root, String label) {
        // An edit box matches only when child 0 of its grandparent is a TextView with exactly the
        // label's text. The layout has to put the label as the first child of the container
        // holding the field's row.
        if (root instanceof EditText) {
            View top = ((ViewGroup) ((ViewGroup) root.getParent()).getParent()).getChildAt(0);
            return top instanceof TextView && label.contentEquals(((TextView) top).getText()) ? (EditText) root : null;
        }
        // Depth-first over the children, returning the first match; views that are not groups end
        // the loop at once, and non-matching EditTexts give null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = field(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void type(View root, String label, String text) throws Exception {
        // A label with no field gives a NullPointerException here. The await runs the main looper
        // once, so the edit reaches the view model before the next step.
        field(root, label).setText(text);
        await(() -> true);
    }

    /** The text beside/below a title in its row or column (a card's km figure, a date field's date). */
    static TextView next(View root, String title) {
        // Takes child 1 of the title's parent, so the value must sit directly after the title in
        // the same container.
        return (TextView) ((ViewGroup) findText(root, title).getParent()).getChildAt(1);
    }

    static void assertKm(View root, String title, long km, long color) {
        TextView view = next(root, title);
        // The expected text comes from the app's own formatRemainingKm, so a negative remaining
        // such as 1000 - 20000 is compared in whatever form the app shows it; the title serves as
        // the failure message.
        assertEquals(title, CarScreens.formatRemainingKm(km), view.getText().toString());
        // The colour constants are long ARGB values; Palette.argb turns them into the int that
        // TextView reports.
        assertEquals(title, Palette.argb(color), view.getCurrentTextColor());
    }

    @Test
    public void setupFormConnectPickDateAndSaveShowsTheDashboard() throws Exception {
        // Port 0 lets the server choose a free port, which is read back with port(); the latest
        // record is 20000 km.
        LubeLoggerStub server = new LubeLoggerStub(0, data(null, 20000), API_KEY, null, null).start();
        try {
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = a.getWindow().getDecorView();
            String url = "http://127.0.0.1:" + server.port();
            // form edits reach the state; number fields keep digits only
            type(root, "Instance URL", url);
            type(root, "API key", API_KEY);
            click(root, "Allow HTTP (unencrypted)");
            // "52,000" is typed with a group separator; the assertions below expect both the state
            // and the field to hold "52000".
            type(root, "Annual kilometers", "52,000");
            type(root, "Lease kilometers", "1000");
            type(root, "Odometer at lease start", "0");
            // The form as it stood after these edits; later edits publish a new state, so state(a)
            // is read again where needed.
            SettingsForm f = state(a).form;
            assertEquals(url, f.url);
            assertEquals(API_KEY, f.apiKey);
            assertTrue(f.allowHttp);
            assertEquals("52000", f.annualKm);
            assertEquals("52000", field(root, "Annual kilometers").getText().toString());
            assertEquals("1000", f.leaseKm);
            assertEquals("0", f.startOdometer);

            // save with no vehicle shows its message; Dismiss clears it
            click(root, "Save");
            // Saving with no vehicle chosen keeps the form open and shows this message.
            await(() -> findText(root, "Test the connection and choose a vehicle") != null);
            click(root, "Dismiss");
            await(() -> findText(root, "Test the connection and choose a vehicle") == null);

            // connect fills the picker; choosing a vehicle shows its name
            View picker = root.findViewWithTag("vehicle_picker");
            // Before a connection test, the picker shows only this hint.
            assertNotNull(findText(picker, "Test the connection to list your vehicles"));
            click(root, "Test connection");
            // Test connection fetches the vehicle list from the server; the picker then offers
            // "Choose a vehicle".
            await(() -> findText(root, "Choose a vehicle") != null);
            click(root, "Choose a vehicle");
            // One looper pass opens the menu, so the car's entry is in the view tree for the next
            // click.
            await(() -> true);
            click(root, CAR);
            await(() -> findText(root.findViewWithTag("vehicle_picker"), CAR) != null);
            // Vehicle id 1 is the id field in the JSON.
            assertEquals(Integer.valueOf(1), state(a).form.vehicleId);

            // a date picked in the dialog shows in its field
            LocalDate start = TODAY.minusDays(30);
            click(root, "Lease start");
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based, so java.time's 1–12 month is shifted down by one;
            // the dialog opens on today.
            assertEquals(TODAY.getMonthValue() - 1, dialog.getDatePicker().getMonth());
            assertEquals(TODAY.getDayOfMonth(), dialog.getDatePicker().getDayOfMonth());
            dialog.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
            // The positive button passes the date to the app's listener; updateDate alone only
            // moves the picker.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> start.equals(state(a).form.leaseStart));
            assertEquals(CarScreens.MEDIUM_DATE_FORMAT.format(start), next(root, "Lease start").getText().toString());

            // good values: the dashboard with the car and each period's km in its colour (12,000 km driven in each)
            click(root, "Save");
            // Waits for both the heading and the week card before reading the figures.
            await(() -> findText(root, "Mileage runway") != null && findText(root, "This week") != null);
            assertNotNull(findText(root, CAR));
            // With Save gone, the form screen has been left.
            assertNull(findText(root, "Save"));
            long accent = UiSingletons.tokens(a.composer).accent;
            // Lease: a 1000 km allowance from odometer 0, now at 20000, leaves -19000 in the
            // over-budget colour; it is looked up inside the view tagged budget_lease_total.
            assertKm(root.findViewWithTag("budget_lease_total"), "Lease total", 1000 - 20000, StatusColors.overBudget);
            assertKm(root, "This week", 1000 - 12000, StatusColors.overBudget);
            // 52000 / 12 = 4333.3, giving a 4333 allowance, minus 12000 driven.
            assertKm(root, "This month", 4333 - 12000, StatusColors.overBudget);
            // 13000 - 12000 leaves 1000 km in the running-low colour, while the year's 40000 below
            // keeps the accent colour.
            assertKm(root, "This quarter", 13000 - 12000, StatusColors.runningLow);
            assertKm(root, "Insurance year", 52000 - 12000, accent);
        } finally {
            // Runs in finally so the port is freed even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void dashboardExpandsRefreshesReportsErrorsAndOpensSettings() throws Exception {
        Path file = data(null, 20000);
        LubeLoggerStub server = new LubeLoggerStub(0, file, API_KEY, null, null).start();
        int port = server.port();
        try {
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = a.getWindow().getDecorView();
            String url = "http://127.0.0.1:" + port;
            // Sets the whole form through the view model instead of typing: vehicle 1, 52000 km a
            // year, and a 45000 km lease from 30 days ago at odometer 0.
            a.getViewModel().updateForm(new SettingsForm(url, AuthType.API_KEY, API_KEY, "", "", true, 1, "Enyaq", "52000",
                    TODAY.plusMonths(6), "45000", TODAY.minusDays(30), TODAY.plusYears(3), "0"));
            await(() -> true);
            click(root, "Save");
            // Once isLoading is false, the first sync has finished and the card figures are final.
            await(() -> findText(root, "This month") != null && !state(a).isLoading);
            // Integer format with grouping in the default locale, matching the detail rows and the
            // odometer line.
            NumberFormat n = NumberFormat.getIntegerInstance();

            // a detail card expands and collapses
            assertNull(findText(root, "Allowance"));
            click(root, "This month");
            await(() -> findText(root, "Allowance") != null);
            // The month's allowance of 52000 / 12 is shown as 4333 km, and 12000 km have been
            // driven since the period began.
            assertEquals(n.format(4333) + " km", next(root, "Allowance").getText().toString());
            assertEquals(n.format(12000) + " km", next(root, "Driven").getText().toString());
            // A second click on the same title collapses the card.
            click(root, "This month");
            await(() -> findText(root, "Allowance") == null);

            // a failed sync shows its error, Dismiss clears it
            server.stop();
            click(root, "Refresh");
            await(() -> findText(root, "Sync failed") != null);
            click(root, "Dismiss");
            // Also waits for loading to end before the next refresh starts.
            await(() -> findText(root, "Sync failed") == null && !state(a).isLoading);

            // refresh shows the new figures (500 km more)
            server = new LubeLoggerStub(port, data(file, 20500), API_KEY, null, null).start();
            click(root, "Refresh");
            await(() -> findText(root, n.format(20500) + " km on the odometer") != null);
            // 500 km more in the month: 4333 - 12500 = -8167.
            assertKm(root, "This month", 4333 - 12500, StatusColors.overBudget);
            // Lease from odometer 0: 45000 - 20500 = 24500 left, in the accent colour.
            assertKm(root, "Lease total", 45000 - 20500, UiSingletons.tokens(a.composer).accent);

            // settings opens with the saved values, back returns
            click(root, "Settings");
            // Settings reopens the form filled from the saved values.
            await(() -> findText(root, "Connection and mileage limits") != null);
            assertEquals(url, field(root, "Instance URL").getText().toString());
            assertEquals("52000", field(root, "Annual kilometers").getText().toString());
            // The picker shows the saved vehicle name without a new connection test.
            assertNotNull(findText(root.findViewWithTag("vehicle_picker"), "Enyaq"));
            assertEquals(CarScreens.MEDIUM_DATE_FORMAT.format(TODAY.minusDays(30)), next(root, "Lease start").getText().toString());
            // Back returns to the dashboard without saving.
            click(root, "Back");
            await(() -> findText(root, "Mileage runway") != null);
            assertNotNull(findText(root, "This month"));
        } finally {
            server.stop();
        }
    }
}
