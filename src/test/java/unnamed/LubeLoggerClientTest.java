/*
 * Exercises LubeLoggerClient's static parsers and helpers and its HTTP requests. Record, odometer
 * and vehicle JSON are parsed from short lenient org.json literals with unquoted keys and single
 * quotes. The base URL is normalised or rejected with fixed messages, and HTTP status codes map to
 * user messages. Real requests go to two LubeLoggerStub servers, one checking an API key and one
 * basic credentials. A loopback socket opened and closed at the end yields a port with no
 * listener, used for the unreachable-host error and for credential checks that fail before any
 * connection.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.LubeLoggerClient.*;

import de.ilovefoxes.kilometerbudget.TestSupport;
import de.ilovefoxes.kilometerbudget.stub.LubeLoggerStub;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/** LubeLoggerClient's parsing, URL and error rules, and requests to the stand-in (android-all's org.json works in plain JUnit). */
public class LubeLoggerClientTest {
    private static final LubeLoggerClient client = new LubeLoggerClient();

    /**
     * Wraps one record object in an array, parses it and returns the single result.
     */
    private static OdometerRecord only(String record) throws JSONException {
        return (OdometerRecord) parseOdometerRecords("[" + record + "]").get(0);
    }

    /**
     * Record holding only the given date text and odometer 1.
     */
    private static LocalDate date(String text) throws JSONException {
        return only("{date:'" + text + "',odometer:1}").date;
    }

    @Test
    public void parsesRecordDatesInEachFormAndSortsByDate() throws Exception {
        assertEquals(LocalDate.of(2024, 5, 1), date("2024-05-01"));
        // The date part of an offset timestamp is kept as written; the offset does not move it to
        // another day.
        assertEquals(LocalDate.of(2024, 5, 1), date("2024-05-01T23:30:00-02:00"));
        assertEquals(LocalDate.of(2024, 3, 4), date("03/04/2024")); // M/d wins
        // 25 cannot be a month, so this form is read day first.
        assertEquals(LocalDate.of(2024, 4, 25), date("25/04/2024"));
        assertEquals(LocalDate.of(2024, 2, 1), date("1.2.2024"));
        assertEquals(LocalDate.of(2024, 2, 3), date("2024/2/3"));
        assertEquals("Unsupported record date 'May 1'", assertThrows(JSONException.class, () -> date("May 1")).getMessage());
        // A blank date and, on the next line, a missing odometer are JSON errors.
        assertThrows(JSONException.class, () -> date(" "));
        assertThrows(JSONException.class, () -> only("{date:'2024-01-01'}"));
        // PascalCase, quoted odometer with separators, missing initial odometer = 0
        OdometerRecord r = only("{Date:'2024-01-02',Odometer:'12,345.9',InitialOdometer:'100'}");
        // Thousands separators are dropped and the fraction truncated: "12,345.9" gives 12345.
        assertEquals(12345, r.odometer);
        assertEquals(100, r.initialOdometer);
        assertEquals(0, only("{date:'2024-01-02',odometer:5}").initialOdometer);
        List<?> sorted = parseOdometerRecords(
                "[{date:'2024-03-01',odometer:3},{date:'2023-12-31',odometer:1},{date:'2024-01-15',odometer:2}]");
        // Records come back in ascending date order, which the odometer values 1, 2, 3 mark.
        for (int i = 0; i < 3; i++) assertEquals(i + 1, ((OdometerRecord) sorted.get(i)).odometer);
        // latest odometer: bare or quoted, truncated
        assertEquals(12345, parseOdometer(" \"12345.7\"\n"));
        assertThrows(JSONException.class, () -> parseOdometer("\"n/a\""));
        // optLong forms; JSON null counts as absent
        JSONObject o = new JSONObject("{b:'123.9',c:77.9,d:'x',e:null,E:'8'}");
        assertEquals(Long.valueOf(123), optLong(o, "b"));
        assertEquals(Long.valueOf(77), optLong(o, "c"));
        assertNull(optLong(o, "d"));
        // Keys are tried in order; e is JSON null, so the next key E supplies 8.
        assertEquals(Long.valueOf(8), optLong(o, "e", "E"));
    }

    @Test
    public void parsesVehiclesWithNameFallbacksAndUseHours() throws Exception {
        // The first entry has no id and is dropped, leaving five vehicles with ids 1 to 5.
        List<?> list = parseVehicles("[{year:2018,make:'X',model:'Y',licensePlate:' AB-12 ',useHours:'TRUE'},"
                + "{id:1,year:2018,make:'X',model:'Y',licensePlate:' AB-12 ',useHours:'TRUE'},"
                + "{Id:'2',Year:0,Make:'Fendt',UseHours:1},{id:3,licensePlate:'K-1',useHours:'yes'},{id:4,useHours:true},{id:5,make:' '}]");
        // Name rules: year, make and model plus the trimmed plate after a dot; year 0 and missing
        // parts fall back to the make, then the plate, then "Vehicle" and the id.
        String[] names = {"2018 X Y · AB-12", "Fendt", "K-1", "Vehicle 4", "Vehicle 5"};
        // useHours counts as true for 'TRUE', 1 and true, and false for 'yes' or when absent.
        boolean[] hours = {true, true, false, true, false};
        assertEquals(5, list.size());
        for (int i = 0; i < 5; i++) {
            Vehicle v = (Vehicle) list.get(i);
            assertEquals(i + 1, v.id);
            assertEquals(names[i], v.name);
            assertEquals(hours[i], v.tracksHours);
        }
    }

    private static String urlError(String url, boolean allowHttp) {
        return assertThrows(ApiException.class, () -> normalizeBaseUrl(url, allowHttp)).getMessage();
    }

    @Test
    public void normalizesBaseUrl() throws Exception {
        // A missing scheme becomes https and surrounding spaces are trimmed.
        assertEquals("https://lube.example", normalizeBaseUrl(" lube.example ", false));
        // The scheme is lower-cased, a trailing api segment in any case and trailing slashes are
        // removed, and port and path are kept.
        assertEquals("https://h:8443/lube", normalizeBaseUrl("HTTPS://h:8443/lube/API//", false));
        assertEquals("https://h", normalizeBaseUrl("https://h/api", false));
        assertEquals("https://h/x", normalizeBaseUrl("https://h/x///", false));
        // Plain http passes only when allowHttp is true.
        assertEquals("http://10.0.0.2", normalizeBaseUrl("http://10.0.0.2/", true));
        assertEquals("Enable HTTP connections to use an unencrypted instance URL", urlError("http://h", false));
        assertEquals("The instance URL must use HTTPS or HTTP", urlError("ftp://h", true));
        for (String bad : new String[] {"https://u:p@h", "https://h/?a=1", "https://h#top"})
            assertEquals("Enter the LubeLogger base URL without credentials, query, or fragment", urlError(bad, true));
    }

    @Test
    public void httpErrorMessagePerStatus() {
        String auth = "Authentication failed. Check the credentials and vehicle access.";
        assertEquals(auth, httpErrorMessage("x", 401));
        // 401 and 403 share the authentication message whatever the body.
        assertEquals(auth, httpErrorMessage("", 403));
        assertEquals("LubeLogger's API was not found. Check the instance base URL.", httpErrorMessage("x", 404));
        for (int code : new int[] {301, 302, 307, 308})
            assertEquals("LubeLogger redirected the request. Enter its final HTTPS base URL.", httpErrorMessage("", code));
        // Body whitespace collapses to single spaces and is trimmed; a blank body leaves no colon
        // suffix.
        assertEquals("LubeLogger returned HTTP 500: a b c", httpErrorMessage("\n a \t\n b  c ", 500));
        assertEquals("LubeLogger returned HTTP 502", httpErrorMessage(" \n ", 502));
        // The body part is cut to 180 characters.
        assertEquals("LubeLogger returned HTTP 503: " + "y".repeat(180), httpErrorMessage("y".repeat(300), 503));
    }

    @Test
    public void requestsAgainstTheStandIn() throws Exception {
        LubeLoggerStub stub = TestSupport.startServer();
        LubeLoggerStub basic = new LubeLoggerStub(0, TestSupport.dataFile(), null, "ann", "pw").start();
        try {
            String base = "http://127.0.0.1:" + stub.port();
            // The base ends in /API/, which normalising strips, so the request path is not
            // doubled.
            ConnectionSettings ok = new ConnectionSettings(base + "/API/", AuthType.API_KEY, TestSupport.API_KEY, "", "", true);
            List<?> vehicles = parseVehicles(client.request(ok, "/api/vehicles"));
            assertEquals("2022 Skoda Enyaq · B-KM 2022", ((Vehicle) vehicles.get(0)).name);
            assertTrue(((Vehicle) vehicles.get(1)).tracksHours);
            ConnectionSettings byUser = new ConnectionSettings("http://127.0.0.1:" + basic.port(), AuthType.BASIC, "", "ann", "pw", true);
            assertEquals(2, parseVehicles(client.request(byUser, "/api/vehicles")).size());

            OdometerData data = client.fetchOdometer(ok, 1);
            assertEquals(29400, data.latestOdometer);
            assertEquals(5, data.records.size());
            assertEquals(LocalDate.of(2025, 1, 10), ((OdometerRecord) data.records.get(0)).date);
            assertEquals(LocalDate.of(2026, 12, 1), ((OdometerRecord) data.records.get(4)).date);

            ApiException e = assertThrows(ApiException.class, () -> client.request(
                    new ConnectionSettings(base, AuthType.API_KEY, "wrong", "", "", true), "/api/vehicles"));
            assertEquals("Authentication failed. Check the credentials and vehicle access.", e.getMessage());
            // Server errors keep their status on the exception, while the unreachable case below
            // leaves it null.
            assertEquals(Integer.valueOf(401), e.statusCode);
            e = assertThrows(ApiException.class, () -> client.request(ok, "/api/nothing"));
            assertEquals("LubeLogger's API was not found. Check the instance base URL.", e.getMessage());
            assertEquals(Integer.valueOf(404), e.statusCode);
        } finally {
            stub.stop();
            basic.stop();
        }
        int closed;
        // Binding port 0 picks a free port, and closing the socket leaves that port with no
        // listener.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = s.getLocalPort();
        }
        String dead = "http://127.0.0.1:" + closed;
        ApiException e = assertThrows(ApiException.class, () -> client.request(
                new ConnectionSettings(dead, AuthType.NONE, "", "", "", true), "/api/vehicles"));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Could not reach LubeLogger: "));
        assertNull(e.statusCode);
        // credential checks come before any connection (the port is closed)
        String[][] cases = {{"1", " ", "", "", "Enter an API key"}, {"2", "", "ann", "", "Enter a username and password"},
            {"2", "", "a:n", "pw", "LubeLogger Basic Auth credentials cannot contain a colon"},
            {"2", "", "ann", "p:w", "LubeLogger Basic Auth credentials cannot contain a colon"}};
        // Columns: AuthType ordinal, API key, username, password, expected message; a blank key, a
        // missing password or a colon in either basic credential is refused.
        for (String[] c : cases)
            assertEquals(c[4], assertThrows(ApiException.class, () -> client.request(new ConnectionSettings(dead,
                    AuthType.values()[Integer.parseInt(c[0])], c[1], c[2], c[3], true), "/api/vehicles")).getMessage());
    }
}
