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

    /**
     * Port main uses when no argument is given; start(int) takes any port, and with 0 the system
     * picks a free one, which port() then reports.
     */
    public static final int DEFAULT_PORT = 8765;

    /** Query names that carry the page number (1-based) and the page size, compared ignoring case. */
    static final String[] PAGE_KEYS = {"page", "pagenumber", "pageno", "p"};
    /**
     * first() tries these names in array order, so a query with both size=5 and limit=20 pages by
     * 5.
     */
    static final String[] SIZE_KEYS = {"size", "pagesize", "limit", "s"};
    /** Query names that carry a search text. */
    static final String[] SEARCH_KEYS = {"q", "query", "search", "allfields", "keyword", "searchtext", "text"};

    /**
     * The JDK HTTP server, bound to the loopback address by start(); stop() shuts it down.
     */
    private final HttpServer server;
    /**
     * Absolute and normalized, so resolve() can reject any request path that normalizes to
     * somewhere outside it.
     */
    private final Path root;
    /**
     * Auth, forms and comments keep every session, user, token and posted item in memory, so all
     * of it lasts only as long as this instance; each start() begins empty.
     */
    private final Auth auth = new Auth();
    private final Forms forms = new Forms();
    private final Comments comments = new Comments();
    /**
     * Used only for the session id the ask stream makes up when the client sends none.
     */
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    /** Each request's path and query, in the order received (tests read what the app asked for). */
    private final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Only start() builds an instance, after the HttpServer exists, so server is never null.
     */
    private ContentServer(HttpServer server, Path root) {
        this.server = server;
        this.root = root;
    }

    /**
     * The data directory comes from findDataDir(), which throws IllegalStateException before
     * anything is bound when none is found.
     */
    public static ContentServer start(int port) throws IOException {
        return start(port, findDataDir());
    }

    public static ContentServer start(int port, Path dataDir) throws IOException {
        // Bound to the loopback address only, so no other machine can connect; a backlog of 0
        // leaves the queue length to the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer cs = new ContentServer(http, dataDir.toAbsolutePath().normalize());
        // A single context for "/" sends every path to handle(), which does its own routing.
        http.createContext("/", cs::handle);
        // A cached pool lets exchanges run at once, which is why the shared state uses concurrent
        // maps and synchronized methods; daemon threads do not on their own keep the JVM alive.
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return cs;
    }

    /**
     * The live list rather than a copy, so tests can read or clear it while the server runs; as a
     * CopyOnWriteArrayList, iterating it sees a snapshot.
     */
    public List<String> requests() {
        return requests;
    }

    public int port() {
        // The bound port, which differs from the asked one when start was given 0.
        return server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 closes the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // A first argument that is not a number throws NumberFormatException before any port is
        // bound.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ContentServer cs = start(port);
        System.out.println("Content stand-in on http://localhost:" + cs.port() + "/ serving " + cs.root);
    }

    /** stubs/server/data, looked for from the working directory upwards (tests run in build/app). */
    static Path findDataDir() {
        // The system property contentserver.data overrides the search and is used as given,
        // without checking that it exists.
        String prop = System.getProperty("contentserver.data");
        if (prop != null) return Paths.get(prop);
        // Walks from the working directory up to the filesystem root and takes the first ancestor
        // holding stubs/server/data.
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path data = dir.resolve("stubs/server/data");
            if (Files.isDirectory(data)) return data;
        }
        throw new IllegalStateException("stubs/server/data not found above " + Paths.get("").toAbsolutePath());
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange ex) throws IOException {
        // Recorded before any parsing, so even requests that later fail with 500 show up in
        // requests().
        requests.add(ex.getRequestURI().toString());
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            // Routing works on the decoded path, while the query is split from the raw query
            // first, so an encoded "&" inside a value stays part of that value.
            String path = decode(ex.getRequestURI().getRawPath());
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            // GET and HEAD are routed without reading a body; HEAD runs the same handlers and
            // send() leaves out the body.
            if (method.equals("GET") || method.equals("HEAD")) {
                if (path.startsWith("/v1/auth/")) {
                    // Auth gets the query as its form and no body; its token-free actions are all
                    // POSTs, so for GET only "GET me" can succeed and HEAD ends in 401 or the
                    // unknown-call 404.
                    reply(ex, auth.handle(method, path.substring("/v1/auth/".length()), bearer(ex), query, null));
                } else if (path.equals("/epg/nowplaying")) {
                    // Always 200, even when no channel has a programme on air (an empty object).
                    send(ex, 200, "application/json; charset=utf-8", Json.write(nowPlaying(query)));
                } else if (path.equals("/epg/schedule")) {
                    Map<String, Object> day = daySchedule(query);
                    // daySchedule gives null for a missing or unknown channel, which becomes a
                    // 404.
                    send(ex, day == null ? 404 : 200, "application/json; charset=utf-8",
                            Json.write(day == null ? message("no such channel") : day));
                } else if (path.startsWith("/comments/")) {
                    // The trailing ".json" is cut, so /comments/abc and /comments/abc.json name
                    // the same story.
                    reply(ex, comments.list(path.substring("/comments/".length()).replaceFirst("\\.json$", ""), query));
                } else {
                    // Everything else is a file under root, reshaped by shape() when it is JSON.
                    serveFile(ex, path, query);
                }
                // Skips the body-reading branch below; the finally block still closes the
                // exchange.
                return;
            }
            // Starts from the query parameters; readBody then writes the body's fields over any of
            // the same name.
            Map<String, String> form = new LinkedHashMap<>(query);
            // The parsed JSON when the body is JSON, else null; in both cases the form has been
            // filled.
            Object body = readBody(ex, form);
            if (path.startsWith("/v1/auth/")) {
                // Any method other than GET or HEAD comes this way, so "PUT me" and "DELETE me"
                // are served by this branch.
                reply(ex, auth.handle(method, path.substring("/v1/auth/".length()), bearer(ex), form, body));
            } else if (path.equals("/api/v2/query")) {
                ask(ex, form);
            } else if (path.startsWith("/forms/")) {
                // Always 200: a failed submission is told by the <error> element inside the XML.
                send(ex, 200, "application/xml; charset=utf-8", forms.submit(path.substring("/forms/".length()), form));
            } else if (path.startsWith("/comments/")) {
                reply(ex, comments.handle(path.substring("/comments/".length()), form));
            } else {
                // other POSTs read like a GET of the same path (the recommended list posts the
                // time spent and gets a feed back); with no file there, the post is acknowledged
                Path file = resolve(path);
                // The file is shaped by the query only; the posted fields don't filter or page it.
                if (file != null) {
                    serveFile(ex, path, query);
                } else {
                    Map<String, Object> res = new LinkedHashMap<>();
                    // Answers any other POST to a path with no file, so such calls never end in
                    // 404.
                    res.put("status", "success");
                    res.put("message", "received");
                    send(ex, 200, "application/json", Json.write(res));
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException, such as bad JSON, an unexpected data shape or a bad number,
            // becomes a 500 whose message is the exception's text; an IOException is not caught
            // and leaves the handler after the finally block.
            send(ex, 500, "application/json", Json.write(message(e.toString())));
        } finally {
            // Closing in finally ends the exchange on every path, even when send() has already
            // closed the body stream.
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        // Null both when nothing matches and when the path leads outside root; both give 404.
        Path file = resolve(path);
        if (file == null) {
            send(ex, 404, "application/json", Json.write(message("not found: " + path)));
            return;
        }
        String name = file.getFileName().toString();
        // The whole file is read into memory, media files included.
        byte[] bytes = Files.readAllBytes(file);
        if (name.endsWith(".json")) {
            Object json = Json.parse(new String(bytes, StandardCharsets.UTF_8));
            Object out = shape(json, query, first(query, SEARCH_KEYS));
            // shape() returns the very same object when nothing was asked, and then the file's
            // original bytes go out unchanged, keeping its own formatting.
            if (out != json) bytes = Json.write(out).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, contentType(name), bytes);
    }

    /**
     * The feed rule: a JSON object holding a "results" (or "data") array is filtered by "id", by
     * "author" (the by-line) and by the search text (title, description, keywords ...) and then
     * cut to the asked page.
     * "total" tells the count before the cut, as the listings page on while page x size < total.
     */
    static Object shape(Object json, Map<String, String> query, String search) {
        // A top-level array or scalar is returned untouched, so filtering and paging apply only to
        // objects.
        if (!(json instanceof Map)) return json;
        @SuppressWarnings("unchecked") Map<String, Object> obj = (Map<String, Object>) json;
        // "results" is preferred when both "results" and "data" are lists.
        String key = obj.get("results") instanceof List ? "results" : obj.get("data") instanceof List ? "data" : null;
        String page = first(query, PAGE_KEYS);
        String size = first(query, SIZE_KEYS);
        String id = first(query, new String[]{"id"});
        String author = first(query, new String[]{"author"});
        // Returning the same object is what tells serveFile that nothing changed.
        if (key == null || (page == null && size == null && search == null && id == null && author == null)) return json;
        @SuppressWarnings("unchecked") List<Object> items = (List<Object>) obj.get(key);
        // A copy of the top-level object, so the parsed original is not altered; all its other
        // keys are kept.
        Map<String, Object> out = new LinkedHashMap<>(obj);
        if (id != null) {
            // a detail asked by id out of its feed (the podcast detail URL carries id=@id)
            List<Object> one = new ArrayList<>();
            // Compared as text, so a numeric id 42 in the file (read as BigDecimal) matches id=42.
            for (Object item : items) if (item instanceof Map && id.equals(String.valueOf(((Map<?, ?>) item).get("id")))) one.add(item);
            items = one;
            setTotal(out, items.size());
        }
        if (author != null) {
            // one author's stories (the author feed's author=@authorname): the items of that by-line
            List<Object> own = new ArrayList<>();
            // The whole by_line must equal the author, ignoring case; a part of it does not match.
            for (Object item : items) if (item instanceof Map && author.equalsIgnoreCase(String.valueOf(((Map<?, ?>) item).get("by_line")))) own.add(item);
            items = own;
            setTotal(out, items.size());
        }
        if (search != null) {
            items = filter(items, search);
            setTotal(out, items.size());
        }
        // "total" is only rewritten by the filters above; with paging alone it stays the file's
        // own value. A page below 1 or one that is not a number counts as page 1.
        int pageNo = Math.max(1, parseInt(page, 1));
        // A size that is missing, 0, negative or not a number means no cut: the whole list is
        // returned.
        int pageSize = parseInt(size, 0);
        if (pageSize > 0) {
            // Example with 25 items and size=10: page 2 gives from 10 and to 20 (items 11 to 20),
            // page 3 gives the last 5, page 4 gives from 25 and an empty list. The product is
            // taken as a long so a huge page number cannot overflow, and the min keeps from within
            // the list.
            int from = (int) Math.min(items.size(), (long) (pageNo - 1) * pageSize);
            int to = Math.min(items.size(), from + pageSize);
            items = items.subList(from, to);
        }
        // Copied, since subList is only a view of the list it was cut from.
        out.put(key, new ArrayList<>(items));
        return out;
    }

    /**
     * A file with no "total" gets one added as a number. Example: "total":"40" and a search
     * leaving 3 items gives "3"; "total":40 gives 3.
     */
    private static void setTotal(Map<String, Object> out, int total) {
        // keep the file's own form of total: the app reads it as a number, Android Auto as a string
        out.put("total", out.get("total") instanceof String ? String.valueOf(total) : new BigDecimal(total));
    }

    /**
     * The items whose title, description, keywords or category hold every word of the search, each
     * as a word or the start of one ("satel" finds "satellite", "tell" does not).
     */
    static List<Object> filter(List<Object> items, String search) {
        // Words are split on every run of characters that are neither letters nor digits, and
        // empty pieces are skipped below, so a search of only punctuation matches every item.
        String[] words = search.trim().toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+");
        List<Object> hits = new ArrayList<>();
        for (Object item : items) {
            // An item that is not an object can never match, so it is dropped.
            if (!(item instanceof Map)) continue;
            Map<?, ?> m = (Map<?, ?>) item;
            List<String> text = new ArrayList<>();
            for (String field : new String[]{"title", "description", "keywords", "media:keywords", "category", "media:category"}) {
                Object v = m.get(field);
                // Only string values count; a keywords field given as an array adds nothing. Each
                // value is lowercased and split the same way as the search.
                if (v instanceof String) text.addAll(List.of(((String) v).toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
            }
            boolean all = true;
            // Every word must start some token of the item. Example: "moon land" matches the title
            // "Moon landing put off" but not "Moon photos", which has no token starting with
            // "land".
            for (String w : words) all &= w.isEmpty() || text.stream().anyMatch(t -> t.startsWith(w));
            if (all) hits.add(item);
        }
        return hits;
    }

    // ---------------------------------------------------------------- now showing

    /**
     * GET /epg/nowplaying: for each channel of data/epg/schedule.json (programmes that repeat
     * daily, "start" as HH:mm in the schedule's time zone, "duration" in minutes), the programme on
     * air now (or at ?at=epoch seconds), as {"channel": {"Schedule": {"title", "program": {...}}}}.
     */
    Map<String, Object> nowPlaying(Map<String, String> query) throws IOException {
        // The schedule file is read on every request, so edits show at once; a missing file throws
        // IOException.
        Map<?, ?> schedule = (Map<?, ?>) Json.parse(Files.readString(root.resolve("epg/schedule.json")));
        java.time.ZonedDateTime now = moment(schedule, query);
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> channel : ((Map<?, ?>) schedule.get("channels")).entrySet()) {
            for (Object o : (List<?>) channel.getValue()) {
                Map<?, ?> p = (Map<?, ?>) o;
                // Today's date in the schedule's zone at the programme's HH:mm start.
                java.time.ZonedDateTime start = now.with(java.time.LocalTime.parse(String.valueOf(p.get("start"))));
                // A start still ahead today is taken as yesterday's airing, so a programme running
                // past midnight is found. Example: now 00:30, start 23:00, duration 120: today's
                // 23:00 is ahead, so yesterday 23:00 is used, ending 01:00, and it is on air.
                if (start.isAfter(now)) start = start.minusDays(1);
                // The end is exclusive: a programme is on from its start up to, not including,
                // start plus duration.
                if (now.isBefore(start.plusMinutes(Long.parseLong(String.valueOf(p.get("duration")))))) {
                    Map<String, Object> inner = new LinkedHashMap<>();
                    inner.put("title", channel.getKey());
                    inner.put("program", program(p, start));
                    Map<String, Object> wrapper = new LinkedHashMap<>();
                    wrapper.put("Schedule", inner);
                    // One entry per channel: when two of a channel's programmes are on air, the
                    // later one in the list replaces the earlier. Channels with nothing on air are
                    // left out.
                    out.put(String.valueOf(channel.getKey()), wrapper);
                }
            }
        }
        return out;
    }

    /** GET /epg/schedule?channel=...: the day's programmes of one channel, as {"live": {"Schedule": {"channel", "title", "program": [...]}}}. */
    Map<String, Object> daySchedule(Map<String, String> query) throws IOException {
        Map<?, ?> schedule = (Map<?, ?>) Json.parse(Files.readString(root.resolve("epg/schedule.json")));
        // Midnight of the current day, or of the ?at day, in the schedule's zone; every programme
        // is placed on that day, even one that has already ended.
        java.time.ZonedDateTime day = moment(schedule, query).toLocalDate().atStartOfDay(moment(schedule, query).getZone());
        // A missing channel parameter looks up "", finds nothing, and gives null, which handle
        // turns into 404.
        String name = query.getOrDefault("channel", "");
        List<?> programmes = (List<?>) ((Map<?, ?>) schedule.get("channels")).get(name);
        if (programmes == null) return null;
        List<Object> list = new ArrayList<>();
        for (Object o : programmes) {
            Map<?, ?> p = (Map<?, ?>) o;
            list.add(program(p, day.with(java.time.LocalTime.parse(String.valueOf(p.get("start"))))));
        }
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("channel", name);
        inner.put("title", name);
        inner.put("program", list);
        Map<String, Object> live = new LinkedHashMap<>();
        live.put("Schedule", inner);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("live", live);
        return out;
    }

    private static java.time.ZonedDateTime moment(Map<?, ?> schedule, Map<String, String> query) {
        // A missing or unknown "timezone" makes ZoneId.of throw, and a non-numeric ?at throws
        // NumberFormatException; handle answers both with 500.
        java.time.ZoneId zone = java.time.ZoneId.of(String.valueOf(schedule.get("timezone")));
        String at = query.get("at");
        return (at == null ? java.time.Instant.now() : java.time.Instant.ofEpochSecond(Long.parseLong(at))).atZone(zone)
                .withNano(0);
    }

    /** One programme as the app's and the car's models read it: timestamp "HH:mm", showtimestamp epoch seconds, durations in minutes. */
    private Map<String, Object> program(Map<?, ?> p, java.time.ZonedDateTime start) {
        Map<String, Object> program = new LinkedHashMap<>();
        program.put("progid", p.get("progid"));
        program.put("name", p.get("name"));
        program.put("desc", p.get("desc"));
        program.put("timestamp", String.valueOf(p.get("start")));
        // Image links name this server's own host as localhost and its bound port.
        program.put("image", "http://localhost:" + port() + "/images/story.png");
        program.put("thumb", "http://localhost:" + port() + "/images/thumb.png");
        // A programme without showid gets an empty string rather than null.
        program.put("showid", p.get("showid") == null ? "" : p.get("showid"));
        program.put("showcategory", "news");
        program.put("showduration", String.valueOf(p.get("duration")));
        // The start with its seconds zeroed, so it always falls on a whole minute.
        program.put("showtimestamp", String.valueOf(start.withSecond(0).toEpochSecond()));
        return program;
    }

    // ---------------------------------------------------------------- the "ask" stream

    /**
     * POST /api/v2/query with {"query": ...}: answers as server-sent events ("data: {json}" lines)
     * for a logged-in user (a token from /v1/auth). The answer text comes from data/ask/answers.json
     * (the first entry whose keyword is in the question, else the entry without keywords), and the
     * relevant articles are the news items that match a word of the question.
     */
    private void ask(HttpExchange ex, Map<String, String> form) throws IOException {
        // The bearer token must be an access token issued by auth; an unknown or revoked one gets
        // 401.
        if (auth.userFor(bearer(ex)) == null) {
            send(ex, 401, "application/json", Json.write(message("login required")));
            return;
        }
        // "query" may come from a JSON body, a form body or the URL, since all three end up in
        // form.
        String question = form.getOrDefault("query", "").trim();
        if (question.isEmpty()) {
            send(ex, 400, "application/json", Json.write(message("query required")));
            return;
        }
        String q = question.toLowerCase(Locale.ROOT);
        Map<?, ?> answer = null;
        Map<?, ?> fallback = null;
        // The answers file is read on every call; entries are tried in file order and the first
        // with a matching keyword wins.
        for (Object o : (List<?>) Json.parse(Files.readString(root.resolve("ask/answers.json")))) {
            Map<?, ?> a = (Map<?, ?>) o;
            List<?> keys = (List<?>) a.get("keywords");
            if (keys == null || keys.isEmpty()) {
                // The first entry without keywords is remembered as the answer when no keyword
                // matches.
                if (fallback == null) fallback = a;
                continue;
            }
            // A plain substring test, so the keyword "rain" also matches a question about
            // "training".
            for (Object k : keys) if (answer == null && q.contains(String.valueOf(k).toLowerCase(Locale.ROOT))) answer = a;
            if (answer != null) break;
        }
        // With no match and no keyword-free entry, answer stays null and the text streamed is
        // empty.
        if (answer == null) answer = fallback;
        List<Object> articles = new ArrayList<>();
        @SuppressWarnings("unchecked") List<Object> news = (List<Object>) ((Map<String, Object>) Json.parse(
                Files.readString(root.resolve("feeds/news/top.json")))).get("results");
        for (String word : q.split("[^\\p{L}\\p{N}]+")) {
            // Words shorter than four characters ("the", "how") don't select articles.
            if (word.length() < 4) continue;
            // Each word is filtered alone, so an article matching any one word of the question is
            // listed, unlike a feed search, where all words must match.
            for (Object item : filter(news, word)) {
                Map<?, ?> m = (Map<?, ?>) item;
                Map<String, Object> art = new LinkedHashMap<>();
                art.put("article_id", m.get("id"));
                art.put("title", m.get("title"));
                art.put("image_thumbnail", m.get("thumb_image"));
                art.put("link", m.get("link"));
                // Duplicates are dropped by article_id, keeping the order in which words first
                // found them.
                if (articles.stream().noneMatch(x -> ((Map<?, ?>) x).get("article_id").equals(m.get("id")))) articles.add(art);
            }
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        // A length of 0 makes the JDK server send the body chunked, so events can be written as
        // they come without a known length.
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            String session = form.get("session_id");
            // The client's session_id is echoed back; when none or a blank one is sent, a random
            // hex id is made.
            event(os, "session_id", session == null || session.isBlank() ? Long.toHexString(random.nextLong()) : session);
            event(os, "status", "thinking");
            event(os, "status", "finding_relevant_articles");
            event(os, "relevant_articles", articles);
            event(os, "status", "collating_response");
            String text = answer == null ? "" : String.valueOf(answer.get("answer"));
            // Split after each space, keeping the space at the end of its chunk, so joining the
            // chunks gives the text back exactly: "Rain is likely" streams as "Rain ", "is " and
            // "likely".
            for (String chunk : text.split("(?<= )")) event(os, "text", chunk);
            if (answer != null && answer.get("followup_questions") != null) event(os, "followup_questions", answer.get("followup_questions"));
            // "done" is always the last event; the try block then closes the stream, ending the
            // response.
            event(os, "done", Boolean.TRUE);
        }
    }

    private static void event(OutputStream os, String key, Object value) throws IOException {
        // Each event is a JSON object with one key, written as a "data:" line followed by a blank
        // line.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        os.write(("data: " + Json.write(m) + "\n\n").getBytes(StandardCharsets.UTF_8));
        // Flushed so each event reaches the client as soon as it is written.
        os.flush();
    }

    // ---------------------------------------------------------------- forms (survey, quiz)

    /**
     * Survey and quiz answers posted as forms, kept in memory by identifier. The app reads the
     * answer as XML: an <error> element carries the message it shows instead of finishing.
     * identifier and response are required; an e-mail, when given, must look like one.
     */
    static final class Forms {
        /**
         * Keyed by kind and identifier, such as "survey/abc", each with the forms received for it
         * in order.
         */
        final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();

        String submit(String kind, Map<String, String> form) {
            for (String field : new String[]{"identifier", "response"}) {
                // A blank value counts as missing, and the first missing field is the one named.
                if (form.get(field) == null || form.get(field).isBlank()) return "<result><error>" + field + " is required</error></result>";
            }
            String email = form.getOrDefault("email", "");
            // The e-mail is optional; when given it must have text, one "@", then a dot with text
            // on both sides, and no spaces.
            if (!email.isBlank() && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return "<result><error>Enter a valid e-mail address</error></result>";
            }
            List<Map<String, String>> list = received.computeIfAbsent(kind + "/" + form.get("identifier"),
                    k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            // A copy of the form is stored, with every field it carried, not only the checked
            // ones.
            list.add(new LinkedHashMap<>(form));
            // The count is how many forms this kind and identifier have received so far, this one
            // included.
            return "<result><status>success</status><count>" + list.size() + "</count></result>";
        }
    }

    // ---------------------------------------------------------------- comments

    /**
     * Stories' comments: data/comments/<identifier>.json ("items", each with its "replyItems") and
     * what readers post, like, dislike and report here, kept in memory. A list comes sorted
     * (sort=newest, oldest or likes) and cut to the asked page. A post needs a signed-in reader's
     * uid (from v1/auth), the story's identifier and a comment; parent_id, when not "0", is the
     * cid of the comment it answers.
     */
    final class Comments {
        /** identifier -> the story's comments, oldest first */
        final Map<String, List<Map<String, Object>>> stories = new ConcurrentHashMap<>();
        /** cid -> when a reader posted it (epoch millis) */
        final Map<String, Long> postedAt = new ConcurrentHashMap<>();
        /** cid -> how many times it was reported */
        final Map<String, Integer> reports = new ConcurrentHashMap<>();
        /**
         * Posted comments get cids "posted-1", "posted-2" and so on, unique within this server
         * instance.
         */
        private final java.util.concurrent.atomic.AtomicLong nextCid = new java.util.concurrent.atomic.AtomicLong(1);

        /**
         * Synchronized together with handle, so reading and changing the shared comment lists
         * never interleave.
         */
        synchronized Reply list(String identifier, Map<String, String> query) throws IOException {
            List<Map<String, Object>> items = story(identifier);
            // A story with neither a file nor any posts gives 404; after a first post it exists in
            // memory even without a file.
            if (items == null) return new Reply(404, message("no comments for " + identifier));
            // A copy, so sorting or reversing below leaves the stored list oldest first, which
            // post() relies on when it appends.
            items = new ArrayList<>(items);
            int count = items.size();
            for (Map<String, Object> c : items) {
                // Refreshes the "created" text of posted comments and replies each time they are
                // listed; comments from files keep theirs.
                created(c);
                for (Map<String, Object> r : replies(c)) created(r);
                // Replies are counted too, over the whole story before paging: 3 comments with 2
                // replies give 5.
                count += replies(c).size();
            }
            String sort = query.getOrDefault("sort", "");
            // Most likes first; likes are parsed from their text, with anything unparseable
            // counting as 0, and List.sort is stable, so equal counts keep the stored order.
            if (sort.equals("likes")) items.sort((a, b) -> parseInt(String.valueOf(b.get("likes")), 0) - parseInt(String.valueOf(a.get("likes")), 0));
            else if (!sort.equals("oldest")) java.util.Collections.reverse(items);
            int size = parseInt(first(query, SIZE_KEYS), 0);
            if (size > 0) {
                // The same page arithmetic as shape(): size=10 and page=2 give the sorted items 11
                // to 20.
                int from = (int) Math.min(items.size(), (long) (Math.max(1, parseInt(first(query, PAGE_KEYS), 1)) - 1) * size);
                items = items.subList(from, Math.min(items.size(), from + size));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("items", items);
            out.put("pager", Map.of("count_with_replies", count));
            return new Reply(200, out);
        }

        synchronized Reply handle(String action, Map<String, String> form) throws IOException {
            // A missing comment_id is "", which matches no comment, giving 404.
            String cid = form.getOrDefault("comment_id", "");
            switch (action) {
                case "post":
                    return post(form);
                case "like":
                case "unlike": {
                    Map<String, Object> c = find(cid);
                    if (c == null) return new Reply(404, message("no comment " + cid));
                    String key = action.equals("like") ? "likes" : "unlikes";
                    // Counts are kept as text and raised by one per call; "unlike" raises
                    // "unlikes" and leaves "likes" as it is.
                    c.put(key, String.valueOf(parseInt(String.valueOf(c.get(key)), 0) + 1));
                    return new Reply(200, message("ok"));
                }
                case "report":
                    if (find(cid) == null) return new Reply(404, message("no comment " + cid));
                    // Reports are counted apart from the comment, so they never show in a listed
                    // comment.
                    reports.merge(cid, 1, Integer::sum);
                    return new Reply(200, message("reported"));
                default:
                    return new Reply(404, message("unknown comments call " + action));
            }
        }

        private Reply post(Map<String, String> form) throws IOException {
            // uid is the account's userId as returned by verify, looked up directly among the
            // users, not an access token.
            Map<String, Object> user = auth.users.get(form.getOrDefault("uid", ""));
            if (user == null) return new Reply(401, message("Sign in to comment"));
            String identifier = form.getOrDefault("identifier", "");
            if (identifier.isBlank() || form.getOrDefault("comment", "").isBlank()) {
                return new Reply(400, message("identifier and comment are required"));
            }
            List<Map<String, Object>> story = story(identifier);
            // Posting to a story with no file creates its list in memory.
            if (story == null) stories.put(identifier, story = new ArrayList<>());
            String parent = form.getOrDefault("parent_id", "0");
            List<Map<String, Object>> into = story;
            // A parent_id that is missing, blank or "0" posts a top-level comment.
            if (!parent.isBlank() && !parent.equals("0")) {
                Map<String, Object> p = null;
                // Only top-level comments are searched, so answering a reply gives 404.
                for (Map<String, Object> c : story) if (parent.equals(c.get("cid"))) p = c;
                if (p == null) return new Reply(404, message("no comment " + parent));
                into = replies(p);
                // Stored back, so a comment that had no replyItems keeps the new list.
                p.put("replyItems", into);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("cid", "posted-" + nextCid.getAndIncrement());
            c.put("uid", user.get("userId"));
            // Display name: fullName, else the e-mail, else the mobile number.
            c.put("name", Auth.isBlank(user.get("fullName")) ? (Auth.isBlank(user.get("email")) ? user.get("mobile") : user.get("email")) : user.get("fullName"));
            c.put("comment", form.get("comment"));
            c.put("likes", "0");
            c.put("unlikes", "0");
            // Recorded before created() runs, so a new comment first reads "just now".
            postedAt.put((String) c.get("cid"), System.currentTimeMillis());
            created(c);
            into.add(c);
            return new Reply(201, c);
        }

        /** The story's comments (read from its file once), or null when it has none. */
        @SuppressWarnings("unchecked")
        private List<Map<String, Object>> story(String identifier) throws IOException {
            List<Map<String, Object>> items = stories.get(identifier);
            // resolve also accepts "<identifier>.json.json" or a directory index.json, and gives
            // null for a path leaving root.
            Path file = resolve("comments/" + identifier + ".json");
            // Only a file inside the comments directory is loaded, so an identifier with "../"
            // naming another data file finds nothing.
            if (items == null && file != null && file.startsWith(root.resolve("comments"))) {
                items = (List<Map<String, Object>>) ((Map<String, Object>) Json.parse(Files.readString(file))).get("items");
                // Cached: later calls use the in-memory list, with its posts, likes and replies,
                // and not the file.
                stories.put(identifier, items);
            }
            return items;
        }

        @SuppressWarnings("unchecked")
        private List<Map<String, Object>> replies(Map<String, Object> c) {
            Object r = c.get("replyItems");
            // A comment without replyItems gets a fresh empty list that is not stored; post()
            // stores it when it adds a reply.
            return r instanceof List ? (List<Map<String, Object>>) r : new ArrayList<>();
        }

        /** The comment or reply with this cid, in any story. */
        private Map<String, Object> find(String cid) throws IOException {
            // Loads every story file first, so a cid from a story never listed is still found; a
            // missing comments directory throws IOException.
            try (java.util.stream.Stream<Path> files = Files.list(root.resolve("comments"))) {
                for (Path f : (Iterable<Path>) files::iterator) story(f.getFileName().toString().replaceFirst("\\.json$", ""));
            }
            // Stories are searched in map order and the first cid match is returned.
            for (List<Map<String, Object>> story : stories.values()) {
                for (Map<String, Object> c : story) {
                    if (cid.equals(c.get("cid"))) return c;
                    for (Map<String, Object> r : replies(c)) if (cid.equals(r.get("cid"))) return r;
                }
            }
            return null;
        }

        /** A posted comment's "created", as the files give it ("2 hours ago"), from when it was posted. */
        private void created(Map<String, Object> c) {
            Long at = postedAt.get(String.valueOf(c.get("cid")));
            if (at == null) return;
            long minutes = (System.currentTimeMillis() - at) / 60000;
            // Minutes are rounded down: 0 gives "just now", 59 gives "59 minutes ago", 130 gives
            // "2 hours ago".
            c.put("created", minutes < 1 ? "just now" : minutes < 60 ? minutes + " minutes ago" : minutes / 60 + " hours ago");
        }
    }

    // ---------------------------------------------------------------- login (v1/auth)

    /** A status and a JSON body (null: no body). */
    static final class Reply {
        /**
         * The HTTP status sent by reply().
         */
        final int status;
        /**
         * Null makes reply() send the status with no body, as the 204 answers do.
         */
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /**
     * Sign-in by a code sent to an e-mail or mobile number, as the app's login screens call it.
     * The code is made here and kept in memory with its session; the "message" goes to the
     * console and to {@link #codeSentTo} (the stand-in's outbox). Only the same code verifies.
     * Tokens issued on verify open the account calls (me, complete, logout ...). Google sign-in
     * has no account here.
     */
    static final class Auth {
        /**
         * On the fifth wrong code the session is dropped, so even the right code then fails.
         */
        private static final int MAX_TRIES = 5;
        private final java.security.SecureRandom random = new java.security.SecureRandom();
        /** preAuthSessionId -> {contact, code, tries, userId (when changing a signed-in user's contact)} */
        final Map<String, Map<String, String>> sessions = new ConcurrentHashMap<>();
        /**
         * Contact to the last code made for it; each new or resent code replaces the entry.
         */
        final Map<String, String> outbox = new ConcurrentHashMap<>();
        /** userId -> user (the keys of the app's User model) */
        final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
        /**
         * Access token to userId; one user can hold many live tokens, one per verify or refresh.
         */
        final Map<String, String> accessTokens = new ConcurrentHashMap<>();
        /**
         * Refresh token to userId; each is removed when used, so it works once.
         */
        final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

        /**
         * Synchronized, so sessions, users and tokens change together. The first switch holds the
         * calls that need no token; anything else breaks out to the token check below.
         */
        synchronized Reply handle(String method, String action, String token, Map<String, String> form, Object body) {
            switch (method + " " + action) {
                case "POST signinup/code":
                    // contact() gives null for a form with neither a valid e-mail nor a valid
                    // mobile, which sendCode answers with 400.
                    return sendCode(contact(form), null);
                case "POST signinup/code/resend": {
                    // A resend gives the same session a new code and resets its tries, so the old
                    // code no longer verifies.
                    Map<String, String> s = sessions.get(form.getOrDefault("preAuthSessionId", ""));
                    if (s == null) return new Reply(400, message("Invalid session"));
                    s.put("code", newCode(s.get("contact")));
                    s.put("tries", "0");
                    return new Reply(201, otpSent(form.get("preAuthSessionId"), s.get("contact")));
                }
                case "POST signinup/code/verify": {
                    // On success checkCode has already removed the session, so the same code
                    // cannot verify twice.
                    Map<String, String> s = checkCode(form);
                    if (s == null) return new Reply(400, message("Invalid code"));
                    // The account is matched by contact; an unknown contact creates one, and
                    // either way tokens are issued.
                    boolean isNew = findUser(s.get("contact")) == null;
                    Map<String, Object> user = isNew ? newUser(s.get("contact")) : findUser(s.get("contact"));
                    Map<String, Object> tokens = issueTokens((String) user.get("userId"));
                    Map<String, Object> res = message(isNew ? "Signed up" : "Signed in");
                    res.put("tokens", tokens);
                    // A copy carries isNewUser, leaving the stored user without that flag until
                    // complete sets it.
                    Map<String, Object> u = new LinkedHashMap<>(user);
                    u.put("isNewUser", isNew);
                    res.put("user", u);
                    return new Reply(201, res);
                }
                case "POST signinup/google":
                    return new Reply(401, message("Google sign-in is not available"));
                case "POST refresh-token": {
                    // Removed before the checks, so a refresh token is spent even when the call
                    // fails; earlier access tokens stay valid.
                    String userId = refreshTokens.remove(form.getOrDefault("refreshToken", ""));
                    // A refresh token of a deleted account gives 401.
                    if (userId == null || !users.containsKey(userId)) return new Reply(401, message("Invalid refresh token"));
                    return new Reply(200, issueTokens(userId));
                }
                default:
                    break;
            }
            Map<String, Object> user = userFor(token);
            // Checked before the action is known, so an unknown action without a valid token gets
            // 401, not 404.
            if (user == null) return new Reply(401, message("Unauthorized"));
            String userId = (String) user.get("userId");
            switch (method + " " + action) {
                case "GET me": {
                    Map<String, Object> res = message("ok");
                    // A copy, so the reply cannot change the stored user.
                    res.put("data", new LinkedHashMap<>(user));
                    return new Reply(200, res);
                }
                case "PUT me":
                    // Fields are taken from the JSON body only, and only these five with non-null
                    // values; a missing or non-object body changes nothing yet still gets 200.
                    for (String k : new String[]{"gender", "dob", "fullName", "first_name", "last_name"}) {
                        if (body instanceof Map && ((Map<?, ?>) body).get(k) != null) user.put(k, ((Map<?, ?>) body).get(k));
                    }
                    return new Reply(200, message("Profile updated"));
                case "POST signinup/complete":
                    // Only fields still blank are filled, so complete never replaces an e-mail or
                    // mobile the account already has.
                    for (String k : new String[]{"fullName", "email", "mobile"}) {
                        String v = form.get(k);
                        if (v != null && !v.isBlank() && isBlank(user.get(k))) user.put(k, v);
                    }
                    // Checked after the merge, so a name set earlier by PUT me is enough.
                    if (isBlank(user.get("fullName"))) return new Reply(400, message("fullName is required"));
                    user.put("profile_status", "complete");
                    user.put("isNewUser", false);
                    return new Reply(201, message("Profile created"));
                case "POST send-code":
                    // The session is tied to the signed-in user, which consume-code later
                    // requires.
                    return sendCode(contact(form), userId);
                case "POST consume-code": {
                    Map<String, String> s = checkCode(form);
                    // A sign-in session has no userId, and another user's session has a different
                    // one; both fail like a wrong code, after checkCode has counted or consumed
                    // it.
                    if (s == null || !userId.equals(s.get("userId"))) return new Reply(400, message("Invalid code"));
                    String c = s.get("contact");
                    // Example: contact "+91 9800000000" stores mobile "+919800000000" and
                    // country_code "+91"; an e-mail contact is stored already lowercased.
                    user.put(c.contains("@") ? "email" : "mobile", c.replace(" ", ""));
                    if (!c.contains("@")) user.put("country_code", c.substring(0, c.indexOf(' ')));
                    return new Reply(201, message("Verified"));
                }
                case "POST logout":
                    // Removes every token of the user, not only the one sent.
                    accessTokens.values().removeIf(userId::equals);
                    refreshTokens.values().removeIf(userId::equals);
                    return new Reply(204, null);
                case "DELETE me":
                    // The account goes, along with all its tokens; a later verify of the same
                    // contact makes a new account with a new userId.
                    users.remove(userId);
                    accessTokens.values().removeIf(userId::equals);
                    refreshTokens.values().removeIf(userId::equals);
                    return new Reply(204, null);
                default:
                    // Known actions sent with the wrong method also end here, after the token
                    // check.
                    return new Reply(404, message("unknown auth call " + method + " " + action));
            }
        }

        /** The last code "sent" to an e-mail address or to "countrycode mobile" (e.g. "+91 9800000000"). */
        String codeSentTo(String contact) {
            // The contact must be given in the form contact() makes: a lowercased e-mail, or the
            // country code, one space and the digits.
            return outbox.get(contact);
        }

        Map<String, Object> userFor(String token) {
            // Null for a missing token or one that is not, or no longer, issued.
            String userId = token == null ? null : accessTokens.get(token);
            return userId == null ? null : users.get(userId);
        }

        private Reply sendCode(String contact, String userId) {
            if (contact == null) return new Reply(400, message("Enter a valid email or mobile number"));
            // Every call opens a new session; an earlier session for the same contact keeps its
            // own code and can still be verified.
            String session = java.util.UUID.randomUUID().toString();
            Map<String, String> s = new ConcurrentHashMap<>();
            s.put("contact", contact);
            s.put("code", newCode(contact));
            s.put("tries", "0");
            if (userId != null) s.put("userId", userId);
            sessions.put(session, s);
            return new Reply(201, otpSent(session, contact));
        }

        private Map<String, Object> otpSent(String session, String contact) {
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("preAuthSessionId", session);
            // Tells the client whether verifying will create an account.
            res.put("isNewUser", findUser(contact) == null);
            res.put("message", "Code sent");
            return res;
        }

        private String newCode(String contact) {
            // six digits with no leading zero: the app sends the code back as a number
            String code = String.valueOf(100000 + random.nextInt(900000));
            outbox.put(contact, code);
            // Printed so someone running the server by hand can read the code.
            System.out.println("ContentServer: sign-in code for " + contact + " is " + code);
            return code;
        }

        /** The session when the posted code is its code; a wrong code counts a try, and too many end the session. */
        private Map<String, String> checkCode(Map<String, String> form) {
            String id = form.getOrDefault("preAuthSessionId", "");
            Map<String, String> s = sessions.get(id);
            if (s == null) return null;
            // A code sent as a number may arrive as "123456.0"; the trailing ".0" is cut so it
            // matches "123456".
            String code = form.getOrDefault("code", "").replaceFirst("\\.0+$", "");
            if (!s.get("code").equals(code)) {
                int tries = Integer.parseInt(s.get("tries")) + 1;
                // Example: after four wrong codes tries is 4; the fifth wrong code removes the
                // session.
                if (tries >= MAX_TRIES) sessions.remove(id);
                else s.put("tries", String.valueOf(tries));
                return null;
            }
            sessions.remove(id);
            return s;
        }

        private static String contact(Map<String, String> form) {
            String email = form.get("email");
            // A valid e-mail wins over the mobile and is lowercased; an invalid one falls through
            // to the mobile.
            if (email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return email.toLowerCase(Locale.ROOT);
            String mobile = form.get("mobile");
            String cc = form.getOrDefault("country_code", "").trim();
            // The country code defaults to "+91", and "91" becomes "+91".
            cc = cc.isBlank() ? "+91" : cc.startsWith("+") ? cc : "+" + cc;
            // the login screen sends the number with its country code in front ("+919800000000")
            if (mobile != null && mobile.startsWith(cc)) mobile = mobile.substring(cc.length());
            // Only 6 to 15 digits, with no spaces or dashes. Example: mobile "+919800000000" and
            // no country_code become "+91 9800000000", the form used for sessions, the outbox and
            // findUser.
            if (mobile != null && mobile.matches("\\d{6,15}")) return cc + " " + mobile;
            return null;
        }

        private Map<String, Object> findUser(String contact) {
            for (Map<String, Object> u : users.values()) {
                // The contact, without its space, is compared with the stored email or mobile, and
                // the first match in map order is returned.
                String key = contact.contains("@") ? "email" : "mobile";
                Object v = u.get(key);
                if (contact.replace(" ", "").equals(v)) return u;
            }
            return null;
        }

        private Map<String, Object> newUser(String contact) {
            Map<String, Object> u = new LinkedHashMap<>();
            String id = java.util.UUID.randomUUID().toString();
            u.put("userId", id);
            u.put("profile_status", "incomplete");
            u.put("role", "user");
            u.put("is_active", true);
            u.put("email", contact.contains("@") ? contact : "");
            // the mobile with its code in front ("+919800000000"), as the profile screen reads it
            u.put("mobile", contact.contains("@") ? "" : contact.replace(" ", ""));
            // The country code is the part of the contact before its one space.
            if (!contact.contains("@")) u.put("country_code", contact.substring(0, contact.indexOf(' ')));
            u.put("fullName", "");
            u.put("first_name", "");
            u.put("last_name", "");
            u.put("picture", "");
            // a new account has no subscription; only the app's billing could give one
            u.put("subscription_end_date", "");
            u.put("subscription_id", "");
            users.put(id, u);
            return u;
        }

        private Map<String, Object> issueTokens(String userId) {
            // Two random longs in hex, up to 32 characters, fewer when a long's hex form is
            // shorter.
            String access = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            String refresh = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            accessTokens.put(access, userId);
            refreshTokens.put(refresh, userId);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("accessToken", access);
            t.put("refreshToken", refresh);
            return t;
        }

        private static boolean isBlank(Object v) {
            // Null and text of only whitespace both count as blank, whatever the value's type.
            return v == null || String.valueOf(v).isBlank();
        }
    }

    /** The last sign-in code this server "sent" to an e-mail address or to "+cc mobile". */
    public String codeSentTo(String contact) {
        // The same contact form as in Auth.codeSentTo; null when no code was made for it.
        return auth.codeSentTo(contact);
    }

    // ---------------------------------------------------------------- helpers

    /** The file for a request path; a path without extension also finds path.json or path/index.json. */
    private Path resolve(String path) {
        // Leading slashes are cut so the path resolves inside root; normalize folds "..", and a
        // result outside root gives null.
        Path p = root.resolve(path.replaceFirst("^/+", "")).normalize();
        if (!p.startsWith(root)) return null;
        if (Files.isRegularFile(p)) return p;
        for (String ext : new String[]{".json"}) {
            // Example: /feeds/news/top finds feeds/news/top.json.
            Path q = p.resolveSibling(p.getFileName() + ext);
            if (Files.isRegularFile(q)) return q;
        }
        // Then a directory's index.json, as for /feeds/news.
        Path index = p.resolve("index.json");
        return Files.isRegularFile(index) ? index : null;
    }

    private static Object readBody(HttpExchange ex, Map<String, String> form) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        // Read as UTF-8 and trimmed; an empty body adds nothing to the form and returns null.
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return null;
        // A body starting like JSON is parsed as JSON; invalid JSON throws, which handle answers
        // with 500.
        if (text.startsWith("{") || text.startsWith("[")) {
            Object json = Json.parse(text);
            if (json instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                    Object v = e.getValue();
                    // Only top-level scalars are copied into the form, as text: 123456 becomes
                    // "123456" and true becomes "true"; nested objects and arrays stay only in the
                    // returned body, and a top-level array adds nothing.
                    if (v != null && !(v instanceof Map) && !(v instanceof List)) form.put(String.valueOf(e.getKey()), String.valueOf(v));
                }
            }
            return json;
        }
        // Anything else is read as URL-encoded fields, and no body object is returned.
        form.putAll(parseQuery(text));
        return null;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        // Split on "&" before decoding; a pair without "=" gets an empty value, and a repeated key
        // keeps its last value.
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    /** The value of the first of keys (ignoring case) that the query holds, skipping a template placeholder left unfilled ("@search"). */
    static String first(Map<String, String> query, String[] keys) {
        // Priority follows the order of keys, then the query's own order among entries differing
        // only in case.
        for (String key : keys) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                String v = e.getValue();
                // A blank value or one starting with "@", such as page=@page, counts as absent.
                if (e.getKey().equalsIgnoreCase(key) && v != null && !v.isBlank() && !v.startsWith("@")) return v;
            }
        }
        return null;
    }

    private static int parseInt(String s, int dflt) {
        try {
            // Trimmed first; text that is not a whole int, such as "2.0", gives the default.
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String decode(String s) {
        // Turns "+" into a space; a malformed "%" escape throws IllegalArgumentException, which
        // handle answers with 500.
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, Object> message(String message) {
        // Mutable, so callers can add keys such as "tokens", "user" or "data".
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        return m;
    }

    /** The token of an "Authorization: Bearer ..." header (or a bare token), else null. */
    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || h.isBlank()) return null;
        // The "Bearer " prefix is matched ignoring case, so "bearer abc" gives "abc"; any other
        // header value is used whole as the token.
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h.trim();
    }

    private static void reply(HttpExchange ex, Reply r) throws IOException {
        if (r.body == null) {
            // A length of -1 sends the status with no body at all.
            ex.sendResponseHeaders(r.status, -1);
        } else {
            send(ex, r.status, "application/json; charset=utf-8", Json.write(r.body));
        }
    }

    private static String contentType(String name) {
        // Chosen by file extension, ignoring case; an unknown extension gives
        // application/octet-stream.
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
        // HEAD gets the same status and Content-Type but no body, announced by the length -1.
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
        /**
         * The text being parsed and the read position; each parse uses a new instance.
         */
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
            // Anything but whitespace after the value is an error.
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
                    // peek consumes the "}" of an empty object.
                    if (peek('}')) return m;
                    do {
                        ws();
                        // Keys must be quoted strings; a repeated key keeps its last value.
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
                    // Four hex digits give one char; a surrogate pair arrives as two escapes and
                    // forms one character in the Java string.
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    // Any other escaped character, such as "/" or a quote, stands for itself.
                    default: b.append(e);
                }
            }
        }

        private void word(String w) {
            if (!s.startsWith(w, i)) throw fail("expected " + w);
            i += w.length();
        }

        private boolean peek(char c) {
            // Consumes the character only when it matches.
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
            // The message gives the read position, to find the fault in the input.
            return new IllegalArgumentException("JSON: " + what + " at " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            // Maps and lists are written recursively; map keys are written with String.valueOf.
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
                // Numbers and booleans are written by their toString, so a BigDecimal read in
                // keeps its text.
                b.append(v);
            } else {
                // Anything else is written as a quoted string of its toString.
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
