/*
 * Stand-in for the label web service (https://api.example/Service.ashx?action=...) that the app
 * talks to. The real service cannot be had, so the host tests run this small HTTPS server instead,
 * as a process of its own, and point the app at it without changing the app:
 *   -Djdk.net.hosts.file=stubs/data/hosts              (maps api.example to 127.0.0.1)
 *   -Djavax.net.ssl.trustStore=stubs/data/tls/truststore.p12   (password "changeit")
 *
 * Start (class path = the test class path, which has Gson 2.10.1):
 *   java -cp <test class path> com.fenletor.label.stubs.LabelServiceStub \
 *        --data <repo>/stubs/data --out <dir for what arrives> [--port 443] [--version 1.0.14]
 * It prints one line "ready" to stdout once it listens, and nothing else to stdout.
 *
 * Options (an argument wins over the system property in brackets):
 *   --data DIR        [stub.data]     data directory, default "stubs/data" (relative to the working dir)
 *   --out DIR         [stub.out]      where mutations are written, default a new temp dir; never inside --data
 *   --host ADDR       [stub.host]     listen address, default 127.0.0.1
 *   --port N          [stub.port]     listen port, default 443
 *   --version X.Y.Z   [stub.version]  AndroidVersion answered by GetVersion (default: DATA/version.json,
 *                                     1.0.13 = the app's own = no update)
 *   --base-url URL    [stub.baseUrl]  prefix of the logo and APK URLs it hands out, default https://api.example
 *   --keystore FILE   [stub.keystore] server key store, default DATA/tls/server.p12
 *   --keystore-password PW [stub.keystorePassword] default "changeit"
 *   --verbose         [stub.verbose]  one stderr line per request
 *   --exit-on-stdin-eof               exit when standard input closes (e.g. when the launching JVM dies)
 *
 * Data (all JSON, loaded once at start; never written):
 *   DATA/brands.json               {"Brand":[...]}   the Brand reply (shop passwords already encrypted)
 *   DATA/labels.json               {"Label":[...]}   the Label reply
 *   DATA/version.json              {"AndroidVersion":"1.0.13"}
 *   DATA/logos.json                style of the generated logo PNGs, by file name
 *   DATA/brand/<CODE>/members.json {"Member":[...]}  the LoginMember reply of that brand
 *   DATA/brand/<CODE>/datas.json   {"ItemCategory","Storage","StorageType","TimeType","Item","Famous"}
 *                                  the PrintLabelData reply of that brand
 *
 * Served paths:
 *   POST /Service.ashx?action=Brand|Label|GetVersion            (no fields)
 *   POST /Service.ashx?action=LoginMember|PrintLabelData        (form field brand)
 *   POST /Service.ashx?action=SubmitPrintLog                    (form fields brand, Data)
 *   POST /Service.ashx?action=SubmitFamous                      (form field Data)
 *   GET  /logo/<file>.png      placeholder logos, generated at start
 *   GET  /download/app.apk     a small placeholder file
 * Every reply of Service.ashx is a JSON object with "Status" (0 = success) and "Message".
 * Non-zero Status: 1 unknown brand, 2 Data missing or not a JSON array of objects, 3 Data names an
 * unknown shop, member, item, storage or action (nothing of that post is applied), 405 not a POST,
 * 404 unknown action, 500 internal error.
 *
 * Output (OUT directory; each file is replaced whole, atomically):
 *   OUT/SubmitPrintLog/<CODE>.json  every print log received for that brand so far (JSON array)
 *   OUT/SubmitFamous/NNNN.json      each SubmitFamous Data as posted (0001, 0002, ...)
 *   OUT/Famous/<CODE>.json          that brand's favourite lists ("Famous") after the last SubmitFamous
 *                                   that touched it, i.e. what the next PrintLabelData returns
 *   OUT/requests.log                one line per Service.ashx request: action, brand, Status, Message
 */
package com.fenletor.label.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LabelServiceStub {

    static final String DEFAULT_BASE_URL = "https://api.example";
    static final String APK_PATH = "/download/app.apk";
    static final String NO_PRESET_DATE = "1900/01/01 00:00:00";
    static final DateTimeFormatter SERVER_TIME =
            DateTimeFormatter.ofPattern("uuuu/MM/dd HH:mm:ss").withResolverStyle(ResolverStyle.STRICT);

    /** Keys the datas reply carries, in the order they are emitted. */
    static final String[] DATAS_KEYS = {"ItemCategory", "Storage", "StorageType", "TimeType", "Item", "Famous"};
    /** Where a posted favourite list / list item may carry its sequence number (model key first). */
    static final String[] LIST_SEQ_KEYS = {"famous_list_seq", "FavouriteListSequence", "FamousListSeq", "FamousListSequence"};
    static final String[] ITEM_SEQ_KEYS = {"list_item_seq", "FavouriteItemSequence", "ListItemSeq", "ListItemSequence"};

    static final int ST_OK = 0, ST_UNKNOWN_BRAND = 1, ST_BAD_DATA = 2, ST_REJECTED = 3;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson PRETTY = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();

    // ---------------------------------------------------------------- options

    static final class Options {
        Path data;
        Path out;
        String host;
        int port;
        String version;
        String baseUrl;
        Path keystore;
        String keystorePassword;
        boolean verbose;
        boolean exitOnStdinEof;
    }

    static Options parseOptions(String[] args) {
        Map<String, String> a = new LinkedHashMap<>();
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (!arg.startsWith("--")) throw new IllegalArgumentException("unexpected argument: " + arg);
            String name = arg.substring(2);
            String value;
            int eq = name.indexOf('=');
            if (eq >= 0) {
                value = name.substring(eq + 1);
                name = name.substring(0, eq);
            } else if (name.equals("verbose") || name.equals("exit-on-stdin-eof")) {
                value = "true";
            } else {
                if (i + 1 >= args.length) throw new IllegalArgumentException("missing value for --" + name);
                value = args[++i];
            }
            a.put(name, value);
        }
        Options o = new Options();
        o.data = Paths.get(opt(a, "data", "stub.data", "stubs/data"));
        String out = opt(a, "out", "stub.out", null);
        o.out = out == null ? null : Paths.get(out);
        o.host = opt(a, "host", "stub.host", "127.0.0.1");
        o.port = Integer.parseInt(opt(a, "port", "stub.port", "443"));
        o.version = opt(a, "version", "stub.version", null);
        o.baseUrl = stripSlash(opt(a, "base-url", "stub.baseUrl", DEFAULT_BASE_URL));
        String ks = opt(a, "keystore", "stub.keystore", null);
        o.keystore = ks == null ? o.data.resolve("tls").resolve("server.p12") : Paths.get(ks);
        o.keystorePassword = opt(a, "keystore-password", "stub.keystorePassword", "changeit");
        o.verbose = Boolean.parseBoolean(opt(a, "verbose", "stub.verbose", "false"));
        o.exitOnStdinEof = Boolean.parseBoolean(opt(a, "exit-on-stdin-eof", "stub.exitOnStdinEof", "false"));
        Set<String> known = Set.of("data", "out", "host", "port", "version", "base-url", "keystore",
                "keystore-password", "verbose", "exit-on-stdin-eof");
        for (String k : a.keySet()) {
            if (!known.contains(k)) throw new IllegalArgumentException("unknown option --" + k);
        }
        return o;
    }

    private static String opt(Map<String, String> args, String name, String property, String def) {
        String v = args.get(name);
        if (v == null) v = System.getProperty(property);
        return v == null || v.isEmpty() ? def : v;
    }

    private static String stripSlash(String s) {
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    // ---------------------------------------------------------------- state

    /** One brand: its Brand entry, its members and its food data ("datas"), plus received logs. */
    static final class BrandState {
        final String code;
        final JsonObject brand;
        final JsonArray members;
        JsonObject datas;
        final JsonArray printLogs = new JsonArray();

        BrandState(String code, JsonObject brand, JsonArray members, JsonObject datas) {
            this.code = code;
            this.brand = brand;
            this.members = members;
            this.datas = datas;
        }

        JsonArray list(String key) {
            return datas.getAsJsonArray(key);
        }
    }

    /** A non-zero Status answer, thrown while a request is checked. */
    static final class Rejected extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        Rejected(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Options options;
    private final Object lock = new Object();
    private final List<BrandState> brands = new ArrayList<>();
    private JsonArray brandList;
    private JsonArray labels;
    private String version;
    private final Map<String, byte[]> logos = new LinkedHashMap<>();
    private byte[] apk;
    private int famousPosts;
    private HttpsServer server;
    private ExecutorService executor;

    LabelServiceStub(Options options) {
        this.options = options;
    }

    // ---------------------------------------------------------------- main

    public static void main(String[] args) {
        System.setProperty("java.awt.headless", "true");
        LabelServiceStub stub;
        try {
            Options o = parseOptions(args);
            stub = new LabelServiceStub(o);
            stub.load();
            stub.start();
        } catch (Exception e) {
            System.err.println("LabelServiceStub: cannot start: " + e);
            System.exit(1);
            return;
        }
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("ready");
        System.out.flush();
        if (stub.options.exitOnStdinEof) {
            try {
                InputStream in = System.in;
                byte[] buf = new byte[256];
                while (in.read(buf) >= 0) {
                    // keep reading until the other end closes
                }
            } catch (IOException ignored) {
                // treat as closed
            }
            System.exit(0);
        }
    }

    void start() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pw = options.keystorePassword.toCharArray();
        try (InputStream in = Files.newInputStream(options.keystore)) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(options.host, options.port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/Service.ashx", this::handleService);
        server.createContext("/logo/", this::handleLogo);
        server.createContext(APK_PATH, this::handleApk);
        server.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            send(ex, 404, "text/plain; charset=utf-8", "not found\n".getBytes(StandardCharsets.UTF_8));
        });
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        System.err.println("LabelServiceStub: https://" + options.host + ":" + options.port
                + " data=" + options.data.toAbsolutePath() + " out=" + options.out.toAbsolutePath()
                + " version=" + version);
    }

    void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    // ---------------------------------------------------------------- loading

    void load() throws IOException {
        Path data = options.data.toAbsolutePath().normalize();
        if (!Files.isDirectory(data)) throw new IOException("data directory not found: " + data);
        if (options.out == null) {
            options.out = Files.createTempDirectory("label-stub-out-");
        }
        Path out = options.out.toAbsolutePath().normalize();
        if (out.startsWith(data) || (Files.exists(out) && out.toRealPath().startsWith(data.toRealPath()))) {
            throw new IOException("output directory must not be inside the data directory: " + out);
        }
        Files.createDirectories(out);
        options.out = out;

        brandList = readObject(data.resolve("brands.json")).getAsJsonArray("Brand");
        if (brandList == null) throw new IOException("brands.json has no \"Brand\" array");
        for (JsonElement e : brandList) {
            JsonObject brand = e.getAsJsonObject();
            String code = brand.get("brand_code").getAsString();
            rebaseUrl(brand, "brand_logo_small");
            rebaseUrl(brand, "brand_logo_large");
            Path dir = data.resolve("brand").resolve(code);
            JsonArray members = new JsonArray();
            Path mf = dir.resolve("members.json");
            if (Files.exists(mf)) {
                JsonArray m = readObject(mf).getAsJsonArray("Member");
                if (m != null) members = m;
            } else {
                warn("no members file for brand " + code + ": " + mf);
            }
            JsonObject datas = new JsonObject();
            Path df = dir.resolve("datas.json");
            if (Files.exists(df)) {
                datas = readObject(df);
            } else {
                warn("no datas file for brand " + code + ": " + df);
            }
            for (String k : DATAS_KEYS) {
                if (!(datas.get(k) instanceof JsonArray)) datas.add(k, new JsonArray());
            }
            brands.add(new BrandState(code, brand, members, datas));
        }
        JsonArray l = readObject(data.resolve("labels.json")).getAsJsonArray("Label");
        labels = l == null ? new JsonArray() : l;

        version = options.version;
        if (version == null) {
            Path vf = data.resolve("version.json");
            if (Files.exists(vf)) {
                JsonElement v = readObject(vf).get("AndroidVersion");
                if (v != null && !v.isJsonNull()) version = v.getAsString();
            }
        }
        if (version == null) version = "1.0.13";

        JsonObject styles = new JsonObject();
        Path lf = data.resolve("logos.json");
        if (Files.exists(lf)) styles = readObject(lf);
        for (BrandState b : brands) {
            for (String key : new String[] {"brand_logo_small", "brand_logo_large"}) {
                String url = string(b.brand, key);
                if (url == null) continue;
                String file = url.substring(url.lastIndexOf('/') + 1);
                JsonObject style = styles.get(file) instanceof JsonObject ? styles.getAsJsonObject(file) : new JsonObject();
                logos.put(file, logoPng(b.code, key.endsWith("small"), style));
            }
        }
        apk = placeholderApk();
        checkFavourites();
    }

    private void rebaseUrl(JsonObject o, String key) {
        String url = string(o, key);
        if (url != null && url.startsWith(DEFAULT_BASE_URL + "/") && !options.baseUrl.equals(DEFAULT_BASE_URL)) {
            o.addProperty(key, options.baseUrl + url.substring(DEFAULT_BASE_URL.length()));
        }
    }

    /** Warns about stored favourites that the app could not turn into local lists. */
    private void checkFavourites() {
        for (BrandState b : brands) {
            for (JsonElement fe : b.list("Famous")) {
                JsonObject f = fe.getAsJsonObject();
                String shop = string(f, "shop_code");
                if (findShop(shop) == null || findShop(shop).brand != b) {
                    warn(b.code + ": Famous entry for a shop not in this brand: " + shop);
                }
                JsonArray lists = f.getAsJsonArray("FamousList");
                if (lists == null) continue;
                for (JsonElement le : lists) {
                    JsonArray items = le.getAsJsonObject().getAsJsonArray("ListItem");
                    if (items == null) continue;
                    for (JsonElement ie : items) {
                        JsonObject li = ie.getAsJsonObject();
                        try {
                            JsonObject item = findItem(b, string(li, "item_code "));
                            JsonObject storage = findStorage(b, string(li, "storage_code "));
                            requireTime(b, item, storage);
                        } catch (Rejected r) {
                            warn(b.code + ": list item " + string(li, "list_item_code") + ": " + r.getMessage());
                        }
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handleService(HttpExchange ex) throws IOException {
        String action = null;
        String brand = null;
        JsonObject reply;
        int http = 200;
        try {
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            action = query.get("action");
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> form = new LinkedHashMap<>(query);
            form.remove("action");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.toLowerCase(Locale.ROOT).contains("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            brand = form.get("brand");
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                http = 405;
                reply = status(405, "Service.ashx takes POST");
            } else {
                String a = action == null ? "" : action.toLowerCase(Locale.ROOT);
                switch (a) {
                    case "brand": reply = brandReply(); break;
                    case "label": reply = labelReply(); break;
                    case "getversion": reply = versionReply(); break;
                    case "loginmember": reply = membersReply(brand); break;
                    case "printlabeldata": reply = datasReply(brand); break;
                    case "submitprintlog": reply = submitPrintLog(brand, form.get("Data")); break;
                    case "submitfamous": reply = submitFamous(form.get("Data")); break;
                    default:
                        http = 404;
                        reply = status(404, "Unknown action: " + action);
                }
            }
        } catch (Exception e) {
            http = 500;
            reply = status(500, "Internal error: " + e);
            e.printStackTrace();
        }
        logRequest(ex.getRequestMethod(), action, brand, reply);
        send(ex, http, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void handleLogo(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        byte[] png = logos.get(path.substring(path.lastIndexOf('/') + 1));
        if (png == null || !isGetOrHead(ex)) {
            send(ex, png == null ? 404 : 405, "text/plain; charset=utf-8", "no such logo\n".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/png", png);
        }
    }

    private void handleApk(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        if (!ex.getRequestURI().getPath().equals(APK_PATH) || !isGetOrHead(ex)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found\n".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/vnd.android.package-archive", apk);
        }
    }

    private static boolean isGetOrHead(HttpExchange ex) {
        return "GET".equalsIgnoreCase(ex.getRequestMethod()) || "HEAD".equalsIgnoreCase(ex.getRequestMethod());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", Integer.toString(body.length));
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---------------------------------------------------------------- actions

    private static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message == null ? "" : message);
        return o;
    }

    private JsonObject brandReply() {
        JsonObject r = status(ST_OK, "");
        synchronized (lock) {
            r.add("Brand", brandList.deepCopy());
        }
        return r;
    }

    private JsonObject labelReply() {
        JsonObject r = status(ST_OK, "");
        r.add("Label", labels.deepCopy());
        return r;
    }

    private JsonObject versionReply() {
        JsonObject r = status(ST_OK, "");
        r.addProperty("AndroidVersion", version);
        r.addProperty("AndroidDownloadPath", options.baseUrl + APK_PATH);
        return r;
    }

    private JsonObject membersReply(String brandCode) {
        BrandState b = findBrand(brandCode);
        if (b == null) return status(ST_UNKNOWN_BRAND, "Unknown brand: " + brandCode);
        JsonObject r = status(ST_OK, "");
        r.add("Member", b.members.deepCopy());
        return r;
    }

    private JsonObject datasReply(String brandCode) {
        BrandState b = findBrand(brandCode);
        if (b == null) return status(ST_UNKNOWN_BRAND, "Unknown brand: " + brandCode);
        JsonObject r = status(ST_OK, "");
        synchronized (lock) {
            for (String k : DATAS_KEYS) r.add(k, b.datas.get(k).deepCopy());
        }
        return r;
    }

    private JsonObject submitPrintLog(String brandCode, String data) throws IOException {
        BrandState b = findBrand(brandCode);
        if (b == null) return status(ST_UNKNOWN_BRAND, "Unknown brand: " + brandCode);
        JsonArray logs;
        try {
            logs = parseArrayOfObjects(data, "print logs");
        } catch (Rejected r) {
            return status(r.status, r.getMessage());
        }
        synchronized (lock) {
            b.printLogs.addAll(logs);
            writeJson(options.out.resolve("SubmitPrintLog").resolve(b.code + ".json"), b.printLogs);
        }
        return status(ST_OK, "");
    }

    private JsonObject submitFamous(String data) throws IOException {
        synchronized (lock) {
            int n = ++famousPosts;
            Path record = options.out.resolve("SubmitFamous").resolve(String.format(Locale.ROOT, "%04d.json", n));
            JsonArray posted;
            try {
                posted = parseArrayOfObjects(data, "favourite lists");
            } catch (Rejected r) {
                writeText(record, data == null ? "" : data);
                return status(r.status, r.getMessage());
            }
            writeJson(record, posted);
            // Work on copies so that a rejected post changes nothing.
            Map<BrandState, JsonArray> copies = new LinkedHashMap<>();
            for (BrandState b : brands) copies.put(b, b.list("Famous").deepCopy());
            Set<BrandState> touched = new HashSet<>();
            try {
                for (JsonElement e : posted) applyShopFavourites(e.getAsJsonObject(), copies, touched);
            } catch (Rejected r) {
                return status(r.status, r.getMessage());
            }
            for (BrandState b : brands) {
                if (!touched.contains(b)) continue;
                b.datas.add("Famous", copies.get(b));
                writeJson(options.out.resolve("Famous").resolve(b.code + ".json"), copies.get(b));
            }
            return status(ST_OK, "");
        }
    }

    /** Applies one posted ShopCodesFavourite entry ({ShopCode, MemberLogin, FamousList}). */
    private void applyShopFavourites(JsonObject posted, Map<BrandState, JsonArray> copies, Set<BrandState> touched)
            throws Rejected {
        String shopCode = string(posted, "ShopCode");
        JsonArray lists = array(posted, "FamousList");
        boolean hasLists = lists != null && lists.size() > 0;
        ShopRef shop = findShop(shopCode);
        if (shop == null) {
            if (!hasLists) return; // nothing to store for an unknown or empty shop code
            throw new Rejected(ST_REJECTED, "Unknown ShopCode: " + shopCode);
        }
        BrandState b = shop.brand;
        String login = string(posted, "MemberLogin");
        JsonObject member = null;
        if (login != null && !login.trim().isEmpty()) {
            member = findBy(b.members, "login", login);
            if (member == null) throw new Rejected(ST_REJECTED, "Unknown MemberLogin " + login + " for brand " + b.code);
        }
        JsonArray famous = copies.get(b);
        JsonObject entry = findBy(famous, "shop_code", shop.code);
        if (entry == null) {
            if (!hasLists) return;
            if (member == null) {
                if (b.members.size() == 0) throw new Rejected(ST_REJECTED, "Brand " + b.code + " has no members");
                member = b.members.get(0).getAsJsonObject();
            }
            entry = new JsonObject();
            entry.addProperty("shop_code", shop.code);
            entry.add("member_id", member.get("member_id").deepCopy());
            entry.add("member_login", member.get("login").deepCopy());
            entry.add("FamousList", new JsonArray());
            famous.add(entry);
        } else if (member != null) {
            entry.add("member_id", member.get("member_id").deepCopy());
            entry.add("member_login", member.get("login").deepCopy());
        }
        touched.add(b);
        if (lists == null) return;
        JsonArray stored = entry.getAsJsonArray("FamousList");
        if (stored == null) {
            stored = new JsonArray();
            entry.add("FamousList", stored);
        }
        for (JsonElement le : lists) {
            if (!le.isJsonObject()) throw new Rejected(ST_BAD_DATA, "FamousList entries must be objects");
            applyList(b, stored, le.getAsJsonObject());
        }
    }

    private void applyList(BrandState b, JsonArray stored, JsonObject fl) throws Rejected {
        String code = string(fl, "FamousListCode");
        if (code == null || code.trim().isEmpty()) throw new Rejected(ST_REJECTED, "FamousList without FamousListCode");
        String action = action(fl, "FamousListAction");
        int idx = indexBy(stored, "famous_list_code", code);
        if (action.equals("delete")) {
            if (idx >= 0) stored.remove(idx);
            return;
        }
        JsonObject target;
        if (idx >= 0) {
            target = stored.get(idx).getAsJsonObject();
        } else {
            target = new JsonObject();
            target.addProperty("famous_list_code", code);
            target.addProperty("famous_list_name", "");
            target.addProperty("create_date", LocalDateTime.now().format(SERVER_TIME));
            target.addProperty("famous_list_seq", maxInt(stored, "famous_list_seq") + 1);
            target.add("ListItem", new JsonArray());
            stored.add(target);
        }
        String name = string(fl, "FamousListName");
        if (name != null) target.addProperty("famous_list_name", name);
        String created = string(fl, "CreateDate");
        if (created != null && !created.isEmpty()) target.addProperty("create_date", checkDate(created, "CreateDate"));
        Integer seq = intOf(fl, LIST_SEQ_KEYS);
        if (seq != null) target.addProperty("famous_list_seq", seq);

        JsonArray items = array(fl, "ListItem");
        if (items == null) return;
        JsonArray storedItems = target.getAsJsonArray("ListItem");
        if (storedItems == null) {
            storedItems = new JsonArray();
            target.add("ListItem", storedItems);
        }
        for (JsonElement ie : items) {
            if (!ie.isJsonObject()) throw new Rejected(ST_BAD_DATA, "ListItem entries must be objects");
            applyItem(b, storedItems, ie.getAsJsonObject());
        }
    }

    private void applyItem(BrandState b, JsonArray storedItems, JsonObject li) throws Rejected {
        String code = string(li, "ListItemCode");
        if (code == null || code.trim().isEmpty()) throw new Rejected(ST_REJECTED, "ListItem without ListItemCode");
        String action = action(li, "ListItemAction");
        int idx = indexBy(storedItems, "list_item_code", code);
        if (action.equals("delete")) {
            if (idx >= 0) storedItems.remove(idx);
            return;
        }
        JsonObject old = idx >= 0 ? storedItems.get(idx).getAsJsonObject() : null;
        String itemCode = string(li, "ItemCode");
        if (itemCode == null && old != null) itemCode = string(old, "item_code ");
        String storageCode = string(li, "StorageCode");
        if (storageCode == null && old != null) storageCode = string(old, "storage_code ");
        JsonObject item = findItem(b, itemCode);
        JsonObject storage = findStorage(b, storageCode);
        requireTime(b, item, storage);

        String labelDate = string(li, "LabelDate");
        if (labelDate == null || labelDate.isEmpty()) {
            labelDate = old != null && string(old, "label_date") != null ? string(old, "label_date") : NO_PRESET_DATE;
        }
        checkDate(labelDate, "LabelDate");
        long qty;
        Long postedQty = longOf(li, "Qty");
        if (postedQty != null) qty = postedQty;
        else qty = old != null && old.has("qty") ? old.get("qty").getAsLong() : 1;
        long seq;
        Integer postedSeq = intOf(li, ITEM_SEQ_KEYS);
        if (postedSeq != null) seq = postedSeq;
        else seq = old != null && old.has("list_item_seq") ? old.get("list_item_seq").getAsLong()
                : maxInt(storedItems, "list_item_seq") + 1;

        // Five keys end in a space: that is how the app's model (model/datas/ListItem.java) reads them.
        JsonObject out = new JsonObject();
        out.addProperty("list_item_code", code);
        out.add("item_id ", item.get("item_id").deepCopy());
        out.add("item_code ", item.get("item_code").deepCopy());
        out.add("storage_id ", storage.get("storage_id").deepCopy());
        out.add("storage_type ", storage.get("storage_type").deepCopy());
        out.add("storage_code ", storage.get("storage_code").deepCopy());
        out.addProperty("label_date", labelDate);
        out.addProperty("qty", qty);
        out.addProperty("list_item_seq", seq);
        if (idx >= 0) storedItems.set(idx, out);
        else storedItems.add(out);
    }

    // ---------------------------------------------------------------- lookups

    static final class ShopRef {
        final BrandState brand;
        final String code;

        ShopRef(BrandState brand, String code) {
            this.brand = brand;
            this.code = code;
        }
    }

    private BrandState findBrand(String code) {
        if (code == null) return null;
        for (BrandState b : brands) {
            if (b.code.trim().equalsIgnoreCase(code.trim())) return b;
        }
        return null;
    }

    private ShopRef findShop(String shopCode) {
        if (shopCode == null || shopCode.trim().isEmpty()) return null;
        for (BrandState b : brands) {
            JsonArray shops = b.brand.getAsJsonArray("BrandShops");
            if (shops == null) continue;
            JsonObject s = findBy(shops, "shop_code", shopCode);
            if (s != null) return new ShopRef(b, string(s, "shop_code"));
        }
        return null;
    }

    private static JsonObject findItem(BrandState b, String itemCode) throws Rejected {
        JsonObject item = itemCode == null ? null : findBy(b.list("Item"), "item_code", itemCode);
        if (item == null) throw new Rejected(ST_REJECTED, "Unknown ItemCode " + itemCode + " for brand " + b.code);
        return item;
    }

    private static JsonObject findStorage(BrandState b, String storageCode) throws Rejected {
        JsonObject s = storageCode == null ? null : findBy(b.list("Storage"), "storage_code", storageCode);
        if (s == null) throw new Rejected(ST_REJECTED, "Unknown StorageCode " + storageCode + " for brand " + b.code);
        return s;
    }

    /** The app looks up the item's Time entry by storage_id; without one it cannot use the item. */
    private static void requireTime(BrandState b, JsonObject item, JsonObject storage) throws Rejected {
        JsonArray times = item.getAsJsonArray("Time");
        long sid = storage.get("storage_id").getAsLong();
        if (times != null) {
            for (JsonElement t : times) {
                JsonElement ts = t.getAsJsonObject().get("storage_id");
                if (ts != null && !ts.isJsonNull() && ts.getAsLong() == sid) return;
            }
        }
        throw new Rejected(ST_REJECTED, "Item " + string(item, "item_code") + " of brand " + b.code
                + " has no time for storage " + string(storage, "storage_code"));
    }

    private static JsonObject findBy(JsonArray array, String key, String value) {
        int i = indexBy(array, key, value);
        return i < 0 ? null : array.get(i).getAsJsonObject();
    }

    private static int indexBy(JsonArray array, String key, String value) {
        if (array == null || value == null) return -1;
        for (int i = 0; i < array.size(); i++) {
            JsonElement e = array.get(i);
            if (!e.isJsonObject()) continue;
            String v = string(e.getAsJsonObject(), key);
            if (v != null && v.trim().equalsIgnoreCase(value.trim())) return i;
        }
        return -1;
    }

    private static long maxInt(JsonArray array, String key) {
        long max = 0;
        for (JsonElement e : array) {
            JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
            if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) max = Math.max(max, v.getAsLong());
        }
        return max;
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonArray parseArrayOfObjects(String data, String what) throws Rejected {
        if (data == null) throw new Rejected(ST_BAD_DATA, "Missing Data");
        JsonElement e;
        try {
            e = JsonParser.parseString(data);
        } catch (JsonParseException ex) {
            throw new Rejected(ST_BAD_DATA, "Data does not parse: " + ex.getMessage());
        }
        if (!e.isJsonArray()) throw new Rejected(ST_BAD_DATA, "Data is not a JSON array of " + what);
        for (JsonElement x : e.getAsJsonArray()) {
            if (!x.isJsonObject()) throw new Rejected(ST_BAD_DATA, "Data is not a JSON array of " + what);
        }
        return e.getAsJsonArray();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonArray array(JsonObject o, String key) throws Rejected {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonArray()) throw new Rejected(ST_BAD_DATA, key + " must be an array");
        return e.getAsJsonArray();
    }

    private static String action(JsonObject o, String key) throws Rejected {
        String a = string(o, key);
        if (a == null || a.trim().isEmpty()) return "update";
        a = a.trim().toLowerCase(Locale.ROOT);
        if (a.equals("new") || a.equals("update") || a.equals("delete")) return a;
        throw new Rejected(ST_REJECTED, "Unknown " + key + ": " + string(o, key));
    }

    private static Integer intOf(JsonObject o, String[] keys) throws Rejected {
        for (String k : keys) {
            Long v = longOf(o, k);
            if (v != null) return v.intValue();
        }
        return null;
    }

    private static Long longOf(JsonObject o, String key) throws Rejected {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        try {
            if (e.isJsonPrimitive()) {
                JsonPrimitive p = e.getAsJsonPrimitive();
                return p.isNumber() ? p.getAsLong() : Long.parseLong(p.getAsString().trim());
            }
        } catch (NumberFormatException ignored) {
            // fall through
        }
        throw new Rejected(ST_BAD_DATA, key + " is not a number: " + e);
    }

    private static String checkDate(String value, String key) throws Rejected {
        try {
            LocalDateTime.parse(value, SERVER_TIME);
            return value;
        } catch (DateTimeParseException e) {
            throw new Rejected(ST_REJECTED, key + " is not yyyy/MM/dd HH:mm:ss: " + value);
        }
    }

    private static JsonObject readObject(Path file) throws IOException {
        try {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("bad JSON in " + file + ": " + e.getMessage(), e);
        }
    }

    private static void writeJson(Path file, JsonElement json) throws IOException {
        writeText(file, PRETTY.toJson(json) + "\n");
    }

    private static void writeText(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        Files.writeString(tmp, text, StandardCharsets.UTF_8);
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    private void logRequest(String method, String action, String brand, JsonObject reply) {
        String line = LocalDateTime.now() + " " + method + " action=" + action
                + (brand == null ? "" : " brand=" + brand)
                + " -> Status " + reply.get("Status") + " " + string(reply, "Message");
        if (options.verbose) System.err.println("LabelServiceStub: " + line);
        synchronized (lock) {
            try {
                Files.writeString(options.out.resolve("requests.log"), line + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                warn("cannot write requests.log: " + e);
            }
        }
    }

    private static void warn(String message) {
        System.err.println("LabelServiceStub: warning: " + message);
    }

    // ---------------------------------------------------------------- generated files

    /** A solid coloured shape on a transparent background: one colour per brand. */
    static byte[] logoPng(String brandCode, boolean small, JsonObject style) throws IOException {
        int w = style.has("width") ? style.get("width").getAsInt() : (small ? 96 : 320);
        int h = style.has("height") ? style.get("height").getAsInt() : (small ? 96 : 160);
        Color color = style.has("color") ? Color.decode(style.get("color").getAsString())
                : Color.getHSBColor((brandCode.hashCode() & 0xff) / 255f, 0.7f, 0.8f);
        String shape = style.has("shape") ? style.get("shape").getAsString() : (small ? "circle" : "roundrect");
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        int m = Math.max(2, Math.min(w, h) / 16);
        switch (shape) {
            case "circle": {
                int d = Math.min(w, h) - 2 * m;
                g.fillOval((w - d) / 2, (h - d) / 2, d, d);
                break;
            }
            case "ellipse":
                g.fillOval(m, m, w - 2 * m, h - 2 * m);
                break;
            case "diamond":
                g.fillPolygon(new int[] {w / 2, w - m, w / 2, m}, new int[] {m, h / 2, h - m, h / 2}, 4);
                break;
            case "roundrect":
                g.fillRoundRect(m, m, w - 2 * m, h - 2 * m, Math.min(w, h) / 3, Math.min(w, h) / 3);
                break;
            default:
                g.fillRect(m, m, w - 2 * m, h - 2 * m);
        }
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (!ImageIO.write(img, "png", bos)) throw new IOException("no PNG writer");
        return bos.toByteArray();
    }

    /** A small zip file standing in for the APK; it is only downloaded, never installed. */
    static byte[] placeholderApk() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bos)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Placeholder update package served by the label web service stand-in.\n"
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bos.toByteArray();
    }
}
