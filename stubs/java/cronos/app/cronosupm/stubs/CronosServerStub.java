/*
 * Stand-in for the app's REST server, which cannot be had here. It serves exactly the calls of
 * rest.CronosEndpoint (what persistence.DatabaseSync uses through Retrofit + Gson) and is used by
 * the tests and by the start command. It is not part of the app: it lives on the test class path
 * only (Maven adds stubs/java as a test source root).
 *
 * Plain JDK HttpServer on 127.0.0.1 plus Gson's JsonObject/JsonArray; no app classes. The data is
 * kept in memory, seeded from stubs/seed.json (path relative to the working directory, i.e. the
 * project root under Maven; the system property cronos.seed overrides it). What the app saves is
 * stored and returned by later reads; the per-site and per-location counts are computed from the
 * stored scaffolds on every read. All requests are handled under one lock (synchronized).
 *
 * Codes (as the app's Params): roles 1 CUSTOMER, 2 TARKASTAJA, 3 TELINETYOJOHTAJA; requests -1 none,
 * 1 MUOKKAUS (-> Site.UnderChange), 2 PURKU (-> UnderDemolition), 3 KAYTTOKIELTO (-> UnderBan),
 * 4 KUITTAA_HUOLTO (-> UnderFix), 5/6 stored but not counted. Inspection "due" = as the app's
 * GlobalSettings.getInspectionDueTimeStamp(): ScaffoldInspectionDate (unix s) < now - 7 days.
 * A log passes when all 11 checklist bits of InspectionResult are set (0x7FF, as Teline_tarkastus
 * builds it); the scaffold's InspectionResult text becomes "Voimassa" or "Tarkastus hylätty"
 * (TelineAdapter's texts); "Ei tarkastettu" for a scaffold never inspected.
 */
package cronos.app.cronosupm.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Supplier;

public final class CronosServerStub {
    public static final int CUSTOMER = 1, TARKASTAJA = 2, TELINETYOJOHTAJA = 3;
    public static final int REQ_NONE = -1, REQ_MUOKKAUS = 1, REQ_PURKU = 2, REQ_KAYTTOKIELTO = 3, REQ_KUITTAA_HUOLTO = 4;
    public static final String RESULT_PASSED = "Voimassa", RESULT_FAILED = "Tarkastus hylätty", RESULT_NONE = "Ei tarkastettu";
    static final int ALL_QUESTIONS_OK = 0x7FF;
    static final long DAY = 86400, DUE = 7 * DAY;
    /** The commissioning date of a scaffold not yet in use (TelineAdapter shows it as such). */
    static final String NOT_IN_USE = "00-00-0000 00:00:00";

    // Columns of the app's Room tables (CronosDatabase_Impl), used to complete stored rows.
    static final String[] SCAFFOLD_INT = {"ScaffoldId", "SiteId", "CompanyUserId", "CompanyId", "ScaffoldOrderingDate",
            "ScaffoldExpirationDate", "ScaffoldInspectionDate", "ScaffoldInspectorUserId", "ScaffoldWeightClass",
            "ScaffoldErectorId", "ScaffoldRequest", "ScaffoldPricing", "daysForInspection", "WeatherShelter"};
    static final String[] SCAFFOLD_REAL = {"ScaffoldLength", "ScaffoldWidth", "ScaffoldHeight", "ScaffoldVolume",
            "ScaffoldLiveLoad", "WeatherShelterLength", "WeatherShelterWidth", "WeatherShelterProtectedVolume"};
    static final String[] SCAFFOLD_TEXT = {"ScaffoldRFID", "ScaffoldInfo", "ScaffoldLocation", "DeviceLocation",
            "CompanyContact", "ScaffoldPromptNumber", "ScaffoldComissioningDate", "ScaffoldImage", "ScaffoldRequestInfo",
            "ScaffoldCoords", "ScaffoldType", "ScaffoldInstallationMethod", "ScaffoldInstallationMethodName",
            "ScaffoldMultiplier", "InspectionResult", "ScaffoldUseOfThe", "ScaffoldBuilder",
            "WeatherShelterInstallationMethod", "WeatherShelterInstallationMethodName", "WeatherShelterMaxLoad",
            "ScaffoldWorkPermit"};
    static final String[] LOG_INT = {"LogId", "ScaffoldId", "UserId", "InspectionResult", "InspectionRepaired",
            "InspectionResultShelter", "InspectionRepairedShelter", "ScaffoldInspectorUserId", "ScaffoldWeightClass",
            "ImageNumber", "InspectionDate"};
    static final String[] LOG_TEXT = {"SiteSupervisor", "CreationDate", "ScaffoldType", "ImageLocation"};
    // Scaffold fields a ScaffoldNew body does not set (the server owns them).
    static final List<String> NOT_FROM_NEW = Arrays.asList("ScaffoldId", "ScaffoldImage", "ScaffoldRequestInfo",
            "InspectionResult", "daysForInspection");
    // On edit these stay as they are: inspections and change requests have their own calls.
    static final List<String> KEPT_ON_EDIT = Arrays.asList("ScaffoldRequest", "ScaffoldInspectionDate", "ScaffoldInspectorUserId");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final String seedPath;
    private HttpServer http;
    private ExecutorService pool;

    private JsonArray users, sites, roles, companies, scaffoldTypes, siteLocations, scaffolds, logs, logTexts,
            logImages, signatures, workers, workTasks;
    private final Map<String, String> scaffoldImageData = new LinkedHashMap<>(), logImageData = new LinkedHashMap<>(),
            signatureImageData = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private long nextScaffoldId, nextLogId, nextLogTextId, nextLogImageId, nextSignatureId, nextWorkTaskId, imageSeq;

    private CronosServerStub(String seedPath) { this.seedPath = seedPath; }

    /** Loads the seed and serves on 127.0.0.1:port (0 = any free port). */
    public static CronosServerStub start(int port) throws IOException {
        CronosServerStub s = new CronosServerStub(System.getProperty("cronos.seed", "stubs/seed.json"));
        s.load();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "cronos-server-stub"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    // ---- read accessors for tests (copies) ----
    /** All scaffolds, daysForInspection computed now. */
    public synchronized JsonArray scaffolds() { JsonArray a = new JsonArray(); for (JsonElement e : scaffolds) a.add(view(e.getAsJsonObject())); return a; }
    public synchronized JsonObject scaffold(int id) { JsonObject s = find(scaffolds, "ScaffoldId", id); return s == null ? null : view(s); }
    public synchronized JsonArray logs() { return logs.deepCopy(); }
    public synchronized JsonArray logTexts() { return logTexts.deepCopy(); }
    public synchronized JsonArray signatures() { return signatures.deepCopy(); }
    public synchronized JsonArray workers() { return workers.deepCopy(); }
    public synchronized JsonArray workTasks() { return workTasks.deepCopy(); }
    public synchronized String scaffoldImage(String name) { return scaffoldImageData.get(name); }
    public synchronized String logImage(String name) { return logImageData.get(name); }
    /** Every request so far, as "METHOD /path -> status". */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    // ---- seed ----
    private void load() throws IOException {
        JsonObject seed;
        try (Reader r = new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        long now = now();
        users = arr(seed, "users"); sites = arr(seed, "sites"); roles = arr(seed, "roles");
        companies = arr(seed, "companies"); scaffoldTypes = arr(seed, "scaffoldTypes");
        siteLocations = arr(seed, "siteLocations"); scaffolds = arr(seed, "scaffolds"); logs = arr(seed, "scaffoldLogs");
        logTexts = arr(seed, "scaffoldLogTexts"); logImages = arr(seed, "scaffoldLogImages");
        signatures = arr(seed, "signatureImages"); workers = arr(seed, "workers"); workTasks = arr(seed, "workTasks");
        for (JsonElement e : scaffolds) {
            JsonObject s = e.getAsJsonObject();
            JsonElement ago = s.remove("InspectedDaysAgo");
            if (ago != null && !ago.isJsonNull()) s.addProperty("ScaffoldInspectionDate", now - ago.getAsLong() * DAY);
            fill(s, SCAFFOLD_INT, SCAFFOLD_REAL, SCAFFOLD_TEXT);
        }
        for (JsonElement e : logs) {
            JsonObject l = e.getAsJsonObject();
            JsonElement ago = l.remove("DaysAgo");
            if (ago != null && !ago.isJsonNull()) {
                long t = now - ago.getAsLong() * DAY;
                l.addProperty("InspectionDate", t);
                l.addProperty("CreationDate", format(t));
            }
            fill(l, LOG_INT, new String[0], LOG_TEXT);
        }
        images(seed, "images", scaffoldImageData);
        images(seed, "logImages", logImageData);
        images(seed, "signatureImageData", signatureImageData);
        nextScaffoldId = maxId(scaffolds, "ScaffoldId") + 1;
        nextLogId = maxId(logs, "LogId") + 1;
        nextLogTextId = maxId(logTexts, "LogTextId") + 1;
        nextLogImageId = maxId(logImages, "ImageId") + 1;
        nextSignatureId = maxId(signatures, "ImageId") + 1;
        nextWorkTaskId = maxId(workTasks, "ScaffoldId") + 1;
    }

    private static JsonArray arr(JsonObject o, String k) { return o.has(k) ? o.getAsJsonArray(k).deepCopy() : new JsonArray(); }

    private static void images(JsonObject seed, String k, Map<String, String> into) {
        if (seed.has(k)) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject(k).entrySet()) into.put(e.getKey(), e.getValue().getAsString());
    }

    // ---- HTTP ----
    private static final class Reply {
        final int status; final JsonElement body;
        Reply(int status, JsonElement body) { this.status = status; this.body = body; }
    }

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        HttpError(int status, String msg) { super(msg); this.status = status; }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Reply r = handle(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), body);
            byte[] out = gson.toJson(r.body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(r.status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } finally {
            ex.close();
        }
    }

    synchronized Reply handle(String method, String rawPath, String body) {
        List<String> p = new ArrayList<>();
        for (String seg : rawPath.split("/")) if (!seg.isEmpty()) p.add(URLDecoder.decode(seg.replace("+", "%2B"), StandardCharsets.UTF_8));
        Reply r;
        try {
            r = route(method, p, body);
        } catch (HttpError e) {
            r = error(e.status, e.getMessage());
        } catch (RuntimeException e) { // JsonParseException, IllegalStateException, NumberFormatException, ...
            r = error(400, "bad request: " + e);
        }
        requests.add(method + " /" + String.join("/", p) + " -> " + r.status);
        return r;
    }

    private Reply route(String m, List<String> p, String body) {
        int n = p.size();
        String a = n > 0 ? p.get(0) : "", b = n > 1 ? p.get(1) : "";
        switch (a) {
            case "users": if (n == 1) return get(m, () -> users.deepCopy()); break;
            case "sites": if (n == 2) return get(m, () -> sitesOf(id(b))); break;
            case "roles": if (n == 3) return get(m, () -> rolesJson(id(b), id(p.get(2)))); break;
            case "scaffolds":
                if (n != 2) break;
                if (b.equals("new")) return post(m, body, this::newScaffold);
                if (b.equals("edit")) return post(m, body, this::editScaffold);
                if (b.equals("remove")) return post(m, body, this::removeScaffold);
                if (b.equals("changerequest")) return post(m, body, o -> setRequest(o, false));
                if (b.equals("serviceclear")) return post(m, body, o -> setRequest(o, true));
                return get(m, () -> scaffoldsOf(id(b)));
            case "scaffoldlogs":
                if (n == 2) return get(m, () -> where(logs, "ScaffoldId", id(b)));
                if (n == 1) return post(m, body, this::newLog);
                break;
            case "scaffoldlogtexts":
                if (n == 2) return get(m, () -> where(logTexts, "LogId", id(b)));
                if (n == 1) return post(m, body, this::newLogText);
                break;
            case "scaffoldlogimages":
                if (n == 2) return get(m, () -> where(logImages, "ScaffoldLogId", id(b)));
                if (n == 1) return post(m, body, this::newLogImage);
                break;
            case "signatureimages": if (n == 1) return post(m, body, this::newSignature); break;
            case "companies": if (n == 2) return get(m, () -> { id(b); return companies.deepCopy(); }); break;
            case "scaffoldtypes": if (n == 1) return get(m, () -> scaffoldTypes.deepCopy()); break;
            case "sitelocations": if (n == 1) return get(m, () -> siteLocations.deepCopy()); break;
            case "scaffoldlocations": if (n == 1) return get(m, this::scaffoldLocations); break;
            case "workers":
                if (n == 2) return get(m, () -> worker(b));
                if (n == 1) return post(m, body, this::saveWorker);
                break;
            case "worktasks": if (n == 1) return post(m, body, this::newWorkTask); break;
            case "images":
                if (n == 3 && (b.equals("scaffold") || b.equals("log"))) return get(m, () -> {
                    String data = (b.equals("scaffold") ? scaffoldImageData : logImageData).get(p.get(2));
                    if (data == null) throw new HttpError(404, "no " + b + " image " + p.get(2));
                    JsonObject o = new JsonObject(); o.addProperty("Data", data); return o;
                });
                break;
            default:
        }
        return error(404, "unknown path /" + String.join("/", p));
    }

    private static Reply get(String m, Supplier<JsonElement> s) {
        return m.equals("GET") ? new Reply(200, s.get()) : error(405, "method not allowed");
    }

    private Reply post(String m, String body, Function<JsonObject, Long> f) {
        if (!m.equals("POST")) return error(405, "method not allowed");
        JsonElement e = new JsonParser().parse(body);
        if (!e.isJsonObject()) throw new HttpError(400, "body is not a JSON object");
        return new Reply(200, newId(f.apply(e.getAsJsonObject())));
    }

    private static Reply error(int status, String msg) { JsonObject o = new JsonObject(); o.addProperty("error", msg); return new Reply(status, o); }

    private static JsonObject newId(long id) { JsonObject o = new JsonObject(); o.addProperty("NewId", id); return o; }

    // ---- reads ----
    private List<Integer> rolesOf(long userId, long siteId) {
        List<Integer> r = new ArrayList<>();
        for (JsonElement e : roles) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "UserId", 0) == userId && num(o, "SiteId", 0) == siteId) r.add((int) num(o, "UserRole", 0));
        }
        return r;
    }

    private JsonArray rolesJson(long userId, long siteId) {
        JsonArray a = new JsonArray();
        for (int r : rolesOf(userId, siteId)) { JsonObject o = new JsonObject(); o.addProperty("UserRole", r); a.add(o); }
        return a;
    }

    private JsonArray sitesOf(long userId) {
        JsonArray out = new JsonArray();
        long now = now();
        for (JsonElement e : sites) {
            JsonObject site = e.getAsJsonObject().deepCopy();
            long siteId = num(site, "SiteId", 0);
            List<Integer> r = rolesOf(userId, siteId);
            if (r.isEmpty()) continue;
            int total = 0, expired = 0, failed = 0, days3 = 0, demolition = 0, change = 0, fix = 0, ban = 0;
            for (JsonElement se : scaffolds) {
                JsonObject s = se.getAsJsonObject();
                if (num(s, "SiteId", 0) != siteId) continue;
                total++;
                if (expired(s, now)) expired++;
                else if (num(s, "ScaffoldInspectionDate", 0) < now - DUE + 3 * DAY) days3++;
                if (failed(s)) failed++;
                long req = num(s, "ScaffoldRequest", REQ_NONE);
                if (req == REQ_PURKU) demolition++;
                if (req == REQ_MUOKKAUS) change++;
                if (req == REQ_KUITTAA_HUOLTO) fix++;
                if (req == REQ_KAYTTOKIELTO) ban++;
            }
            site.addProperty("UserRole", r.get(0));
            site.addProperty("UnderDemolition", demolition);
            site.addProperty("UnderChange", change);
            site.addProperty("UnderFix", fix);
            site.addProperty("UnderBan", ban);
            site.addProperty("ScaffoldsTotal", total);
            site.addProperty("ScaffoldsExpired", expired);
            site.addProperty("ScaffoldsFailed", failed);
            site.addProperty("ScaffoldsDays3", days3);
            out.add(site);
        }
        return out;
    }

    private JsonArray scaffoldsOf(long userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : scaffolds) {
            JsonObject s = e.getAsJsonObject();
            if (!rolesOf(userId, num(s, "SiteId", 0)).isEmpty()) out.add(view(s));
        }
        return out;
    }

    /** One row per (SiteId, ScaffoldLocation) having scaffolds; id = the matching SiteLocations id, else a new one. */
    private JsonArray scaffoldLocations() {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        long nextId = maxId(siteLocations, "id") + 1, now = now();
        for (JsonElement e : scaffolds) {
            JsonObject s = e.getAsJsonObject();
            long siteId = num(s, "SiteId", 0);
            String loc = str(s, "ScaffoldLocation", "");
            JsonObject row = rows.get(siteId + "\n" + loc);
            if (row == null) {
                long id = -1;
                for (JsonElement le : siteLocations) {
                    JsonObject l = le.getAsJsonObject();
                    if (num(l, "LocationId", 0) == siteId && loc.equals(str(l, "LocationName", ""))) id = num(l, "id", 0);
                }
                row = new JsonObject();
                row.addProperty("id", id >= 0 ? id : nextId++);
                row.addProperty("ScaffoldLocation", loc);
                row.addProperty("SiteId", siteId);
                for (String k : new String[]{"ScaffoldsTotal", "ScaffoldsExpired", "FailedSum", "ScaffoldsRequestsTotal"}) row.addProperty(k, 0);
                rows.put(siteId + "\n" + loc, row);
            }
            inc(row, "ScaffoldsTotal", true);
            inc(row, "ScaffoldsExpired", expired(s, now));
            inc(row, "FailedSum", failed(s));
            inc(row, "ScaffoldsRequestsTotal", num(s, "ScaffoldRequest", REQ_NONE) != REQ_NONE);
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : rows.values()) out.add(r);
        return out;
    }

    private JsonObject worker(String userId) {
        for (JsonElement e : workers) if (userId.equals(str(e.getAsJsonObject(), "userId", null))) return e.getAsJsonObject().deepCopy();
        JsonObject w = new JsonObject(); // not known: the app then offers to create the worker
        w.addProperty("userId", userId);
        for (String k : new String[]{"userName", "userEmail", "userPhone", "userCompany"}) w.addProperty(k, "");
        return w;
    }

    // ---- writes (each answers the id for NewRowId) ----
    private long newScaffold(JsonObject b) {
        long id = nextScaffoldId++;
        JsonObject s = new JsonObject();
        s.addProperty("ScaffoldId", id);
        copyScaffoldFields(b, s, NOT_FROM_NEW);
        if (str(s, "ScaffoldComissioningDate", "").isEmpty()) s.addProperty("ScaffoldComissioningDate", NOT_IN_USE);
        String img = storeScaffoldImage(id, str(b, "ScaffoldImage", null));
        s.addProperty("ScaffoldImage", img != null ? img : "");
        s.addProperty("ScaffoldRequest", num(b, "ScaffoldRequest", REQ_NONE));
        s.addProperty("ScaffoldRequestInfo", "");
        s.addProperty("InspectionResult", num(s, "ScaffoldInspectionDate", 0) > 0 ? RESULT_PASSED : RESULT_NONE);
        fill(s, SCAFFOLD_INT, SCAFFOLD_REAL, SCAFFOLD_TEXT);
        scaffolds.add(s);
        return id;
    }

    private long editScaffold(JsonObject b) {
        JsonObject s = scaffoldByOldId(b);
        List<String> skip = new ArrayList<>(NOT_FROM_NEW);
        skip.addAll(KEPT_ON_EDIT);
        copyScaffoldFields(b, s, skip);
        String img = storeScaffoldImage(num(s, "ScaffoldId", 0), str(b, "ScaffoldImage", null));
        if (img != null) s.addProperty("ScaffoldImage", img);
        fill(s, SCAFFOLD_INT, SCAFFOLD_REAL, SCAFFOLD_TEXT);
        return num(s, "ScaffoldId", 0);
    }

    private long removeScaffold(JsonObject b) {
        JsonObject s = scaffoldByOldId(b);
        scaffolds.remove(s);
        return num(s, "ScaffoldId", 0);
    }

    private long setRequest(JsonObject b, boolean clear) {
        JsonObject s = scaffoldById(num(b, "ScaffoldId", 0));
        if (!clear && !b.has("ScaffoldRequest")) throw new HttpError(400, "ScaffoldRequest missing");
        s.addProperty("ScaffoldRequest", clear ? REQ_NONE : num(b, "ScaffoldRequest", REQ_NONE));
        s.addProperty("ScaffoldRequestInfo", clear ? "" : str(b, "ScaffoldRequestInfo", ""));
        return num(s, "ScaffoldId", 0);
    }

    private long newLog(JsonObject b) {
        JsonObject s = scaffoldById(num(b, "ScaffoldId", 0));
        long id = nextLogId++, now = now();
        long date = num(b, "InspectionDate", 0) > 0 ? num(b, "InspectionDate", 0) : now;
        JsonObject l = new JsonObject();
        l.addProperty("LogId", id);
        for (String k : new String[]{"ScaffoldId", "UserId", "InspectionResult", "InspectionRepaired", "InspectionResultShelter", "InspectionRepairedShelter"})
            l.addProperty(k, num(b, k, 0));
        l.addProperty("SiteSupervisor", str(b, "SiteSupervisor", ""));
        l.addProperty("CreationDate", format(now));
        l.addProperty("ScaffoldInspectorUserId", num(b, "UserId", 0));
        l.addProperty("ScaffoldWeightClass", num(s, "ScaffoldWeightClass", 0));
        l.addProperty("ScaffoldType", str(s, "ScaffoldType", ""));
        l.addProperty("ImageNumber", 0);
        l.addProperty("ImageLocation", "");
        l.addProperty("InspectionDate", date);
        logs.add(l);
        if (date >= num(s, "ScaffoldInspectionDate", 0)) { // the scaffold follows its latest inspection
            s.addProperty("ScaffoldInspectionDate", date);
            s.addProperty("ScaffoldInspectorUserId", num(b, "UserId", 0));
            boolean passed = (num(b, "InspectionResult", 0) & ALL_QUESTIONS_OK) == ALL_QUESTIONS_OK;
            s.addProperty("InspectionResult", passed ? RESULT_PASSED : RESULT_FAILED);
        }
        return id;
    }

    private long newLogText(JsonObject b) {
        long logId = logById(num(b, "LogId", 0));
        long q = num(b, "QuestionNr", 0);
        JsonObject t = null; // one comment per question of a log: a resend replaces it
        for (JsonElement e : logTexts) if (num(e.getAsJsonObject(), "LogId", 0) == logId && num(e.getAsJsonObject(), "QuestionNr", 0) == q) t = e.getAsJsonObject();
        if (t == null) { t = new JsonObject(); t.addProperty("LogTextId", nextLogTextId++); logTexts.add(t); }
        t.addProperty("LogId", logId);
        t.addProperty("QuestionNr", q);
        t.addProperty("Comment", str(b, "Comment", ""));
        return num(t, "LogTextId", 0);
    }

    /** Stored as "<server LogId>_<ImageNumber>" (the app's own scheme with the server's log id, so names never clash). */
    private long newLogImage(JsonObject b) {
        long logId = logById(num(b, "ScaffoldLogId", 0));
        String data = str(b, "ImageData", "");
        if (data.isEmpty()) throw new HttpError(400, "ImageData missing");
        long nr = num(b, "ImageNumber", 0);
        String name = logId + "_" + nr;
        logImageData.put(name, data);
        JsonObject row = null;
        for (JsonElement e : logImages) if (name.equals(str(e.getAsJsonObject(), "ImageLocation", ""))) row = e.getAsJsonObject();
        if (row == null) { row = new JsonObject(); row.addProperty("ImageId", nextLogImageId++); logImages.add(row); }
        row.addProperty("ScaffoldLogId", logId);
        row.addProperty("ImageNumber", nr);
        row.addProperty("ImageLocation", name);
        JsonArray mine = where(logImages, "ScaffoldLogId", logId);
        JsonObject log = find(logs, "LogId", logId);
        log.addProperty("ImageNumber", mine.size());
        log.addProperty("ImageLocation", str(mine.get(0).getAsJsonObject(), "ImageLocation", ""));
        return num(row, "ImageId", 0);
    }

    /** Signatures (first inspection): images as "sig_<LogId>_customer/_supplier"; the ComissioningDate goes to the scaffold. */
    private long newSignature(JsonObject b) {
        long logId = logById(num(b, "ScaffoldLogId", 0));
        long scaffId = num(b, "ScaffoldId", 0) > 0 ? num(b, "ScaffoldId", 0) : num(find(logs, "LogId", logId), "ScaffoldId", 0);
        long id = nextSignatureId++;
        JsonObject row = new JsonObject();
        row.addProperty("ImageId", id);
        row.addProperty("ScaffoldLogId", logId);
        row.addProperty("ScaffoldId", scaffId);
        for (String who : new String[]{"Customer", "Supplier"}) {
            String data = str(b, "ImageData" + who, "");
            String name = data.isEmpty() ? "" : "sig_" + logId + "_" + who.toLowerCase();
            if (!data.isEmpty()) signatureImageData.put(name, data);
            row.addProperty("ImageLocation" + who, name);
            row.addProperty(who + "Name", str(b, who + "Name", ""));
        }
        String date = str(b, "ComissioningDate", "");
        row.addProperty("ComissioningDate", date);
        signatures.add(row);
        JsonObject s = find(scaffolds, "ScaffoldId", scaffId);
        if (s != null && !date.isEmpty()) s.addProperty("ScaffoldComissioningDate", date);
        return id;
    }

    private long saveWorker(JsonObject b) {
        String userId = str(b, "userId", "");
        if (userId.isEmpty()) throw new HttpError(400, "userId missing");
        JsonObject w = new JsonObject();
        w.addProperty("userId", userId);
        for (String k : new String[]{"userName", "userEmail", "userPhone", "userCompany"}) if (b.has(k)) w.addProperty(k, str(b, k, ""));
        for (int i = 0; i < workers.size(); i++)
            if (userId.equals(str(workers.get(i).getAsJsonObject(), "userId", null))) { workers.set(i, w); return i + 1; }
        workers.add(w);
        return workers.size();
    }

    /** The task's own id column is named ScaffoldId (WorkTask table); it gets the server's new id. */
    private long newWorkTask(JsonObject b) {
        long id = nextWorkTaskId++;
        JsonObject t = b.deepCopy();
        t.addProperty("ScaffoldId", id);
        workTasks.add(t);
        return id;
    }

    // ---- helpers ----
    private JsonObject scaffoldById(long id) {
        JsonObject s = find(scaffolds, "ScaffoldId", id);
        if (s == null) throw new HttpError(404, "no scaffold " + id);
        return s;
    }

    private JsonObject scaffoldByOldId(JsonObject b) {
        long old = num(b, "OldId", 0);
        if (old <= 0) throw new HttpError(400, "OldId missing");
        return scaffoldById(old);
    }

    private long logById(long id) {
        if (find(logs, "LogId", id) == null) throw new HttpError(404, "no log " + id);
        return id;
    }

    private static void copyScaffoldFields(JsonObject from, JsonObject to, List<String> skip) {
        for (String[] cols : new String[][]{SCAFFOLD_INT, SCAFFOLD_REAL, SCAFFOLD_TEXT})
            for (String k : cols)
                if (!skip.contains(k) && from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
    }

    /** Base64 data (not an already stored name) -> stored under a new name, which is returned; else null. */
    private String storeScaffoldImage(long scaffoldId, String data) {
        if (data == null || data.isEmpty() || scaffoldImageData.containsKey(data)) return null;
        String name = "scaffold" + scaffoldId + "_" + (++imageSeq) + ".img";
        scaffoldImageData.put(name, data);
        return name;
    }

    private static JsonObject view(JsonObject s) {
        JsonObject v = s.deepCopy();
        long inspected = num(s, "ScaffoldInspectionDate", 0), left = inspected + DUE - now();
        // whole days, rounded up: <= 0 once due; 0 for a scaffold never inspected
        v.addProperty("daysForInspection", inspected == 0 ? 0 : (int) -Math.floorDiv(-left, DAY));
        return v;
    }

    private static boolean expired(JsonObject s, long now) { return num(s, "ScaffoldInspectionDate", 0) < now - DUE; }

    private static boolean failed(JsonObject s) { return RESULT_FAILED.equals(str(s, "InspectionResult", "")); }

    private static void inc(JsonObject o, String k, boolean yes) { if (yes) o.addProperty(k, o.get(k).getAsInt() + 1); }

    private static void fill(JsonObject o, String[] ints, String[] reals, String[] texts) {
        for (String k : ints) if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, k.equals("ScaffoldRequest") ? REQ_NONE : 0);
        for (String k : reals) if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, 0.0);
        for (String k : texts) if (!o.has(k) || o.get(k).isJsonNull())
            o.addProperty(k, k.equals("InspectionResult") ? (num(o, "ScaffoldInspectionDate", 0) > 0 ? RESULT_PASSED : RESULT_NONE) : "");
    }

    private static JsonObject find(JsonArray a, String k, long v) {
        for (JsonElement e : a) if (num(e.getAsJsonObject(), k, Long.MIN_VALUE) == v) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray where(JsonArray a, String k, long v) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (num(e.getAsJsonObject(), k, Long.MIN_VALUE) == v) out.add(e.deepCopy());
        return out;
    }

    private static long maxId(JsonArray a, String k) {
        long max = 0;
        for (JsonElement e : a) max = Math.max(max, num(e.getAsJsonObject(), k, 0));
        return max;
    }

    private static long num(JsonObject o, String k, long def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return def;
        if (!e.isJsonPrimitive()) throw new HttpError(400, k + " is not a number");
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) throw new HttpError(400, k + " is not a number");
        return p.isNumber() ? p.getAsNumber().longValue() : Long.parseLong(p.getAsString().trim());
    }

    private static String str(JsonObject o, String k, String def) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? def : e.getAsString();
    }

    private static long id(String s) {
        try { return Long.parseLong(s); } catch (NumberFormatException e) { throw new HttpError(400, "not an id: " + s); }
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    /** The app shows ScaffoldLog.CreationDate by parsing "yyyy-MM-dd HH:mm:ss" (Teline_raportit). */
    private static String format(long unixSeconds) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(unixSeconds * 1000)); }
}
