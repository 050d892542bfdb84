package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own back end, which cannot be had: a small HTTPS server (JDK com.sun.net.httpserver) on
 * 127.0.0.1 that computes its answers from the data set in stubs/server/data (catalogue.json: categories, books with
 * chapters, audio books). Users, shelves, progress, purchases and coin balances are kept in memory while it runs.
 * The app reaches it through the system property "reader.server" (read where the app builds its base URL).
 * Its certificate is made when it starts (keytool, self-signed for 127.0.0.1) and its trust store is handed to the JDK
 * as this machine's setting (javax.net.ssl.trustStore), so the app's own TLS checks accept it as they stand.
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
            trust();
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

    /** A test's own call: the book coupons a signed-in user (uin) holds, as the newcomer's gift gives them. */
    public static void setBookCoupons(String uin, int coupons) {
        running.users.get("uin:" + uin).addProperty("bookTicket", coupons);
    }

    /** A test's own call: the minutes a signed-in user (uin) has read today, as the statistics' uploads would add them. */
    public static void setReadMinutesToday(String uin, int minutes) {
        JsonObject u = running.users.get("uin:" + uin);
        if (!u.has("readMs")) u.add("readMs", new JsonObject());
        u.getAsJsonObject("readMs").addProperty(UserRoutes.today().format(UserRoutes.DAY), minutes * 60_000L);
    }

    /** A test's own call: the stand-in's date from now on (null: the machine's), for a week a test sets up. */
    public static void setToday(java.time.LocalDate date) {
        UserRoutes.day = date;
    }

    /** A test's own call: clients below this version are told their update is forced (checkupdate). */
    public static void setMinVersion(String version) {
        StartRoutes.minVersion = version;
    }

    /** How many sign records of the agreements the app has uploaded (agreement/sign, as.user.sign). */
    public static int agreementSigns() {
        return StartRoutes.agreementSigns.get();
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
        trust();
        ReaderServer s = new ReaderServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("reader server at " + s.base());
    }

    ReaderServer(int port) throws IOException {
        try (InputStream in = ReaderServer.class.getResourceAsStream("/data/catalogue.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Routes.register(this);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http = https;
        http.createContext("/", this::handle);
        http.start();
    }

    public String base() {
        return "https://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private static File keys;

    /** Makes the loopback host's key pair and certificate, and hands a trust store holding the certificate to the JDK. */
    private static void trust() throws IOException {
        File dir = Files.createTempDirectory("reader-server").toFile();
        keys = new File(dir, "server.p12");
        File trust = new File(dir, "trust.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        try {
            byte[] out = p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IOException("keytool: " + new String(out, StandardCharsets.UTF_8));
            KeyStore ts = KeyStore.getInstance("PKCS12");
            ts.load(null, null);
            ts.setCertificateEntry("server", load(keys).getCertificate("server"));
            try (OutputStream os = new FileOutputStream(trust)) {
                ts.store(os, "changeit".toCharArray());
            }
        } catch (InterruptedException | java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // the JDK's key exchange over X25519 fails when a test sandbox puts another security provider first
        System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1,secp521r1");
    }

    private static KeyStore load(File f) throws IOException, java.security.GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(f)) {
            ks.load(in, "changeit".toCharArray());
        }
        return ks;
    }

    private static SSLContext tls() throws IOException {
        // The JDK's TLS classes read the EC parameters of the first security provider when they load; a test sandbox
        // puts Conscrypt first, whose parameters they cannot read, so they load here with the JDK's providers first.
        java.security.Provider first = java.security.Security.getProviders()[0];
        boolean moved = !"SUN".equals(first.getName());
        if (moved) java.security.Security.removeProvider(first.getName());
        try {
            SSLContext probe = SSLContext.getInstance("TLS", "SunJSSE");
            probe.init(null, null, null);
            javax.net.ssl.SSLEngine engine = probe.createSSLEngine();
            engine.setUseClientMode(true);
            engine.wrap(java.nio.ByteBuffer.allocate(0), java.nio.ByteBuffer.allocate(engine.getSession().getPacketBufferSize()));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        } finally {
            if (moved) java.security.Security.insertProviderAt(first, 1);
        }
        try {
            // the JDK's own provider: a test sandbox may put another one first, whose engine the JDK server cannot drive
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(load(keys), "changeit".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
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
        ex.getResponseHeaders().add("Content-Type", result instanceof byte[] ? (req.path.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream") : "application/json; charset=utf-8");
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
            // a key ending in "/" stands for every page under it
            boolean under = e.getKey().endsWith("/") && (p + "/").contains("/" + e.getKey());
            if ((p.endsWith("/" + e.getKey()) || p.equals(e.getKey()) || under) && e.getKey().length() > len) {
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
