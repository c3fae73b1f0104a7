/*
 * Stand-in for the app's three servers, run in-process beside the app (tests, and the README's
 * start command): the main API (https://main-api.example/), the chat API
 * (https://chat-api.example/) and the chat socket (https://chat.example, Socket.IO at /wsalive).
 * Not app code: test scope only.
 */
package stubserver;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in for the app's three servers, started in-process on 127.0.0.1 (ephemeral ports):
 * <ul>
 * <li>main API: {@code POST api/get_result} answering every ACTION the app sends (see
 * {@link StubState}), {@code auth/refresh_token}, {@code auth/kill_session},
 * {@code api/get_pic_by_nik}, {@code api/get_surat_jalan2}, and {@code GET files/...} for the
 * PDFs and pictures it links to;</li>
 * <li>chat API: {@code emrapi/ohs/chksession}, {@code emrapi/mrroom/get}, {@code emrapi/upload/dc}
 * (and {@code GET files/...} serving the uploads back);</li>
 * <li>chat socket: Socket.IO 5 / Engine.IO 4 at {@code /wsalive}, where a {@code chat} event is
 * kept in its room and sent back to every socket as {@code rchat}.</li>
 * </ul>
 * State is in memory, loaded from stubserver-seed.json. Requests without a valid bearer token get
 * HTTP 401 (login, logout, the app-version check and file downloads excepted). Usage: /work/notes/stubserver.md;
 * {@code StubServer server = StubServer.start(); server.pointApp(ctx); ... server.stop();}
 */
public final class StubServer {
    private static final String SEED_RESOURCE = "/stubserver-seed.json";
    private static final String SEED_PATH = "stubs/server/stubserver-seed.json";

    private final StubState state;
    private final Jwt jwt;
    private final long tokenLifetime;
    private HttpServer mainServer;
    private HttpServer chatServer;
    private SocketIoServer socketServer;
    private ExecutorService executor;
    private int socketPort;

    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, List<JsonObject>> bodies = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Set<String> revoked = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, byte[]> uploads = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, String> uploadTypes = Collections.synchronizedMap(new HashMap<>());
    private final List<String> uploadUrls = Collections.synchronizedList(new ArrayList<>());

    private StubServer(JsonObject seed) {
        state = new StubState(seed);
        jwt = new Jwt(seed.get("jwtSecret").getAsString());
        tokenLifetime = seed.get("tokenLifetimeSeconds").getAsLong();
    }

    // ---- lifecycle ----------------------------------------------------------------------------

    /** Starts the three servers with the shipped seed. */
    public static StubServer start() {
        return start(loadSeed());
    }

    /** Starts the three servers with the given seed (same shape as stubserver-seed.json). */
    public static StubServer start(JsonObject seed) {
        StubServer server = new StubServer(seed);
        try {
            server.bind();
        } catch (IOException e) {
            server.stop();
            throw new IllegalStateException("stub server could not start", e);
        }
        return server;
    }

    private void bind() throws IOException {
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        });
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        mainServer = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
        mainServer.createContext("/", this::handleMain);
        mainServer.setExecutor(executor);
        chatServer = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
        chatServer.createContext("/", this::handleChat);
        chatServer.setExecutor(executor);
        socketServer = new SocketIoServer("/wsalive", new ChatSocketHandler());
        // HttpServer's dispatcher thread takes the daemon flag of the thread that starts it; started
        // from a daemon thread, a server a caller forgets to stop never keeps the JVM alive.
        Thread starter = new Thread(() -> {
            mainServer.start();
            chatServer.start();
        }, "stubserver-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while starting", e);
        }
        socketPort = socketServer.start();
        state.baseUrl = mainUrl();
        state.chatBaseUrl = chatApiUrl();
    }

    public void stop() {
        if (mainServer != null) {
            mainServer.stop(0);
        }
        if (chatServer != null) {
            chatServer.stop(0);
        }
        if (socketServer != null) {
            socketServer.stop();
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    static JsonObject loadSeed() {
        try {
            String override = System.getProperty("stubserver.seed");
            if (override != null) {
                return parse(Files.newBufferedReader(Paths.get(override), StandardCharsets.UTF_8));
            }
            InputStream resource = StubServer.class.getResourceAsStream(SEED_RESOURCE);
            if (resource != null) {
                return parse(new InputStreamReader(resource, StandardCharsets.UTF_8));
            }
            Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
            while (dir != null) {
                Path candidate = dir.resolve(SEED_PATH);
                if (Files.isRegularFile(candidate)) {
                    return parse(Files.newBufferedReader(candidate, StandardCharsets.UTF_8));
                }
                dir = dir.getParent();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stub server seed could not be read", e);
        }
        throw new IllegalStateException("stub server seed not found: " + SEED_RESOURCE + " on the class path or "
                + SEED_PATH + " under the working directory (or set -Dstubserver.seed)");
    }

    private static JsonObject parse(Reader reader) throws IOException {
        try (Reader r = reader) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- addresses and app wiring -------------------------------------------------------------

    /** Base URL of the main API, with a trailing slash. */
    public String mainUrl() {
        return "http://127.0.0.1:" + mainServer.getAddress().getPort() + "/";
    }

    /** Base URL of the chat API, with a trailing slash. */
    public String chatApiUrl() {
        return "http://127.0.0.1:" + chatServer.getAddress().getPort() + "/";
    }

    /** URL of the chat socket server (no path; the Socket.IO path is /wsalive). */
    public String socketUrl() {
        return "http://127.0.0.1:" + socketPort;
    }

    /** Points the app at this server: prefs "server_settings" (app.network.ServerSettings). */
    public void pointApp(Context ctx) {
        ctx.getSharedPreferences("server_settings", Context.MODE_PRIVATE).edit()
                .putString("main_api_url", mainUrl())
                .putString("chat_api_url", chatApiUrl())
                .putString("chat_socket_url", socketUrl())
                .commit();
    }

    /**
     * Writes a logged-in session for the officer at the outlet, as login and outlet choice leave
     * it (prefs "HomeServiceSession", see /work/notes/session.md), with a valid token.
     */
    public void logIn(Context ctx, String nik, String outletId) {
        JsonObject officer;
        JsonObject outlet;
        synchronized (state) {
            officer = state.officer(nik);
            outlet = state.outlets.get(outletId);
        }
        if (officer == null) {
            throw new IllegalArgumentException("no officer " + nik + " in the seed");
        }
        SharedPreferences.Editor editor = ctx.getSharedPreferences("HomeServiceSession", Context.MODE_PRIVATE).edit();
        editor.putString("user_token", tokenFor(nik));
        editor.putBoolean("IsLoggedIn", true);
        editor.putString("NikEmailUser", StubState.str(officer, "nik"));
        editor.putString("NameMitra", StubState.str(officer, "name"));
        editor.putString("ImageURL", mainUrl() + "files/pic/" + StubState.str(officer, "nik") + ".png");
        if (outlet != null) {
            editor.putString("OutletId", StubState.str(outlet, "OUTLET_ID"));
            editor.putString("OutletName", StubState.str(outlet, "OUTLET_NAME"));
            editor.putString("radius", StubState.str(outlet, "RADIUS"));
            editor.putString("key_latitude", StubState.str(outlet, "LATITUDE"));
            editor.putString("key_longitude", StubState.str(outlet, "LONGITUDE"));
        }
        editor.commit();
    }

    /** A valid token for the officer, the same kind auth/refresh_token issues. */
    public String tokenFor(String nik) {
        JsonObject officer;
        synchronized (state) {
            officer = state.officer(nik);
        }
        if (officer == null) {
            throw new IllegalArgumentException("no officer " + nik + " in the seed");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        payload.addProperty("cn", StubState.str(officer, "cn"));
        payload.addProperty("dept", StubState.str(officer, "dept"));
        payload.addProperty("exp", now + tokenLifetime);
        payload.addProperty("iat", now);
        payload.addProperty("officer_id", StubState.str(officer, "nik"));
        payload.addProperty("officer_name", StubState.str(officer, "name"));
        payload.addProperty("profile_pic", mainUrl() + "files/pic/" + StubState.str(officer, "nik") + ".png");
        payload.addProperty("title", StubState.str(officer, "title"));
        payload.addProperty("jti", UUID.randomUUID().toString());
        return jwt.sign(payload);
    }

    // ---- state for assertions -----------------------------------------------------------------

    /** dd-MM-yyyy of today + offset (the seed's dates are offsets from the start day). */
    public String date(int dayOffset) {
        return state.date(dayOffset);
    }

    /** The order as the app receives it (plus TESTS, PARENT_HS_ID, STATUS_LOG...), or null. */
    /** The officer's last location sent by the app ({LATITUDE, LONGITUDE}), or null. */
    public JsonObject officerLocation(String nik) {
        synchronized (state) {
            JsonObject location = state.officerLocations.get(nik);
            return location == null ? null : location.deepCopy();
        }
    }

    public JsonObject order(String hsId) {
        synchronized (state) {
            return state.orderView(hsId);
        }
    }

    public String orderStatus(String hsId) {
        JsonObject order = order(hsId);
        return order == null ? null : StubState.str(order, "STATUS");
    }

    public List<String> orderIds() {
        synchronized (state) {
            return new ArrayList<>(state.orders.keySet());
        }
    }

    public JsonObject patient(String patientId) {
        synchronized (state) {
            JsonObject p = state.patients.get(patientId);
            return p == null ? null : p.deepCopy();
        }
    }

    /** What reached the servers, in order: ACTIONs of api/get_result, else paths or socket events. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** How many requests with that ACTION (or path, or "socket:<event>") have arrived. */
    public int requestCount(String actionOrPath) {
        synchronized (requestLog) {
            return Collections.frequency(requestLog, actionOrPath);
        }
    }

    /**
     * Waits (without touching any looper) until at least count requests with that ACTION / path
     * have arrived; true if they did within the time.
     */
    public boolean awaitRequests(String actionOrPath, int count, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (requestCount(actionOrPath) < count) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** The api/get_result bodies received with that ACTION, in order. */
    public List<JsonObject> requestBodies(String action) {
        synchronized (bodies) {
            List<JsonObject> list = bodies.get(action);
            List<JsonObject> copy = new ArrayList<>();
            if (list != null) {
                for (JsonObject o : list) {
                    copy.add(o.deepCopy());
                }
            }
            return copy;
        }
    }

    public List<JsonObject> chatMessages(String roomId) {
        synchronized (state) {
            List<JsonObject> list = new ArrayList<>();
            JsonObject room = state.rooms.get(roomId);
            if (room != null) {
                for (JsonElement e : room.getAsJsonArray("messages")) {
                    list.add(e.getAsJsonObject().deepCopy());
                }
            }
            return list;
        }
    }

    /** URLs of the files received on emrapi/upload/dc. */
    public List<String> uploadedFiles() {
        synchronized (uploadUrls) {
            return new ArrayList<>(uploadUrls);
        }
    }

    /** questionId → {answerId, answer, note} as submit_test_conditions stored them. */
    public JsonObject testConditionAnswers(String hsId) {
        return orderPart(hsId, "conditions");
    }

    /** The delivery-note data of the order (seeded or sent by update_surat_jalan), or null. */
    public JsonObject suratJalan(String hsId) {
        return orderPart(hsId, "suratJalan");
    }

    /** The logbook of the order as get_logbook_detail answers it, or null. */
    public JsonObject logbook(String hsId) {
        synchronized (state) {
            JsonObject order = state.orders.get(hsId);
            return order == null ? null : state.logbookRow(order);
        }
    }

    private JsonObject orderPart(String hsId, String key) {
        synchronized (state) {
            JsonObject order = state.orders.get(hsId);
            return order == null || !order.has(key) ? null : order.getAsJsonObject(key).deepCopy();
        }
    }

    /** Sockets connected to the chat server's default namespace. */
    public int connectedSockets() {
        return socketServer.connectedCount();
    }

    // ---- driving ------------------------------------------------------------------------------

    /** A message from the patient: kept in the room and sent to the sockets as rchat. */
    public JsonObject sendPatientMessage(String roomId, String text) {
        JsonObject row = state.addChat(roomId, text, 1, null, "P", null);
        if (row == null) {
            throw new IllegalArgumentException("no chat room " + roomId);
        }
        socketServer.broadcast("rchat", row);
        return row;
    }

    /** The next request with that ACTION (or path, e.g. "emrapi/mrroom/get") answers httpCode. */
    public void failNext(String actionOrPath, int httpCode) {
        synchronized (failures) {
            failures.put(actionOrPath, httpCode);
        }
    }

    /** Sets what check_app_version compares the app's version with. */
    public void setAppVersion(String latest, String minimum) {
        synchronized (state) {
            state.appVersion.addProperty("latest", latest);
            state.appVersion.addProperty("minimum", minimum);
        }
    }

    private Integer takeFailure(String key) {
        synchronized (failures) {
            return failures.remove(key);
        }
    }

    // ---- HTTP plumbing ------------------------------------------------------------------------

    private static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** The officer NIK of a valid, not revoked bearer token, else null. */
    private String caller(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String token = header.substring("Bearer ".length()).trim();
        if (revoked.contains(token)) {
            return null;
        }
        JsonObject payload = jwt.verify(token);
        return payload == null ? null : StubState.str(payload, "officer_id");
    }

    private static String path(HttpExchange ex) {
        String p = ex.getRequestURI().getPath();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private void handleMain(HttpExchange ex) throws IOException {
        try {
            String path = path(ex);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                requestLog.add(path);
                serveMainFile(ex, path);
                return;
            }
            if (!ex.getRequestMethod().equals("POST")) {
                sendJson(ex, 405, message("Method not allowed"));
                return;
            }
            String logKey = path;
            JsonObject envelope = null;
            if (path.equals("api/get_result")) {
                try {
                    envelope = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    logKey = StubState.str(envelope.getAsJsonObject("PARAM1"), "ACTION");
                } catch (RuntimeException e) {
                    requestLog.add(path);
                    sendJson(ex, 400, message("Malformed request body"));
                    return;
                }
                synchronized (bodies) {
                    bodies.computeIfAbsent(logKey, k -> new ArrayList<>()).add(envelope.deepCopy());
                }
            }
            requestLog.add(logKey);
            Integer failure = takeFailure(logKey);
            if (failure != null) {
                sendJson(ex, failure, failure == 401 ? message("Unauthorized") : StubState.statusReply("ERROR", "Server error"));
                return;
            }
            String caller = caller(ex);
            // Login, the app-version check (sent before login) and logout (sent by the relogin
            // dialog, when the token is no longer good) need no token.
            boolean open = path.equals("auth/refresh_token") || path.equals("auth/kill_session")
                    || logKey.equals("check_app_version");
            if (caller == null && !open) {
                sendJson(ex, 401, message("Unauthorized"));
                return;
            }
            Map<String, String> form = HttpBodies.form(new String(body, StandardCharsets.UTF_8));
            switch (path) {
                case "api/get_result":
                    sendJson(ex, 200, getResult(envelope, caller));
                    break;
                case "auth/refresh_token":
                    sendJson(ex, 200, refreshToken(form));
                    break;
                case "auth/kill_session": {
                    String header = ex.getRequestHeaders().getFirst("Authorization");
                    if (caller != null) {
                        revoked.add(header.substring("Bearer ".length()).trim());
                    }
                    sendJson(ex, 200, StubState.statusReply("SUCCESS", "Logout berhasil"));
                    break;
                }
                case "api/get_pic_by_nik": {
                    JsonObject pic = new JsonObject();
                    synchronized (state) {
                        JsonObject officer = state.officer(form.get("nik"));
                        pic.addProperty("CEK_STATUS", officer == null ? "FAILED" : "SUCCESS");
                        pic.addProperty("PIC", officer == null ? "" : mainUrl() + "files/pic/" + StubState.str(officer, "nik") + ".png");
                    }
                    sendJson(ex, 200, StubState.reply(StubState.list(pic)));
                    break;
                }
                case "api/get_surat_jalan2": {
                    JsonArray rows = new JsonArray();
                    JsonObject sj = suratJalan(form.getOrDefault("hs_id", ""));
                    if (sj != null) {
                        String url = state.fileUrl("suratjalan", form.get("hs_id"));
                        JsonObject row = new JsonObject();
                        row.addProperty("URL", url);
                        row.addProperty("url", url);
                        row.addProperty("FILE_URL", url);
                        row.addProperty("HS_ID", form.get("hs_id"));
                        row.addProperty("CEK_STATUS", "SUCCESS");
                        rows.add(row);
                    }
                    sendJson(ex, 200, StubState.reply(rows));
                    break;
                }
                default:
                    sendJson(ex, 404, message("Not found: " + path));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, message("Stub server error: " + e));
        }
    }

    private JsonObject getResult(JsonObject envelope, String caller) {
        JsonObject param1 = envelope.getAsJsonObject("PARAM1");
        String action = StubState.str(param1, "ACTION");
        JsonObject first = null;
        JsonElement param2 = envelope.get("PARAM2");
        if (param2 != null && param2.isJsonArray() && param2.getAsJsonArray().size() > 0
                && param2.getAsJsonArray().get(0).isJsonObject()) {
            first = param2.getAsJsonArray().get(0).getAsJsonObject();
        }
        return state.handle(action, first, caller);
    }

    private JsonObject refreshToken(Map<String, String> form) {
        String nik = form.get("nik");
        String password = form.get("password");
        JsonObject token = new JsonObject();
        if (nik == null || password == null || nik.isEmpty() || password.isEmpty()) {
            token.addProperty("TOKEN", "");
            token.addProperty("EXP", "");
            token.addProperty("CEK_STATUS", "ERROR");
            token.addProperty("MESSAGE", "NIK dan password harus diisi");
            return StubState.reply(StubState.list(token));
        }
        JsonObject officer;
        synchronized (state) {
            officer = state.officer(nik);
        }
        if (officer == null || !StubState.str(officer, "password").equals(password)) {
            token.addProperty("TOKEN", "");
            token.addProperty("EXP", "");
            token.addProperty("CEK_STATUS", "FAILED");
            token.addProperty("MESSAGE", "NIK atau password salah");
            return StubState.reply(StubState.list(token));
        }
        String jwtToken = tokenFor(nik);
        token.addProperty("TOKEN", jwtToken);
        token.addProperty("EXP", String.valueOf(jwt.verify(jwtToken).get("exp").getAsLong()));
        token.addProperty("CEK_STATUS", "SUCCESS");
        token.addProperty("MESSAGE", "Login berhasil");
        return StubState.reply(StubState.list(token));
    }

    private void serveMainFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        if (parts.length == 3 && parts[1].equals("pic") && parts[2].endsWith(".png")) {
            send(ex, 200, "image/png", Documents.png(64, 64, 0x1e88e5));
            return;
        }
        if (parts.length == 3 && parts[2].endsWith(".pdf")) {
            byte[] pdf;
            synchronized (state) {
                pdf = state.document(parts[1], parts[2].substring(0, parts[2].length() - 4));
            }
            if (pdf != null) {
                send(ex, 200, "application/pdf", pdf);
                return;
            }
        }
        sendJson(ex, 404, message("Not found: " + path));
    }

    // ---- chat API -----------------------------------------------------------------------------

    private void handleChat(HttpExchange ex) throws IOException {
        try {
            String path = path(ex);
            byte[] body = ex.getRequestBody().readAllBytes();
            requestLog.add(path);
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                byte[] file = uploads.get(path);
                if (file == null) {
                    sendJson(ex, 404, message("Not found: " + path));
                } else {
                    send(ex, 200, uploadTypes.getOrDefault(path, "application/octet-stream"), file);
                }
                return;
            }
            Integer failure = takeFailure(path);
            if (failure != null) {
                JsonObject error = new JsonObject();
                error.addProperty("code", failure);
                error.addProperty("status", false);
                sendJson(ex, failure, error);
                return;
            }
            String caller = caller(ex);
            if (caller == null) {
                sendJson(ex, 401, message("Unauthorized"));
                return;
            }
            switch (path) {
                case "emrapi/ohs/chksession":
                    sendJson(ex, 200, templates(caller));
                    break;
                case "emrapi/mrroom/get":
                    history(ex, body);
                    break;
                case "emrapi/upload/dc":
                    upload(ex, body);
                    break;
                default:
                    sendJson(ex, 404, message("Not found: " + path));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, message("Stub server error: " + e));
        }
    }

    private JsonObject templates(String caller) {
        JsonObject data = new JsonObject();
        JsonArray quick = new JsonArray();
        synchronized (state) {
            JsonObject officer = state.officer(caller);
            data.addProperty("cn", StubState.str(officer, "cn"));
            data.addProperty("dept", StubState.str(officer, "dept"));
            data.addProperty("id", StubState.str(officer, "nik"));
            data.addProperty("name", StubState.str(officer, "name"));
            data.addProperty("profile_pic", mainUrl() + "files/pic/" + StubState.str(officer, "nik") + ".png");
            data.addProperty("title", StubState.str(officer, "title"));
            for (JsonElement e : state.seed.getAsJsonArray("quickReplies")) {
                JsonObject reply = new JsonObject();
                reply.addProperty("type_desc", e.getAsString());
                quick.add(reply);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("status", true);
        answer.add("data", data);
        answer.add("quickReply", quick);
        return answer;
    }

    private void history(HttpExchange ex, byte[] body) throws IOException {
        JsonObject request;
        try {
            request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            request = new JsonObject();
        }
        String roomId = StubState.str(request, "id");
        int page = 1;
        try {
            page = request.has("page") ? request.get("page").getAsInt() : 1;
        } catch (RuntimeException ignored) {
            // page stays 1
        }
        JsonObject answer = state.chatPage(roomId, page, 10);
        if (answer == null) {
            JsonObject missing = new JsonObject();
            missing.addProperty("code", 404);
            missing.addProperty("status", "FAILED");
            missing.addProperty("roomId", roomId);
            missing.add("data", new JsonArray());
            sendJson(ex, 404, missing);
            return;
        }
        sendJson(ex, 200, answer);
    }

    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        // Like an ordinary upload endpoint, the file and roomId fields are read only from a
        // multipart/form-data body; any other multipart type reads as no fields.
        List<HttpBodies.Part> parts = contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")
                ? HttpBodies.multipart(contentType, body) : new ArrayList<>();
        HttpBodies.Part file = null;
        String roomId = "";
        for (HttpBodies.Part part : parts) {
            if ("file".equals(part.name) || file == null && part.fileName != null) {
                file = part;
            } else if ("roomId".equals(part.name)) {
                roomId = part.text().trim();
            }
        }
        if (file == null || file.data.length == 0) {
            JsonObject bad = new JsonObject();
            bad.addProperty("code", 400);
            bad.addProperty("status", false);
            bad.add("data", null);
            sendJson(ex, 400, bad);
            return;
        }
        String fileId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String name = file.fileName == null || file.fileName.isEmpty() ? "file" : file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = "files/" + fileId + "/" + name;
        uploads.put(key, file.data);
        uploadTypes.put(key, file.contentType == null ? guessType(name) : file.contentType);
        String url = chatApiUrl() + key;
        uploadUrls.add(url);
        JsonObject data = new JsonObject();
        data.addProperty("fileID", fileId);
        data.addProperty("url", url);
        data.addProperty("roomId", roomId);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("status", true);
        answer.add("data", data);
        sendJson(ex, 200, answer);
    }

    private static String guessType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    // ---- chat socket --------------------------------------------------------------------------

    private final class ChatSocketHandler implements SocketIoServer.Handler {
        @Override
        public void onConnect(SocketIoServer.Client client) {
            requestLog.add("socket:connect");
            String token = client.token();
            if (token == null || revoked.contains(token) || jwt.verify(token) == null) {
                client.emit("expired", message("Token tidak valid atau sudah kedaluwarsa"));
            }
        }

        @Override
        public JsonArray onEvent(SocketIoServer.Client client, String event, JsonArray args) {
            requestLog.add("socket:" + event);
            if (!event.equals("chat") || args.size() == 0) {
                return null;
            }
            String token = client.token();
            if (token == null || revoked.contains(token) || jwt.verify(token) == null) {
                client.emit("expired", message("Token tidak valid atau sudah kedaluwarsa"));
                return null;
            }
            JsonObject chat;
            try {
                JsonElement arg = args.get(0);
                chat = arg.isJsonObject() ? arg.getAsJsonObject() : JsonParser.parseString(arg.getAsString()).getAsJsonObject();
            } catch (RuntimeException e) {
                client.emit("error", message("Format chat tidak valid"));
                return null;
            }
            int type = 1;
            try {
                type = chat.has("type") ? chat.get("type").getAsInt() : 1;
            } catch (RuntimeException ignored) {
                // stays a text message
            }
            JsonObject row = state.addChat(StubState.str(chat, "roomId"), StubState.str(chat, "message"), type,
                    StubState.str(chat, "imageUrl"), "D", StubState.str(chat, "msgId"));
            if (row == null) {
                client.emit("error", message("Room tidak ditemukan"));
                return null;
            }
            socketServer.broadcast("rchat", row);
            return StubState.list(row);
        }
    }

    // ---- standalone ---------------------------------------------------------------------------

    /** Runs the servers until the process is stopped, printing their addresses. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        System.out.println("main API:    " + server.mainUrl());
        System.out.println("chat API:    " + server.chatApiUrl());
        System.out.println("chat socket: " + server.socketUrl() + " (path /wsalive)");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
