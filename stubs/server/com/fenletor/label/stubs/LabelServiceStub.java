/*
 * Stand-in for the label web service (https://api.example/Service.ashx?action=...). The tests run it
 * as a process of its own (src/test/java/com/fenletor/label/StandIns.java):
 *   java -cp <test class path> com.fenletor.label.stubs.LabelServiceStub --data stubs/data --out DIR
 *        --host ADDR [--version X.Y.Z] [--exit-on-stdin-eof]
 * It serves HTTPS on ADDR:443 with the key of DATA/tls/server.p12 and prints "ready" once it listens.
 * The data (stubs/data/README.md) is read once; --version overrides DATA/version.json.
 *
 * Every Service.ashx reply has "Status" (0 = success) and "Message": Status 1 for an unknown brand,
 * 2 when the posted Data does not parse. What arrives is written to OUT:
 *   requests.log                one line per Service.ashx request: action, brand, Status, Message
 *   SubmitPrintLog/<CODE>.json  every print log received for that brand
 *   Famous/<CODE>.json          that brand's favourite lists after SubmitFamous, as PrintLabelData returns them
 * It also serves the brand logos (/logo/<file>.png, drawn as DATA/logos.json says) and a
 * placeholder /download/app.apk.
 */
package com.fenletor.label.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LabelServiceStub {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();

    private final Path out;
    private final JsonArray brands;
    private final JsonArray labels;
    private final String version;
    /** By brand code: the LoginMember reply, the PrintLabelData reply, the print logs received. */
    private final Map<String, JsonArray> members = new HashMap<>();
    private final Map<String, JsonObject> datas = new HashMap<>();
    private final Map<String, JsonArray> printLogs = new HashMap<>();
    private final Map<String, byte[]> logos = new HashMap<>();

    private LabelServiceStub(Path data, Path out, String version) throws IOException {
        this.out = out;
        brands = readObject(data.resolve("brands.json")).getAsJsonArray("Brand");
        for (JsonElement brand : brands) {
            String code = string(brand.getAsJsonObject(), "brand_code");
            Path dir = data.resolve("brand").resolve(code);
            members.put(code, readObject(dir.resolve("members.json")).getAsJsonArray("Member"));
            datas.put(code, readObject(dir.resolve("datas.json")));
            printLogs.put(code, new JsonArray());
        }
        labels = readObject(data.resolve("labels.json")).getAsJsonArray("Label");
        this.version = version != null ? version : string(readObject(data.resolve("version.json")), "AndroidVersion");
        JsonObject logoStyles = readObject(data.resolve("logos.json"));
        for (String file : logoStyles.keySet()) {
            logos.put(file, logoPng(logoStyles.getAsJsonObject(file)));
        }
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            options.put(args[i], args[i].equals("--exit-on-stdin-eof") ? "" : args[++i]);
        }
        Path data = Paths.get(options.get("--data"));
        LabelServiceStub stub = new LabelServiceStub(data, Paths.get(options.get("--out")), options.get("--version"));

        char[] password = "changeit".toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(data.resolve("tls").resolve("server.p12").toFile(), password), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        byte[] apk = placeholderApk();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(options.get("--host"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/Service.ashx", stub::handleService);
        server.createContext("/logo/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            send(exchange, "image/png", stub.logos.get(path.substring("/logo/".length())));
        });
        server.createContext("/download/app.apk",
                exchange -> send(exchange, "application/vnd.android.package-archive", apk));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("ready");
        System.out.flush();

        if (options.containsKey("--exit-on-stdin-eof")) {
            while (System.in.read() >= 0) {
                // until the launching process closes the pipe
            }
            System.exit(0);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handleService(HttpExchange exchange) throws IOException {
        String action = parseForm(exchange.getRequestURI().getRawQuery()).get("action");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
        String brand = form.get("brand");
        JsonObject reply;
        try {
            switch (action) {
                case "Brand": reply = reply("Brand", brands); break;
                case "Label": reply = reply("Label", labels); break;
                case "GetVersion": reply = versionReply(); break;
                case "LoginMember": reply = loginMember(brand); break;
                case "PrintLabelData": reply = printLabelData(brand); break;
                case "SubmitPrintLog": reply = submitPrintLog(brand, form.get("Data")); break;
                case "SubmitFamous": reply = submitFamous(form.get("Data")); break;
                default: reply = status(404, "Unknown action: " + action);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = status(500, "Internal error: " + e);
        }
        String line = "action=" + action + (brand == null ? "" : " brand=" + brand)
                + " -> Status " + reply.get("Status") + " " + string(reply, "Message") + "\n";
        Files.writeString(out.resolve("requests.log"), line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        send(exchange, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return form;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    // ---------------------------------------------------------------- actions

    private static JsonObject status(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", status);
        reply.addProperty("Message", message);
        return reply;
    }

    private static JsonObject reply(String key, JsonElement value) {
        JsonObject reply = status(0, "");
        reply.add(key, value);
        return reply;
    }

    private static JsonObject unknownBrand(String brand) {
        return status(1, "Unknown brand: " + brand);
    }

    private JsonObject versionReply() {
        JsonObject reply = status(0, "");
        reply.addProperty("AndroidVersion", version);
        reply.addProperty("AndroidDownloadPath", "https://api.example/download/app.apk");
        return reply;
    }

    private JsonObject loginMember(String brand) {
        return members.containsKey(brand) ? reply("Member", members.get(brand)) : unknownBrand(brand);
    }

    private JsonObject printLabelData(String brand) {
        if (!datas.containsKey(brand)) {
            return unknownBrand(brand);
        }
        JsonObject reply = status(0, "");
        for (String key : datas.get(brand).keySet()) {
            reply.add(key, datas.get(brand).get(key));
        }
        return reply;
    }

    private JsonObject submitPrintLog(String brand, String data) throws IOException {
        if (!printLogs.containsKey(brand)) {
            return unknownBrand(brand);
        }
        JsonArray logs = parseData(data);
        if (logs == null) {
            return status(2, "Data is not a JSON array");
        }
        printLogs.get(brand).addAll(logs);
        writeJson(out.resolve("SubmitPrintLog").resolve(brand + ".json"), printLogs.get(brand));
        return status(0, "");
    }

    /** Applies each posted shop entry ({ShopCode, MemberLogin, FamousList}) to the stored "Famous" lists. */
    private JsonObject submitFamous(String data) throws IOException {
        JsonArray posted = parseData(data);
        if (posted == null) {
            return status(2, "Data is not a JSON array");
        }
        Set<String> changed = new LinkedHashSet<>();
        for (JsonElement element : posted) {
            JsonObject shop = element.getAsJsonObject();
            String shopCode = string(shop, "ShopCode");
            String brand = brandOfShop(shopCode);
            JsonArray lists = shop.getAsJsonArray("FamousList");
            JsonArray famous = brand == null ? null : datas.get(brand).getAsJsonArray("Famous");
            JsonObject entry = famous == null ? null : find(famous, "shop_code", shopCode);
            if (entry == null) {
                if (famous == null || lists.size() == 0) {
                    continue; // nothing to store
                }
                entry = new JsonObject();
                entry.addProperty("shop_code", shopCode);
                famous.add(entry);
            }
            String login = string(shop, "MemberLogin");
            if (login != null) {
                JsonObject member = find(members.get(brand), "login", login);
                entry.add("member_id", member.get("member_id"));
                entry.add("member_login", member.get("login"));
            }
            if (!entry.has("FamousList")) {
                entry.add("FamousList", new JsonArray());
            }
            for (JsonElement list : lists) {
                applyList(brand, entry.getAsJsonArray("FamousList"), list.getAsJsonObject());
            }
            changed.add(brand);
        }
        for (String brand : changed) {
            writeJson(out.resolve("Famous").resolve(brand + ".json"), datas.get(brand).get("Famous"));
        }
        return status(0, "");
    }

    private void applyList(String brand, JsonArray stored, JsonObject posted) {
        String code = string(posted, "FamousListCode");
        JsonObject list = find(stored, "famous_list_code", code);
        if ("delete".equals(string(posted, "FamousListAction"))) {
            if (list != null) {
                stored.remove(list);
            }
            return;
        }
        if (list == null) {
            list = new JsonObject();
            list.addProperty("famous_list_code", code);
            stored.add(list);
        }
        list.add("famous_list_name", posted.get("FamousListName"));
        list.add("create_date", posted.get("CreateDate"));
        list.add("famous_list_seq", posted.get("famous_list_seq"));
        if (!list.has("ListItem")) {
            list.add("ListItem", new JsonArray());
        }
        for (JsonElement item : posted.getAsJsonArray("ListItem")) {
            applyItem(brand, list.getAsJsonArray("ListItem"), item.getAsJsonObject());
        }
    }

    private void applyItem(String brand, JsonArray stored, JsonObject posted) {
        String code = string(posted, "ListItemCode");
        JsonObject item = find(stored, "list_item_code", code);
        if ("delete".equals(string(posted, "ListItemAction"))) {
            if (item != null) {
                stored.remove(item);
            }
            return;
        }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("list_item_code", code);
            stored.add(item);
        }
        JsonObject brandDatas = datas.get(brand);
        JsonObject food = find(brandDatas.getAsJsonArray("Item"), "item_code", string(posted, "ItemCode"));
        JsonObject storage = find(brandDatas.getAsJsonArray("Storage"), "storage_code", string(posted, "StorageCode"));
        // Five keys end in a space: that is how the app's model (model/datas/ListItem.java) reads them.
        item.add("item_id ", food.get("item_id"));
        item.add("item_code ", food.get("item_code"));
        item.add("storage_id ", storage.get("storage_id"));
        item.add("storage_type ", storage.get("storage_type"));
        item.add("storage_code ", storage.get("storage_code"));
        item.add("label_date", posted.get("LabelDate"));
        item.add("qty", posted.get("Qty"));
        item.add("list_item_seq", posted.get("list_item_seq"));
    }

    private String brandOfShop(String shopCode) {
        for (JsonElement brand : brands) {
            if (find(brand.getAsJsonObject().getAsJsonArray("BrandShops"), "shop_code", shopCode) != null) {
                return string(brand.getAsJsonObject(), "brand_code");
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON and files

    /** The posted Data as a JSON array, or null if it is not one. */
    private static JsonArray parseData(String data) {
        try {
            return JsonParser.parseString(data).getAsJsonArray();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (string(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject readObject(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static void writeJson(Path file, JsonElement json) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(json) + "\n");
    }

    /** A shape in one colour on a transparent background, as logos.json describes it. */
    private static byte[] logoPng(JsonObject style) throws IOException {
        int w = style.get("width").getAsInt();
        int h = style.get("height").getAsInt();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.decode(style.get("color").getAsString()));
        int m = Math.max(2, Math.min(w, h) / 16);
        switch (style.get("shape").getAsString()) {
            case "circle":
                int d = Math.min(w, h) - 2 * m;
                g.fillOval((w - d) / 2, (h - d) / 2, d, d);
                break;
            case "ellipse":
                g.fillOval(m, m, w - 2 * m, h - 2 * m);
                break;
            case "diamond":
                g.fillPolygon(new int[] {w / 2, w - m, w / 2, m}, new int[] {m, h / 2, h - m, h / 2}, 4);
                break;
            default: // roundrect
                g.fillRoundRect(m, m, w - 2 * m, h - 2 * m, Math.min(w, h) / 3, Math.min(w, h) / 3);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** A small zip file standing in for the APK; it is only downloaded, never installed. */
    private static byte[] placeholderApk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Placeholder update package served by the label web service stand-in.\n"
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
