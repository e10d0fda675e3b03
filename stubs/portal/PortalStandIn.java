/*
 * Stand-in for the car maker's web portal (a server that commands cars, not to be reached from
 * here): a small HTTP server on 127.0.0.1 with one account and its vehicles, answering the
 * endpoints that the app's request classes call from its own state.
 *
 * Run: java stubs/portal/PortalStandIn.java PORT EMAIL PASSWORD [VIN ...]
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;

public class PortalStandIn {

    public static final String COOKIE_SESSION = "_s_portal_session";
    public static final String COOKIE_CREDENTIALS = "user_credentials";

    /** One vehicle of the account and its state. */
    public static class Vehicle {
        public final long id;
        public final String vin;
        public boolean locked = true;
        public int sunRoofPercentOpen;
        public int honks;

        Vehicle(long id, String vin) {
            this.id = id;
            this.vin = vin;
        }
    }

    private final HttpServer server;
    private final String email;
    private final String password;
    private final List<Vehicle> vehicles = new ArrayList<>();
    private final Set<String> sessions = new HashSet<>();
    private final Set<String> credentials = new HashSet<>();

    /** Serves on 127.0.0.1 at the given port, or a free one for 0. */
    public PortalStandIn(int port, String email, String password, String... vins) throws IOException {
        this.email = email;
        this.password = password;
        for (String vin : vins) {
            vehicles.add(new Vehicle(vehicles.size() + 1, vin));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        boolean get = exchange.getRequestMethod().equals("GET");
        if (path[0].equals("login") && path.length == 1) {
            if (get) {
                setCookie(exchange, COOKIE_SESSION, sessions);
                send(exchange, 200, "text/html", "<html><body>Sign in</body></html>");
            } else {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (email.equals(form.get("user_session[email]")) && password.equals(form.get("user_session[password]"))) {
                    setCookie(exchange, COOKIE_CREDENTIALS, credentials);
                    send(exchange, 200, "text/html", "<html><body>Signed in</body></html>");
                } else {
                    send(exchange, 401, "text/html", "<html><body>Wrong e-mail or password</body></html>");
                }
            }
        } else if (!path[0].equals("vehicles") || !get) {
            send(exchange, 404, "text/plain", "Not found");
        } else if (!isSignedIn(exchange)) {
            send(exchange, 401, "text/plain", "Not signed in");
        } else if (path.length == 1) {
            StringJoiner list = new StringJoiner(",", "[", "]");
            for (Vehicle v : vehicles) {
                list.add(String.format(Locale.ROOT,
                    "{\"id\":%d,\"vin\":\"%s\",\"display_name\":\"Vehicle %d\",\"color\":null,\"state\":\"online\"}",
                    v.id, v.vin, v.id));
            }
            send(exchange, 200, "application/json", list.toString());
        } else {
            Vehicle vehicle = null;
            for (Vehicle v : vehicles) {
                if (path.length == 4 && path[2].equals("command") && String.valueOf(v.id).equals(path[1])) {
                    vehicle = v;
                }
            }
            String answer = vehicle == null ? null : command(vehicle, path[3], exchange.getRequestURI().getRawQuery());
            if (answer == null) {
                send(exchange, 404, "text/plain", "Not found");
            } else {
                send(exchange, 200, "application/json", answer);
            }
        }
    }

    /** Carries out a command, or answers a state; null for an unknown name. */
    private String command(Vehicle v, String name, String query) {
        boolean result = true;
        String reason = "";
        switch (name) {
            case "door_unlock":
                v.locked = false;
                break;
            case "door_lock":
                v.locked = true;
                break;
            // Honking only raises the honks count and always answers result true; no car is
            // reached, unlike the real portal, which sounds the car's horn.
            case "honk_horn":
                v.honks++;
                break;
            case "sun_roof_control":
                String state = parseForm(query).get("state");
                if ("open".equals(state)) {
                    v.sunRoofPercentOpen = 100;
                } else if ("close".equals(state)) {
                    v.sunRoofPercentOpen = 0;
                } else {
                    result = false;
                    reason = "unknown state " + state;
                }
                break;
            case "vehicle_state":
                return String.format(Locale.ROOT,
                    "{\"df\":0,\"dr\":0,\"pf\":0,\"pr\":0,\"ft\":0,\"rt\":0,\"locked\":%b,\"sun_roof_percent_open\":%d}",
                    v.locked, v.sunRoofPercentOpen);
            case "drive_state":
                // Always reports a car in park at speed 0 and latitude and longitude 0.0; only
                // gps_as_of moves, set from this server's clock in seconds, where the real portal
                // gives the car's live position.
                return String.format(Locale.ROOT,
                    "{\"shift_state\":\"P\",\"speed\":0,\"latitude\":0.0,\"longitude\":0.0,\"heading\":0,\"gps_as_of\":%d}",
                    System.currentTimeMillis() / 1000);
            default:
                return null;
        }
        return String.format(Locale.ROOT, "{\"result\":%b,\"reason\":\"%s\"}", result, reason);
    }

    private boolean isSignedIn(HttpExchange exchange) {
        Map<String, String> cookies = new HashMap<>();
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2) {
                    cookies.put(pair[0], pair[1]);
                }
            }
        }
        return sessions.contains(cookies.get(COOKIE_SESSION)) && credentials.contains(cookies.get(COOKIE_CREDENTIALS));
    }

    private static void setCookie(HttpExchange exchange, String name, Set<String> issued) {
        String value = UUID.randomUUID().toString();
        issued.add(value);
        exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/");
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String field : form == null ? new String[0] : form.split("&")) {
            String[] pair = field.split("=", 2);
            fields.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                pair.length == 2 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("usage: PortalStandIn PORT EMAIL PASSWORD [VIN ...]");
            System.exit(2);
        }
        String[] vins = java.util.Arrays.copyOfRange(args, 3, args.length);
        PortalStandIn portal = new PortalStandIn(Integer.parseInt(args[0]), args[1], args[2], vins);
        System.out.println("Portal stand-in serving " + portal.getUrl());
    }
}
