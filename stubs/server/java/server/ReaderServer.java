package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the app's own back end, which cannot be had: a small HTTP server (JDK com.sun.net.httpserver) on
 * 127.0.0.1 that computes its answers from the data set in stubs/server/data (catalogue.json: categories, books with
 * chapters, audio books). Users, shelves, progress, purchases and coin balances are kept in memory while it runs.
 * The app reaches it through the system property "reader.server" (read where the app builds its base URL).
 * Run alone: java -cp target/test-classes:$(cat target/gaps-classpath.txt) server.ReaderServer [port]
 */
public class ReaderServer {
    public static final String PROPERTY = "reader.server";
    private static ReaderServer running;

    final JsonObject data;
    final Map<String, Function<Request, Object>> routes = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final HttpServer http;

    /** Starts the server once on a free loopback port and points the app at it; returns the base URL. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new ReaderServer(0);
        }
        String base = running.base();
        System.setProperty(PROPERTY, base);
        return base;
    }

    /** A test's own call: sets the coins of a signed-in user (uin); the stand-in itself takes no payment. */
    public static void setBalance(String uin, int coins) {
        running.users.get("uin:" + uin).addProperty("balance", coins);
    }

    /** A test's own call: clients below this version are told their update is forced (checkupdate). */
    public static void setMinVersion(String version) {
        StartRoutes.minVersion = version;
    }

    /** The coins a signed-in user (uin) has. */
    public static int balance(String uin) {
        return running.users.get("uin:" + uin).get("balance").getAsInt();
    }

    /** Whether some user's device reported this push token (base/reportDeviceToken, push/commit). */
    public static boolean hasPushToken(String token) {
        return running.users.values().stream().anyMatch(u -> u.has("pushToken") && u.get("pushToken").getAsString().equals(token));
    }

    public static void main(String[] args) throws IOException {
        ReaderServer s = new ReaderServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("reader server at " + s.base());
    }

    ReaderServer(int port) throws IOException {
        try (InputStream in = ReaderServer.class.getResourceAsStream("/data/catalogue.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Routes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** One request: path, query and form parameters, body, headers. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        public final Map<String, List<String>> headers;

        Request(String path, String query, String body, Map<String, List<String>> headers) {
            this.path = path;
            this.body = body;
            this.headers = headers;
            parse(query);
            if (body != null && !body.startsWith("{") && body.contains("=")) parse(body);
        }

        private void parse(String q) {
            if (q == null) return;
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                params.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        public String get(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonObject json() {
            return body != null && body.startsWith("{") ? new JsonParser().parse(body).getAsJsonObject() : new JsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = null;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            byte[] raw = b.toByteArray();
            // Some tasks (statistics uploads) send their body gzipped with Content-Encoding: gzip.
            if (raw.length > 2 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b) {
                try (InputStream gz = new GZIPInputStream(new ByteArrayInputStream(raw))) {
                    raw = gz.readAllBytes();
                } catch (IOException ignored) {
                    // not gzip after all: keep the raw bytes
                }
            }
            if (raw.length > 0) body = new String(raw, StandardCharsets.UTF_8);
        }
        Request req = new Request(ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders());
        Object result = null;
        int status = 200;
        Function<Request, Object> route = find(req.path);
        if (route == null) {
            status = 404;
            result = error(-404, "no such endpoint " + req.path);
        } else {
            try {
                result = route.apply(req);
            } catch (RuntimeException e) {
                status = 500;
                result = error(-500, String.valueOf(e));
            }
        }
        if (result instanceof Status) {
            status = ((Status) result).code;
            result = ((Status) result).body;
        }
        byte[] out = (result instanceof byte[]) ? (byte[]) result
                : (result instanceof JsonElement ? result.toString() : new Gson().toJson(result)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", result instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The longest registered suffix of the path wins, so the app's domain prefixes do not matter. */
    Function<Request, Object> find(String path) {
        String p = path.replaceAll("/+$", "");
        Function<Request, Object> best = null;
        int len = -1;
        for (Map.Entry<String, Function<Request, Object>> e : routes.entrySet()) {
            if ((p.endsWith("/" + e.getKey()) || p.equals(e.getKey())) && e.getKey().length() > len) {
                best = e.getValue();
                len = e.getKey().length();
            }
        }
        return best;
    }

    /** An answer with another HTTP status than 200 (a route returns it instead of its body). */
    static final class Status {
        final int code;
        final Object body;

        Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** All books, or those matching a filter. */
    List<JsonObject> books() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("books")) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject book(long id) {
        for (JsonObject b : books()) if (b.get("id").getAsLong() == id) return b;
        return null;
    }

    JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
