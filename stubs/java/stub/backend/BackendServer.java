// Stand-in for the maker's backend server (the /xly/webcloud/... API called through network/rx/ApiService and
// com.ralrevel.wangl.common.CommonApiService, in the shapes their DTO and VO classes give) and for the
// Baidu map web services the app calls over HTTP itself: the street-view lookup qt=qsdata (WebBdActivity,
// PanoramaRequest) and the place suggestions place/v2/suggestion and place_abroad/v1/suggestion (BaiduSuggestTask,
// m.baiduSuggestionUrl). One HTTP server on 127.0.0.1; its state lives in memory, loaded on start from backend.json and
// baidu_places.json in the directory named by the system property sjdt.data (default stubs/data).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrevel.sjdt.util.CoordinateConverter2;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    /** Calls that need a logged-in user (token header); without one they answer code 900. */
    private static final Set<String> USER_CALLS = Set.of("user/delete", "user/features", "user/merge_feature",
            "product/products", "order/create", "order/status");
    /** Minutes per ProductFeatureVO.expireUnit (a month is 30 days and a year 365, as the app counts). */
    private static final Map<String, Long> UNIT_MINUTES = Map.of("MINUTE", 1L, "HOUR", 60L, "DAY", 1440L,
            "WEEK", 10080L, "MONTH", 43200L, "YEAR", 525600L);
    /** Farthest panorama (Baidu Mercator metres) the street-view lookup answers with. */
    private static final double NEAR = 500;

    private static HttpServer server;
    private static JsonObject data;
    private static List<JsonObject> spots, places;
    private static Map<String, JsonObject> users;   // by userName
    private static Map<String, JsonObject> tokens;  // token -> user
    private static Map<String, JsonObject> orders;  // by orderNo; also holds the owner userId and paidAt (ms)
    private static long lastUserId, orderSeq;

    /** Loads the data afresh and serves on 127.0.0.1:port (0 = any free port); returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        String dir = System.getProperty("sjdt.data", "stubs/data");
        data = read(dir + "/backend.json");
        spots = table(data.getAsJsonObject("spots"));
        for (JsonObject s : spots) {
            s.addProperty("vip", s.get("vip").getAsInt() == 1);
            s.addProperty("hometown", s.get("hometown").getAsInt() == 1);
            s.addProperty("poster", "spot/" + s.get("id").getAsLong() + ".jpg");
        }
        places = table(read(dir + "/baidu_places.json"));
        users = new LinkedHashMap<>();
        tokens = new HashMap<>();
        orders = new LinkedHashMap<>();
        lastUserId = 0;
        for (JsonElement u : data.getAsJsonArray("users")) {
            users.put(str(u, "userName"), u.getAsJsonObject());
            lastUserId = Math.max(lastUserId, num(u, "userId"));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Port from args[0] (default 18080); serves until the process is ended. */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend stand-in on http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    /**
     * For tests only (the app never calls it): the payment of an unpaid order arrived, which grants the features of
     * its product to its user. False when the order is unknown or not waiting for payment.
     */
    public static synchronized boolean markPaid(String orderNo) {
        JsonObject order = orders == null ? null : orders.get(orderNo);
        if (order == null || !"WAIT_PAY".equals(str(order, "payStatus"))) return false;
        order.addProperty("payStatus", "PAID");
        order.addProperty("paidAt", System.currentTimeMillis());
        return true;
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) query.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
            }
        }
        JsonElement body;
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), UTF_8);
            body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        }
        JsonElement answer;
        synchronized (BackendServer.class) {
            answer = answer(ex.getRequestURI().getPath(), query, body.getAsJsonObject(), ex.getRequestHeaders().getFirst("token"));
        }
        byte[] bytes = (answer == null ? "{}" : answer.toString()).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Null for a path nobody serves. */
    private static JsonElement answer(String path, Map<String, String> q, JsonObject req, String token) {
        if (path.equals("/") && "qsdata".equals(q.get("qt"))) {
            return streetView(Double.parseDouble(q.getOrDefault("x", "NaN")), Double.parseDouble(q.getOrDefault("y", "NaN")));
        }
        // This stub neither needs nor checks the ak key parameter, while the Baidu suggestion
        // services answer with an error status when it is missing or invalid.
        if (path.equals("/place/v2/suggestion") || path.equals("/place_abroad/v1/suggestion")) {
            return suggestion(q.getOrDefault("query", ""), q.getOrDefault("region", ""), path.startsWith("/place_abroad"));
        }
        if (!path.startsWith("/xly/webcloud/")) return null;
        String call = path.substring("/xly/webcloud/".length());
        JsonObject user = token == null ? null : tokens.get(token);
        if (user == null && USER_CALLS.contains(call)) return envelope(900, "登录信息过期，请重新登录", null);
        switch (call) {
            case "config/configs":
                return envelope(200, "ok", data.get("configs"));
            case "user/register": {
                String name = str(req, "userName"), password = str(req, "password");
                if (name.isEmpty() || password.isEmpty()) return envelope(400, "用户名和密码不能为空", null);
                if (users.containsKey(name)) return envelope(500, "用户名已存在", null);
                JsonObject u = new JsonObject();
                u.addProperty("userId", ++lastUserId);
                u.addProperty("userName", name);
                u.addProperty("password", password);
                users.put(name, u);
                return envelope(200, "注册成功", null);
            }
            case "user/login": {
                JsonObject u = users.get(str(req, "userName"));
                if (u == null || !str(u, "password").equals(str(req, "password"))) return envelope(500, "用户名或密码错误", null);
                String newToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(newToken, u);
                JsonObject vo = new JsonObject();
                vo.addProperty("userId", num(u, "userId"));
                vo.addProperty("userName", str(u, "userName"));
                vo.addProperty("token", newToken);
                vo.add("configs", data.get("configs"));
                vo.add("userFeatures", features(num(u, "userId")));
                return envelope(200, "ok", vo);
            }
            case "user/delete":
                if (!str(user, "userName").equals(str(req, "userName")) || !str(user, "password").equals(str(req, "password"))) {
                    return envelope(500, "密码错误", null);
                }
                users.remove(str(user, "userName"));
                tokens.values().removeIf(u -> u == user);
                return envelope(200, "账号已注销", null);
            case "user/features":
                return envelope(200, "ok", features(num(user, "userId")));
            case "user/merge_feature": {
                JsonObject order = orders.get(str(req, "orderNo"));
                if (order == null) return envelope(500, "订单不存在", null);
                if (!"PAID".equals(str(order, "payStatus"))) return envelope(500, "订单未支付", null);
                order.addProperty("userId", num(user, "userId"));  // restoring moves the order to this user
                return envelope(200, "ok", features(num(user, "userId")));
            }
            case "mapvr/search_scenicspots":
                return envelope(200, "ok", search(req));
            case "mapvr/countries": {
                JsonArray countries = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("countries")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("scenicCount", spots.stream().filter(s -> num(s, "countryId") == num(c, "id")).count());
                    countries.add(c);
                }
                return envelope(200, "ok", countries);
            }
            case "product/products":
                return envelope(200, "ok", data.get("products"));
            case "order/create": {
                JsonObject product = product(num(req, "productId"));
                String payType = str(req, "payType");
                if (product == null) return envelope(500, "商品不存在", null);
                if (!payType.equals("ALIPAY_APP") && !payType.equals("WXPAY_APP")) return envelope(500, "不支持的支付方式", null);
                String orderNo = String.format("%1$tY%1$tm%1$td%1$tH%1$tM%1$tS%2$04d", new Date(), ++orderSeq);
                String subject = str(req, "subject").isEmpty() ? str(product, "name") : str(req, "subject");
                String payInfo;
                if (payType.equals("ALIPAY_APP")) {
                    payInfo = "out_trade_no=" + orderNo + "&subject=" + subject + "&total_amount=" + str(product, "price");
                } else {  // WeChat PayReq fields; no key, so no signature
                    JsonObject req2 = new JsonObject();
                    req2.addProperty("appId", str(data.get("configs"), "wxappId"));
                    req2.addProperty("partnerId", "");
                    req2.addProperty("prepayId", orderNo);
                    req2.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                    req2.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    req2.addProperty("packageValue", "Sign=WXPay");
                    req2.addProperty("sign", "");
                    payInfo = req2.toString();
                }
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", orderNo);
                order.addProperty("productId", num(product, "id"));
                order.addProperty("payType", payType);
                order.addProperty("payStatus", "WAIT_PAY");
                order.addProperty("payInfo", payInfo);
                order.addProperty("userId", num(user, "userId"));
                order.addProperty("paidAt", 0L);
                orders.put(orderNo, order);
                return envelope(200, "ok", orderVO(order));
            }
            case "order/status": {
                JsonObject order = orders.get(str(req, "orderNo"));
                if (order == null || num(order, "userId") != num(user, "userId")) return envelope(500, "订单不存在", null);
                return envelope(200, "ok", orderVO(order));
            }
            default:
                return null;
        }
    }

    /**
     * Features of a user, from its paid orders in the order they were paid: each limited expiry runs from the later
     * of the payment time and the expiry reached so far; amounts add up.
     */
    private static JsonArray features(long userId) {
        Map<String, JsonObject> byFeature = new LinkedHashMap<>();
        orders.values().stream()
                .filter(o -> "PAID".equals(str(o, "payStatus")) && num(o, "userId") == userId)
                .sorted(Comparator.comparingLong(o -> num(o, "paidAt")))
                .forEach(o -> {
                    for (JsonElement e : product(num(o, "productId")).getAsJsonArray("productFeatures")) {
                        JsonObject pf = e.getAsJsonObject();
                        JsonObject f = byFeature.computeIfAbsent(str(pf, "feature"), name -> {
                            JsonObject n = new JsonObject();
                            n.addProperty("feature", name);
                            n.addProperty("limitAmount", true);
                            n.addProperty("amount", 0);
                            n.addProperty("limitExpireTime", true);
                            n.addProperty("expireTime", 0L);
                            return n;
                        });
                        if (pf.get("limitAmount").getAsBoolean()) {
                            f.addProperty("amount", num(f, "amount") + num(pf, "amount"));
                        } else {
                            f.addProperty("limitAmount", false);
                        }
                        if (pf.get("limitExpireTime").getAsBoolean()) {
                            f.addProperty("expireTime", Math.max(num(o, "paidAt"), num(f, "expireTime"))
                                    + num(pf, "expireLength") * UNIT_MINUTES.get(str(pf, "expireUnit")) * 60000L);
                        } else {
                            f.addProperty("limitExpireTime", false);
                        }
                    }
                });
        JsonArray result = new JsonArray();
        byFeature.values().forEach(result::add);
        return result;
    }

    /** Spots matching every given filter, VIP first, one page of them. */
    private static JsonObject search(JsonObject q) {
        int size = num(q, "size") > 0 ? (int) num(q, "size") : 20;
        int page = (int) Math.max(0, num(q, "page"));
        String keyword = str(q, "keyword").toLowerCase(), source = str(q, "source");
        long countryId = num(q, "countryId");
        long chinaId = Long.parseLong(str(data.get("configs"), "mapvr_china_id"));
        boolean hometown = Boolean.TRUE.equals(bool(q, "hometown"));
        Boolean overseas = bool(q, "overseas"), vip = bool(q, "vip");
        List<JsonObject> hits = spots.stream()
                .filter(s -> str(s, "title").toLowerCase().contains(keyword)
                        && (source.isEmpty() || source.equals(str(s, "source")))
                        && (countryId == 0 || countryId == num(s, "countryId"))
                        && (!hometown || s.get("hometown").getAsBoolean())
                        && (overseas == null || overseas == (num(s, "countryId") != chinaId))
                        && (vip == null || vip == s.get("vip").getAsBoolean()))
                .sorted(Comparator.comparing(s -> !s.get("vip").getAsBoolean()))
                .collect(Collectors.toList());
        JsonArray content = new JsonArray();
        hits.subList(Math.min(page * size, hits.size()), Math.min(page * size + size, hits.size())).forEach(content::add);
        JsonObject paged = new JsonObject();
        paged.add("content", content);
        paged.addProperty("page", page);
        paged.addProperty("size", size);
        paged.addProperty("totalElements", hits.size());
        paged.addProperty("totalPages", (hits.size() + size - 1) / size);
        return paged;
    }

    /** Baidu street-view lookup at a Baidu Mercator point: the nearest panorama of the place data, if near enough. */
    private static JsonObject streetView(double x, double y) {
        JsonObject nearest = null;
        double best = NEAR;
        for (JsonObject p : places) {
            if (str(p, "pano").isEmpty()) continue;
            Map<String, Double> mercator = CoordinateConverter2.lonLatToMercator(p.get("lng").getAsDouble(), p.get("lat").getAsDouble());
            double d = Math.hypot(mercator.get("x") - x, mercator.get("y") - y);
            if (d <= best) {
                best = d;
                nearest = p;
            }
        }
        JsonArray content = new JsonArray();
        if (nearest != null) {
            JsonObject pano = new JsonObject();
            pano.addProperty("ID", str(nearest, "pano"));
            content.add(pano);
        }
        JsonObject answer = new JsonObject();
        answer.add("content", content);
        return answer;
    }

    /** Baidu place suggestions (inside China, or abroad): places whose name, city or address holds the query, those of the region first. */
    private static JsonObject suggestion(String query, String region, boolean abroad) {
        JsonObject answer = new JsonObject();
        if (query.isEmpty()) {
            answer.addProperty("status", 2);
            answer.addProperty("message", "Parameter Invalid");
            return answer;
        }
        JsonArray result = new JsonArray();
        places.stream()
                .filter(p -> num(p, "world") == (abroad ? 1 : 0)
                        && (str(p, "name") + str(p, "city") + str(p, "address")).toLowerCase().contains(query.toLowerCase()))
                .sorted(Comparator.comparing(p -> region.isEmpty() || !(str(p, "city").contains(region) || region.contains(str(p, "city")))))
                .limit(10)
                .forEach(p -> {
                    // Each suggestion here carries only name, address, city and location, while
                    // the Baidu service also returns fields such as uid and district.
                    JsonObject r = new JsonObject();
                    r.addProperty("name", str(p, "name"));
                    r.addProperty("address", str(p, "address"));
                    r.addProperty("city", str(p, "city"));
                    JsonObject location = new JsonObject();
                    location.add("lat", p.get("lat"));
                    location.add("lng", p.get("lng"));
                    r.add("location", location);
                    result.add(r);
                });
        answer.addProperty("status", 0);
        answer.addProperty("message", "ok");
        answer.add("result", result);
        return answer;
    }

    private static JsonObject product(long id) {
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (num(p, "id") == id) return p.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject orderVO(JsonObject order) {
        JsonObject vo = order.deepCopy();
        vo.remove("userId");
        vo.remove("paidAt");
        return vo;
    }

    private static JsonObject envelope(int code, String message, JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", payload);
        return answer;
    }

    private static JsonObject read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), UTF_8)).getAsJsonObject();
    }

    /** Rows of a {"columns": [...], "rows": [[...], ...]} table as objects. */
    private static List<JsonObject> table(JsonObject t) {
        JsonArray columns = t.getAsJsonArray("columns");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : t.getAsJsonArray("rows")) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < columns.size(); i++) o.add(columns.get(i).getAsString(), row.getAsJsonArray().get(i));
            list.add(o);
        }
        return list;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static Boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }
}
