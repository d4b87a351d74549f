package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Server replacement for the app's back ends, which can't be had here: the rentcar API (code "1" success, "0" failure
 * with msg, "2" session invalid), the shared-scooter API (/app/243/..., code 200) and the weather API. One HTTPS server
 * on 127.0.0.1:443 for every host the app names (stubs/server/hosts), routed by endpoint name. State lives in memory
 * for the run; catalogue data comes from stubs/server/data.json. The SMS gateway and the machines it would command
 * (scooter locks, cabinet doors) are plain stand-ins: what they would do is written to {@link #log}.
 */
public final class StubServer {

    /** One endpoint: returns the reply object (turned into JSON) or a String sent as it is. */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    /** A request: its endpoint name, the signed JSON parameters (or form fields), headers and uploaded files. */
    public static final class Req {
        public String name;
        public String method;
        public String query;
        public JsonObject params = new JsonObject();
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int num(String key, int def) {
            String s = str(key);
            return s.isEmpty() ? def : Integer.parseInt(s);
        }
    }

    /** Thrown by an endpoint to answer at once with this reply. */
    public static final class Reply extends RuntimeException {
        final Object body;

        public Reply(Object body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    public static final Gson GSON = new Gson();
    /** What the stand-ins did (SMS sent, doors opened, locks opened), newest last. */
    public static final List<String> log = new CopyOnWriteArrayList<>();
    static final Map<String, Endpoint> routes = new HashMap<>();
    /** Orders waiting for payment, by order number: what the server does once the payment is made. */
    static final Map<String, Runnable> pending = new HashMap<>();
    /** Endpoints the app calls with an unsigned inputParameter: its form fields go to req.params as they come. */
    static final List<String> unsigned = new ArrayList<>();
    static JsonObject data;
    private static HttpsServer server;
    /** Requests being answered now, and when the last one was answered: tests wait for the app to fall quiet. */
    public static final AtomicInteger busy = new AtomicInteger();
    public static volatile long lastServed;

    private StubServer() {
    }

    /** Starts the server once per JVM (stays up for the run); later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        data = JsonParser.parseReader(new FileReader(base() + "/data.json", StandardCharsets.UTF_8)).getAsJsonObject();
        UserApi.register();
        HomeApi.register();
        CarApi.register();
        RecordApi.register();
        StationApi.register();
        ChargeApi.register();
        ShareApi.register();
        reset();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("server.keystore", "target/tls/server.p12"))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        // Robolectric puts Conscrypt first among the TLS providers; the server must use it too.
        SSLContext ssl = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext("/", StubServer::serve);
        s.setExecutor(Executors.newFixedThreadPool(4));
        s.start();
        server = s;
    }

    /** Forgets all state of the run (users, orders, trips ...), as a new server would. */
    public static synchronized void reset() {
        log.clear();
        pending.clear();
        UserApi.reset();
        HomeApi.reset();
        CarApi.reset();
        RecordApi.reset();
        StationApi.reset();
        ChargeApi.reset();
        ShareApi.reset();
    }

    static String base() {
        String dir = System.getProperty("server.dir", "stubs/server");
        return Paths.get(dir).toAbsolutePath().toString();
    }

    /** Routes an endpoint name; a name ending in "/" takes every name that starts with it (path parameters). */
    static void route(String name, Endpoint e) {
        routes.put(name, e);
    }

    /** The catalogue section of data.json. */
    static JsonObject data(String section) {
        return data.getAsJsonObject(section);
    }

    // ---- replies ----

    public static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "1");
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return o;
    }

    public static JsonObject ok(Object data) {
        return ok("成功", data);
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", msg);
        return o;
    }

    /** Session invalid: the app sends the person back to the login screen. */
    public static JsonObject relogin() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "2");
        o.addProperty("msg", "登录已失效，请重新登录");
        return o;
    }

    /** A page of a list, as the app's paged beans read it: {hasNextPage, list}. Pages count from 1. */
    public static JsonObject page(List<?> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JsonObject o = new JsonObject();
        o.addProperty("hasNextPage", to < all.size());
        o.add("list", GSON.toJsonTree(from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>()));
        return o;
    }

    /**
     * A payment order: the order string the app hands to the Alipay client ({"currency_type": ...}, as
     * AlipayFormBean reads it). When the payment is made, onPaid runs.
     */
    public static JsonObject payOrder(String subject, String amount, Runnable onPaid) {
        String no = "P" + System.nanoTime();
        pending.put(no, onPaid);
        log.add("payment order " + no + ": " + subject + " " + amount);
        JsonObject o = new JsonObject();
        o.addProperty("currency_type", "out_trade_no=" + no + "&total_amount=" + amount + "&subject=" + subject);
        return o;
    }

    /** The billing side reports an order string as paid (only test code does this: billing here answers unpaid). */
    public static synchronized void paid(String orderString) {
        Runnable r = pending.remove(orderString.replaceAll("^out_trade_no=([^&]*).*", "$1"));
        if (r != null) {
            r.run();
        }
    }

    // ---- transport ----

    private static void serve(HttpExchange ex) {
        busy.incrementAndGet();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            // the app writes some paths with "//" ("https://host//app/243/..."): keep them whole, not as an authority
            String path = ex.getRequestURI().toString().replaceAll("\\?.*", "").replaceAll("/+", "/");
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.query = ex.getRequestURI().getRawQuery();
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            int app = path.indexOf("/app/243/");
            if (app >= 0) {
                req.name = path.substring(app + "/app/243/".length());
            } else if (path.startsWith("/img/")) {
                sendImage(ex, path.substring(5));
                return;
            } else {
                String last = path.substring(path.lastIndexOf('/') + 1);
                req.name = last.endsWith(".action") ? last.substring(0, last.length() - 7) : last;
            }
            String type = req.headers.getOrDefault("content-type", "");
            Map<String, String> fields = type.startsWith("multipart/") ? multipart(body, type, req.files)
                    : form(new String(body, StandardCharsets.UTF_8));
            Object reply;
            if (fields.containsKey("inputParameter") && !unsigned.contains(req.name)) {
                reply = checkSign(fields.get("inputParameter"), req);
            } else {
                fields.forEach(req.params::addProperty);
                if (type.startsWith("application/json") && body.length > 0) {
                    req.params = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                }
                reply = null;
            }
            if (reply == null) {
                Endpoint e = routes.get(req.name);
                for (Map.Entry<String, Endpoint> r : routes.entrySet()) {
                    if (e == null && r.getKey().endsWith("/") && req.name.startsWith(r.getKey())) {
                        e = r.getValue();
                    }
                }
                if (e == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                try {
                    reply = e.handle(req);
                } catch (Reply r) {
                    reply = r.body;
                }
            }
            byte[] out = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the exchange is closed below
            }
            ex.close();
        } finally {
            lastServed = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private static void sendImage(HttpExchange ex, String file) throws Exception {
        byte[] png = UserApi.pictures.get(file);
        if (png == null) {
            png = Files.readAllBytes(Paths.get(base(), "img", file.replace("/", "")));
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(png);
        }
    }

    /**
     * inputParameter is the request's JSON with a "sign" member: the MD5 (upper-case hex) of its other members as
     * key=value pairs sorted by key and joined by "&" (utils.DataCheck). A missing or wrong sign is refused.
     */
    private static Object checkSign(String input, Req req) throws Exception {
        JsonObject json = JsonParser.parseString(input).getAsJsonObject();
        JsonElement sign = json.remove("sign");
        if (sign == null || !sign.getAsString().equals(sign(json))) {
            return fail("签名错误");
        }
        req.params = json;
        return null;
    }

    /** The sign of a JSON object's members, as utils.DataCheck makes it. */
    public static String sign(JsonObject json) throws Exception {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            sorted.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb.toString()).toUpperCase();
    }

    public static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    /** multipart/form-data: text fields are returned, file parts go to files by field name (repeated: name2 ...). */
    private static Map<String, String> multipart(byte[] body, String type, Map<String, byte[]> files) {
        Map<String, String> m = new HashMap<>();
        byte[] boundary = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream part = new ByteArrayOutputStream();
            part.write(body, headEnd + 4, next - 2 - (headEnd + 4));
            String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                // a second file under the same name goes to name2, a third to name3 ...
                String key = name;
                for (int i = 2; files.containsKey(key); i++) {
                    key = name + i;
                }
                files.put(key, part.toByteArray());
            } else {
                m.put(name, new String(part.toByteArray(), StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return m;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
