// Stand-in for the app's remote wallpaper API (com.lorvivia.data.api.WallCraftService), used
// because the real server can't be reached here. It listens on 127.0.0.1, answers the endpoints
// the app calls with answers computed from a small data set (stubs/api/wallcraft-data.json on the
// class path) and the request, and serves the files its URLs point to as blank placeholders.
// Start: main(port) or ApiStandIn.start(port) (0 = a free port); the app uses it when the system
// property wallcraft.api.url holds the returned base URL.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class ApiStandIn {
    public static final String PORT_PROPERTY = "wallcraft.api.port";
    public static final int DEFAULT_PORT = 8765;
    private static final String DATA = "stubs/api/wallcraft-data.json";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern FILE = Pattern.compile("files/[a-z-]+/(\\d+)/[a-z_0-9]+_(\\d+)x(\\d+)\\.(jpg|png|mp4)");
    /** A bare MP4 'ftyp' box: enough to stand for a video file. */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    private static final Map<String, AtomicInteger> POPULARITY = new ConcurrentHashMap<>();

    private static HttpServer server;
    private static ExecutorService executor;
    private static volatile String baseUrl;
    private static JsonObject data;
    private static long startedAt;

    private ApiStandIn() {}

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        System.out.println("WallCraft API stand-in serving at " + start(port));
    }

    /** Starts the server (or returns the running one's address); port 0 picks a free port. */
    public static synchronized String start(int port) {
        if (server != null) return baseUrl;
        try (InputStream in = ApiStandIn.class.getClassLoader().getResourceAsStream(DATA)) {
            if (in == null) throw new IllegalStateException(DATA + " is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            startedAt = System.currentTimeMillis();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", ApiStandIn::handle);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.start();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        baseUrl = null;
        POPULARITY.clear();
    }

    /** Base URL ending in '/', or null when stopped. */
    public static synchronized String baseUrl() { return baseUrl; }

    public static synchronized int port() { return server == null ? -1 : server.getAddress().getPort(); }

    /** Popularity reports received for one item, e.g. popularity("images", 101). */
    public static int popularity(String kind, long id) {
        AtomicInteger n = POPULARITY.get(kind + "/" + id);
        return n == null ? 0 : n.get();
    }

    // ---------------------------------------------------------------- dispatch

    private static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;
        BadRequest(String message) { super(message); }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String method = ex.getRequestMethod();
            Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("files/") && (method.equals("GET") || method.equals("HEAD"))) {
                file(ex, path, method.equals("HEAD"));
                return;
            }
            String[] seg = path.split("/");
            if (seg.length == 3 && seg[2].equals("popularity")) {
                if (!method.equals("POST")) { json(ex, 405, error("use POST")); return; }
                ex.getRequestBody().readAllBytes();
                String kind = seg[0].equals("parallax") ? "parallax-images" : seg[0];
                if (!data.has(kind) || kind.equals("categories") || find(kind, seg[1]) == null) {
                    json(ex, 404, error("no " + seg[0] + " item " + seg[1]));
                    return;
                }
                POPULARITY.computeIfAbsent(kind + "/" + seg[1], k -> new AtomicInteger()).incrementAndGet();
                ex.sendResponseHeaders(204, -1);
                return;
            }
            if (!method.equals("GET")) { json(ex, 405, error("use GET")); return; }
            Object body = switch (path) {
                case "images" -> images(q);
                case "images/bestsellers" -> bestsellers(q);
                case "images/new" -> newImages(q);
                case "images/new/published-count" -> publishedCount(q);
                case "images/similar" -> similar(q);
                case "images/shuffle" -> shuffle(q);
                case "categories" -> categories(q);
                case "live-images" -> videos(q);
                case "dynamic-images" -> dynamics(q);
                case "double-images" -> doubles(q);
                case "parallax-images" -> parallaxes(q);
                case "wallpapers/stats/new" -> stats(q);
                case "parallax-images/stats/new" -> parallaxStats(q);
                default -> cost(seg);
            };
            if (body == null) json(ex, 404, error("not served by the stand-in: " + path));
            else json(ex, 200, body);
        } catch (BadRequest e) {
            json(ex, 400, error(e.getMessage()));
        } catch (RuntimeException e) {
            json(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, Object> error(String message) { return Map.of("error", message); }

    // ---------------------------------------------------------------- request helpers

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static String str(Map<String, List<String>> q, String k) {
        List<String> v = q.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static List<String> all(Map<String, List<String>> q, String k) {
        return q.getOrDefault(k, List.of());
    }

    private static long num(Map<String, List<String>> q, String k, long def) {
        String v = str(q, k);
        if (v == null || v.isEmpty()) return def;
        try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { throw new BadRequest(k + " is not a number: " + v); }
    }

    private static long required(Map<String, List<String>> q, String k) {
        if (str(q, k) == null) throw new BadRequest(k + " is required");
        return num(q, k, 0);
    }

    /** Parses yyyy-MM-dd'T'HH:mm:ssZ ('+' may arrive decoded as a space); -1 when absent. */
    private static long time(Map<String, List<String>> q, String k) {
        String v = str(q, k);
        if (v == null || v.isBlank()) return -1;
        String s = v.trim().replace(' ', '+');
        try {
            return OffsetDateTime.parse(s, DATE).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            try { return OffsetDateTime.parse(s).toInstant().toEpochMilli(); } catch (DateTimeParseException e2) {
                throw new BadRequest(k + " is not yyyy-MM-dd'T'HH:mm:ssZ: " + v);
            }
        }
    }

    private static String date(long millis) { return DATE.format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC)); }

    // ---------------------------------------------------------------- data helpers

    private static List<JsonObject> items(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(kind)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(String kind, String id) {
        for (JsonObject o : items(kind)) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    private static long id(JsonObject o) { return o.get("id").getAsLong(); }
    private static double dbl(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsDouble() : 0; }
    private static String text(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }
    private static boolean adult(JsonObject o) { return o.has("for_adult_only") && o.get("for_adult_only").getAsBoolean(); }
    private static long uploaded(JsonObject o) { return startedAt - (long) (dbl(o, "uploaded_hours_ago") * 3_600_000); }
    private static long downloads(String kind, JsonObject o) { return (long) dbl(o, "downloads") + popularity(kind, id(o)); }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) out.add(o);
        return out;
    }

    /** Items of the given ids, in the order of the ids; unknown ids are skipped. */
    private static List<JsonObject> byIds(List<JsonObject> l, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String id : ids)
            for (JsonObject o : l)
                if (o.get("id").getAsString().equals(id.trim()) && seen.add(id.trim())) out.add(o);
        return out;
    }

    /** Sorts by the app's sort values; "position" (or none) keeps the data set / ids order. */
    private static List<JsonObject> sort(List<JsonObject> l, String sort, String kind) {
        Comparator<JsonObject> c = switch (sort == null ? "position" : sort) {
            case "date" -> Comparator.comparingLong(ApiStandIn::uploaded);
            case "rating" -> Comparator.<JsonObject>comparingDouble(o -> dbl(o, "rating")).thenComparingLong(o -> downloads(kind, o));
            case "download", "bestsellers" -> Comparator.comparingLong(o -> downloads(kind, o));
            case "total" -> Comparator.comparingLong(o -> downloads(kind, o) + (long) dbl(o, "favorites"));
            default -> null;
        };
        if (c == null) return l;
        List<JsonObject> out = new ArrayList<>(l);
        out.sort(c.thenComparingLong(ApiStandIn::id).reversed());
        return out;
    }

    /** One page (offset/limit) of the list mapped for the response, with count = total. */
    private static Map<String, Object> page(List<JsonObject> l, Map<String, List<String>> q, int defLimit,
                                            Function<JsonObject, Object> map) {
        int offset = (int) Math.max(0, num(q, "offset", 0));
        int limit = (int) Math.max(0, num(q, "limit", defLimit));
        List<Object> items = new ArrayList<>();
        for (int i = offset; i < Math.min(l.size(), offset + (long) limit); i++) items.add(map.apply(l.get(i)));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("response_time", date(System.currentTimeMillis()));
        r.put("items", items);
        r.put("count", l.size());
        return r;
    }

    private static Map<String, Object> imagePage(List<JsonObject> l, Map<String, List<String>> q) {
        Map<String, Object> r = page(l, q, 60, o -> image(o, q));
        r.put("coming_unpublished_images", 0);
        r.put("last_published_id", 0);
        r.put("first_published_id", 0);
        return r;
    }

    /** types[] (free/private) filter; no types[] keeps everything. */
    private static Predicate<JsonObject> types(Map<String, List<String>> q, String field) {
        List<String> t = all(q, "types[]");
        return o -> t.isEmpty() || t.contains(text(o, field));
    }

    /** Non-adult images unless for_adult_only=true, which keeps only adult ones. */
    private static Predicate<JsonObject> adultFlag(Map<String, List<String>> q) {
        boolean wanted = "true".equals(str(q, "for_adult_only"));
        return o -> adult(o) == wanted;
    }

    private static Predicate<JsonObject> category(Map<String, List<String>> q) {
        String c = str(q, "category_id");
        return o -> c == null || o.get("category_id").getAsString().equals(c.trim());
    }

    // ---------------------------------------------------------------- response items

    private static int[] screen(Map<String, List<String>> q) {
        return new int[]{(int) num(q, "screen[width]", 1080), (int) num(q, "screen[height]", 1920)};
    }

    private static Map<String, Object> variation(String kind, long id, String type, int w, int h, String ext) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("url", baseUrl + "files/" + kind + "/" + id + "/" + type + "_" + w + "x" + h + "." + ext);
        v.put("resolution", Map.of("width", w, "height", h));
        v.put("size", ext.equals("mp4") ? MP4.length : (long) w * h / 10);
        return v;
    }

    /** The four variations keyed as ApiImageType: original, adapted_landscape, adapted, preview_small. */
    private static Map<String, Object> variations(String kind, JsonObject o, Map<String, List<String>> q, String ext) {
        int[] s = screen(q);
        long id = id(o);
        int ow = o.has("width") ? o.get("width").getAsInt() : 2 * s[0];
        int oh = o.has("height") ? o.get("height").getAsInt() : 2 * s[1];
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("original", variation(kind, id, "original", ow, oh, ext));
        v.put("adapted_landscape", variation(kind, id, "adapted_landscape", Math.max(s[0], s[1]), Math.min(s[0], s[1]), ext));
        v.put("adapted", variation(kind, id, "adapted", s[0], s[1], ext));
        v.put("preview_small", variation(kind, id, "preview_small", 360, Math.max(1, 360 * s[1] / Math.max(1, s[0])), ext));
        return v;
    }

    private static Map<String, Object> image(JsonObject o, Map<String, List<String>> q) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id(o));
        m.put("description", text(o, "description"));
        m.put("rating", dbl(o, "rating"));
        m.put("downloads", downloads("images", o));
        m.put("variations", variations("images", o, q, "jpg"));
        m.put("author", text(o, "author"));
        m.put("license", text(o, "license"));
        m.put("tags", o.get("tags"));
        m.put("source_link", text(o, "source_link"));
        m.put("category_id", o.get("category_id"));
        m.put("uploaded_at", date(uploaded(o)));
        m.put("content_type", text(o, "content_type"));
        m.put("cost", (long) dbl(o, "cost"));
        m.put("min_cost_ends_at", date(uploaded(o)));
        m.put("alias", text(o, "alias"));
        m.put("colors", o.get("colors"));
        m.put("theme_color", o.get("theme_color"));
        m.put("nft_links", List.of());
        m.put("user_id", (long) dbl(o, "user_id"));
        m.put("favorites", (long) dbl(o, "favorites"));
        m.put("for_adult_only", adult(o));
        m.put("uploader_type", text(o, "uploader_type"));
        return m;
    }

    private static Map<String, Object> common(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id(o));
        m.put("author", text(o, "author"));
        m.put("uploaded_at", date(uploaded(o)));
        m.put("cost", (long) dbl(o, "cost"));
        m.put("min_cost_ends_at", date(uploaded(o)));
        return m;
    }

    private static Map<String, Object> doubleImage(JsonObject o, Map<String, List<String>> q) {
        Map<String, Object> m = common(o);
        for (String k : new String[]{"description", "license", "source_link", "content_type"}) m.put(k, text(o, k));
        m.put("rating", dbl(o, "rating"));
        m.put("downloads", downloads("double-images", o));
        m.put("tags", o.get("tags"));
        m.put("category_id", o.get("category_id"));
        m.put("home_variations", variations("double-home", o, q, "jpg"));
        m.put("lock_variations", variations("double-lock", o, q, "jpg"));
        return m;
    }

    /** A 24-hour wallpaper: one picture per hour, ids itemId * 100 + hour. */
    private static Map<String, Object> dynamic(JsonObject o, Map<String, List<String>> q) {
        Map<String, Object> m = common(o);
        m.put("type", text(o, "type"));
        int[] s = screen(q);
        List<Object> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            long hid = id(o) * 100 + h;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", hid);
            e.put("hour", h);
            e.put("preview_small", variation("dynamic-images", hid, "preview_small", 360, 360 * s[1] / Math.max(1, s[0]), "jpg"));
            e.put("adapted", variation("dynamic-images", hid, "adapted", s[0], s[1], "jpg"));
            hours.add(e);
        }
        m.put("images", hours);
        return m;
    }

    private static Map<String, Object> video(JsonObject o, Map<String, List<String>> q) {
        Map<String, Object> m = common(o);
        m.put("video_variations", variations("live-images", o, q, "mp4"));
        m.put("image_variations", variations("live-images", o, q, "jpg"));
        return m;
    }

    private static Map<String, Object> parallax(JsonObject o, Map<String, List<String>> q) {
        int[] res = switch (String.valueOf(str(q, "resolution"))) {
            case "hd" -> new int[]{720, 1280};
            case "uhd" -> new int[]{2160, 3840};
            default -> new int[]{1080, 1920};
        };
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id(o));
        m.put("craftId", (long) dbl(o, "craft_id"));
        m.put("downloads", downloads("parallax-images", o));
        m.put("has_masks", o.get("has_masks").getAsBoolean());
        m.put("license", text(o, "license"));
        m.put("tags", o.get("tags"));
        m.put("cost", (long) dbl(o, "cost"));
        m.put("min_cost_ends_at", date(uploaded(o)));
        m.put("variations", Map.of("preview", parallaxImage(o, 360, 640), "full", parallaxImage(o, res[0], res[1])));
        return m;
    }

    private static Map<String, Object> parallaxImage(JsonObject o, int w, int h) {
        long id = id(o);
        boolean masks = o.get("has_masks").getAsBoolean();
        List<Object> layers = new ArrayList<>();
        int n = o.get("layers").getAsInt();
        for (int i = 0; i < n; i++) {
            float power = (i + 1) / (float) n;
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("index", i);
            l.put("static", i == 0);
            l.put("url", baseUrl + "files/parallax-images/" + id + "/layer" + i + "_" + w + "x" + h + ".png");
            l.put("power", Map.of("x", power, "y", power / 2));
            if (masks && i > 0)
                l.put("mask", Map.of("url", baseUrl + "files/parallax-images/" + id + "/mask" + i + "_" + w + "x" + h + ".png",
                        "power", Map.of("x", power, "y", power / 2)));
            layers.add(l);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("imageId", id);
        m.put("resolution", Map.of("width", w, "height", h));
        m.put("thumbnail", baseUrl + "files/parallax-images/" + id + "/thumbnail_" + w + "x" + h + ".jpg");
        m.put("backgroundColor", text(o, "background_color"));
        m.put("layers", layers);
        return m;
    }

    // ---------------------------------------------------------------- endpoints

    /** GET images: by ids[] (in ids order for sort=position), search by query, or a category feed. */
    private static Object images(Map<String, List<String>> q) {
        List<JsonObject> l = items("images");
        List<String> ids = all(q, "ids[]");
        if (!ids.isEmpty()) {
            l = filter(byIds(l, ids), types(q, "content_type"));
        } else {
            String query = str(q, "query");
            String uploader = str(q, "uploader_type");
            l = filter(l, category(q).and(types(q, "content_type")).and(adultFlag(q))
                    .and(o -> uploader == null || uploader.equals(text(o, "uploader_type")))
                    .and(o -> query == null || matches(o, query)));
        }
        return imagePage(sort(l, str(q, "sort"), "images"), q);
    }

    /** Every word of the query occurs in the tags or the description. */
    private static boolean matches(JsonObject o, String query) {
        StringBuilder hay = new StringBuilder(text(o, "description").toLowerCase());
        for (JsonElement t : o.getAsJsonArray("tags")) hay.append(' ').append(t.getAsString().toLowerCase());
        for (String word : query.toLowerCase().trim().split("\\s+"))
            if (!hay.toString().contains(word)) return false;
        return !query.isBlank();
    }

    private static Object bestsellers(Map<String, List<String>> q) {
        List<JsonObject> l = filter(items("images"), category(q).and(types(q, "content_type")).and(adultFlag(q))
                .and(o -> dbl(o, "cost") > 0));
        return imagePage(sort(l, "bestsellers", "images"), q);
    }

    /** Newest first, continuing after last_published_id when given. */
    private static Object newImages(Map<String, List<String>> q) {
        List<JsonObject> all = sort(filter(items("images"), o -> !adult(o)), "date", "images");
        long last = num(q, "last_published_id", -1);
        int from = 0;
        if (last >= 0) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) if (id(all.get(i)) == last) from = i + 1;
        }
        int limit = (int) Math.max(0, num(q, "limit", 60));
        List<JsonObject> pageItems = all.subList(Math.min(from, all.size()), Math.min(all.size(), from + limit));
        Map<String, Object> r = page(pageItems, Map.of(), limit, o -> image(o, q));
        r.put("count", all.size());
        r.put("coming_unpublished_images", 0);
        r.put("last_published_id", pageItems.isEmpty() ? Math.max(last, 0) : id(pageItems.get(pageItems.size() - 1)));
        r.put("first_published_id", all.isEmpty() ? 0 : id(all.get(0)));
        return r;
    }

    /** Images published after first_published_id. */
    private static Object publishedCount(Map<String, List<String>> q) {
        JsonObject first = find("images", String.valueOf(required(q, "first_published_id")));
        int n = first == null ? 0 : filter(items("images"), o -> !adult(o) && uploaded(o) > uploaded(first)).size();
        return Map.of("published_images_count", n);
    }

    /** Same category or shared tags, most shared tags first. */
    private static Object similar(Map<String, List<String>> q) {
        JsonObject base = find("images", String.valueOf(required(q, "image_id")));
        if (base == null) return imagePage(List.of(), q);
        Set<String> tags = new HashSet<>();
        for (JsonElement t : base.getAsJsonArray("tags")) tags.add(t.getAsString());
        Function<JsonObject, Integer> score = o -> {
            int s = o.get("category_id").equals(base.get("category_id")) ? 1 : 0;
            for (JsonElement t : o.getAsJsonArray("tags")) if (tags.contains(t.getAsString())) s += 2;
            return s;
        };
        List<JsonObject> l = filter(items("images"), types(q, "content_type")
                .and(o -> !adult(o) && id(o) != id(base) && score.apply(o) > 0));
        l.sort(Comparator.comparing(score).thenComparingDouble(o -> dbl(o, "rating")).reversed());
        return imagePage(l, q);
    }

    /** A shuffle fixed by shuffle_key; a new key is drawn when none is sent and returned either way. */
    private static Object shuffle(Map<String, List<String>> q) {
        long key = num(q, "shuffle_key", -1);
        if (key < 0) key = new Random().nextInt(Integer.MAX_VALUE);
        List<JsonObject> l = filter(items("images"), category(q).and(types(q, "content_type")).and(adultFlag(q)));
        Collections.shuffle(l, new Random(key));
        Map<String, Object> r = imagePage(l, q);
        r.put("shuffle_key", key);
        return r;
    }

    /** count_new: images of the category uploaded after new_time_from (0 without it). */
    private static Object categories(Map<String, List<String>> q) {
        long from = time(q, "new_time_from");
        List<JsonObject> imgs = filter(items("images"), types(q, "content_type").and(o -> !adult(o)));
        return page(items("categories"), q, 200, c -> {
            int n = from < 0 ? 0 : filter(imgs, o -> o.get("category_id").equals(c.get("id")) && uploaded(o) > from).size();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id(c));
            m.put("title", text(c, "title"));
            m.put("count_new", n);
            return m;
        });
    }

    private static List<JsonObject> listed(String kind, Map<String, List<String>> q, Predicate<JsonObject> p) {
        List<JsonObject> l = items(kind);
        List<String> ids = all(q, "ids[]");
        if (!ids.isEmpty()) l = byIds(l, ids);
        return sort(filter(l, p), str(q, "sort"), kind);
    }

    private static Object videos(Map<String, List<String>> q) {
        String type = str(q, "content_type");
        return page(listed("live-images", q, o -> text(o, "content_type").equals(type)), q, 10, o -> video(o, q));
    }

    private static Object dynamics(Map<String, List<String>> q) {
        return page(listed("dynamic-images", q, types(q, "type")), q, 60, o -> dynamic(o, q));
    }

    private static Object doubles(Map<String, List<String>> q) {
        return page(listed("double-images", q, o -> true), q, 10, o -> doubleImage(o, q));
    }

    private static Object parallaxes(Map<String, List<String>> q) {
        Map<String, Object> r = page(listed("parallax-images", q, o -> true), q, 60, o -> parallax(o, q));
        r.remove("response_time");
        return r;
    }

    private static Object stats(Map<String, List<String>> q) {
        long from = time(q, "new_time_from");
        if (from < 0) throw new BadRequest("new_time_from is required");
        List<JsonObject> imgs = filter(items("images"), o -> !adult(o) && uploaded(o) > from);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("single_free", filter(imgs, o -> text(o, "content_type").equals("free")).size());
        m.put("single_private", filter(imgs, o -> text(o, "content_type").equals("private")).size());
        m.put("double", filter(items("double-images"), o -> uploaded(o) > from).size());
        m.put("response_time", date(System.currentTimeMillis()));
        return m;
    }

    private static Object parallaxStats(Map<String, List<String>> q) {
        long from = time(q, "new_time_from");
        if (from < 0) throw new BadRequest("new_time_from is required");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("parallax", filter(items("parallax-images"), o -> uploaded(o) > from).size());
        m.put("response_time", date(System.currentTimeMillis()));
        return m;
    }

    /** GET {live-images|dynamic-images|double-images}/{id}/cost and parallax-image/{id}/cost. */
    private static Object cost(String[] seg) {
        if (seg.length != 3 || !seg[2].equals("cost")) return null;
        String field = switch (seg[0]) {
            case "live-images" -> "live_image_cost";
            case "dynamic-images" -> "dynamic_image_cost";
            case "double-images" -> "double_image_cost";
            case "parallax-image" -> "parallax_image_cost";
            default -> null;
        };
        JsonObject o = field == null ? null : find(seg[0].equals("parallax-image") ? "parallax-images" : seg[0], seg[1]);
        return o == null ? null : Map.of(field, (long) dbl(o, "cost"));
    }

    // ---------------------------------------------------------------- placeholder files

    /** files/{kind}/{id}/{name}_{w}x{h}.{jpg|png|mp4}: a blank picture of that size (capped) or a stub video. */
    private static void file(HttpExchange ex, String path, boolean head) throws IOException {
        Matcher m = FILE.matcher(path);
        if (!m.matches()) { json(ex, 404, error("no such file: " + path)); return; }
        String ext = m.group(4);
        byte[] bytes;
        if (ext.equals("mp4")) {
            bytes = MP4;
        } else {
            int w = Math.max(1, Math.min(4096, Integer.parseInt(m.group(2))));
            int h = Math.max(1, Math.min(4096, Integer.parseInt(m.group(3))));
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((Long.parseLong(m.group(1)) * 0.137f) % 1f, 0.25f, 0.85f);
            int[] row = new int[w];
            Arrays.fill(row, rgb);
            for (int y = 0; y < h; y++) img.setRGB(0, y, w, 1, row, 0, w);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, ext.equals("png") ? "png" : "jpg", out);
            bytes = out.toByteArray();
        }
        ex.getResponseHeaders().set("Content-Type", ext.equals("mp4") ? "video/mp4" : ext.equals("png") ? "image/png" : "image/jpeg");
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
