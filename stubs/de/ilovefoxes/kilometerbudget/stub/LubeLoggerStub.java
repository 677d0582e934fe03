// Stand-in for a LubeLogger server: a small HTTP server on a loopback port that serves the three
// API routes the app calls, from a JSON data file, checking the credentials it was started with.
package de.ilovefoxes.kilometerbudget.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the data file once, when constructed, so later edits to it are not seen. Each request is
 * checked against the x-api-key header when a key was given, and otherwise against the Basic
 * credentials. Only GET on the three routes is answered: other methods and paths give 404, and a
 * non-numeric vehicleId gives 400. The vehicle list leaves out each vehicle's records, and the
 * latest odometer is the highest reading, which is 0 when the vehicle is unknown or has no
 * records.
 */
public final class LubeLoggerStub {
    private final HttpServer server;
    private final JSONArray vehicles;
    private final String apiKey;
    private final String basic;

    /** Port 0 takes a free port. With apiKey and user both null, no credentials are asked for. */
    public LubeLoggerStub(int port, Path dataFile, String apiKey, String user, String password) throws IOException, JSONException {
        this.vehicles = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getJSONArray("vehicles");
        this.apiKey = apiKey;
        this.basic = user == null ? null : "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public LubeLoggerStub start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            if (!authorized(exchange)) {
                status = 401;
                body = "Unauthorized";
            } else {
                body = "GET".equals(exchange.getRequestMethod())
                        ? answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery()) : null;
                if (body == null) {
                    status = 404;
                    body = "Not found";
                }
            }
        } catch (JSONException | NumberFormatException e) {
            status = 400;
            body = e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private boolean authorized(HttpExchange exchange) {
        if (apiKey != null) {
            return apiKey.equals(exchange.getRequestHeaders().getFirst("x-api-key"));
        }
        return basic == null || basic.equals(exchange.getRequestHeaders().getFirst("Authorization"));
    }

    private String answer(String path, String query) throws JSONException {
        switch (path) {
            case "/api/vehicles": {
                JSONArray result = new JSONArray();
                for (int i = 0; i < vehicles.length(); i++) {
                    JSONObject vehicle = new JSONObject(vehicles.getJSONObject(i).toString());
                    vehicle.remove("records");
                    result.put(vehicle);
                }
                return result.toString();
            }
            case "/api/vehicle/odometerrecords":
                return records(query).toString();
            case "/api/vehicle/odometerrecords/latest": {
                // The latest odometer is the highest reading among the vehicle's records.
                JSONArray records = records(query);
                long latest = 0;
                for (int i = 0; i < records.length(); i++) {
                    latest = Math.max(latest, records.getJSONObject(i).getLong("odometer"));
                }
                return String.valueOf(latest);
            }
            default:
                return null;
        }
    }

    private JSONArray records(String query) throws JSONException {
        int id = -1;
        for (String part : query == null ? new String[0] : query.split("&")) {
            if (part.startsWith("vehicleId=")) {
                id = Integer.parseInt(part.substring("vehicleId=".length()));
            }
        }
        for (int i = 0; i < vehicles.length(); i++) {
            JSONObject vehicle = vehicles.getJSONObject(i);
            if (vehicle.getInt("id") == id) {
                return vehicle.optJSONArray("records") != null ? vehicle.getJSONArray("records") : new JSONArray();
            }
        }
        return new JSONArray();
    }

    /** Arguments: port dataFile [apiKey KEY | basic USER PASSWORD]. Runs until stopped. */
    public static void main(String[] args) throws Exception {
        String key = args.length > 3 && args[2].equals("apiKey") ? args[3] : null;
        boolean basic = args.length > 4 && args[2].equals("basic");
        LubeLoggerStub stub = new LubeLoggerStub(Integer.parseInt(args[0]), Path.of(args[1]), key,
                basic ? args[3] : null, basic ? args[4] : null).start();
        System.out.println("LubeLogger stand-in on http://127.0.0.1:" + stub.port());
    }
}
