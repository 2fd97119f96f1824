/*
 * Stands in for the app's content API (config, section feeds, details, search, login, surveys,
 * the "ask" chat stream), which can't be had here. It serves the files under stubs/server/data
 * on this machine only (localhost). Run it by hand from the repo root:
 *   java stubs/server/java/stubs/server/ContentServer.java [port]
 * Tests call ContentServer.start(8765) and stop().
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class ContentServer {

    public static final int DEFAULT_PORT = 8765;

    /** Query names that carry the page number (1-based) and the page size, compared ignoring case. */
    static final String[] PAGE_KEYS = {"page", "pagenumber", "pageno", "p"};
    static final String[] SIZE_KEYS = {"size", "pagesize", "limit", "s"};
    /** Query names that carry a search text. */
    static final String[] SEARCH_KEYS = {"q", "query", "search", "allfields", "keyword", "searchtext", "text"};

    private final HttpServer server;
    private final Path root;
    private final Auth auth = new Auth();

    private ContentServer(HttpServer server, Path root) {
        this.server = server;
        this.root = root;
    }

    public static ContentServer start(int port) throws IOException {
        return start(port, findDataDir());
    }

    public static ContentServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer cs = new ContentServer(http, dataDir.toAbsolutePath().normalize());
        http.createContext("/", cs::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return cs;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ContentServer cs = start(port);
        System.out.println("Content stand-in on http://localhost:" + cs.port() + "/ serving " + cs.root);
    }

    /** stubs/server/data, looked for from the working directory upwards (tests run in build/app). */
    static Path findDataDir() {
        String prop = System.getProperty("contentserver.data");
        if (prop != null) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path data = dir.resolve("stubs/server/data");
            if (Files.isDirectory(data)) return data;
        }
        throw new IllegalStateException("stubs/server/data not found above " + Paths.get("").toAbsolutePath());
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                Map<String, String> form = new LinkedHashMap<>(query);
                Object body = readBody(ex, form);
                handlePost(ex, decode(path), form, body);
                return;
            }
            serveFile(ex, decode(path), query);
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", Json.write(error(e.toString())));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        Path file = resolve(path);
        if (file == null) {
            send(ex, 404, "application/json", Json.write(error("not found: " + path)));
            return;
        }
        String name = file.getFileName().toString();
        if (name.endsWith(".sse")) {
            streamEvents(ex, file);
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        String type = contentType(name);
        if (name.endsWith(".json")) {
            String text = new String(bytes, StandardCharsets.UTF_8);
            Object json = Json.parse(text);
            Object out = shape(json, query, first(query, SEARCH_KEYS));
            bytes = (out == json ? text : Json.write(out)).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, type, bytes);
    }

    /**
     * The feed rule: a JSON object holding a "results" (or "data") array is filtered by the search
     * text (title, description, keywords ...) and then cut to the asked page. "total" tells the
     * count before the cut, as the app's listings page on while page x size < total.
     */
    static Object shape(Object json, Map<String, String> query, String search) {
        if (!(json instanceof Map)) return json;
        @SuppressWarnings("unchecked") Map<String, Object> obj = (Map<String, Object>) json;
        String key = obj.get("results") instanceof List ? "results" : obj.get("data") instanceof List ? "data" : null;
        String page = first(query, PAGE_KEYS);
        String size = first(query, SIZE_KEYS);
        if (key == null || (page == null && size == null && search == null)) return json;
        @SuppressWarnings("unchecked") List<Object> items = (List<Object>) obj.get(key);
        Map<String, Object> out = new LinkedHashMap<>(obj);
        if (search != null) {
            items = filter(items, search);
            setTotal(out, items.size());
        }
        int pageNo = Math.max(1, parseInt(page, 1));
        int pageSize = parseInt(size, 0);
        if (pageSize > 0) {
            int from = Math.min(items.size(), (pageNo - 1) * pageSize);
            int to = Math.min(items.size(), from + pageSize);
            items = items.subList(from, to);
        }
        out.put(key, new ArrayList<>(items));
        return out;
    }

    private static void setTotal(Map<String, Object> out, int total) {
        // keep the file's own form of total: the app reads it as a number, Android Auto as a string
        out.put("total", out.get("total") instanceof String ? String.valueOf(total) : new BigDecimal(total));
    }

    static List<Object> filter(List<Object> items, String search) {
        String needle = search.trim().toLowerCase(Locale.ROOT);
        List<Object> hits = new ArrayList<>();
        for (Object item : items) {
            if (!(item instanceof Map)) continue;
            Map<?, ?> m = (Map<?, ?>) item;
            for (String field : new String[]{"title", "description", "keywords", "media:keywords", "category", "excerpt"}) {
                Object v = m.get(field);
                if (v instanceof String && ((String) v).toLowerCase(Locale.ROOT).contains(needle)) {
                    hits.add(item);
                    break;
                }
            }
        }
        return hits;
    }

    /** Server-sent events: each non-empty line of the .sse file is sent as one "data:" event. */
    private void streamEvents(HttpExchange ex, Path file) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                if (line.isBlank()) continue;
                String event = line.startsWith("event:") || line.startsWith("data:") ? line : "data: " + line;
                os.write((event + "\n\n").getBytes(StandardCharsets.UTF_8));
                os.flush();
            }
        }
    }

    // ---------------------------------------------------------------- POST endpoints

    private void handlePost(HttpExchange ex, String path, Map<String, String> form, Object body) throws IOException {
        Map<String, Object> res;
        int status = 200;
        if (path.contains("/auth/")) {
            res = auth.handle(path.substring(path.lastIndexOf('/') + 1), form);
            if (Boolean.FALSE.equals(res.remove("_ok"))) status = 400;
        } else {
            // any other POST (surveys, feedback, beeps ...) answers with the file at its path if
            // there is one (as GET would), else with a plain acknowledgement of what was posted
            Path file = resolve(path);
            if (file != null && file.getFileName().toString().endsWith(".sse")) {
                streamEvents(ex, file);
                return;
            }
            if (file != null) {
                send(ex, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
                return;
            }
            res = new LinkedHashMap<>();
            res.put("status", "success");
            res.put("received", body instanceof Map || body instanceof List ? body : form);
        }
        send(ex, status, "application/json", Json.write(res));
    }

    /**
     * Login by a code sent to a mobile number or e-mail: the code is made here, kept in memory
     * (the console shows it, as a text message would), and a verify call must bring the same code.
     */
    static final class Auth {
        final Map<String, String> pending = new ConcurrentHashMap<>();
        final Map<String, String> tokens = new ConcurrentHashMap<>();
        private final java.security.SecureRandom random = new java.security.SecureRandom();

        Map<String, Object> handle(String action, Map<String, String> form) {
            String who = first(form, new String[]{"mobile", "phone", "email", "identifier", "username"});
            Map<String, Object> res = new LinkedHashMap<>();
            String a = action.toLowerCase(Locale.ROOT);
            if (a.contains("send") || a.contains("otp") && !a.contains("verify") || a.contains("login") && !a.contains("verify")) {
                if (who == null || who.isBlank()) return fail(res, "mobile or email required");
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
                pending.put(who, code);
                System.out.println("ContentServer: login code for " + who + " is " + code);
                res.put("status", "success");
                res.put("message", "code sent");
                return res;
            }
            if (a.contains("verify")) {
                String code = first(form, new String[]{"otp", "code"});
                String expected = who == null ? null : pending.get(who);
                if (expected == null || !expected.equals(code)) return fail(res, "invalid code");
                pending.remove(who);
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                tokens.put(token, who);
                res.put("status", "success");
                res.put("message", "verified");
                res.put("token", token);
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", Integer.toHexString(who.hashCode()));
                user.put(who.contains("@") ? "email" : "mobile", who);
                res.put("user", user);
                return res;
            }
            return fail(res, "unknown auth call " + action);
        }

        private static Map<String, Object> fail(Map<String, Object> res, String message) {
            res.put("_ok", Boolean.FALSE);
            res.put("status", "failure");
            res.put("message", message);
            return res;
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The file for a request path; a path without extension also finds path.json or path/index.json. */
    private Path resolve(String path) {
        Path p = root.resolve(path.replaceFirst("^/+", "")).normalize();
        if (!p.startsWith(root)) return null;
        if (Files.isRegularFile(p)) return p;
        for (String ext : new String[]{".json", ".sse"}) {
            Path q = p.resolveSibling(p.getFileName() + ext);
            if (Files.isRegularFile(q)) return q;
        }
        Path index = p.resolve("index.json");
        return Files.isRegularFile(index) ? index : null;
    }

    private static Object readBody(HttpExchange ex, Map<String, String> form) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return null;
        if (text.startsWith("{") || text.startsWith("[")) {
            Object json = Json.parse(text);
            if (json instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                    Object v = e.getValue();
                    if (v != null && !(v instanceof Map) && !(v instanceof List)) form.put(String.valueOf(e.getKey()), String.valueOf(v));
                }
            }
            return json;
        }
        form.putAll(parseQuery(text));
        return null;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    static String first(Map<String, String> query, String[] keys) {
        for (String key : keys) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key) && e.getValue() != null && !e.getValue().isEmpty()) return e.getValue();
            }
        }
        return null;
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "failure");
        m.put("message", message);
        return m;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".xml")) return "application/xml; charset=utf-8";
        if (n.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (n.endsWith(".ts")) return "video/mp2t";
        if (n.endsWith(".aac")) return "audio/aac";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".m4a")) return "audio/mp4";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    // ---------------------------------------------------------------- JSON

    /** A small JSON reader and writer (objects keep their key order), so the server needs no library. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            j.ws();
            Object v = j.value();
            j.ws();
            if (j.i != j.s.length()) throw j.fail("trailing text");
            return v;
        }

        private Object value() {
            if (i >= s.length()) throw fail("end of input");
            char c = s.charAt(i);
            switch (c) {
                case '{': {
                    Map<String, Object> m = new LinkedHashMap<>();
                    i++;
                    ws();
                    if (peek('}')) return m;
                    do {
                        ws();
                        String k = string();
                        ws();
                        expect(':');
                        ws();
                        m.put(k, value());
                        ws();
                    } while (peek(','));
                    expect('}');
                    return m;
                }
                case '[': {
                    List<Object> l = new ArrayList<>();
                    i++;
                    ws();
                    if (peek(']')) return l;
                    do {
                        ws();
                        l.add(value());
                        ws();
                    } while (peek(','));
                    expect(']');
                    return l;
                }
                case '"':
                    return string();
                case 't':
                    word("true");
                    return Boolean.TRUE;
                case 'f':
                    word("false");
                    return Boolean.FALSE;
                case 'n':
                    word("null");
                    return null;
                default: {
                    int start = i;
                    while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
                    if (start == i) throw fail("unexpected '" + c + "'");
                    return new BigDecimal(s.substring(start, i));
                }
            }
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw fail("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        private void word(String w) {
            if (!s.startsWith(w, i)) throw fail("expected " + w);
            i += w.length();
        }

        private boolean peek(char c) {
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) throw fail("expected '" + c + "'");
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private IllegalArgumentException fail(String what) {
            return new IllegalArgumentException("JSON: " + what + " at " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Map) {
                b.append('{');
                boolean firstKey = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!firstKey) b.append(',');
                    firstKey = false;
                    quote(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                for (int k = 0; k < ((List<?>) v).size(); k++) {
                    if (k > 0) b.append(',');
                    write(b, ((List<?>) v).get(k));
                }
                b.append(']');
            } else if (v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else {
                quote(b, v.toString());
            }
        }

        private static void quote(StringBuilder b, String s) {
            b.append('"');
            for (int k = 0; k < s.length(); k++) {
                char c = s.charAt(k);
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default:
                        if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                }
            }
            b.append('"');
        }
    }
}
