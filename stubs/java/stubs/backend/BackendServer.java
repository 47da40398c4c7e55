// Stand-in for the company REST API and its AppSync GraphQL endpoint, which are not on this machine:
// a small working server on 127.0.0.1 that answers from what it was seeded with (backend/seed.json)
// and from what the app sent it, and serves the dashboard's media files (backend/media/).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BackendServer {
    static final String API = "/employee/user/";
    static final String NONE = "None of the above";
    private static final long DAY = 86_400_000L;
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonObject seed;
    private final List<JsonObject> deviceInfos = new ArrayList<>();
    private final List<String> tokens = new ArrayList<>();
    private final List<String> socialDistancingStatuses = new ArrayList<>();
    private final List<JsonObject> healthAnswers = new ArrayList<>();
    private final List<JsonObject> alerts = new ArrayList<>();
    private final List<JsonObject> proximityEvents = new ArrayList<>();

    private BackendServer(HttpServer http) throws IOException {
        this.http = http;
        seed = GSON.fromJson(readSeed().replace("{server}", url()), JsonObject.class);
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            proximityEvents.add(event(userDeviceId(), h.get("connectedDeviceId").getAsString(),
                    now - h.get("daysAgo").getAsLong() * DAY, h.get("distance").getAsDouble()));
        }
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer server = new BackendServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // What the server holds (copies, except seed(), which tests may change, e.g. currentApp).
    public JsonObject seed() { return seed; }
    public String apiKey() { return seed.get("appSyncApiKey").getAsString(); }
    public synchronized List<JsonObject> deviceInfos() { return new ArrayList<>(deviceInfos); }
    public synchronized List<String> tokens() { return new ArrayList<>(tokens); }
    public synchronized List<String> socialDistancingStatuses() { return new ArrayList<>(socialDistancingStatuses); }
    public synchronized List<JsonObject> healthAnswers() { return new ArrayList<>(healthAnswers); }
    public synchronized List<JsonObject> alerts() { return new ArrayList<>(alerts); }
    public synchronized List<JsonObject> proximityEvents() { return new ArrayList<>(proximityEvents); }

    /**
     * The health rule: any symptom today (answer4, answer5) -> 1 (high risk); else an exposure
     * (travel: answer2 Yes, a positive resident met: answer7 and answer8 Yes, or anything in answer9)
     * -> 2 (medium); else a pre-existing condition (answer1) -> 4 (counselling); else 3 (no risk).
     * "None of the above" counts as nothing picked.
     */
    public static int healthStatus(JsonObject a) {
        if (picked(a, "answer4") || picked(a, "answer5")) return 1;
        if (yes(a, "answer2") || (yes(a, "answer7") && yes(a, "answer8")) || picked(a, "answer9")) return 2;
        if (picked(a, "answer1")) return 4;
        return 3;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/media/")) {
            serveMedia(ex, path.substring("/media/".length()));
            return;
        }
        int code = 200;
        JsonObject out;
        try {
            JsonObject in = "POST".equals(ex.getRequestMethod()) ? readBody(ex.getRequestBody()) : null;
            synchronized (this) {
                out = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), in,
                        ex.getRequestHeaders().getFirst("x-api-key"));
            }
        } catch (Fail f) {
            code = f.code;
            out = new JsonObject();
            if (f.graphQl) {
                JsonObject error = new JsonObject();
                error.addProperty("errorType", f.code == 401 ? "UnauthorizedException" : "BadRequest");
                error.addProperty("message", f.getMessage());
                JsonArray errors = new JsonArray();
                errors.add(error);
                out.add("errors", errors);
            } else {
                out.addProperty("error", f.getMessage());
            }
        } catch (RuntimeException e) {
            code = 400;
            out = new JsonObject();
            out.addProperty("error", "Malformed request: " + e);
        }
        send(ex, code, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject route(String call, JsonObject in, String apiKey) {
        switch (call) {
            case "POST /graphql":
                return graphQl(in, apiKey);
            case "POST " + API + "dashboard":
                return success(dashboard());
            case "GET " + API + "device-history":
                return success(history());
            case "POST " + API + "todays-users":
                return success(todaysUsers(in));
            case "POST " + API + "social-distancing":
                socialDistancingStatuses.add(oneOf(in, "status", "Enabled", "Disabled"));
                return message("Social distancing " + in.get("status").getAsString());
            case "POST " + API + "device-token":
                tokens.add(text(in, "token"));
                return message("Token updated");
            case "POST " + API + "device-info":
                oneOf(in, "gpsStatus", "ON", "OFF");
                oneOf(in, "btStatus", "ON", "OFF");
                deviceInfos.add(in);
                return message("Device info updated");
            case "GET " + API + "appsync-config":
                return success(appSyncConfig());
            case "POST " + API + "health-report":
                return success(healthReport(in));
            case "POST " + API + "alert-admin":
                oneOf(in, "alertFor", "MySelf", "Colleague");
                text(in, "name");
                if (!picked(in, "symptoms")) throw new Fail(400, "No symptoms given", false);
                alerts.add(in);
                return message("Admin has been alerted");
            default:
                throw new Fail(404, "No route for " + call, false);
        }
    }

    private JsonObject dashboard() {
        JsonObject user = seed.getAsJsonObject("user").deepCopy();
        JsonObject lastHealth = healthAnswers.isEmpty() ? null : healthAnswers.get(healthAnswers.size() - 1);
        if (lastHealth != null) {
            user.addProperty("healthStatus", healthStatus(lastHealth));
            JsonArray diseases = new JsonArray();
            for (JsonElement e : lastHealth.getAsJsonArray("answer1")) {
                if (!NONE.equals(e.getAsString())) diseases.add(e);
            }
            user.add("existingDiseases", diseases);
        }
        Set<String> met = new HashSet<>();
        for (JsonObject e : userEvents()) met.add(e.get("connectedDeviceId").getAsString());
        JsonObject s = new JsonObject();
        s.add("userInfo", user);
        s.addProperty("connectedCount", met.size());
        s.addProperty("healthReportStatus", lastHealth != null || seed.get("healthReportStatus").getAsBoolean());
        for (String k : new String[]{"currentApp", "backHomeNudgeDuration", "backHomeNudge", "wpNudgeDuration",
                "wpNudge", "readinessKitChecklist", "mediaToDisplay", "nudges"}) {
            s.add(k, seed.get(k));
        }
        return s;
    }

    private JsonArray history() {
        JsonArray list = new JsonArray();
        for (JsonObject e : userEvents()) {
            JsonObject colleague = colleague(e.get("connectedDeviceId").getAsString());
            JsonObject d = colleague == null ? new JsonObject() : colleague.deepCopy();
            d.add("deviceId", e.get("connectedDeviceId"));
            d.add("time", e.get("time"));
            d.add("distance", e.get("distance"));
            list.add(d);
        }
        return list;
    }

    private JsonArray todaysUsers(JsonObject in) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : in.getAsJsonArray("deviceIds")) ids.add(e.getAsString());
        JsonArray users = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("colleagues")) {
            if (ids.contains(c.getAsJsonObject().get("deviceId").getAsString())) users.add(c);
        }
        return users;
    }

    private JsonObject appSyncConfig() {
        JsonObject endpoint = new JsonObject();
        endpoint.addProperty("apiKey", apiKey());
        endpoint.addProperty("apiUrl", url() + "graphql");
        JsonObject appSync = new JsonObject();
        appSync.add("default", endpoint);
        JsonObject s = new JsonObject();
        s.add("appSync", appSync);
        return s;
    }

    private JsonObject healthReport(JsonObject in) {
        for (int i = 1; i <= 9; i++) {
            boolean list = i == 1 || i == 4 || i == 5 || i == 9;
            JsonElement a = in.get("answer" + i);
            if (a == null || a.isJsonArray() != list) throw new Fail(400, "answer" + i + (list ? " must be a list" : " must be text"), false);
        }
        healthAnswers.add(in);
        JsonObject s = new JsonObject();
        s.addProperty("status", healthStatus(in));
        return s;
    }

    private JsonObject graphQl(JsonObject in, String apiKey) {
        if (!apiKey().equals(apiKey)) throw new Fail(401, "Valid authorization header not provided.", true);
        // Only the query text is checked, for the substring "createProximityEvent(", and nothing
        // else of it is parsed, so any document containing that text is handled as this mutation.
        // AWS AppSync, by contrast, parses every GraphQL document and validates it against the
        // API's schema, rejecting operations that do not fit it.
        if (in == null || !in.has("query") || !in.get("query").getAsString().contains("createProximityEvent(")) {
            throw new Fail(400, "Unsupported operation", true);
        }
        JsonObject input = in.getAsJsonObject("variables").getAsJsonObject("input");
        for (String k : new String[]{"deviceId", "connectedDeviceId", "time", "distance"}) {
            if (input == null || !input.has(k)) throw new Fail(200, "Variable 'input' lacks " + k, true);
        }
        JsonObject e = event(input.get("deviceId").getAsString(), input.get("connectedDeviceId").getAsString(),
                input.get("time").getAsLong(), input.get("distance").getAsDouble());
        proximityEvents.add(e);
        // The answer always carries all four fields of the stored event (deviceId,
        // connectedDeviceId, time, distance), whatever selection set the query asked for. A
        // GraphQL server such as AWS AppSync returns only the fields that the operation selects.
        JsonObject data = new JsonObject();
        data.add("createProximityEvent", e);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The user's proximity events of the last 14 days. */
    private List<JsonObject> userEvents() {
        List<JsonObject> list = new ArrayList<>();
        long since = System.currentTimeMillis() - 14 * DAY;
        for (JsonObject e : proximityEvents) {
            if (e.get("deviceId").getAsString().equals(userDeviceId()) && e.get("time").getAsLong() >= since) list.add(e);
        }
        return list;
    }

    private JsonObject colleague(String deviceId) {
        for (JsonElement c : seed.getAsJsonArray("colleagues")) {
            if (c.getAsJsonObject().get("deviceId").getAsString().equals(deviceId)) return c.getAsJsonObject();
        }
        return null;
    }

    private String userDeviceId() {
        return seed.getAsJsonObject("user").get("deviceIdNew").getAsString();
    }

    private static JsonObject event(String deviceId, String connectedDeviceId, long time, double distance) {
        JsonObject e = new JsonObject();
        e.addProperty("deviceId", deviceId);
        e.addProperty("connectedDeviceId", connectedDeviceId);
        e.addProperty("time", time);
        e.addProperty("distance", distance);
        return e;
    }

    private static JsonObject success(JsonElement value) {
        JsonObject out = new JsonObject();
        out.add("success", value);
        return out;
    }

    private static JsonObject message(String text) {
        JsonObject m = new JsonObject();
        m.addProperty("message", text);
        return success(m);
    }

    private static String text(JsonObject in, String key) {
        if (in == null || !in.has(key) || in.get(key).getAsString().isEmpty()) throw new Fail(400, key + " missing", false);
        return in.get(key).getAsString();
    }

    private static String oneOf(JsonObject in, String key, String a, String b) {
        String v = text(in, key);
        if (!v.equals(a) && !v.equals(b)) throw new Fail(400, key + " must be " + a + " or " + b, false);
        return v;
    }

    private static boolean picked(JsonObject in, String key) {
        if (!in.has(key) || !in.get(key).isJsonArray()) return false;
        for (JsonElement e : in.getAsJsonArray(key)) {
            if (!NONE.equals(e.getAsString())) return true;
        }
        return false;
    }

    private static boolean yes(JsonObject in, String key) {
        return in.has(key) && "Yes".equalsIgnoreCase(in.get(key).getAsString());
    }

    private static JsonObject readBody(InputStream in) {
        JsonObject body = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        return body != null ? body : new JsonObject();
    }

    /** GET /media/<file>: a file of backend/media/ with its type, or 404. */
    private static void serveMedia(HttpExchange ex, String name) throws IOException {
        byte[] bytes = name.isEmpty() || name.contains("/") ? null : read("backend/media/" + name);
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", bytes);
    }

    private static String readSeed() throws IOException {
        byte[] seed = read("backend/seed.json");
        if (seed == null) throw new FileNotFoundException("backend/seed.json");
        return new String(seed, StandardCharsets.UTF_8);
    }

    /** [name] from the class path, else from stubs/resources/[name]; null when neither has it. */
    private static byte[] read(String name) throws IOException {
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(name);
        File file = new File("stubs/resources/" + name);
        if (in == null && !file.isFile()) return null;
        try (InputStream s = in != null ? in : new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; ) bytes.write(buf, 0, n);
            return bytes.toByteArray();
        }
    }

    private static final class Fail extends RuntimeException {
        final int code;
        final boolean graphQl;

        Fail(int code, String message, boolean graphQl) {
            super(message);
            this.code = code;
            this.graphQl = graphQl;
        }
    }
}
