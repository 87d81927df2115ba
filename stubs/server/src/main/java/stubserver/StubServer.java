/*
 * Stand-in for the app's cloud server, which cannot be had here: a small local replacement on
 * the JDK's own HTTP server. It answers the paths, methods and body keys that the app's client
 * (ApiImpl / HttpsEngine) sends, with the envelope {code, msg, data} (code 200 = success, 2 = the
 * token is unknown or expired), keeping everything it is sent in memory for the life of the
 * process. Nothing is canned: every answer is built from what was stored or given to it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class StubServer {

    /** Answer codes other than 200 (success) and 2 (token unknown or expired). */
    static final int ERR_ACCOUNT = 101;      // no such account, or wrong password
    static final int ERR_EXISTS = 102;       // the address is already registered (on login: it is not)
    static final int ERR_CODE = 103;         // wrong or expired verification code
    static final int ERR_PARAM = 104;        // a needed field is missing or not valid
    static final int ERR_NOT_FOUND = 105;    // no such record for this account
    static final int ERR_NICKNAME = 110;     // the account already has a role with this nickname
    static final int ERR_DEVICE_TAKEN = 131; // the device is bound to another account
    static final int ERR_TOKEN = 2;

    /** Key the app's temporary login mixes into md5(key + seconds); see -Dstubserver.tempKey. */
    static final String TEMP_LOGIN_KEY = System.getProperty("stubserver.tempKey", "YOUR_TEMP_LOGIN_KEY");

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean quiet;
    private volatile java.util.function.BiConsumer<String, String> codeListener;
    private CloudTunnel tunnel;
    private HttpsServer https;
    private SSLSocketFactory trustedBefore;
    /** Files uploaded to the cloud file store stand-in, by key. */
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    /** Thrown by a handler to answer a failure code. */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private enum Auth { NONE, ACCOUNT, ACCOUNT_OR_TEMP }

    interface Handler {
        JsonElement handle(Req r) throws ApiError;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, String regex, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private StubServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        registerRoutes();
    }

    /**
     * Starts a server on 127.0.0.1 (or -Dstubserver.host) at port (0 = any free port); the
     * running server tells its port through getPort() and is ended with stop().
     */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(System.getProperty("stubserver.host", "127.0.0.1"), port);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", ready for HttpsEngine.setWebIp. */
    public String getBaseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + getPort();
    }

    public synchronized void stop() {
        if (https != null) {
            https.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(trustedBefore);
        }
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (IOException e) {
                // already closed
            }
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * "https://127.0.0.1:port": the same server over TLS (started on the first call), as the app's
     * HttpsURLConnection needs (the update download). Its certificate is made at run time (see
     * CloudTunnel), and while this server runs the JVM's HttpsURLConnection trusts that one alone.
     */
    public synchronized String getHttpsBaseUrl() throws IOException {
        if (https == null) {
            https = HttpsServer.create(new InetSocketAddress(http.getAddress().getAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(CloudTunnel.context(true)));
            https.setExecutor(executor);
            https.createContext("/", this::serve);
            https.start();
            trustedBefore = HttpsURLConnection.getDefaultSSLSocketFactory();
            HttpsURLConnection.setDefaultSSLSocketFactory(CloudTunnel.context(false).getSocketFactory());
        }
        return "https://" + https.getAddress().getHostString() + ":" + https.getAddress().getPort();
    }

    /** Stops the log lines on stderr (verification codes stay readable through lastVericode). */
    public void setQuiet(boolean quiet) {
        this.quiet = quiet;
    }

    /**
     * Usage: StubServer [port] [dataDir]. Prints the port it listens on. dataDir may hold
     * catalog/NAME.json (catalogues, see putCatalog) and media/PATH (files served at /PATH).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        if (args.length > 1) {
            s.loadDataDir(Paths.get(args[1]));
        }
        System.out.println(s.getPort());
        System.out.flush();
    }

    // ------------------------------------------------------------------ given content

    /**
     * Gives the server a catalogue it then serves: "product/ID" (product info), "latestapp"
     * (newest app release), "ad-config", "bdcategories", "broadcastlist", "operations",
     * "skins", "dials", "vipconfig" (arrays or objects as the app parses them).
     */
    public void putCatalog(String name, String json) {
        synchronized (store) {
            store.catalogs.put(name, JsonParser.parseString(json));
        }
    }

    /** Gives the server a file it serves at path (e.g. "/logo/a.png"). */
    public void putMedia(String path, byte[] bytes) {
        synchronized (store) {
            store.media.put(path.startsWith("/") ? path : "/" + path, bytes.clone());
        }
    }

    public void loadDataDir(Path dir) throws IOException {
        Path catalog = dir.resolve("catalog");
        if (Files.isDirectory(catalog)) {
            try (Stream<Path> files = Files.walk(catalog)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    String name = catalog.relativize(f).toString().replace('\\', '/');
                    if (name.endsWith(".json")) {
                        putCatalog(name.substring(0, name.length() - 5),
                                new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                    }
                }
            }
        }
        Path media = dir.resolve("media");
        if (Files.isDirectory(media)) {
            try (Stream<Path> files = Files.walk(media)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    putMedia("/" + media.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
                }
            }
        }
    }

    /**
     * The JVM settings that send the app's plain-http placeholder hosts to this server and the
     * cloud file store's HTTPS hosts through a CloudTunnel to it (with a trust store for the
     * tunnel's run-time certificate). 127.0.0.1 stays direct (http.nonProxyHosts default).
     */
    public synchronized Map<String, String> cloudHostSettings() throws IOException {
        if (tunnel == null) {
            tunnel = new CloudTunnel(http.getAddress());
        }
        Map<String, String> s = new LinkedHashMap<>();
        s.put("http.proxyHost", http.getAddress().getHostString());
        s.put("http.proxyPort", String.valueOf(getPort()));
        s.put("https.proxyHost", http.getAddress().getHostString());
        s.put("https.proxyPort", String.valueOf(tunnel.getPort()));
        s.put("javax.net.ssl.trustStore", CloudTunnel.stores()[1].toString());
        s.put("javax.net.ssl.trustStorePassword", CloudTunnel.PASSWORD);
        s.put("javax.net.ssl.trustStoreType", "PKCS12");
        return s;
    }

    /** The bytes uploaded to the cloud file store under key, or null. */
    public byte[] uploaded(String key) {
        synchronized (store) {
            byte[] b = uploads.get(key);
            return b == null ? null : b.clone();
        }
    }

    /** The keys uploaded to the cloud file store, oldest first. */
    public List<String> uploadedKeys() {
        synchronized (store) {
            return new ArrayList<>(uploads.keySet());
        }
    }

    // ------------------------------------------------------------------ test-only hooks

    /**
     * TEST ONLY: makes an account a member (the order endpoints never do). Times are epoch ms;
     * productId null and vipEndTime 0 make it "not a member" again.
     */
    public void setMember(long accountId, String productId, long vipStartTime, long vipEndTime) {
        synchronized (store) {
            Store.Account a = store.accounts.get(accountId);
            if (a == null) {
                throw new IllegalArgumentException("no account " + accountId);
            }
            if (vipEndTime <= 0 && productId == null) {
                a.member = null;
                return;
            }
            JsonObject m = new JsonObject();
            m.addProperty("productId", productId);
            m.addProperty("vipStartTime", vipStartTime);
            m.addProperty("vipEndTime", vipEndTime);
            a.member = m;
        }
    }

    /** TEST ONLY: told each verification code handed out (address, code), also when quiet. */
    public void onVericode(java.util.function.BiConsumer<String, String> listener) {
        codeListener = listener;
    }

    /** TEST ONLY: the pending verification code handed out for an address, or null. */
    public String lastVericode(String address) {
        synchronized (store) {
            Store.Code c = store.codes.get(address == null ? "" : address.toLowerCase());
            return c == null ? null : c.code;
        }
    }

    /** TEST ONLY: the id of the account registered with an address, or -1. */
    public long accountId(String address) {
        synchronized (store) {
            Store.Account a = store.byEmail(address);
            return a == null ? -1 : a.id;
        }
    }

    /** TEST ONLY: adds a reply from the service desk to a feedback thread. */
    public void addAdminReply(long accountId, long feedbackId, String content) {
        synchronized (store) {
            JsonObject fb = store.table(accountId, "feedback").get(feedbackId);
            if (fb == null) {
                throw new IllegalArgumentException("no feedback " + feedbackId);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", store.newId());
            reply.addProperty("fid", feedbackId);
            reply.addProperty("content", content);
            reply.addProperty("ts", System.currentTimeMillis());
            reply.addProperty("nts", System.currentTimeMillis());
            reply.addProperty("rtype", "admin");
            reply.addProperty("adminid", 1);
            fb.getAsJsonArray("replies").add(reply);
        }
    }

    /** TEST ONLY: stores a venue (body-composition station) report for a role of an account. */
    public long addVenueRecord(long accountId, long roleId, String recordJson) {
        synchronized (store) {
            JsonObject o = JsonParser.parseString(recordJson).getAsJsonObject();
            long id = store.newId();
            o.addProperty("id", id);
            o.addProperty("roleId", roleId);
            o.addProperty("accountId", accountId);
            store.table(accountId, "venue").put(id, o);
            return id;
        }
    }

    /**
     * TEST ONLY: the records of one kind ("feedback", "uploadToken", "appLog", ...) the server
     * keeps for an account (0: those sent with a temporary session), as a JSON array.
     */
    public String records(long accountId, String kind) {
        synchronized (store) {
            return Json.array(store.table(accountId, kind).values()).toString();
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Req r = new Req(ex, body);
            log(r.method + " " + r.path + (r.query.isEmpty() ? "" : " " + r.query));
            if (cloudStore(ex, r)) {
                return;
            }
            if ("GET".equals(r.method)) {
                byte[] file;
                synchronized (store) {
                    file = store.media.get(r.path);
                }
                if (file != null) {
                    sendBytes(ex, 200, contentType(r.path), file);
                    return;
                }
            }
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(r.path);
                if (!m.matches()) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equals(r.method)) {
                    continue;
                }
                r.match = m;
                JsonObject envelope;
                synchronized (store) {
                    envelope = run(route, r);
                }
                sendBytes(ex, 200, "application/json; charset=utf-8",
                        GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
                return;
            }
            int status = pathKnown ? 405 : 404;
            sendBytes(ex, status, "application/json; charset=utf-8", GSON.toJson(
                    envelope(status, pathKnown ? "method not allowed" : "no such endpoint", JsonNull.INSTANCE))
                    .getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("error: " + e);
            sendBytes(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(envelope(500, String.valueOf(e), JsonNull.INSTANCE)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * The cloud file store's hosts (reached through the CloudTunnel): the zone query names the
     * upload host; a form upload (fields key, token, file) under a token this server issued for
     * that key is kept, and also served as media at "/" + key.
     */
    private boolean cloudStore(HttpExchange ex, Req r) throws IOException {
        String host = r.header("Host").replaceFirst(":\\d+$", "");
        JsonObject answer = new JsonObject();
        int status = 200;
        if (CloudTunnel.ZONE_HOST.equals(host) && "/v2/query".equals(r.path)) {
            if (r.q("ak") == null || r.q("bucket") == null) {
                status = 400;
                answer.addProperty("error", "ak and bucket needed");
            } else {
                JsonArray hosts = new JsonArray();
                hosts.add(CloudTunnel.UP_HOST);
                JsonObject domains = new JsonObject();
                domains.add("main", hosts);
                domains.add("backup", hosts.deepCopy());
                JsonObject up = new JsonObject();
                for (String k : new String[]{"acc", "src", "old_acc", "old_src"}) {
                    up.add(k, domains.deepCopy());
                }
                answer.addProperty("ttl", 86400);
                answer.add("up", up);
            }
        } else if (CloudTunnel.UP_HOST.equals(host) && "POST".equals(r.method) && "/".equals(r.path)) {
            Map<String, Object[]> parts = r.contentType.startsWith("multipart/") ? r.multipart() : new LinkedHashMap<>();
            String key = parts.containsKey("key") ? new String((byte[]) parts.get("key")[1], StandardCharsets.UTF_8) : null;
            String token = parts.containsKey("token") ? new String((byte[]) parts.get("token")[1], StandardCharsets.UTF_8) : null;
            synchronized (store) {
                JsonObject issued = null;
                for (Map<String, LinkedHashMap<Long, JsonObject>> tables : store.tables.values()) {
                    for (JsonObject t : tables.getOrDefault("uploadToken", new LinkedHashMap<>()).values()) {
                        // An upload passes when its token string equals one handed out by
                        // /qn/token for any account, and the last such record found wins. The
                        // cloud file store checks the token's signature and deadline; nothing here
                        // reads the policy, so a token never expires on this server.
                        issued = t.get("token").getAsString().equals(token) ? t : issued;
                    }
                }
                if (issued == null || key == null || !key.equals(Json.str(issued, "key"))) {
                    status = 401;
                    answer.addProperty("error", issued == null ? "bad token" : "key not in the token's scope");
                } else if (!parts.containsKey("file")) {
                    status = 400;
                    answer.addProperty("error", "file is empty");
                } else {
                    byte[] bytes = (byte[]) parts.get("file")[1];
                    uploads.put(key, bytes);
                    store.media.put("/" + key, bytes);
                    java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                    crc.update(bytes);
                    // The hash answered here is the CRC32 of the bytes in hex, not the content
                    // hash the cloud file store computes for a file.
                    answer.addProperty("hash", Long.toHexString(crc.getValue()));
                    answer.addProperty("key", key);
                }
            }
        } else {
            return false;
        }
        ex.getResponseHeaders().set("X-Reqid", store.randomToken().substring(0, 16));
        sendBytes(ex, status, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private JsonObject run(Route route, Req r) {
        try {
            if (route.auth != Auth.NONE) {
                Store.Session s = r.token == null ? null : store.sessions.get(r.token);
                if (s != null && s.expiresMs < System.currentTimeMillis()) {
                    store.sessions.remove(s.token);
                    s = null;
                }
                if (s == null || (s.temp && route.auth != Auth.ACCOUNT_OR_TEMP)) {
                    throw new ApiError(ERR_TOKEN, "token unknown or expired");
                }
                r.session = s;
                r.account = store.accounts.get(s.accountId);
                if (r.account == null && !s.temp) {
                    throw new ApiError(ERR_TOKEN, "token unknown or expired");
                }
            }
            JsonElement data = route.handler.handle(r);
            return envelope(200, "", data == null ? JsonNull.INSTANCE : data);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".gif")) {
            return "image/gif";
        }
        if (p.endsWith(".webp")) {
            return "image/webp";
        }
        if (p.endsWith(".json")) {
            return "application/json";
        }
        if (p.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private void log(String line) {
        if (!quiet) {
            System.err.println("[stubserver] " + line);
        }
    }

    private void route(String method, String regex, Auth auth, Handler h) {
        routes.add(new Route(method, regex, auth, h));
    }

    // ------------------------------------------------------------------ shared helpers

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String need(JsonObject o, String key) throws ApiError {
        String v = Json.str(o, key);
        if (v == null || v.isEmpty()) {
            throw new ApiError(ERR_PARAM, key + " is missing");
        }
        return v;
    }

    private static String needQ(Req r, String key) throws ApiError {
        String v = r.q(key);
        if (v == null || v.isEmpty()) {
            throw new ApiError(ERR_PARAM, key + " is missing");
        }
        return v;
    }

    private void checkCode(String address, String code, boolean consume) throws ApiError {
        Store.Code c = store.codes.get(address == null ? "" : address.toLowerCase());
        if (c == null || code == null || !c.code.equals(code.trim()) || c.expiresMs < System.currentTimeMillis()) {
            throw new ApiError(ERR_CODE, "wrong or expired verification code");
        }
        if (consume) {
            store.codes.remove(address.toLowerCase());
        }
    }

    private JsonObject accountJson(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("company_id", 1);
        o.addProperty("email", a.email);
        o.addProperty("phone", a.phone);
        o.addProperty("grade_id", 0);
        o.addProperty("days", (int) ((System.currentTimeMillis() - a.createdMs) / 86_400_000L) + 1);
        o.addProperty("last_login", a.lastLoginMs == 0 ? "" : Json.formatTime(a.lastLoginMs));
        o.addProperty("weight_unit", a.weightUnit);
        o.addProperty("length_unit", a.lengthUnit);
        // the watch data types the account keeps in the cloud, by the names of their paths
        List<String> mtypes = new ArrayList<>();
        synchronized (store) {
            for (Map.Entry<String, LinkedHashMap<Long, JsonObject>> t : store.tables.getOrDefault(a.id, Map.of()).entrySet()) {
                if (t.getKey().startsWith("wb:") && !t.getValue().isEmpty()) {
                    mtypes.add("wb:step".equals(t.getKey()) ? "steps" : t.getKey().substring(3));
                }
            }
        }
        o.addProperty("mtypes", String.join(",", mtypes));
        return o;
    }

    /** A new login for the account: {account, role[], remind[], token, token_expirytime}. */
    private JsonObject loginAnswer(Store.Account a) {
        a.lastLoginMs = System.currentTimeMillis();
        Store.Session s = new Store.Session(store.randomToken(), a.id, false, a.lastLoginMs + Store.TOKEN_LIFE_MS);
        store.sessions.put(s.token, s);
        return sessionAnswer(a, s);
    }

    private JsonObject sessionAnswer(Store.Account a, Store.Session s) {
        JsonObject o = new JsonObject();
        o.add("account", accountJson(a));
        o.add("role", Json.array(store.table(a.id, "role").values()));
        o.add("remind", Json.array(store.table(a.id, "remind").values()));
        o.addProperty("token", s.token);
        o.addProperty("token_expirytime", Json.formatTime(s.expiresMs));
        return o;
    }

    private LinkedHashMap<Long, JsonObject> table(Req r, String kind) {
        return store.table(r.account.id, kind);
    }

    /** Copies the body as a new record with a fresh id (and the caller's account id). */
    private JsonObject insert(Req r, String kind, JsonObject body) {
        JsonObject o = body.deepCopy();
        long id = store.newId();
        o.addProperty("id", id);
        if (!Json.has(o, "accountId")) {
            o.addProperty("accountId", r.account.id);
        }
        if (!Json.has(o, "createTime")) {
            // a record the app made keeps the time it was made at, in the app's own format
            o.addProperty("createTime", System.currentTimeMillis());
        }
        o.addProperty("updateTime", System.currentTimeMillis());
        table(r, kind).put(id, o);
        return o;
    }

    private JsonObject update(Req r, String kind, long id, JsonObject body) throws ApiError {
        JsonObject o = table(r, kind).get(id);
        if (o == null) {
            throw new ApiError(ERR_NOT_FOUND, kind + " " + id + " not found");
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!"id".equals(e.getKey())) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        o.addProperty("updateTime", System.currentTimeMillis());
        return o;
    }

    private JsonArray deleteIds(Req r, String kind, List<Long> ids) {
        JsonArray done = new JsonArray();
        for (long id : ids) {
            if (table(r, kind).remove(id) != null) {
                done.add(id);
            }
        }
        return done;
    }

    private JsonArray list(Req r, String kind, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(r, kind).values()) {
            if (keep == null || keep.test(o)) {
                out.add(o);
            }
        }
        if (order != null) {
            out.sort(order);
        }
        return Json.array(out);
    }

    /** Zero-based page of a list (size <= 0 means all). */
    private static JsonArray page(JsonArray all, long page, long size) {
        if (size <= 0) {
            return all;
        }
        JsonArray out = new JsonArray();
        long from = Math.max(0, page) * size;
        for (long i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get((int) i));
        }
        return out;
    }

    private static JsonObject pageObject(JsonArray all, long page, long size) {
        JsonObject o = new JsonObject();
        JsonArray content = page(all, page, size);
        o.add("content", content);
        o.addProperty("totalElements", all.size());
        o.addProperty("number", page);
        o.addProperty("size", size <= 0 ? all.size() : size);
        o.addProperty("totalPages", size <= 0 ? 1 : (all.size() + size - 1) / size);
        o.addProperty("last", size <= 0 || (page + 1) * size >= all.size());
        return o;
    }

    private static Predicate<JsonObject> roleIs(String key, long roleId) {
        return o -> roleId <= 0 || Json.num(o, key, -1) == roleId;
    }

    private static Comparator<JsonObject> byNum(String key) {
        return Comparator.comparingLong(o -> Json.num(o, key, 0));
    }

    private static Comparator<JsonObject> byTime(String key) {
        return Comparator.comparingLong(o -> {
            long t = Json.timeMs(Json.str(o, key));
            return t == Long.MIN_VALUE ? 0 : t;
        });
    }

    /** Within [from, to] when those parse as times (bounds that do not parse are open). */
    private static boolean within(JsonObject o, String key, String from, String to) {
        String v = Json.str(o, key);
        long t = Json.timeMs(v);
        long a = Json.timeMs(from);
        long b = Json.timeMs(to);
        if (t == Long.MIN_VALUE) {
            return a == Long.MIN_VALUE && b == Long.MIN_VALUE;
        }
        if (a != Long.MIN_VALUE && t < a) {
            return false;
        }
        if (b != Long.MIN_VALUE) {
            // A bare day as the upper bound takes in the whole day.
            long end = to != null && to.trim().matches("\\d{4}-\\d{2}-\\d{2}") ? b + 86_399_999L : b;
            return t <= end;
        }
        return true;
    }

    private JsonObject role(Req r, long roleId) throws ApiError {
        JsonObject role = table(r, "role").get(roleId);
        if (role == null) {
            throw new ApiError(ERR_NOT_FOUND, "role " + roleId + " not found");
        }
        return role;
    }

    private JsonElement catalog(String name, JsonElement fallback) {
        JsonElement e = store.catalogs.get(name);
        return e == null ? fallback : e.deepCopy();
    }

    private static JsonObject notMember() {
        JsonObject o = new JsonObject();
        o.add("productId", JsonNull.INSTANCE);
        o.addProperty("vipStartTime", 0);
        o.addProperty("vipEndTime", 0);
        return o;
    }

    private static long nowSec() {
        return System.currentTimeMillis() / 1000;
    }

    // ------------------------------------------------------------------ routes

    private void registerRoutes() {
        accountRoutes();
        roleAndWeightRoutes();
        settingRoutes();
        waterRoutes();
        wearableRoutes();
        recordRoutes();
        deviceAndContentRoutes();
        AiRoutes.register(this); // the plain stand-in for the AI model; before NewRoutes' refusals
        NewRoutes.register(this);
    }

    /** Lets the routes kept in NewRoutes use the same table and helpers. */
    void addRoute(String method, String regex, boolean needsAccount, Handler h) {
        route(method, regex, needsAccount ? Auth.ACCOUNT : Auth.NONE, h);
    }

    Store store() {
        return store;
    }

    JsonObject insertRecord(Req r, String kind, JsonObject body) {
        return insert(r, kind, body);
    }

    JsonObject updateRecord(Req r, String kind, long id, JsonObject body) throws ApiError {
        return update(r, kind, id, body);
    }

    JsonArray listRecords(Req r, String kind, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        return list(r, kind, keep, order);
    }

    JsonArray deleteRecords(Req r, String kind, List<Long> ids) {
        return deleteIds(r, kind, ids);
    }

    JsonElement catalogOf(String name, JsonElement fallback) {
        return catalog(name, fallback);
    }

    static JsonObject pageOf(JsonArray all, long page, long size) {
        return pageObject(all, page, size);
    }

    static JsonArray pageList(JsonArray all, long page, long size) {
        return page(all, page, size);
    }

    private void accountRoutes() {
        // Hands out a verification code: flag 0 for a new address (register, change e-mail),
        // flag 1 for a registered one (password reset). Logged and returned.
        route("POST", "/vericode", Auth.NONE, r -> {
            JsonObject b = r.obj();
            String uid = need(b, "uid").trim();
            int flag = (int) Json.num(b, "flag", 0);
            Store.Account a = store.byEmail(uid);
            if (flag == 1 && a == null) {
                throw new ApiError(ERR_ACCOUNT, "no account for " + uid);
            }
            if (flag != 1 && a != null && a.password != null) {
                throw new ApiError(ERR_EXISTS, uid + " is already registered");
            }
            String code = store.randomCode();
            store.codes.put(uid.toLowerCase(), new Store.Code(code, flag, System.currentTimeMillis() + Store.CODE_LIFE_MS));
            log("vericode " + uid + " " + code);
            if (codeListener != null) {
                codeListener.accept(uid, code);
            }
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("vericode", code);
            o.addProperty("expires", Json.formatTime(System.currentTimeMillis() + Store.CODE_LIFE_MS));
            return o;
        });
        // Checks a code. For a new address (flag 0) this opens the account (no password yet,
        // set next with /account/pwd/update) and logs it in; for flag 1 the code stays pending
        // for /account/forgotPassword.
        route("POST", "/account/checkCode", Auth.NONE, r -> {
            JsonObject b = r.obj();
            String email = need(b, "email").trim();
            int flag = (int) Json.num(b, "flag", 0);
            checkCode(email, Json.str(b, "code"), flag != 1);
            if (flag == 1) {
                if (store.byEmail(email) == null) {
                    throw new ApiError(ERR_ACCOUNT, "no account for " + email);
                }
                return null;
            }
            Store.Account a = store.byEmail(email);
            if (a != null && a.password != null) {
                throw new ApiError(ERR_EXISTS, email + " is already registered");
            }
            if (a == null) {
                a = store.newAccount(email);
            }
            return loginAnswer(a);
        });
        // Registers an address with a password (md5 as the app sends it). A code, when sent,
        // must be the one handed out; the app's register screens send none.
        route("POST", "/account/regist", Auth.NONE, r -> {
            JsonObject b = r.obj();
            String uid = need(b, "uid").trim();
            String password = need(b, "password");
            Store.Account a = store.byEmail(uid);
            if (a != null && a.password != null) {
                throw new ApiError(ERR_EXISTS, uid + " is already registered");
            }
            if (Json.has(b, "vericode")) {
                checkCode(uid, Json.str(b, "vericode"), true);
            }
            if (a == null) {
                a = store.newAccount(uid);
            }
            a.password = password;
            return loginAnswer(a);
        });
        route("POST", "/account/login", Auth.NONE, r -> {
            JsonObject b = r.obj();
            Store.Account a;
            if (Json.has(b, "googleSub")) {
                // Google vouches for the address: its first Google sign-in opens the account of
                // that address (or binds the one there is); later ones must be the same Google user.
                String email = need(b, "email").trim();
                String sub = Json.str(b, "googleSub");
                a = store.byEmail(email);
                if (a == null) {
                    a = store.newAccount(email);
                }
                if (a.googleSub == null) {
                    a.googleSub = sub;
                } else if (!a.googleSub.equals(sub)) {
                    throw new ApiError(ERR_ACCOUNT, "the address is bound to another Google account");
                }
            } else {
                a = store.byEmail(need(b, "uid").trim());
                if (a == null) {
                    // the login screen reads 102 as "not registered" and offers to sign up
                    throw new ApiError(ERR_EXISTS, "no such account");
                }
                String password = Json.str(b, "password");
                if (a.password == null || password == null || !a.password.equalsIgnoreCase(password)) {
                    throw new ApiError(ERR_ACCOUNT, "wrong password");
                }
            }
            return loginAnswer(a);
        });
        // A temporary session for sending feedback without logging in: the password must be
        // md5(key + ts) with ts within ten minutes of now. Answers the temporary token.
        route("POST", "/account/login/temp", Auth.NONE, r -> {
            JsonObject b = r.obj();
            long ts = Json.num(b, "ts", -1);
            String password = need(b, "password");
            if (Math.abs(nowSec() - ts) > 600 || !md5(TEMP_LOGIN_KEY + ts).equalsIgnoreCase(password)) {
                throw new ApiError(ERR_ACCOUNT, "temporary login refused");
            }
            Store.Session s = new Store.Session(store.randomToken(), 0, true, System.currentTimeMillis() + 3_600_000L);
            store.sessions.put(s.token, s);
            return new JsonPrimitive(s.token);
        });
        route("POST", "/pwdreset", Auth.NONE, r -> {
            JsonObject b = r.obj();
            String uid = need(b, "uid").trim();
            Store.Account a = store.byEmail(uid);
            if (a == null) {
                throw new ApiError(ERR_ACCOUNT, "no such account");
            }
            checkCode(uid, Json.str(b, "vericode"), true);
            a.password = need(b, "password");
            store.sessions.values().removeIf(s -> s.accountId == a.id);
            return loginAnswer(a);
        });
        route("POST", "/account/forgotPassword", Auth.NONE, r -> {
            JsonObject b = r.obj();
            String email = need(b, "email").trim();
            Store.Account a = store.byEmail(email);
            if (a == null) {
                throw new ApiError(ERR_ACCOUNT, "no such account");
            }
            checkCode(email, Json.str(b, "code"), true);
            a.password = need(b, "newpwd");
            store.sessions.values().removeIf(s -> s.accountId == a.id);
            return loginAnswer(a);
        });
        // Changes the password of the logged-in account; the old one must match when the
        // account has one (an account opened by /account/checkCode sets its first one here).
        route("POST", "/account/pwd/update", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            String newpwd = need(b, "newpwd");
            if (r.account.password != null) {
                String old = Json.str(b, "oldpwd");
                if (old == null || !r.account.password.equalsIgnoreCase(old)) {
                    throw new ApiError(ERR_ACCOUNT, "wrong password");
                }
            }
            r.account.password = newpwd;
            return sessionAnswer(r.account, r.session);
        });
        route("POST", "/account/changemail", Auth.ACCOUNT, r -> {
            String email = needQ(r, "email").trim();
            Store.Account other = store.byEmail(email);
            if (other != null && other.id != r.account.id) {
                // the change-e-mail screen shows 1433 as "e-mail in use"
                throw new ApiError(1433, email + " is already registered");
            }
            checkCode(email, r.q("vericode"), true);
            r.account.email = email;
            return sessionAnswer(r.account, r.session);
        });
        route("DELETE", "/account", Auth.ACCOUNT, r -> {
            store.deleteAccount(r.account.id);
            return null;
        });
        route("PUT", "/third/([^/]+)/([^/]+)", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            checkCode(r.account.email, Json.str(b, "vericode"), true);
            if (Json.has(b, "password")) {
                r.account.password = Json.str(b, "password");
            }
            r.account.third.put(r.group(1), r.group(2));
            return sessionAnswer(r.account, r.session);
        });
        route("DELETE", "/third/([^/]+)", Auth.ACCOUNT, r -> {
            if (r.account.third.remove(r.group(1)) == null) {
                throw new ApiError(ERR_NOT_FOUND, "no " + r.group(1) + " account bound");
            }
            return null;
        });
        // Google ID tokens cannot be verified here; only a sign-in already bound to an account
        // (its subject stored as googleSub) is accepted.
        route("POST", "/google/auth", Auth.NONE, r -> {
            String idToken = need(r.obj(), "idToken");
            for (Store.Account a : store.accounts.values()) {
                if (idToken.equals(a.googleSub)) {
                    return loginAnswer(a);
                }
            }
            throw new ApiError(ERR_ACCOUNT, "Google sign-in cannot be verified by this server");
        });
        route("POST", "/account/setting", Auth.ACCOUNT, r -> {
            r.account.incsync = (int) Json.num(r.obj(), "incsync", r.account.incsync);
            JsonObject o = new JsonObject();
            o.addProperty("incsync", r.account.incsync);
            return o;
        });
        route("GET", "/account/(\\d+)", Auth.ACCOUNT, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("incsync", r.account.incsync);
            return o;
        });
        route("POST", "/config/unit", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            r.account.lengthUnit = (int) Json.num(b, "length", r.account.lengthUnit);
            r.account.weightUnit = (int) Json.num(b, "weight", r.account.weightUnit);
            return accountJson(r.account);
        });
    }

    private void roleAndWeightRoutes() {
        route("GET", "/roles", Auth.ACCOUNT, r -> {
            JsonObject o = new JsonObject();
            o.add("roles", list(r, "role", null, byNum("id")));
            return o;
        });
        route("PUT", "/role", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            String nickname = need(b, "nickname");
            for (JsonObject other : table(r, "role").values()) {
                if (nickname.equals(Json.str(other, "nickname"))) {
                    throw new ApiError(ERR_NICKNAME, "nickname already used");
                }
            }
            JsonObject role = new JsonObject();
            long id = store.newId();
            role.addProperty("id", id);
            role.addProperty("account_id", r.account.id);
            role.addProperty("nickname", nickname);
            role.addProperty("height", Json.num(b, "height", 0));
            role.addProperty("sex", Json.str(b, "sex"));
            role.addProperty("birthday", Json.str(b, "birthday"));
            String now = Json.formatTime(System.currentTimeMillis());
            role.addProperty("create_time", now);
            role.addProperty("modify_time", now);
            role.addProperty("current_state", 0);
            role.addProperty("icon_image_path", Json.str(b, "icon"));
            role.addProperty("weight_goal", Json.dbl(b, "weight_goal", 0));
            role.addProperty("isSkip", 0);
            role.addProperty("role_type", table(r, "role").isEmpty() ? 0 : 1);
            table(r, "role").put(id, role);
            // every caller reads the answer as the new role's id
            return new JsonPrimitive(id);
        });
        // Updates fields of a role (JSON body), or its picture (multipart field "icon").
        route("POST", "/role/(\\d+)", Auth.ACCOUNT, r -> {
            JsonObject role = role(r, Long.parseLong(r.group(1)));
            if (r.contentType.startsWith("multipart/")) {
                Object[] icon = r.multipart().get("icon");
                if (icon == null || ((byte[]) icon[1]).length == 0) {
                    throw new ApiError(ERR_PARAM, "icon is missing");
                }
                String name = icon[0] == null ? "icon" : ((String) icon[0]).replaceAll("[^A-Za-z0-9._-]", "_");
                // The app reads the picture path as relative to /icon/ (it fetches "/icon/" + path).
                String path = r.account.id + "_" + r.group(1) + "_" + System.currentTimeMillis() + "_" + name;
                store.media.put("/icon/" + path, (byte[]) icon[1]);
                role.addProperty("icon_image_path", path);
                role.addProperty("icon_image_create_time", Json.formatTime(System.currentTimeMillis()));
            } else {
                JsonObject b = r.obj();
                if (Json.has(b, "nickname")) {
                    for (JsonObject other : table(r, "role").values()) {
                        if (other != role && Json.str(b, "nickname").equals(Json.str(other, "nickname"))) {
                            throw new ApiError(ERR_NICKNAME, "nickname already used");
                        }
                    }
                }
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (e.getKey().equals("id") || e.getKey().equals("account_id")) {
                        continue;
                    }
                    if (e.getKey().equals("height")) {
                        role.addProperty("height", Json.toLong(e.getValue(), 0));
                    } else if (e.getKey().equals("icon")) {
                        role.add("icon_image_path", e.getValue().deepCopy());
                    } else {
                        role.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
            }
            role.addProperty("modify_time", Json.formatTime(System.currentTimeMillis()));
            return role.deepCopy();
        });
        route("DELETE", "/role/(\\d+)", Auth.ACCOUNT, r -> {
            long roleId = Long.parseLong(r.group(1));
            JsonObject role = role(r, roleId);
            table(r, "role").remove(roleId);
            List<Long> gone = new ArrayList<>();
            for (JsonObject w : table(r, "weight").values()) {
                if (Json.num(w, "role_id", -1) == roleId) {
                    gone.add(Json.num(w, "id", 0));
                }
            }
            for (long id : gone) {
                table(r, "weight").remove(id);
                store.changes(r.account.id).add(new Store.Change(nowSec(), id, roleId, "delete"));
            }
            return role;
        });
        // Weight records of the account: role_id, cnt (newest cnt), start/end (ms, on weight_time).
        route("GET", "/mdata_ex", Auth.ACCOUNT, r -> {
            long roleId = r.qLong("role_id", 0);
            long start = r.qLong("start", 0);
            long end = r.qLong("end", 0);
            long cnt = r.qLong("cnt", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : table(r, "weight").values()) {
                long t = Json.timeMs(Json.str(w, "weight_time"));
                if (roleId > 0 && Json.num(w, "role_id", -1) != roleId) {
                    continue;
                }
                if (start > 0 && t < start || end > 0 && t > end) {
                    continue;
                }
                out.add(w);
            }
            out.sort(byTime("weight_time"));
            if (cnt > 0 && out.size() > cnt) {
                out = out.subList((int) (out.size() - cnt), out.size());
            }
            JsonObject o = new JsonObject();
            o.add("mdata", Json.array(out));
            o.addProperty("lastsync", nowSec());
            return o;
        });
        // Uploads weight records: an id the server knows, or the same role and weight_time,
        // updates; anything else is added. Answers the stored records with their ids.
        route("PUT", "/mdata_ex", Auth.ACCOUNT, r -> {
            JsonElement mdata = r.obj().get("mdata");
            if (mdata == null || !mdata.isJsonArray()) {
                throw new ApiError(ERR_PARAM, "mdata is missing");
            }
            JsonArray stored = new JsonArray();
            LinkedHashMap<Long, JsonObject> weights = table(r, "weight");
            for (JsonElement e : mdata.getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject in = e.getAsJsonObject();
                long roleId = Json.num(in, "role_id", -1);
                if (!table(r, "role").containsKey(roleId) || !Json.has(in, "weight_time")) {
                    continue;
                }
                JsonObject target = weights.get(Json.num(in, "id", 0));
                if (target == null) {
                    for (JsonObject w : weights.values()) {
                        if (Json.num(w, "role_id", -1) == roleId
                                && Json.str(in, "weight_time").equals(Json.str(w, "weight_time"))) {
                            target = w;
                            break;
                        }
                    }
                }
                if (Json.num(in, "isdelete", 0) == 1) {
                    if (target != null) {
                        long id = Json.num(target, "id", 0);
                        weights.remove(id);
                        store.changes(r.account.id).add(new Store.Change(nowSec(), id, roleId, "delete"));
                    }
                    continue;
                }
                JsonObject w = in.deepCopy();
                long id = target != null ? Json.num(target, "id", 0) : store.newId();
                w.addProperty("id", id);
                w.addProperty("account_id", r.account.id);
                w.addProperty("sync_time", Json.formatTime(System.currentTimeMillis()));
                weights.put(id, w);
                store.changes(r.account.id).add(new Store.Change(nowSec(), id, roleId, target != null ? "update" : "add"));
                stored.add(w.deepCopy());
            }
            return stored;
        });
        route("DELETE", "/mdata_ex/weight/([0-9-]+)", Auth.ACCOUNT, r -> {
            JsonArray done = new JsonArray();
            for (long id : Json.ids(r.group(1))) {
                JsonObject w = table(r, "weight").remove(id);
                if (w != null) {
                    store.changes(r.account.id).add(new Store.Change(nowSec(), id, Json.num(w, "role_id", 0), "delete"));
                    done.add(id);
                }
            }
            return done;
        });
        // Delta since lastsync (seconds): [["weight", id], ...] lists and the new lastsync.
        route("POST", "/mdata_ex/update", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            long roleId = Json.num(b, "role_id", 0);
            long lastsync = Json.num(b, "lastsync", 0);
            long now = nowSec();
            Map<Long, String> first = new LinkedHashMap<>();
            for (Store.Change c : store.changes(r.account.id)) {
                if (c.sec >= lastsync && (roleId <= 0 || c.roleId == roleId)) {
                    first.putIfAbsent(c.id, c.kind);
                }
            }
            JsonArray added = new JsonArray();
            JsonArray updated = new JsonArray();
            JsonArray deleted = new JsonArray();
            for (Map.Entry<Long, String> e : first.entrySet()) {
                JsonArray pair = new JsonArray();
                pair.add("weight");
                pair.add(e.getKey());
                if (!table(r, "weight").containsKey(e.getKey())) {
                    deleted.add(pair);
                } else if ("add".equals(e.getValue())) {
                    added.add(pair);
                } else {
                    updated.add(pair);
                }
            }
            JsonObject o = new JsonObject();
            o.add("added", added);
            o.add("update", updated);
            o.add("deleted", deleted);
            o.addProperty("lastsync", now);
            return o;
        });
        route("POST", "/mdata", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            JsonArray data = new JsonArray();
            for (long id : Json.ids(b.get("mids"))) {
                JsonObject w = table(r, "weight").get(id);
                if (w != null) {
                    data.add(w.deepCopy());
                }
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        // Averages per day or per ISO week of a role's weights in [start, end].
        route("GET", "/mdata/stats", Auth.ACCOUNT, r -> {
            long roleId = r.qLong("role_id", 0);
            String period = r.q("period") == null ? "day" : r.q("period");
            Map<String, double[]> groups = new java.util.TreeMap<>();
            for (JsonObject w : table(r, "weight").values()) {
                if (roleId > 0 && Json.num(w, "role_id", -1) != roleId) {
                    continue;
                }
                if (!within(w, "weight_time", r.q("start"), r.q("end"))) {
                    continue;
                }
                long t = Json.timeMs(Json.str(w, "weight_time"));
                String key;
                if ("week".equals(period)) {
                    java.time.LocalDate d = java.time.Instant.ofEpochMilli(t)
                            .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                    key = d.get(java.time.temporal.IsoFields.WEEK_BASED_YEAR) + "-W"
                            + String.format("%02d", d.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR));
                } else {
                    key = Json.formatDay(t);
                }
                double[] g = groups.computeIfAbsent(key, k -> new double[4]);
                g[0] += Json.dbl(w, "weight", 0);
                g[1] += Json.dbl(w, "bmi", 0);
                g[2] += Json.dbl(w, "axunge", 0);
                g[3] += 1;
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, double[]> e : groups.entrySet()) {
                double[] g = e.getValue();
                JsonObject o = new JsonObject();
                o.addProperty(period, e.getKey());
                o.addProperty("weight", g[0] / g[3]);
                o.addProperty("bmi", g[1] / g[3]);
                o.addProperty("axunge", g[2] / g[3]);
                o.addProperty("count", (int) g[3]);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("period", period);
            o.addProperty("role_id", roleId);
            o.add("stats", list);
            return o;
        });
        // Weight goals.
        route("POST", "/account/target/weight", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            role(r, Json.num(b, "roleId", -1));
            JsonObject goal = new JsonObject();
            goal.addProperty("roleId", Json.num(b, "roleId", 0));
            goal.add("startTime", b.has("startTime") ? b.get("startTime") : JsonNull.INSTANCE);
            goal.add("endTime", JsonNull.INSTANCE);
            goal.addProperty("initWeight", Json.dbl(b, "initWeight", 0));
            goal.addProperty("targetWeight", Json.dbl(b, "targetWeight", 0));
            goal.addProperty("endWeight", 0);
            return insert(r, "goal", goal).deepCopy();
        });
        route("PUT", "/account/target/weight/(\\d+)", Auth.ACCOUNT, r ->
                update(r, "goal", Long.parseLong(r.group(1)), r.obj()).deepCopy());
        route("GET", "/account/target/weight/history", Auth.ACCOUNT, r -> {
            long roleId = r.qLong("roleId", 0);
            JsonArray all = list(r, "goal", roleIs("roleId", roleId), byNum("id").reversed());
            return pageObject(all, r.qLong("page", 0), r.qLong("size", 0));
        });
        route("DELETE", "/account/target/weight/history", Auth.ACCOUNT, r ->
                deleteIds(r, "goal", Json.ids(needQ(r, "ids"))));
    }

    private void settingRoutes() {
        route("POST", "/config/reminder", Auth.ACCOUNT, r -> {
            JsonElement list = r.obj().get("reminders");
            if (list == null || !list.isJsonArray()) {
                throw new ApiError(ERR_PARAM, "reminders is missing");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject().deepCopy();
                long id = Json.num(in, "id", 0);
                JsonObject stored = table(r, "remind").get(id);
                if (stored == null) {
                    id = store.newId();
                    stored = new JsonObject();
                    table(r, "remind").put(id, stored);
                }
                for (Map.Entry<String, JsonElement> f : in.entrySet()) {
                    stored.add(f.getKey(), f.getValue().deepCopy());
                }
                stored.addProperty("id", id);
                stored.addProperty("account_id", r.account.id);
                if (Json.has(in, "open") && !Json.has(in, "is_open")) {
                    stored.add("is_open", in.get("open"));
                }
                out.add(stored.deepCopy());
            }
            // the reminder screen sends one and reads back that one
            return out.size() == 1 ? out.get(0) : out;
        });
        route("POST", "/config/reminder/add", Auth.ACCOUNT, r -> {
            JsonObject in = r.obj().deepCopy();
            long id = store.newId();
            in.addProperty("id", id);
            in.addProperty("account_id", r.account.id);
            if (Json.has(in, "open")) {
                in.add("is_open", in.get("open"));
            }
            table(r, "remind").put(id, in);
            return in.deepCopy();
        });
        route("DELETE", "/config/reminder/delete", Auth.ACCOUNT, r -> {
            long id = Json.toLong(needQ(r, "id"), -1);
            if (table(r, "remind").remove(id) == null) {
                throw new ApiError(ERR_NOT_FOUND, "reminder " + id + " not found");
            }
            return new JsonPrimitive(id);
        });
    }

    private void waterRoutes() {
        route("POST", "/drinkTargets", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj().deepCopy();
            b.addProperty("accountId", r.account.id);
            long id = Json.num(b, "id", 0);
            if (!table(r, "drinkTarget").containsKey(id)) {
                id = 0;
                for (JsonObject t : table(r, "drinkTarget").values()) {
                    if (Json.num(t, "roleId", -1) == Json.num(b, "roleId", -2)
                            && String.valueOf(Json.str(t, "date")).equals(Json.str(b, "date"))) {
                        id = Json.num(t, "id", 0);
                    }
                }
            }
            return (id > 0 ? update(r, "drinkTarget", id, b) : insert(r, "drinkTarget", b)).deepCopy();
        });
        route("GET", "/drinkTargets", Auth.ACCOUNT, r ->
                list(r, "drinkTarget", roleIs("roleId", r.qLong("roleId", 0)), byTime("date")));
        // The target in force on a day: the latest one set on or before it.
        route("GET", "/drinkTargets/today", Auth.ACCOUNT, r -> {
            String today = needQ(r, "today");
            long day = Json.timeMs(today);
            JsonObject best = null;
            for (JsonObject t : table(r, "drinkTarget").values()) {
                long d = Json.timeMs(Json.str(t, "date"));
                if (d == Long.MIN_VALUE || day != Long.MIN_VALUE && d > day + 86_399_999L) {
                    continue;
                }
                if (best == null || d > Json.timeMs(Json.str(best, "date"))
                        || d == Json.timeMs(Json.str(best, "date")) && Json.num(t, "id", 0) > Json.num(best, "id", 0)) {
                    best = t;
                }
            }
            return best == null ? null : best.deepCopy();
        });
        route("POST", "/drink/history/add", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            long id = Json.num(b, "id", 0);
            if (table(r, "drink").containsKey(id)) {
                return update(r, "drink", id, b).deepCopy();
            }
            return insert(r, "drink", b).deepCopy();
        });
        route("GET", "/drink/history/list", Auth.ACCOUNT, r -> {
            long roleId = r.qLong("roleId", 0);
            JsonArray all = list(r, "drink", roleIs("roleId", roleId).and(o -> {
                String d = Json.str(o, "date");
                String from = r.q("startDate");
                String to = r.q("endDate");
                return d != null && (from == null || from.isEmpty() || d.compareTo(from) >= 0)
                        && (to == null || to.isEmpty() || d.substring(0, Math.min(d.length(), to.length())).compareTo(to) <= 0);
            }), byTime("date").thenComparing(byTime("time")));
            return page(all, r.qLong("page", 0), r.qLong("size", 0));
        });
        route("DELETE", "/drink/history/delete", Auth.ACCOUNT, r ->
                deleteIds(r, "drink", Json.ids(needQ(r, "ids"))));
    }

    private void wearableRoutes() {
        route("POST", "/wristband/bind", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            String mac = need(b, "mac");
            for (JsonObject w : table(r, "watch").values()) {
                if (mac.equalsIgnoreCase(Json.str(w, "mac"))) {
                    return update(r, "watch", Json.num(w, "id", 0), b).deepCopy();
                }
            }
            return insert(r, "watch", b).deepCopy();
        });
        route("POST", "/wristband/unbind", Auth.ACCOUNT, r -> {
            String mac = need(r.obj(), "mac");
            List<Long> ids = new ArrayList<>();
            for (JsonObject w : table(r, "watch").values()) {
                if (mac.equalsIgnoreCase(Json.str(w, "mac"))) {
                    ids.add(Json.num(w, "id", 0));
                }
            }
            if (ids.isEmpty()) {
                throw new ApiError(ERR_NOT_FOUND, "watch " + mac + " is not bound");
            }
            return deleteIds(r, "watch", ids);
        });
        String metrics = "(steps|step|sleep|sports_data|heart-rate|blood-sugar|blood-oxygen|blood-pressure)";
        route("POST", "/wristband/" + metrics, Auth.ACCOUNT, r ->
                insert(r, "wb:" + metricKind(r.group(1)), r.obj()).deepCopy());
        route("GET", "/wristband/" + metrics + "/history", Auth.ACCOUNT, r ->
                list(r, "wb:" + metricKind(r.group(1)), roleIs("roleId", r.qLong("roleId", 0)), byNum("uploadTime")));
        route("DELETE", "/wristband/" + metrics, Auth.ACCOUNT, r ->
                deleteIds(r, "wb:" + metricKind(r.group(1)), Json.ids(needQ(r, "ids"))));
        route("GET", "/dial/info/list", Auth.ACCOUNT, r -> {
            JsonElement dials = catalog("dials", new JsonArray());
            JsonArray all = new JsonArray();
            String model = r.q("model");
            if (dials.isJsonArray()) {
                for (JsonElement d : dials.getAsJsonArray()) {
                    if (model == null || !d.isJsonObject() || !Json.has(d.getAsJsonObject(), "model")
                            || model.equalsIgnoreCase(Json.str(d.getAsJsonObject(), "model"))) {
                        all.add(d);
                    }
                }
            }
            return pageObject(all, r.qLong("page", 0), r.qLong("size", 0));
        });
    }

    private static String metricKind(String segment) {
        return "steps".equals(segment) ? "step" : segment;
    }

    private void recordRoutes() {
        // Body circumferences.
        route("POST", "/body-measurements", Auth.ACCOUNT, r -> insert(r, "bodyMeasurement", r.obj()).deepCopy());
        route("PUT", "/body-measurements", Auth.ACCOUNT, r ->
                update(r, "bodyMeasurement", Json.num(r.obj(), "id", -1), r.obj()).deepCopy());
        route("GET", "/body-measurements", Auth.ACCOUNT, r ->
                list(r, "bodyMeasurement", roleIs("roleId", r.qLong("roleId", 0)), byNum("id")));
        route("DELETE", "/body-measurements", Auth.ACCOUNT, r ->
                deleteIds(r, "bodyMeasurement", Json.ids(needQ(r, "ids"))));
        // Skipping rope.
        route("POST", "/interJumpRope", Auth.ACCOUNT, r -> insert(r, "rope", r.obj()).deepCopy());
        route("GET", "/interJumpRope", Auth.ACCOUNT, r -> list(r, "rope",
                roleIs("roleId", r.qLong("roleId", 0)).and(o -> within(o, "startTime", r.q("startTime"), r.q("endTime"))),
                byTime("startTime")));
        route("POST", "/interJumpRope/bindDeviceHistoryLog", Auth.ACCOUNT, r -> insert(r, "ropeLog", r.obj()).deepCopy());
        // Serial number of a rope: one per device address, handed out on first request.
        route("GET", "/device/rope/sn", Auth.ACCOUNT, r -> {
            String mac = needQ(r, "mac").toUpperCase();
            String sn = store.ropeSerials.get(mac);
            if (sn == null) {
                sn = String.format("R%010d", store.ropeSerials.size() + 1);
                store.ropeSerials.put(mac, sn);
            }
            return new JsonPrimitive(sn);
        });
        // Food records.
        route("POST", "/foodintel/add", Auth.ACCOUNT, r -> {
            JsonElement body = r.json();
            if (body == null || !body.isJsonArray()) {
                throw new ApiError(ERR_PARAM, "a list of food records is expected");
            }
            JsonArray ok = new JsonArray();
            JsonArray failed = new JsonArray();
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                if (!table(r, "role").containsKey(Json.num(f, "roleId", -1)) || !Json.has(f, "name")) {
                    failed.add(f);
                    continue;
                }
                ok.add(insert(r, "food", f).deepCopy());
            }
            JsonObject o = new JsonObject();
            o.add("successList", ok);
            o.add("failureList", failed);
            return o;
        });
        route("PUT", "/foodintel/update", Auth.ACCOUNT, r ->
                update(r, "food", Json.num(r.obj(), "id", -1), r.obj()).deepCopy());
        route("DELETE", "/foodintel/delete", Auth.ACCOUNT, r -> deleteIds(r, "food", Json.ids(needQ(r, "ids"))));
        route("GET", "/foodintel/list", Auth.ACCOUNT, r -> {
            JsonArray all = list(r, "food", roleIs("roleId", r.qLong("roleId", 0))
                    .and(o -> within(o, "date", r.q("begin"), r.q("end"))), byTime("date"));
            return page(all, 0, r.qLong("size", 0));
        });
        route("GET", "/foodintel", Auth.ACCOUNT, r -> {
            JsonObject f = table(r, "food").get(Json.toLong(needQ(r, "id"), -1));
            if (f == null) {
                throw new ApiError(ERR_NOT_FOUND, "food record not found");
            }
            return f.deepCopy();
        });
        // The account's own foods.
        route("POST", "/my/food/inter", Auth.ACCOUNT, r -> {
            JsonElement body = r.json();
            if (body == null || !body.isJsonArray()) {
                throw new ApiError(ERR_PARAM, "a list of foods is expected");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : body.getAsJsonArray()) {
                out.add(insert(r, "myFood", e.getAsJsonObject()).deepCopy());
            }
            return out;
        });
        route("PUT", "/my/food/inter/(\\d+)", Auth.ACCOUNT, r -> {
            JsonArray out = new JsonArray();
            out.add(update(r, "myFood", Long.parseLong(r.group(1)), r.obj()).deepCopy());
            return out;
        });
        route("GET", "/my/food/inter/list", Auth.ACCOUNT, r ->
                page(list(r, "myFood", null, byNum("id")), r.qLong("page", 0), r.qLong("size", 0)));
        route("DELETE", "/my/food/inter/delete", Auth.ACCOUNT, r -> deleteIds(r, "myFood", Json.ids(needQ(r, "ids"))));
        // Mood / exercise / stool labels of a weighing, one per weight record.
        route("POST", "/weight-status", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            long weightId = Json.num(b, "weightId", -1);
            for (JsonObject s : table(r, "weightStatus").values()) {
                if (Json.num(s, "weightId", -2) == weightId) {
                    return update(r, "weightStatus", Json.num(s, "id", 0), b).deepCopy();
                }
            }
            return insert(r, "weightStatus", b).deepCopy();
        });
        route("GET", "/weight-status", Auth.ACCOUNT, r -> {
            long since = Json.timeMs(r.q("lastts"));
            JsonArray all = list(r, "weightStatus",
                    o -> since == Long.MIN_VALUE || Json.num(o, "updateTime", 0) > since, byNum("updateTime"));
            return page(all, 0, r.qLong("size", 0));
        });
        route("GET", "/weight-status/(\\d+)", Auth.ACCOUNT, r -> {
            long weightId = Long.parseLong(r.group(1));
            return list(r, "weightStatus", o -> Json.num(o, "weightId", -1) == weightId, null);
        });
        route("DELETE", "/weight-status/batch", Auth.ACCOUNT, r -> {
            List<Long> weightIds = Json.ids(needQ(r, "ids"));
            List<Long> ids = new ArrayList<>();
            for (JsonObject s : table(r, "weightStatus").values()) {
                if (weightIds.contains(Json.num(s, "weightId", -1)) || weightIds.contains(Json.num(s, "id", -1))) {
                    ids.add(Json.num(s, "id", 0));
                }
            }
            return deleteIds(r, "weightStatus", ids);
        });
        // Intermittent fasting.
        route("POST", "/fastingRecord", Auth.ACCOUNT, r -> insert(r, "fasting", r.obj()).deepCopy());
        route("GET", "/fastingRecord", Auth.ACCOUNT, r -> list(r, "fasting",
                o -> within(o, "startTime", r.q("startTime"), r.q("endTime")), byTime("startTime")));
        route("DELETE", "/fastingRecord/batch", Auth.ACCOUNT, r -> deleteIds(r, "fasting", Json.ids(needQ(r, "ids"))));
        // Venue body-composition reports (stored by test code through addVenueRecord).
        route("POST", "/xappMemberWeight/bind", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            role(r, Json.num(b, "roleId", -1));
            need(b, "bindNo");
            return insert(r, "venueBind", b).deepCopy();
        });
        route("GET", "/xappMemberWeight/list", Auth.ACCOUNT, r -> {
            long maxId = r.qLong("maxId", 0);
            JsonArray all = list(r, "venue", roleIs("roleId", r.qLong("roleId", 0))
                    .and(o -> Json.num(o, "id", 0) > maxId), byNum("id"));
            return pageObject(all, r.qLong("page", 0), r.qLong("size", 0));
        });
        route("GET", "/xappMemberWeight/(\\d+)", Auth.ACCOUNT, r -> {
            JsonObject v = table(r, "venue").get(Long.parseLong(r.group(1)));
            long roleId = r.qLong("roleId", 0);
            if (v == null || roleId > 0 && Json.num(v, "roleId", -1) != roleId) {
                throw new ApiError(ERR_NOT_FOUND, "report not found");
            }
            return v.deepCopy();
        });
        // Feedback threads.
        route("POST", "/feedback", Auth.ACCOUNT_OR_TEMP, r -> {
            JsonObject b = r.obj();
            need(b, "content");
            long accountId = r.account == null ? 0 : r.account.id;
            JsonObject fb = new JsonObject();
            long id = store.newId();
            fb.addProperty("id", id);
            fb.addProperty("account_id", accountId);
            fb.addProperty("content", Json.str(b, "content"));
            fb.addProperty("contact", Json.str(b, "contact"));
            fb.addProperty("type", Json.str(b, "type"));
            fb.addProperty("ts", System.currentTimeMillis());
            fb.addProperty("nts", System.currentTimeMillis());
            fb.addProperty("ua", r.header("User-Agent"));
            fb.addProperty("status", "open");
            fb.addProperty("reply", 0);
            fb.addProperty("pics", Json.str(b, "pics"));
            fb.add("replies", new JsonArray());
            store.table(accountId, "feedback").put(id, fb);
            return new JsonPrimitive(id);
        });
        route("GET", "/feedback(?:/([^/]+))?", Auth.ACCOUNT, r -> {
            String type = r.group(1);
            return list(r, "feedback", o -> type == null || type.equals(Json.str(o, "type")), byNum("ts"));
        });
        route("POST", "/feedback/reply", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            long fid = Json.num(b, "fid", -1);
            JsonObject fb = table(r, "feedback").get(fid);
            if (fb == null) {
                throw new ApiError(ERR_NOT_FOUND, "feedback " + fid + " not found");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", store.newId());
            reply.addProperty("fid", fid);
            reply.addProperty("content", Json.str(b, "content"));
            reply.addProperty("ua", r.header("User-Agent"));
            reply.addProperty("ts", System.currentTimeMillis());
            reply.addProperty("nts", System.currentTimeMillis());
            reply.addProperty("rtype", "client");
            reply.addProperty("adminid", 0);
            reply.addProperty("replyImage", Json.str(b, "replyImage"));
            fb.getAsJsonArray("replies").add(reply);
            fb.addProperty("nts", System.currentTimeMillis());
            return reply.deepCopy();
        });
        route("POST", "/app/log", Auth.ACCOUNT_OR_TEMP, r -> {
            JsonObject log = r.obj().deepCopy();
            long accountId = r.account == null ? 0 : r.account.id;
            long id = store.newId();
            log.addProperty("id", id);
            log.addProperty("accountId", accountId);
            log.addProperty("receivedTime", System.currentTimeMillis());
            store.table(accountId, "appLog").put(id, log);
            return new JsonPrimitive(id);
        });
    }

    private void deviceAndContentRoutes() {
        route("PUT", "/binding/device", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            String mac = need(b, "mac").toUpperCase();
            long otherOwner = deviceOwner(mac);
            if (otherOwner > 0 && otherOwner != r.account.id) {
                throw new ApiError(ERR_DEVICE_TAKEN, "device bound to another account");
            }
            JsonObject d = b.deepCopy();
            d.addProperty("mac", mac);
            for (JsonObject old : table(r, "device").values()) {
                if (mac.equals(Json.str(old, "mac"))) {
                    return update(r, "device", Json.num(old, "id", 0), d).deepCopy();
                }
            }
            return insert(r, "device", d).deepCopy();
        });
        route("DELETE", "/binding/device", Auth.ACCOUNT, r -> {
            String mac = needQ(r, "mac").toUpperCase();
            List<Long> ids = new ArrayList<>();
            for (JsonObject d : table(r, "device").values()) {
                if (mac.equals(Json.str(d, "mac"))) {
                    ids.add(Json.num(d, "id", 0));
                }
            }
            if (ids.isEmpty()) {
                throw new ApiError(ERR_NOT_FOUND, "device " + mac + " is not bound");
            }
            return deleteIds(r, "device", ids);
        });
        // Device checks: a device bound to another account does not pass.
        Handler check = r -> {
            String mac = needQ(r, "mac").toUpperCase();
            long owner = deviceOwner(mac);
            long me = -1;
            Store.Session s = r.token == null ? null : store.sessions.get(r.token);
            if (s != null) {
                me = s.accountId;
            }
            if (owner > 0 && owner != me) {
                throw new ApiError(ERR_DEVICE_TAKEN, "device bound to another account");
            }
            JsonObject o = new JsonObject();
            o.addProperty("mac", mac);
            o.addProperty("product_id", r.qLong("product_id", 0));
            o.addProperty("bound", owner > 0);
            return o;
        };
        route("GET", "/device/checkscale", Auth.NONE, check);
        route("GET", "/device/check", Auth.NONE, check);
        route("GET", "/device/checkp23", Auth.NONE, check);
        route("GET", "/product/(\\d+)", Auth.NONE, r -> {
            JsonElement p = store.catalogs.get("product/" + r.group(1));
            if (p == null) {
                throw new ApiError(ERR_NOT_FOUND, "product " + r.group(1) + " not known to this server");
            }
            return p.deepCopy();
        });
        route("GET", "/latestapp/(\\d+)", Auth.NONE, r -> catalog("latestapp", null));
        route("GET", "/ad-config", Auth.NONE, r -> catalog("ad-config", null));
        route("GET", "/public/bdcategories", Auth.NONE, r -> catalog("bdcategories", new JsonArray()));
        route("GET", "/broadcastlist/(\\d+)", Auth.NONE, r -> {
            JsonElement all = catalog("broadcastlist", new JsonArray());
            long cnt = r.qLong("cnt", 0);
            return all.isJsonArray() ? page(all.getAsJsonArray(), 0, cnt) : all;
        });
        route("GET", "/operations/manage/list", Auth.ACCOUNT, r -> catalog("operations", new JsonArray()));
        Handler count = r -> {
            long id = r.match.groupCount() > 0 && r.group(1) != null
                    ? Long.parseLong(r.group(1)) : Json.num(r.obj(), "operationsManageId", -1);
            String kind = "ops:" + r.path.replaceAll("/\\d+$", "");
            JsonObject c = table(r, kind).get(id);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("operationsManageId", id);
                c.addProperty("count", 0);
                table(r, kind).put(id, c);
            }
            c.addProperty("count", Json.num(c, "count", 0) + 1);
            return c.deepCopy();
        };
        route("PUT", "/operations/manage/refreshPopupCount/(\\d+)", Auth.ACCOUNT, count);
        // counted, with no data back: the app hands this answer to its weight-upload listener
        route("POST", "/operations/manage/user-behavior", Auth.ACCOUNT, r -> {
            count.handle(r);
            return null;
        });
        route("POST", "/operations/manage/dealVolume", Auth.ACCOUNT, count);
        route("GET", "/skin/list", Auth.ACCOUNT, r -> {
            JsonElement skins = catalog("skins", new JsonArray());
            return skins.isJsonArray() ? pageObject(skins.getAsJsonArray(), r.qLong("page", 0), r.qLong("size", 0)) : skins;
        });
        route("POST", "/skin/apply", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            need(b, "skinId");
            return insert(r, "skinApply", b).deepCopy();
        });
        route("GET", "/account/vip/config/list", Auth.ACCOUNT, r -> catalog("vipconfig", new JsonArray()));
        // Membership: never granted by this server (only test code, through setMember). An account
        // that never was a member has no VIP info (data null), as the app reads it.
        route("GET", "/apple/isMember", Auth.ACCOUNT, r ->
                r.account.member == null ? null : r.account.member.deepCopy());
        route("POST", "/google/create/order", Auth.ACCOUNT, r -> {
            JsonObject b = r.obj();
            need(b, "orderId");
            // the app resubmits every owned purchase after each buy: one order per purchase token
            if (table(r, "order").values().stream().noneMatch(o -> java.util.Objects.equals(o.get("purchaseToken"), b.get("purchaseToken")))) {
                insert(r, "order", b);
            }
            return r.account.member == null ? notMember() : r.account.member.deepCopy();
        });
        // Upload token for the cloud file store: recorded, and answered as a plain string.
        route("GET", "/qn/token", Auth.ACCOUNT_OR_TEMP, r -> {
            // the SDK reads the shape access-key:signature:urlsafe-base64({scope "bucket:key", deadline})
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", r.q("bucket") + ":" + r.q("key"));
            policy.addProperty("deadline", nowSec() + 3600);
            // The middle part is random hex rather than a signature of the policy, and the
            // access-key part is the fixed word stubserver. Such a token is accepted only by this
            // server's upload check, which matches it as a whole string.
            String token = "stubserver:" + store.randomToken() + ":" + java.util.Base64.getUrlEncoder()
                    .encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("bucket", r.q("bucket"));
            t.addProperty("key", r.q("key"));
            store.table(r.account == null ? 0 : r.account.id, "uploadToken").put(store.newId(), t);
            return new JsonPrimitive(token);
        });
    }

    private long deviceOwner(String mac) {
        for (Map.Entry<Long, Map<String, LinkedHashMap<Long, JsonObject>>> e : store.tables.entrySet()) {
            LinkedHashMap<Long, JsonObject> devices = e.getValue().get("device");
            if (devices == null) {
                continue;
            }
            for (JsonObject d : devices.values()) {
                if (mac.equalsIgnoreCase(Json.str(d, "mac"))) {
                    return e.getKey();
                }
            }
        }
        return -1;
    }
}
