// Stand-in for the app's backend: an in-process HTTP server on 127.0.0.1 serving HttpApi's .php endpoints.
package com.mm.michat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Replies {errno, content, data} (errno 0 = ok). State lives in memory, seeded from seed.json next to
 * this class; the caller is the X-API-USERID header. Handlers are registered by path in {@link ApiRoutes}.
 */
public class ApiServer {

    /** The system property HttpApi reads for BASE_URL. */
    private static final String BASE_PROPERTY = "michat.api.base";

    interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    /** One request: who asks, the form values and the uploaded files. */
    static class Req {
        String me = "";
        final Map<String, String> p = new HashMap<>();
        final Map<String, File> files = new LinkedHashMap<>();

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }
    }

    private static ApiServer shared;

    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private File uploadDir;
    private int seq = 1000;

    // state
    JsonObject users;                          // userid -> profile
    final Set<String> follows = new HashSet<>();    // "from>to"
    final Set<String> blacks = new HashSet<>();     // "from>to"
    final Map<String, String> memos = new HashMap<>();      // "from>to" -> memo name
    final Map<String, String> friendly = new HashMap<>();   // "from>to" -> shown "1" / hidden "0"
    final Set<String> unlocked = new HashSet<>();   // "userid>photo:id" / "userid>trend:id"
    final Map<String, String> votes = new HashMap<>();      // "userid>trend:id" -> Y/N
    JsonArray photos, trends, gifts, honors, products, vipProducts, hallMenu;
    JsonObject sysParam, received, ownedHonors;     // userid -> {giftid: num}, userid -> [honor ids]
    final JsonArray visits = new JsonArray();
    final Map<String, JsonObject> configs = new HashMap<>();

    private ApiServer() {
        reset();
        ApiRoutes.register(this, routes);
    }

    /** One server per process, started on first use; HttpApi's URLs point at it. */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null) {
            shared = new ApiServer();
            shared.start();
            System.setProperty(BASE_PROPERTY, shared.getBaseUrl());
        }
        return shared;
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        users = new JsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.add(u.getAsJsonObject().get("userid").getAsString(), u);
        }
        follows.clear();
        for (JsonElement f : seed.getAsJsonArray("follows")) {
            follows.add(f.getAsJsonArray().get(0).getAsString() + ">" + f.getAsJsonArray().get(1).getAsString());
        }
        blacks.clear();
        for (JsonElement b : seed.getAsJsonArray("blacks")) {
            blacks.add(b.getAsJsonArray().get(0).getAsString() + ">" + b.getAsJsonArray().get(1).getAsString());
        }
        memos.clear();
        friendly.clear();
        unlocked.clear();
        votes.clear();
        configs.clear();
        photos = seed.getAsJsonArray("photos");
        trends = seed.getAsJsonArray("trends");
        gifts = seed.getAsJsonArray("gifts");
        honors = seed.getAsJsonArray("honors");
        products = seed.getAsJsonArray("products");
        vipProducts = seed.getAsJsonArray("vipproducts");
        hallMenu = seed.getAsJsonArray("hallmenu");
        sysParam = seed.getAsJsonObject("sysparam");
        received = seed.getAsJsonObject("received");
        ownedHonors = seed.getAsJsonObject("ownedhonors");
        while (visits.size() > 0) {
            visits.remove(0);
        }
    }

    private void start() throws IOException {
        uploadDir = Files.createTempDirectory("michat-uploads").toFile();
        // The port the build reserved for this run (michat.api.base), else any free one.
        java.net.URI base = java.net.URI.create(System.getProperty(BASE_PROPERTY, "http://127.0.0.1:0"));
        int port = "127.0.0.1".equals(base.getHost()) ? Math.max(base.getPort(), 0) : 0;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A copy of a user's stored profile, or null. */
    public synchronized JsonObject getUser(String userid) {
        return users.has(userid) ? users.getAsJsonObject(userid).deepCopy() : null;
    }

    // ---- plumbing

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                File f = new File(uploadDir, new File(path).getName());
                out = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
                type = "application/octet-stream";
            } else {
                Handler h = routes.get(path);
                Req req = parse(ex);
                JsonObject reply;
                synchronized (this) {
                    reply = h == null ? err(404, "no such endpoint " + path) : h.handle(req);
                }
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            out = err(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        String me = ex.getRequestHeaders().getFirst("X-API-USERID");
        req.me = me == null ? "" : me;
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, req.p);
        }
        if (ct != null && ct.startsWith("multipart/")) {
            parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9), req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.p);
        }
        return req;
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    /** Form fields go to p; file parts are stored in the upload folder. */
    private void parseMultipart(byte[] body, String boundary, Req req) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name == null) {
                continue;
            }
            if (filename == null) {
                req.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                File f = new File(uploadDir, (seq++) + "_" + new File(filename).getName());
                Files.write(f.toPath(), value.getBytes(StandardCharsets.ISO_8859_1));
                req.files.put(name + "#" + req.files.size(), f);
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static JsonObject ok(String content, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", 0);
        o.addProperty("content", content);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject err(int errno, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", errno);
        o.addProperty("content", content);
        return o;
    }

    String fileUrl(File f) {
        return getBaseUrl() + "/files/" + f.getName();
    }

    String newId() {
        return String.valueOf(++seq);
    }

    JsonObject user(String id) {
        return users.has(id) ? users.getAsJsonObject(id) : null;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        try {
            return o.has(k) ? Integer.parseInt(o.get(k).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Moves coins from one user to another; false when the payer has too few. */
    boolean pay(String from, String to, int coins) {
        JsonObject payer = user(from);
        if (payer == null || num(payer, "goldcoin") < coins) {
            return false;
        }
        payer.addProperty("goldcoin", String.valueOf(num(payer, "goldcoin") - coins));
        JsonObject payee = user(to);
        if (payee != null) {
            payee.addProperty("goldcoin", String.valueOf(num(payee, "goldcoin") + coins));
        }
        return true;
    }

    /** A photo as the asker sees it: locked unless it is theirs or they unlocked it. */
    JsonObject photoFor(JsonObject photo, String me) {
        JsonObject o = photo.deepCopy();
        boolean open = me.equals(str(photo, "userid")) || unlocked.contains(me + ">photo:" + str(photo, "id"));
        o.addProperty("islock", "Y".equals(str(photo, "islock")) && !open ? "Y" : "N");
        return o;
    }

    JsonObject trendFor(JsonObject trend, String me) {
        JsonObject o = trend.deepCopy();
        String id = str(trend, "trendid");
        boolean open = me.equals(str(trend, "userid")) || unlocked.contains(me + ">trend:" + id);
        o.addProperty("islock", "Y".equals(str(trend, "islock")) && !open ? "Y" : "N");
        JsonArray pics = trend.has("pictures") ? trend.getAsJsonArray("pictures") : new JsonArray();
        if (pics.size() > 0) {
            o.addProperty("url", str(pics.get(0).getAsJsonObject(), "url"));
            o.addProperty("converurl", str(pics.get(0).getAsJsonObject(), "converurl"));
        }
        JsonObject owner = user(str(trend, "userid"));
        if (owner != null) {
            o.addProperty("nickname", str(owner, "nickname"));
            o.addProperty("smallheadpho", str(owner, "smallheadpho"));
        }
        o.addProperty("isfollow", follows.contains(me + ">" + str(trend, "userid")) ? "Y" : "N");
        String vote = votes.get(me + ">trend:" + id);
        o.addProperty("is_up", "Y".equals(vote) ? "1" : "0");
        o.addProperty("is_down", "N".equals(vote) ? "1" : "0");
        return o;
    }

    /** The profile another user sees, as get_user_info's data. */
    JsonObject profileFor(JsonObject u, Req req) {
        String id = str(u, "userid");
        String me = req.me;
        JsonObject o = u.deepCopy();
        o.remove("pwd");
        o.remove("usersig");
        o.remove("udid");
        String memo = memos.get(me + ">" + id);
        if (memo != null && !memo.isEmpty()) {
            o.addProperty("nickname", memo);
        }
        o.addProperty("memoSound", str(u, "memosound"));   // the profile param's name for it
        o.addProperty("isfollow", follows.contains(me + ">" + id) ? "Y" : "N");
        o.addProperty("isblack", blacks.contains(me + ">" + id) ? "Y" : "N");
        JsonArray photosList = new JsonArray();
        for (JsonElement e : photos) {
            if (id.equals(str(e.getAsJsonObject(), "userid"))) {
                photosList.add(photoFor(e.getAsJsonObject(), me));
            }
        }
        o.addProperty("photoscount", String.valueOf(photosList.size()));
        JsonArray trendsList = trendsOf(id, me);
        o.addProperty("trendscount", String.valueOf(trendsList.size()));
        JsonArray giftsList = giftsOf(id);
        o.addProperty("giftscount", String.valueOf(giftsList.size()));
        JsonArray medalsList = honorsOf(id);
        o.addProperty("medalscount", String.valueOf(honors.size()));
        o.addProperty("medalsusercount", String.valueOf(ownedHonors.has(id) ? ownedHonors.getAsJsonArray(id).size() : 0));
        JsonObject share = new JsonObject();
        share.addProperty("title", str(u, "nickname"));
        share.addProperty("body", str(u, "memotext"));
        share.addProperty("url", getBaseUrl() + "/u/" + str(u, "usernum"));
        share.addProperty("imgurl", str(u, "headpho"));
        o.add("share", share);
        if ("Y".equals(req.get("getphotoheader"))) {
            o.add("photosList", photosList);
        }
        if ("Y".equals(req.get("gettrendheader"))) {
            o.add("trendsList", trendsList);
        }
        if ("Y".equals(req.get("getgiftheader"))) {
            o.add("giftsList", giftsList);
        }
        if ("Y".equals(req.get("gethonorheader"))) {
            o.add("medalsList", medalsList);
        }
        if ("Y".equals(req.get("getfriendly"))) {
            o.add("friendInfo", friendInfo(me, id));
        }
        return o;
    }

    /** A user's trends as the asker sees them, newest first. */
    JsonArray trendsOf(String id, String me) {
        JsonArray list = new JsonArray();
        for (int i = trends.size() - 1; i >= 0; i--) {
            if (id.equals(str(trends.get(i).getAsJsonObject(), "userid"))) {
                list.add(trendFor(trends.get(i).getAsJsonObject(), me));
            }
        }
        return list;
    }

    JsonArray giftsOf(String id) {
        JsonArray list = new JsonArray();
        JsonObject got = received.has(id) ? received.getAsJsonObject(id) : new JsonObject();
        for (Map.Entry<String, JsonElement> e : got.entrySet()) {
            JsonObject g = find(gifts, "id", e.getKey());
            if (g != null) {
                JsonObject o = g.deepCopy();
                o.addProperty("num", e.getValue().getAsString());
                list.add(o);
            }
        }
        return list;
    }

    JsonArray honorsOf(String id) {
        JsonArray list = new JsonArray();
        JsonArray own = ownedHonors.has(id) ? ownedHonors.getAsJsonArray(id) : new JsonArray();
        for (JsonElement e : honors) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("is_own", own.contains(o.get("id")) ? "1" : "0");
            list.add(o);
        }
        return list;
    }

    JsonObject friendInfo(String me, String other) {
        JsonObject info = new JsonObject();
        JsonObject otherUser = user(other);
        info.addProperty("othersmallheadpho", otherUser == null ? "" : str(otherUser, "smallheadpho"));
        info.addProperty("friendly", friendly.containsKey(me + ">" + other) ? friendly.get(me + ">" + other) : "1");
        info.addProperty("otherfriendly", friendly.containsKey(other + ">" + me) ? friendly.get(other + ">" + me) : "1");
        info.addProperty("friendhide", "0".equals(friendly.get(me + ">" + other)) ? "0" : "1");
        info.addProperty("istop", follows.contains(me + ">" + other) && follows.contains(other + ">" + me) ? "Y" : "");
        JsonObject self = user(me);
        info.addProperty("goldcoin", self == null ? "0" : str(self, "goldcoin"));
        return info;
    }
}
