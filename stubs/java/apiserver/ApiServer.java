// Stand-in for the app's HTTP API server (not reachable here): users, tokens, goods and orders; prepay is a billing stand-in, orders stay unpaid.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Serialized as the app's UserInfo; uniqueId stays on the server. */
    static class User {
        transient String uniqueId;
        int userId, userType, sex, vipGrade, cashBalance, pointBalance, rank, signSerialDay;
        String openId, nickName, token, vipExpireDate = "-1", status = "1", createTime, createTimeTimestamp;
    }

    record Order(String tradeNo, int userId, String goodId, long amount, boolean paid) {}

    private final HttpServer server;
    private final Map<String, User> byUniqueId = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, User> byToken = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, Order> orders = Collections.synchronizedMap(new HashMap<>());
    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private volatile boolean audit = Boolean.getBoolean("apiserver.audit");

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) throws IOException { return new ApiServer(port); }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    public void setAudit(boolean audit) { this.audit = audit; }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        User me = byToken.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
        Object[] r;
        try {
            switch (path) {
                case "v3/user/login" -> r = login(p.get("uniqueId"));
                case "v1/user/info" -> r = me == null ? noToken() : ok(me);
                case "v1/account/wechat/binding" -> r = me == null ? noToken() : bind(me, p.get("code"));
                case "v1/product/info" -> {
                    JsonObject f = new JsonObject();
                    f.addProperty("flag", audit);
                    r = ok(f);
                }
                case "v2/good/virtual" -> {
                    JsonObject g = new JsonObject();
                    g.add("goods", goods());
                    r = ok(g);
                }
                case "v1/wechat/pay/prepay" -> r = me == null ? noToken() : prepay(me, p.get("goodId"));
                default -> r = err(404, "no such endpoint: " + path);
            }
        } catch (RuntimeException e) {
            r = err(500, String.valueOf(e));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", r[0]);
        body.put("content", r[1]);
        body.put("data", r[2]);
        body.put("sign", null);
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object[] login(String uniqueId) {
        if (uniqueId == null) return err(400, "uniqueId required");
        User u;
        synchronized (byUniqueId) {
            u = byUniqueId.get(uniqueId);
            if (u == null) {
                u = new User();
                u.uniqueId = uniqueId;
                u.userId = nextUserId.getAndIncrement();
                u.nickName = "Guest " + u.userId;
                u.token = UUID.randomUUID().toString().replace("-", "");
                long now = System.currentTimeMillis();
                u.createTimeTimestamp = String.valueOf(now);
                u.createTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
                byUniqueId.put(uniqueId, u);
                byToken.put(u.token, u);
            }
        }
        return ok(u);
    }

    private Object[] bind(User u, String code) {
        if (code == null || code.isEmpty()) return err(400, "code required");
        synchronized (u) {
            if (u.openId == null) u.nickName = "WeChat user " + u.userId;
            u.openId = "o" + hex(code).substring(0, 27);
        }
        return ok(u);
    }

    /** Billing stand-in: records an unpaid order; nothing here ever marks it paid. */
    private Object[] prepay(User u, String goodId) {
        for (JsonElement e : goods()) {
            JsonObject g = e.getAsJsonObject();
            if (!g.get("id").getAsString().equals(goodId)) continue;
            long now = System.currentTimeMillis();
            String tradeNo = "T" + now + u.userId, prepayId = "wx" + hex(tradeNo).substring(0, 28);
            orders.put(tradeNo, new Order(tradeNo, u.userId, goodId, g.get("actualPrice").getAsLong(), false));
            JsonObject s = new JsonObject();
            s.addProperty("appid", "YOUR_WECHAT_APP_ID");
            s.addProperty("partnerid", "1900000000");
            s.addProperty("prepayid", prepayId);
            s.addProperty("packageX", "Sign=WXPay");
            s.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            s.addProperty("timestamp", (int) (now / 1000));
            s.addProperty("sign", hex(s.toString()).toUpperCase());
            JsonObject pay = new JsonObject();
            pay.addProperty("tradeNo", tradeNo);
            pay.addProperty("prepayId", prepayId);
            pay.addProperty("partnerId", "1900000000");
            pay.add("signature", s);
            return ok(pay);
        }
        return err(404, "unknown goods: " + goodId);
    }

    private static JsonArray goods() {
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("apiserver.goods", "stubs/data/goods.json")))) {
            return GSON.fromJson(r, JsonObject.class).getAsJsonArray("goods");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String hex(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Object[] ok(Object data) { return new Object[]{200, "success", data}; }

    private static Object[] err(int code, String msg) { return new Object[]{code, msg, null}; }

    private static Object[] noToken() { return err(401, "invalid or missing token"); }
}
