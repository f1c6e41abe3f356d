// Stand-in for the library's catalogue server, which can't be had here: every answer is computed from a JSON data file.
package catalogserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Serves the catalogue API the app reads (see PROJECT.md) from one JSON data file. */
public final class CatalogServer {
    public static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] LIST_KEYS = {"id", "title", "author", "url"};
    private static final String[] DETAIL_KEYS = {"id", "author", "edition", "isbn", "cn", "topic", "class",
            "series", "gmd", "lang", "publisher", "year", "place", "coll", "abstract"};

    private record Reply(int status, Object body) {}

    private final List<JsonObject> records, members, loans, news;
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // username -> last login's token
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final HttpServer server;

    private CatalogServer(JsonObject data, int port) throws IOException {
        records = list(data, "records");
        members = list(data, "members");
        loans = list(data, "loans");
        news = list(data, "news");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static CatalogServer start(Path dataFile, int port) {
        try (Reader in = Files.newBufferedReader(dataFile, UTF_8)) {
            CatalogServer s = new CatalogServer(JsonParser.parseReader(in).getAsJsonObject(), port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        Path data = Path.of(args.length > 0 ? args[0] : "stubs/catalogserver/sample-data.json");
        CatalogServer s = start(data, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = route(ex);
        } catch (RuntimeException e) {
            r = new Reply(500, err(e.toString()));
        }
        byte[] bytes = GSON.toJson(r.body()).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.status(), bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        boolean get = method.equals("GET");
        List<String> p = new ArrayList<>();
        try {
            for (String seg : ex.getRequestURI().getRawPath().substring(1).split("/", -1)) p.add(URLDecoder.decode(seg, UTF_8));
        } catch (IllegalArgumentException e) {
            return new Reply(404, err("Tidak ditemukan"));
        }
        int n = p.size();
        String a = p.get(0), b = n > 1 ? p.get(1) : "";
        if (a.equals("index.php")) {
            if (get && n == 2 && b.equals("new")) return ok(newest());
            if (get && n == 4 && b.equals("search")) return ok(search(p.get(2), p.get(3)));
            if (get && n == 3 && b.equals("detail")) return detail(p.get(2));
            if (get && n == 4 && b.equals("detail") && p.get(3).equals("items")) return items(p.get(2));
            if (get && n == 2 && b.equals("news")) return ok(news.stream().map(x -> pick(x, "link", "title", "desc", "content", "thumb", "picture")).toList());
            if (method.equals("POST") && n == 2 && b.equals("login")) return login(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        }
        if (get && a.equals("member") && b.equals("loan") && n <= 3) {
            if (n == 2) return memberLoans(ex, false);
            if (p.get(2).equals("current")) return memberLoans(ex, true);
        }
        return new Reply(404, err("Tidak ditemukan"));
    }

    private List<Map<String, Object>> newest() {
        return records.stream()
                .sorted(Comparator.comparing((JsonObject r) -> s(r, "added")).thenComparing(r -> s(r, "id"), CatalogServer::compareIds).reversed())
                .limit(PAGE_SIZE).map(r -> pick(r, LIST_KEYS)).toList();
    }

    private List<Map<String, Object>> search(String keyword, String pageText) {
        int page;
        try { page = Integer.parseInt(pageText); } catch (NumberFormatException e) { return List.of(); }
        if (page < 1) return List.of();
        String k = keyword.toLowerCase(Locale.ROOT);
        return records.stream()
                .filter(r -> s(r, "title").toLowerCase(Locale.ROOT).contains(k) || s(r, "author").toLowerCase(Locale.ROOT).contains(k))
                .skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).map(r -> pick(r, LIST_KEYS)).toList();
    }

    private Reply detail(String id) {
        JsonObject r = record(id);
        return r == null ? new Reply(404, err("Data tidak ditemukan")) : ok(pick(r, DETAIL_KEYS));
    }

    private Reply items(String id) {
        JsonObject r = record(id);
        if (r == null) return new Reply(404, err("Data tidak ditemukan"));
        List<JsonObject> copies = list(r, "copies");
        if (copies.isEmpty()) return new Reply(200, err("Ketersediaan belum di set"));
        return ok(copies.stream().map(c -> pick(c, "item", "loc", "status")).toList());
    }

    private Reply login(Map<String, String> f) {
        for (JsonObject m : members) {
            if (s(m, "username").equals(f.get("username")) && s(m, "password").equals(f.get("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(s(m, "username"), token);
                Map<String, Object> d = pick(m, "id", "name", "type");
                d.put("token", token);
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("e", 0);
                body.put("d", d);
                return new Reply(200, body);
            }
        }
        return new Reply(200, err("Member ID atau password salah"));
    }

    private Reply memberLoans(HttpExchange ex, boolean current) {
        String user = ex.getRequestHeaders().getFirst("username"), token = ex.getRequestHeaders().getFirst("token");
        if (user == null || token == null || !token.equals(tokens.get(user))) return new Reply(401, err("Token tidak valid"));
        List<JsonObject> mine = new ArrayList<>(loans.stream().filter(l -> s(l, "username").equals(user))
                .filter(l -> !current || !(l.has("returned") && l.get("returned").getAsBoolean())).toList());
        if (!current) mine.sort(Comparator.comparing((JsonObject l) -> s(l, "loan_date")).reversed());
        List<Map<String, Object>> d = new ArrayList<>();
        for (JsonObject l : mine) {
            JsonObject r = record(s(l, "biblio_id"));
            if (r == null) r = new JsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("biblio_id", s(l, "biblio_id"));
            if (current) row.put("item_code", s(l, "item_code"));
            row.put("title", s(r, "title"));
            if (current) {
                row.put("due_date", s(l, "due_date"));
                row.put("is_late", LocalDate.parse(s(l, "due_date")).isBefore(LocalDate.now()) ? "Terlambat" : "Tepat Waktu");
            }
            row.put("author", s(r, "author"));
            row.put("url", s(r, "url"));
            d.add(row);
        }
        return ok(d);
    }

    // ---- helpers ----

    private JsonObject record(String id) {
        return records.stream().filter(r -> s(r, "id").equals(id)).findFirst().orElse(null);
    }

    private static int compareIds(String x, String y) { // digit strings compare as numbers
        return x.length() != y.length() && x.matches("\\d+") && y.matches("\\d+") ? Integer.compare(x.length(), y.length()) : x.compareTo(y);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return f;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, Object> pick(JsonObject o, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, s(o, k));
        return m;
    }

    private static Reply ok(Object d) { return new Reply(200, Map.of("d", d)); }

    private static Map<String, Object> err(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("e", 1);
        m.put("m", message);
        return m;
    }
}
