// Stand-in for every server the app talks to (config, IPTV provider, login and activation service,
// user cloud, media-management cloud, recording service, speed test): one JDK HttpServer on 127.0.0.1 that
// routes by path. Tests start it in-process and set -Dpurplesdk.redirect=<baseUrl()>; the SDK then
// sends every request here, keeping path and query. The README lists what each part serves.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServers {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final long DAY = 86_400L;

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /** The data as loaded at start; tests may change it in-process (e.g. add a MAC key). */
    final JsonObject config = load("config.json"), catalogue = load("catalogue.json"), accounts = load("accounts.json");
    /** Bearer tokens of all services: token -> "kind:account". */
    final Map<String, String> tokens = new HashMap<>();
    final long startSeconds = System.currentTimeMillis() / 1000;
    private final Iptv iptv = new Iptv(this);
    private final LoginService login = new LoginService(this);
    private final MediaCloud media = new MediaCloud(this);
    private final SpeedTestServer speed = new SpeedTestServer();

    private StubServers() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the stand-in on a free port of 127.0.0.1. */
    public static StubServers start() {
        try {
            return new StubServers();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public JsonObject config() { return config; }
    public JsonObject catalogue() { return catalogue; }
    public JsonObject accounts() { return accounts; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServers s = start();
        System.out.println(s.baseUrl());
        System.out.println("Run the app or tests with -Dpurplesdk.redirect=" + s.baseUrl() + " ; Ctrl-C stops.");
    }

    /** Reads stubdata/NAME from the class path, else stubs/servers/data/NAME from the working directory. */
    static JsonObject load(String name) {
        try (InputStream in = StubServers.class.getResourceAsStream("/stubdata/" + name)) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/servers/data", name));
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data " + name, e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                reply = route(r);
            }
        } catch (RuntimeException e) {
            reply = Reply.json(400, msg("Bad request: " + e.getMessage()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Req r) {
        String p = r.path;
        if (p.equals("/")) {
            JsonObject ip = new JsonObject();
            String fwd = r.header("X-Forwarded-For");
            ip.addProperty("ip", fwd != null ? fwd.split(",")[0].trim() : r.remote);
            return Reply.json(200, ip);
        }
        if (p.startsWith("/player_duplex/")) return Reply.json(200, config);
        if (p.startsWith("/api/") || p.startsWith("/qr/")) return login.handle(r);
        if (p.startsWith("/mm/") || p.startsWith("/raw/") || p.startsWith("/recording/")) return media.handle(r);
        if (p.startsWith("/speedtest")) return speed.handle(r);
        Reply iptvReply = iptv.handle(r);
        return iptvReply != null ? iptvReply : Reply.json(404, msg("No such endpoint: " + r.method + " " + p));
    }

    static JsonObject msg(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    String newToken(String kind, String account) {
        String t = kind + "-" + UUID.randomUUID();
        tokens.put(t, kind + ":" + account);
        return t;
    }

    /** The account behind the request's bearer token (or ?token=) of the given kind, or null. */
    String account(Req r, String kind) {
        String auth = r.header("Authorization");
        String t = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : r.p("token");
        String v = t == null ? null : tokens.get(t);
        return v != null && v.startsWith(kind + ":") ? v.substring(kind.length() + 1) : null;
    }

    void dropTokens(String kind, String account) {
        tokens.values().removeIf(v -> v.equals(kind + ":" + account));
    }

    /** One request: method, path, header lookup, and the parameters of query, form, multipart or JSON body. */
    static final class Req {
        final String method, path, remote;
        final int size;
        final Map<String, String> params = new LinkedHashMap<>();
        final HttpExchange ex;
        JsonElement json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            remote = ex.getRemoteAddress().getAddress().getHostAddress();
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            size = body.length;
            String rawType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), type = rawType.toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("multipart/")) {
                multipart(text, rawType.substring(type.indexOf("boundary=") + 9).replace("\"", "").replaceAll(";.*", ""));
            } else if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                if (!text.isBlank()) json = JsonParser.parseString(text);
                if (json != null && json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> {
                        if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                    });
                }
            } else if (!type.startsWith("application/octet-stream")) {
                form(text);
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(String text, String boundary) {
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) continue;
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                params.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
            }
        }

        String p(String name) {
            return params.get(name);
        }

        /** The first present, non-empty parameter of the names. */
        String any(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** Host the client meant: X-Original-Host when redirected, else Host. */
        String host() {
            String h = header("X-Original-Host");
            return h != null ? h : header("Host");
        }

        /** "http://host[:port]" of the host the client meant, for URLs in replies. */
        String origin() {
            return "http://" + host();
        }

        List<String> segments() {
            return List.of(path.substring(1).split("/"));
        }
    }

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Reply json(int code, Object o) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int code, String type, String s) {
            return new Reply(code, type + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" (UTC) of epoch seconds. */
    static String date(long seconds) {
        return SQL_DATE.format(java.time.Instant.ofEpochSecond(seconds));
    }

    static final java.time.format.DateTimeFormatter SQL_DATE =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(java.time.ZoneOffset.UTC);

    /** True when the entry's "expires_at" (epoch seconds) or "expires_in_days" (from the start) has passed. */
    boolean expired(JsonObject entry) {
        long now = System.currentTimeMillis() / 1000;
        if (entry.has("expires_at")) return now >= entry.get("expires_at").getAsLong();
        return entry.has("expires_in_days") && now >= startSeconds + entry.get("expires_in_days").getAsLong() * DAY;
    }

    long expiresAt(JsonObject entry) {
        return entry.has("expires_at") ? entry.get("expires_at").getAsLong() : startSeconds + entry.get("expires_in_days").getAsLong() * DAY;
    }
}
