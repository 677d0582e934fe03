/*
 * Drives SettingsViewModel against a local LubeLoggerStub HTTP server through numbered actions,
 * each run by invoking a LambdaContinuation whose last argument selects the action. Results are
 * read from the uiState value and from PreferenceStore. The helpers fill a settings form, apply it
 * with updateForm and then use TestSupport.await until a connection test, save or refresh settles,
 * because those finish in the background while form checks report their errors at once. The tests
 * cover the order of form checks, what a save stores and keeps, refresh failures and their
 * persistence, moving between settings and dashboard, clearing errors and encrypted secret
 * storage.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import de.ilovefoxes.kilometerbudget.TestSupport;
import de.ilovefoxes.kilometerbudget.stub.LubeLoggerStub;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings and sync actions (LambdaContinuation kinds as MainActivity wires them) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActionsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();
    static final LocalDate TODAY = LocalDate.now();
    static final String SKODA = "2022 Skoda Enyaq · B-KM 2022";

    /**
     * The defaults pass every non-connection check: positive allowances, a lease end after its
     * start and an insurance date 200 days ahead. Only URL, key and vehicle id stay missing until
     * valid() fills them.
     */
    static final class FormDraft { // the settings form, edited field by field
        String url = "", key = "", user = "", pw = "", name = "", annual = "5200", lease = "30000", odo = "18000";
        AuthType auth = AuthType.API_KEY;
        boolean http = true;
        Integer id;
        LocalDate ins = TODAY.plusDays(200), start = TODAY.minusYears(1), end = TODAY.plusYears(2);

        SettingsForm get() {
            return new SettingsForm(url, auth, key, user, pw, http, id, name, annual, ins, lease, start, end, odo);
        }

        /**
         * Points the draft at the given server, with the key that server accepts and vehicle 1,
         * which tracks kilometres rather than hours.
         */
        FormDraft valid(LubeLoggerStub server) {
            url = url(server);
            key = TestSupport.API_KEY;
            id = 1;
            return this;
        }
    }

    static String url(LubeLoggerStub server) {
        // Builds the plain-HTTP address from whatever port the server reports.
        return "http://127.0.0.1:" + server.port();
    }

    static SettingsUiState state(SettingsViewModel vm) {
        return (SettingsUiState) vm.uiState.getValue();
    }

    static void act(SettingsViewModel vm, int kind) {
        // The final argument picks the action; the other arguments only describe the reference. As
        // the tests show: 5 and 11 return to the dashboard once setup is done, 6 refreshes, 7
        // opens settings, 8 and 12 clear the error, 9 tests the connection and 10 saves.
        new LambdaContinuation(0, vm, SettingsViewModel.class, "action", "action()V", 0, 0, kind).invoke();
    }

    // Test connection (9) / save (10) with this form: the error shown after it (a save ends synced).
    static String connect(SettingsViewModel vm, FormDraft f) throws Exception {
        // Clearing the error first keeps an earlier message from satisfying the wait below.
        act(vm, 12);
        vm.updateForm(f.get());
        act(vm, 9);
        // Form checks fail at once, but a real test runs in the background, so the wait lasts
        // until testing ends with either an error or a result.
        TestSupport.await(() -> !state(vm).testing && (state(vm).error != null || state(vm).testResult != null));
        return state(vm).error;
    }

    static String save(SettingsViewModel vm, FormDraft f) throws Exception {
        act(vm, 12);
        vm.updateForm(f.get());
        act(vm, 10);
        // A failed check returns at once with saving never on. A passing form starts the save and
        // the refresh after it, which ends on the dashboard with a snapshot.
        if (state(vm).error == null) {
            TestSupport.await(() -> state(vm).screen == ScreenType.DASHBOARD && !state(vm).saving
                    && !state(vm).isLoading && state(vm).snapshot != null);
        }
        return state(vm).error;
    }

    static String budgets(AccountSummary s) { // km left/progress, WEEK to LEASE_TOTAL
        return Arrays.stream(BudgetPeriod.values()).map(p -> s.budgetFor(p).remainingKm() + "/"
                + s.budgetFor(p).progressPercent()).collect(Collectors.joining(" "));
    }

    static String names(List<Vehicle> vehicles) {
        return vehicles.stream().map(v -> v.id + " " + v.name + " " + v.tracksHours).collect(Collectors.joining(", "));
    }

    static List<SettingsUiState> watch(SettingsViewModel vm) {
        // Copy-on-write, so the test can read the list while observer callbacks keep appending to
        // it.
        List<SettingsUiState> seen = new CopyOnWriteArrayList<>();
        vm.uiState.observe(() -> seen.add(state(vm)));
        return seen;
    }

    static SettingsUiState afterSave(List<SettingsUiState> seen) { // the first state once saving ended
        // Skips states until saving turns on, then until it turns off. If no saving state was
        // recorded, get runs past the end and throws.
        int i = 0;
        while (!seen.get(i).saving) i++;
        while (seen.get(i).saving) i++;
        return seen.get(i);
    }

    @Test
    public void testConnection() throws Exception {
        LubeLoggerStub server = TestSupport.startServer();
        Path empty = tmp.newFile().toPath();
        Files.writeString(empty, "{\"vehicles\":[]}");
        // This server lists no vehicles and is started without an expected key, so even the wrong
        // key gets as far as the vehicle check.
        LubeLoggerStub none = new LubeLoggerStub(0, empty, null, null, null).start();
        try {
            SettingsViewModel vm = new SettingsViewModel(app);
            FormDraft f = new FormDraft();
            assertEquals("Enter your LubeLogger instance URL", connect(vm, f));
            f.url = url(server);
            assertEquals("Enter your LubeLogger API key", connect(vm, f));
            // Basic auth needs both username and password; the username alone fails.
            f.auth = AuthType.BASIC; f.user = "me";
            assertEquals("Enter your LubeLogger username and password", connect(vm, f));
            // With a key present, the unparsable host is caught before any request, so the wrong
            // key is not sent yet.
            f.auth = AuthType.API_KEY; f.key = "wrong"; f.url = "http://bad host";
            assertEquals("The instance URL is not valid", connect(vm, f));
            f.url = url(server); f.http = false;
            assertEquals("Enable HTTP connections to use an unencrypted instance URL", connect(vm, f));
            f.http = true;
            // Now the request reaches the server, which rejects the wrong key.
            assertEquals("Authentication failed. Check the credentials and vehicle access.", connect(vm, f));
            // A trailing /api/ path on the URL is accepted.
            f.url = url(none) + "/api/";
            assertEquals("Connected, but this account cannot access any vehicles", connect(vm, f));
            // valid() restores the working URL and key. The result lists both vehicles, each with
            // whether it tracks hours.
            assertNull(connect(vm, f.valid(server)));
            assertEquals("Connected: 2 vehicles", state(vm).testResult);
            assertEquals("1 " + SKODA + " false, 2 2019 Fendt Vario 211 true", names(state(vm).vehicles));
        } finally {
            server.stop();
            none.stop();
        }
    }

    @Test
    public void save() throws Exception {
        LubeLoggerStub server = TestSupport.startServer();
        try {
            PreferenceStore store = new PreferenceStore(app);
            store.saveSnapshot(new AccountSummary("Old car", 1L, 5L, new ArrayList<>()));
            SettingsViewModel vm = new SettingsViewModel(app);
            assertEquals("Old car", state(vm).snapshot.accountName);
            List<SettingsUiState> seen = watch(vm);
            // Kind 10's checks in order, each fixed in turn.
            FormDraft f = new FormDraft();
            // Every later field is broken up front, so each save reports only the first failing
            // check and the successive fixes reveal the checks' order.
            f.annual = "0"; f.lease = "x"; f.odo = "-1"; f.end = f.start;
            assertEquals("Enter your LubeLogger instance URL", save(vm, f));
            f.url = url(server);
            assertEquals("Enter your LubeLogger API key", save(vm, f));
            f.auth = AuthType.BASIC; f.pw = "pw";
            assertEquals("Enter your LubeLogger username and password", save(vm, f));
            f.auth = AuthType.API_KEY; f.key = TestSupport.API_KEY;
            // Saving needs a vehicle from a successful connection test in this view model.
            assertEquals("Test the connection and choose a vehicle", save(vm, f));
            assertNull(connect(vm, f));
            // An id that is not among the tested vehicles counts as not chosen.
            f.id = 99;
            assertEquals("Test the connection and choose a vehicle", save(vm, f));
            f.id = 2;
            assertEquals("The selected vehicle tracks hours, not kilometers", save(vm, f));
            f.id = 1;
            assertEquals("Enter a positive annual kilometer allowance", save(vm, f));
            f.annual = "5200";
            assertEquals("Enter a positive lease kilometer allowance", save(vm, f));
            f.lease = "30000";
            assertEquals("Enter the odometer reading from the lease start", save(vm, f));
            // Zero is accepted as the lease-start reading; only the negative value failed.
            f.odo = "0";
            assertEquals("The lease end must be after the lease start", save(vm, f));
            // No failed check ever put the state into saving.
            assertTrue(seen.stream().noneMatch(s -> s.saving));
            f.end = f.start.plusDays(1);
            assertNull(save(vm, f));

            // Credentials of other sign-in methods are dropped; the tested vehicle's name is kept.
            AppConfig expected = new AppConfig(new ConnectionSettings(f.url, AuthType.API_KEY, TestSupport.API_KEY, "", "",
                    true), 1, SKODA, 5200L, MonthDay.from(f.ins), 30000L, f.start, f.end, 0L);
            // With an empty form name, the saved name is the tested vehicle's. The basic-auth
            // password is dropped, and only the month and day of the insurance date are kept.
            assertEquals(expected, new PreferenceStore(app).loadConfig());
            // The key is stored encrypted, and no preference value contains it in plain text.
            assertTrue(store.preferences.contains("api_key_encrypted"));
            assertFalse(store.preferences.getAll().toString().contains(TestSupport.API_KEY));
            // The first state after saving has no snapshot; the refresh that follows fills in the
            // new vehicle's summary.
            SettingsUiState done = afterSave(seen);
            assertEquals("DASHBOARD false", done.screen + " " + done.needsSetup);
            assertNull("a changed config drops the old snapshot", done.snapshot);
            assertEquals(SKODA, state(vm).snapshot.accountName);
        } finally {
            server.stop();
        }
    }

    @Test
    public void refresh() throws Exception {
        // Records before the insurance year, in it before this quarter, and today.
        Path data = tmp.newFile().toPath();
        Files.writeString(data, "{\"vehicles\":[{\"id\":1,\"records\":["
                + "{\"date\":\"" + TODAY.minusDays(400) + "\",\"initialOdometer\":19000,\"odometer\":20000},"
                + "{\"date\":\"" + TODAY.minusDays(100) + "\",\"initialOdometer\":20000,\"odometer\":21000},"
                + "{\"date\":\"" + TODAY + "\",\"initialOdometer\":21000,\"odometer\":21060}]}]}");
        // The port is remembered so that a restarted server answers at the URL that was saved.
        LubeLoggerStub server = new LubeLoggerStub(0, data, TestSupport.API_KEY, null, null).start();
        int port = server.port();
        try {
            SettingsViewModel vm = new SettingsViewModel(app);
            assertNull(save(vm, new FormDraft().valid(server)));
            AccountSummary first = state(vm).snapshot;

            server.stop();
            // A refresh with the server down fails. The error is stored under sync_error and the
            // old snapshot object is kept.
            act(vm, 6);
            TestSupport.await(() -> state(vm).error != null && !state(vm).isLoading);
            String error = state(vm).error;
            assertTrue(error, error.startsWith("Could not reach LubeLogger: "));
            PreferenceStore store = new PreferenceStore(app);
            assertEquals(error, store.preferences.getString("sync_error", null));
            assertSame(first, state(vm).snapshot);

            // Reusing the same port lets the saved URL reach the new server.
            server = new LubeLoggerStub(port, data, TestSupport.API_KEY, null, null).start();
            long before = System.currentTimeMillis();
            act(vm, 6);
            TestSupport.await(() -> state(vm).snapshot != first && !state(vm).isLoading);
            AccountSummary s = state(vm).snapshot;
            assertNull(state(vm).error);
            // A successful refresh removes the stored error.
            assertFalse(store.preferences.contains("sync_error"));
            assertTrue(s.updatedAt >= before && s.updatedAt <= System.currentTimeMillis());
            assertEquals("Vehicle 1 21060", s.accountName + " " + s.odometer);
            // km left: allowance share minus km since the reading before the period.
            String expected = "40/60 373/13 1240/4 4140/20 26940/10";
            assertEquals(expected, budgets(s));
            // The summary stored in preferences matches the one in the UI state.
            assertEquals(expected, budgets(store.loadSummary()));
            assertEquals(200, s.budgetFor(BudgetPeriod.INSURANCE_YEAR).remainingDays());
        } finally {
            server.stop();
        }
    }

    @Test
    public void openSettingsAndBack() throws Exception {
        LubeLoggerStub server = TestSupport.startServer();
        try {
            SettingsViewModel vm = new SettingsViewModel(app);
            act(vm, 5);
            assertEquals("no way back before setup", ScreenType.SETTINGS, state(vm).screen);
            FormDraft f = new FormDraft().valid(server);
            f.name = "My car";
            assertNull(save(vm, f));
            AccountSummary snapshot = state(vm).snapshot;
            // These blank edits are never saved; opening settings reloads the form from the saved
            // config instead.
            vm.updateForm(new FormDraft().get());
            act(vm, 7);
            SettingsUiState s = state(vm);
            assertEquals(ScreenType.SETTINGS, s.screen);
            SettingsForm g = s.form;
            // The reloaded fields match the saved draft, including the start odometer of 18000.
            // The vehicle list holds only the saved vehicle, under the name given in the form.
            assertEquals(f.url + f.key + 1 + f.ins + f.end + 18000, g.url + g.apiKey + g.vehicleId + g.insuranceYearEnd
                    + g.leaseEnd + g.startOdometer);
            assertEquals("1 My car false", names(s.vehicles));
            assertSame(snapshot, s.snapshot);
            act(vm, 5);
            assertEquals(ScreenType.DASHBOARD, state(vm).screen);
            act(vm, 7);
            act(vm, 11);
            assertEquals(ScreenType.DASHBOARD, state(vm).screen);

            // Saving the unchanged config keeps the snapshot.
            act(vm, 7);
            List<SettingsUiState> seen = watch(vm);
            act(vm, 10);
            // The refresh that follows the save replaces the snapshot, but the state right after
            // saving still has the old one.
            TestSupport.await(() -> state(vm).snapshot != snapshot && !state(vm).isLoading);
            assertSame(snapshot, afterSave(seen).snapshot);

            // A sync error that comes while the settings are open is still shown after back.
            act(vm, 7);
            server.stop();
            // A refresh while settings are open fails against the stopped server.
            act(vm, 6);
            TestSupport.await(() -> state(vm).error != null && !state(vm).isLoading);
            String error = state(vm).error;
            act(vm, 11);
            assertEquals(ScreenType.DASHBOARD, state(vm).screen);
            assertEquals(error, state(vm).error);
        } finally {
            server.stop();
        }
    }

    @Test
    public void clearError() throws Exception {
        // An error persisted before the view model exists is shown as soon as it is constructed.
        new PreferenceStore(app).saveSyncError("stored failure");
        SettingsViewModel vm = new SettingsViewModel(app);
        assertEquals("stored failure", state(vm).error);
        act(vm, 8);
        assertNull(state(vm).error);
        // With an empty form, the connection test fails the URL check at once, so no wait is
        // needed.
        act(vm, 9);
        assertEquals("Enter your LubeLogger instance URL", state(vm).error);
        act(vm, 12);
        assertNull(state(vm).error);
    }

    @Test
    public void secretStoreKeepsOnlyCiphertext() {
        SharedPreferences p = app.getSharedPreferences("secrets", Context.MODE_PRIVATE);
        // Only ciphertext reaches the preferences. For the 11-character text the stored string
        // decodes to 12 + 11 + 16 = 39 bytes.
        new SecretStore(app, p).putEncrypted("pw", "s3cret:pass");
        String stored = p.getString("pw", null);
        assertFalse(stored.contains("s3cret"));
        assertEquals(12 + 11 + 16, Base64.getDecoder().decode(stored).length); // IV, text, tag
        // A second instance over the same preferences can decrypt the value, so the key is not
        // tied to one instance.
        SecretStore other = new SecretStore(app, p);
        assertEquals("s3cret:pass", other.getDecrypted("pw"));
        other.putEncrypted("pw2", "s3cret:pass");
        // Encrypting the same text again gives a different stored string, and a missing entry
        // reads as the empty string.
        assertNotEquals(stored, p.getString("pw2", null));
        assertEquals("", other.getDecrypted("missing"));
    }
}
