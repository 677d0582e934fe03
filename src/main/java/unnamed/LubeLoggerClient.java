/*
 * Talks to a LubeLogger server over HTTP GET and turns its JSON answers into vehicles, odometer
 * records and a latest odometer reading. Each network call goes through request, which first
 * checks the credentials for the chosen auth method. It then normalizes the base URL with
 * normalizeBaseUrl, adds auth headers and returns the body of a 2xx reply. Any other status
 * becomes an ApiException whose text comes from httpErrorMessage. The static parsers are lenient
 * about the JSON they read: through firstValue they accept camelCase or PascalCase keys, and they
 * coerce numbers written as strings. fetchOdometer chains these steps, running two requests before
 * any parsing.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LubeLoggerClient {
    /**
     * Both requests finish before either body is parsed, so a network or HTTP failure on either
     * one surfaces as ApiException. Only JSON problems are wrapped here with the odometer-specific
     * message.
     */
    public final OdometerData fetchOdometer(ConnectionSettings recordSource, int vehicleId) throws ApiException {
        String latestBody = request(recordSource, "/api/vehicle/odometerrecords/latest?vehicleId=" + vehicleId);
        String recordsBody = request(recordSource, "/api/vehicle/odometerrecords?vehicleId=" + vehicleId);
        try {
            return new OdometerData(
                    parseOdometer(latestBody),
                    parseOdometerRecords(recordsBody));
        } catch (JSONException e) {
            throw new ApiException(
                    "LubeLogger returned invalid odometer data: " + e.getMessage());
        }
    }

    /**
     * Credentials are validated before any URL is built or connection opened. Every Throwable,
     * including checked ones such as URISyntaxException from normalizeBaseUrl, leaves through
     * rethrowUnchecked unchanged, which is why no throws clause is declared.
     */
    public final String request(ConnectionSettings recordSource, String path) {
        try {
            String password = recordSource.password;
            String username = recordSource.username;
            String apiKey = recordSource.apiKey;

            // Auth method ordinals: 0 = none, 1 = API key, 2 = Basic Auth
            switch (recordSource.authMethod.ordinal()) {
                case 1:
                    if (StringFunctions.isBlank(apiKey))
                        throw new ApiException("Enter an API key");
                    break;
                case 2:
                    if (StringFunctions.isBlank(username) || StringFunctions.isBlank(password))
                        throw new ApiException("Enter a username and password");
                    // The Basic Auth header joins the two values with a colon, so a colon in
                    // either value could not be told apart from the separator.
                    if (StringFunctions.containsChar(username, ':') || StringFunctions.containsChar(password, ':'))
                        throw new ApiException(
                                "LubeLogger Basic Auth credentials cannot contain a colon");
                    break;
                case 0:
                    break;
                default:
                    Unreachable.fail();
                    return null;
            }

            // Errors about the URL, such as a wrong scheme, HTTP not allowed, or an embedded
            // query, are raised here, still before any network traffic.
            String baseUrl = normalizeBaseUrl(recordSource.baseUrl, recordSource.allowHttp);
            URL url = new URL(baseUrl + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(20_000);
            // Redirects are not followed, so a 3xx reply reaches the error path, where
            // httpErrorMessage asks the user for the final URL.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("culture-invariant", "true");
            connection.setRequestProperty("User-Agent", "KilometerBudget/1.3.0");
            // The auth method was already validated in the first switch, so here it only chooses
            // which header carries the credentials.
            switch (recordSource.authMethod.ordinal()) {
                case 1:
                    connection.setRequestProperty("x-api-key", apiKey);
                    break;
                case 2:
                    // For example, username "ann" and password "pw" become "ann:pw", which is sent
                    // as "Basic YW5uOnB3".
                    String credentials = username + ":" + password;
                    String encoded = Base64.getEncoder().encodeToString(
                            credentials.getBytes(StandardCharsets.UTF_8));
                    connection.setRequestProperty(
                            "Authorization",
                            "Basic " + encoded);
                    break;
                case 0:
                    break;
                default:
                    Unreachable.fail();
                    return null;
            }
            try {
                int responseCode = connection.getResponseCode();
                // Non-2xx replies are read from the error stream, which can be null; in that case
                // response stays empty.
                InputStream inputStream = 200 <= responseCode && responseCode < 300
                        ? connection.getInputStream()
                        : connection.getErrorStream();
                String response = "";
                if (inputStream != null)
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                        StringWriter writer = new StringWriter();
                        char[] buffer = new char[8192];
                        int count;
                        // Reads 8 KB chunks until read returns -1.
                        while ((count = reader.read(buffer)) >= 0)
                            writer.write(buffer, 0, count);
                        response = writer.toString();
                    }
                // The body is read even for failures so that its text can be included in the error
                // message.
                if (200 > responseCode || responseCode >= 300)
                    throw new ApiException(
                            httpErrorMessage(response, responseCode),
                            Integer.valueOf(responseCode));
                return response;
            } catch (ApiException e) {
                // ApiException passes through unchanged, so it is never reworded as a connection
                // failure.
                throw e;
            } catch (IOException e) {
                // Some IOExceptions have no message, so the exception's simple class name is used
                // instead.
                String message = e.getMessage();
                if (message == null)
                    message = e.getClass().getSimpleName();
                throw new ApiException("Could not reach LubeLogger: " + message);
            } finally {
                // Runs on every path, including after an error status or an IOException.
                connection.disconnect();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Fallback date patterns, tried in this order after the ISO forms fail. Ambiguous text takes
     * the first match, so "03/04/2024" becomes March 4. "25/12/2024" fails M/d because there is no
     * month 25, then matches d/M as December 25.
     */
    public static final ArrayList dateFormatters;

    static {
        Iterable patterns = EffectHandler.listOf(new String[] { "M/d/uuuu", "d/M/uuuu", "d.M.uuuu", "uuuu/M/d" });
        ArrayList formatters = new ArrayList(LocaleListHolder.capacityFor(patterns));
        for (Object pattern : patterns)
            formatters.add(DateTimeFormatter.ofPattern((String) pattern));
        dateFormatters = formatters;
    }

    /**
     * Entries without an id are skipped rather than failing the whole list; everything else has a
     * fallback, so one vehicle is added for each entry that has an id.
     */
    public static ItemList parseVehicles(String response) throws JSONException {
        JSONArray vehicles = new JSONArray(response);
        ItemList result = EffectHandler.newListBuilder();
        for (int index = 0; index < vehicles.length(); index++) {
            JSONObject vehicle = vehicles.getJSONObject(index);
            Long idValue = optLong(vehicle, "id", "Id");
            if (idValue == null)
                continue;
            int id = (int) idValue.longValue();
            Long yearValue = optLong(vehicle, "year", "Year");
            // A missing, zero or negative year becomes empty and is then dropped from the
            // description.
            String year = yearValue != null && yearValue > 0 ? String.valueOf(yearValue) : "";
            String[] descriptionParts = new String[] { year, optString(vehicle, "make", "Make"), optString(vehicle, "model", "Model") };
            ArrayList nonBlankParts = new ArrayList();
            for (Object part : EffectHandler.listOf(descriptionParts))
                if (!StringFunctions.isBlank((String) part))
                    nonBlankParts.add(part);
            // Blank parts were removed, so for example year 2019, make "Honda" and a blank model
            // give "2019 Honda" with no extra spaces.
            String description = CollectionFunctions.joinToString(nonBlankParts, " ", null, null, null, 62);
            String licensePlate = optString(vehicle, "licensePlate", "LicensePlate");
            // Name precedence: "2019 Honda · ABC123" when both are present, then the description
            // alone, then the plate alone, and finally "Vehicle 7" for id 7.
            String name = !StringFunctions.isBlank(description) && !StringFunctions.isBlank(licensePlate)
                    ? description + " · " + licensePlate
                    : !StringFunctions.isBlank(description)
                            ? description
                            : !StringFunctions.isBlank(licensePlate)
                                    ? licensePlate
                                    : TextConcat.concat("Vehicle ", id);
            // useHours accepts a boolean, a number (any non-zero value counts as true) or the text
            // "true" in any case; anything else, or a missing value, gives false.
            Object useHoursValue = firstValue(vehicle, "useHours", "UseHours");
            boolean useHours = false;
            if (useHoursValue != null) {
                if (useHoursValue instanceof Boolean)
                    useHours = ((Boolean) useHoursValue).booleanValue();
                else if (useHoursValue instanceof Number)
                    useHours = ((Number) useHoursValue).intValue() != 0;
                else {
                    String string = useHoursValue.toString();
                    useHours = string != null && string.equalsIgnoreCase("true");
                }
            }
            result.add(new Vehicle(id, name, useHours));
        }
        return EffectHandler.build(result);
    }

    /**
     * Each record needs a parsable date and an odometer value, or a JSONException stops the whole
     * parse. A missing initialOdometer defaults to 0.
     */
    public static List parseOdometerRecords(String response) throws JSONException {
        JSONArray records = new JSONArray(response);
        ItemList result = EffectHandler.newListBuilder();
        for (int index = 0; index < records.length(); index++) {
            JSONObject record = records.getJSONObject(index);
            String dateText = optString(record, "date", "Date");
            LocalDate localDate = null;
            if (!StringFunctions.isBlank(dateText)) {
                try {
                    // ISO_LOCAL_DATE accepts "2024-05-01". The next fallback, OffsetDateTime,
                    // accepts "2024-05-01T08:00:00+02:00" and keeps the date as written in that
                    // offset, May 1.
                    localDate = LocalDate.parse(dateText, DateTimeFormatter.ISO_LOCAL_DATE);
                } catch (DateTimeParseException ignore) {
                    try {
                        localDate = OffsetDateTime.parse(dateText).toLocalDate();
                    } catch (DateTimeParseException ignore2) {
                        // Use the first fallback pattern that accepts the text
                        for (Object formatter : dateFormatters) {
                            try {
                                localDate = LocalDate.parse(dateText, (DateTimeFormatter) formatter);
                                break;
                            } catch (DateTimeParseException e) {
                                // try the next pattern
                            }
                        }
                    }
                }
            }
            // A blank or missing date also ends here, because localDate was never set; the message
            // then shows empty quotes.
            if (localDate == null)
                throw new JSONException(
                        "Unsupported record date '" + dateText + "'");
            Long odometerValue = optLong(record, "odometer", "Odometer");
            if (odometerValue == null)
                throw new JSONException(TextConcat.concat("Odometer is missing at record ", index));
            long odometer = odometerValue;
            Long initialValue = optLong(record, "initialOdometer", "InitialOdometer");
            result.add(
                    new OdometerRecord(
                            localDate,
                            initialValue != null ? initialValue.longValue() : 0L,
                            odometer));
        }
        // The result is a sorted copy, so callers see records in the comparator's order, not in
        // the order of the response.
        return CollectionFunctions.sortedWith(EffectHandler.build(result), new SelectorComparator(8));
    }

    /**
     * Accepts a bare number or a JSON string. Whitespace is trimmed and any number of leading and
     * trailing double quotes are stripped before parsing as a double. For example, "\"12345.7\""
     * gives 12345, because the long cast truncates toward zero.
     */
    public static long parseOdometer(String response) throws JSONException {
        String text = StringFunctions.trim(response).toString();
        // Strip surrounding double quotes from the value
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && text.charAt(start) == '"')
            start++;
        while (end >= start && text.charAt(end) == '"')
            end--;
        String trimmed = text.substring(start, end + 1);
        Double result = DoubleParsing.toDoubleOrNull(trimmed);
        if (result == null)
            throw new JSONException("Latest odometer is not a number");
        return (long) result.doubleValue();
    }

    /**
     * Missing or JSON-null values give "" and never null, and values that are not strings are
     * converted with toString; for example, 5 becomes "5".
     */
    public static String optString(JSONObject object, String... keys) throws JSONException {
        Object value = firstValue(object, keys);
        String result = null;
        if (value != null) {
            String text = value.toString();
            if (text != null)
                result = StringFunctions.trim(text).toString();
        }
        return result != null ? result : "";
    }

    /**
     * Numbers are narrowed with longValue, which drops any fraction. Text is tried as an integer,
     * then as a decimal, then as a decimal with commas removed. For example, " 42.9 " gives 42,
     * "12,345" gives 12345, and unparseable text gives null.
     */
    public static Long optLong(JSONObject object, String... keys) throws JSONException {
        Object value = firstValue(object, keys);
        Long result;
        if (value != null)
            if (value instanceof Number)
                result = ((Number) value).longValue();
            else {
                String text = StringFunctions.trim(value.toString()).toString();
                result = StringConversions.toLongOrNull(text);
                if (result == null) {
                    Double number = DoubleParsing.toDoubleOrNull(text);
                    result = number != null ? Long.valueOf((long) number.doubleValue()) : null;
                }
                if (result == null) {
                    // Retry without thousands separators
                    Double number = DoubleParsing.toDoubleOrNull(StringConversions.replace(text, ",", ""));
                    result = number != null ? Long.valueOf((long) number.doubleValue()) : null;
                }
            }
        else
            result = null;
        return result;
    }

    /**
     * Keys are checked in the order given, and a JSON null counts as absent. So "id" wins over
     * "Id" when both are present, and a null "id" falls through to "Id".
     */
    public static Object firstValue(JSONObject object, String... keys) throws JSONException {
        Object result = null;
        for (String key : keys) {
            Object value = object.has(key) && !object.isNull(key)
                    ? object.get(key)
                    : null;
            if (value != null) {
                result = value;
                break;
            }
        }
        return result;
    }

    /**
     * Without "://" the text is taken as an HTTPS address. The scheme is lowercased, and port and
     * host are kept, while trailing slashes and a final "/api" are removed. For example, path
     * "/lube/api/" becomes "/lube", and path "/" leaves no path at all.
     */
    public static String normalizeBaseUrl(String value, boolean allowHttp) throws URISyntaxException, ApiException {
        String text = StringFunctions.trim(value).toString();
        String candidate = !StringFunctions.contains(text, "://") ? "https://" + text : text;
        URI uri;
        try {
            uri = new URI(candidate);
        } catch (Exception e) {
            throw new ApiException("The instance URL is not valid");
        }
        String scheme = uri.getScheme();
        String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
        if (!ColorSpaceMatcher.areEqual(lowerScheme, "https") && !ColorSpaceMatcher.areEqual(lowerScheme, "http"))
            throw new ApiException("The instance URL must use HTTPS or HTTP");
        if (ColorSpaceMatcher.areEqual(lowerScheme, "http") && !allowHttp)
            throw new ApiException("Enable HTTP connections to use an unencrypted instance URL");
        // Credentials, query and fragment are rejected because request appends its own path and
        // query, and sends credentials only in headers.
        if (uri.getHost() == null || StringFunctions.isBlank(uri.getHost()) || uri.getUserInfo() != null || uri.getQuery() != null
                || uri.getFragment() != null)
            throw new ApiException(
                    "Enter the LubeLogger base URL without credentials, query, or fragment");

        String path = uri.getPath();
        if (path == null)
            path = "";
        // Drop trailing slashes
        int end = path.length();
        while (end > 0 && path.charAt(end - 1) == '/')
            end--;
        path = path.substring(0, end);
        // Request paths already start with "/api/", so a base ending in "/api" would double that
        // segment; the match ignores case.
        if (StringConversions.endsWith(path, "/api", true))
            path = StringFunctions.take(path, Math.max(path.length() - 4, 0));
        // toASCIIString percent-encodes any non-ASCII characters, so the result can be passed
        // straight to URL.
        return new URI(lowerScheme, null, uri.getHost(), uri.getPort(), !StringFunctions.isBlank(path) ? path : null, null, null).toASCIIString();
    }

    /**
     * Whitespace runs in the body are collapsed and the result is cut to 180 characters, but the
     * body is only shown for status codes with no fixed hint. For example, a 500 reply with body
     * "Server\n  error" gives "LubeLogger returned HTTP 500: Server error", and an empty body adds
     * no colon.
     */
    public static String httpErrorMessage(String body, int code) {
        String collapsed = Pattern.compile("\\s+").matcher(body).replaceAll(" ");
        String compact = StringFunctions.take(StringFunctions.trim(collapsed).toString(), 180);
        String detail = !StringFunctions.isBlank(compact) ? compact : null;
        switch (code) {
            case 401:
            case 403:
                return "Authentication failed. Check the credentials and vehicle access.";
            case 404:
                return "LubeLogger's API was not found. Check the instance base URL.";
            case 301:
            case 302:
            case 307:
            case 308:
                return "LubeLogger redirected the request. Enter its final HTTPS base URL.";
            default:
                String suffix = detail != null ? ": " + detail : "";
                return "LubeLogger returned HTTP " + code + suffix;
        }
    }

    // Throws any exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased, so no check happens at runtime. The RuntimeException return
        // type lets callers write "throw rethrowUnchecked(e)", which tells the compiler the branch
        // ends.
        throw (T) thrown;
    }
}
