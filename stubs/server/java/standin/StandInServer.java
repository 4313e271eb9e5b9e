package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own backend, which can't be had here. It listens on 127.0.0.1:80 (the
 * hosts file in stubs/ points the app's backend host names here) and answers by host and path.
 * State lives in memory, seeded from seed.json beside this class; every answer is computed from
 * that state and the request. Any path on an image host answers with one placeholder PNG.
 */
public class StandInServer {

    /** What a route computes from a request: the result of the answer, or an Answer. */
    interface Route {
        Object answer(Request request);
    }

    /** A request as the routes see it: its parameters (query, form or JSON body) by name. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        JsonObject body;
        String session;
        String newSession;

        String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement value = body == null ? null : body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** An answer whose code is not SUCCESS. */
    static class Answer {
        final String code;
        final String message;
        final Object result;

        Answer(String code, String message, Object result) {
            this.code = code;
            this.message = message;
            this.result = result;
        }
    }

    private static final String API = "/api/api/app/";
    private static final String[] IMAGE_HOSTS = {"img.service.example"};

    private static StandInServer running;

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final JsonObject state;
    private HttpServer server;

    StandInServer(JsonObject seed) {
        state = seed;
        routes.put(API + "welcome/info", request -> state.get("welcome"));
        routes.put(API + "home/info", request -> state.get("home"));
        routes.put(API + "notify/info", this::notice);
        routes.put(API + "home/userLastWeekCount", request -> lastWeekCount());
        routes.put(API + "version/select", this::version);
        routes.put(API + "appPay/creatOrder", this::createOrder);
        routes.put(API + "aliPay/getOderStatus", this::orderStatus);
        routes.put(API + "user/login", this::login);
        routes.put(API + "user/loginOut", this::logout);
        routes.put(API + "user/userInfoByMe", request -> loggedIn(request, this::shown));
        routes.put(API + "tianjiang/getPrize", request -> loggedIn(request, user -> claimDrop(request, user)));
    }

    private final Map<String, String> sessions = new HashMap<>();

    /** The user whose username is given, or null. */
    JsonObject user(String username) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Answers for the session's user, or NO_LOGIN when the request has none. */
    private Object loggedIn(Request request, java.util.function.Function<JsonObject, Object> answer) {
        String username = request.session == null ? null : sessions.get(request.session);
        JsonObject user = username == null ? null : user(username);
        return user == null ? new Answer("NO_LOGIN", "请先登录", null) : answer.apply(user);
    }

    /**
     * Logs a user in. The app sends the password RSA-encrypted with its own public key, whose
     * private half is not to be had here, so the stand-in checks that the user exists and that
     * the password is one well-formed 1024-bit RSA block; it can't compare the password itself.
     */
    private Object login(Request request) {
        JsonObject user = user(request.param("username"));
        if (user == null) {
            return new Answer("USER_NOT_EXIST", "用户不存在", null);
        }
        byte[] block;
        try {
            block = java.util.Base64.getDecoder().decode(String.valueOf(request.param("password")));
        } catch (IllegalArgumentException e) {
            block = new byte[0];
        }
        if (block.length != 128) {
            return new Answer("PASSWORD_ERROR", "密码错误", null);
        }
        request.newSession = java.util.UUID.randomUUID().toString();
        sessions.put(request.newSession, user.get("username").getAsString());
        return shown(user);
    }

    /**
     * Claims a pushed prize drop for the user, once: coins (SHAKE_B) and ingots (YB) are added to
     * the user's balances; other prizes are only recorded as claimed.
     */
    private Object claimDrop(Request request, JsonObject user) {
        JsonObject drop = null;
        for (JsonElement element : state.getAsJsonArray("drops")) {
            if (element.getAsJsonObject().get("tainjiangId").getAsString().equals(request.param("tainjiangId"))) {
                drop = element.getAsJsonObject();
            }
        }
        if (drop == null) {
            return new Answer("ERROR", "奖品不存在", null);
        }
        com.google.gson.JsonArray claimed = drop.getAsJsonArray("claimedBy");
        if (claimed.contains(user.get("userId"))) {
            return new Answer("ALREADY_GET", "已经领取过了", null);
        }
        claimed.add(user.get("userId"));
        long amount = drop.get("prizeData").getAsLong();
        String prizeType = drop.get("prizeType").getAsString();
        if (prizeType.equals("SHAKE_B")) {
            user.addProperty("audmoney", String.valueOf(Long.parseLong(user.get("audmoney").getAsString()) + amount));
        } else if (prizeType.equals("YB")) {
            user.addProperty("bomoney", user.get("bomoney").getAsLong() + amount);
        }
        JsonObject result = new JsonObject();
        result.addProperty("prizeType", prizeType);
        result.addProperty("prizeData", drop.get("prizeData").getAsString());
        result.addProperty("title", drop.get("title").getAsString());
        return result;
    }

    /** A user as the app gets it: without the password. */
    private JsonObject shown(JsonObject user) {
        JsonObject copy = new JsonParser().parse(user.toString()).getAsJsonObject();
        copy.remove("password");
        return copy;
    }

    private Object logout(Request request) {
        if (request.session == null || sessions.remove(request.session) == null) {
            return new Answer("NO_LOGIN", "请先登录", null);
        }
        return null;
    }

    /** The platform notice for the asked platform type. */
    private Object notice(Request request) {
        JsonObject notices = state.getAsJsonObject("notices");
        JsonElement notice = notices.get(String.valueOf(request.param("platformType")));
        return notice == null ? new Answer("NO_DATA", "暂无公告", null) : notice;
    }

    /** What was paid out in the last seven days, as a string of its total. */
    private String lastWeekCount() {
        long total = 0;
        for (JsonElement payout : state.getAsJsonArray("payouts")) {
            JsonObject p = payout.getAsJsonObject();
            if (p.get("daysAgo").getAsInt() < 7) {
                total += p.get("amount").getAsLong();
            }
        }
        return String.valueOf(total);
    }

    /** The newest version published for the asked platform. */
    private Object version(Request request) {
        JsonObject newest = null;
        for (JsonElement version : state.getAsJsonArray("versions")) {
            JsonObject v = version.getAsJsonObject();
            if (v.get("platformType").getAsString().equals(request.param("platformType"))
                    && (newest == null || v.get("versionNNum").getAsInt() > newest.get("versionNNum").getAsInt())) {
                newest = v;
            }
        }
        return newest == null ? new Answer("NO_DATA", "没有版本信息", null) : newest;
    }

    /** A new unpaid order; the payment itself never completes here. */
    private Object createOrder(Request request) {
        String orderType = request.param("orderType");
        if (orderType == null || orderType.isEmpty()) {
            return new Answer("ERROR", "缺少订单类型", null);
        }
        String outTradeNo = "T" + System.nanoTime();
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", outTradeNo);
        order.addProperty("orderType", orderType);
        order.addProperty("dataId", request.param("dataId"));
        order.addProperty("number", request.param("number"));
        order.addProperty("paid", false);
        state.getAsJsonObject("orders").add(outTradeNo, order);
        JsonObject result = new JsonObject();
        result.addProperty("outTradeNo", outTradeNo);
        result.addProperty("payOrderUrl", "out_trade_no=" + outTradeNo + "&order_type=" + orderType);
        return result;
    }

    private Object orderStatus(Request request) {
        JsonElement order = state.getAsJsonObject("orders").get(String.valueOf(request.param("outTradeNo")));
        if (order == null) {
            return new Answer("ERROR", "订单不存在", null);
        }
        if (!order.getAsJsonObject().get("paid").getAsBoolean()) {
            return new Answer("NOT_PAY", "订单未支付", null);
        }
        return order;
    }

    /** A test's own call: marks an order paid, as the payment provider would. */
    public synchronized void setOrderPaid(String outTradeNo) {
        state.getAsJsonObject("orders").getAsJsonObject(outTradeNo).addProperty("paid", true);
    }

    /**
     * Starts the server, seeded from seed.json; later calls return the same one. Robolectric loads
     * this class once per sandbox, so the tests of one run share one configuration (no test class
     * with its own @Config or @GraphicsMode), or a second sandbox would find port 80 taken.
     */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            InputStream in = StandInServer.class.getResourceAsStream("/seed.json");
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            StandInServer server = new StandInServer(seed);
            server.listen(80);
            running = server;
        }
        return running;
    }

    /** The server's state, for a test's own calls (e.g. to set an order paid). */
    public JsonObject state() {
        return state;
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            for (String imageHost : IMAGE_HOSTS) {
                if (imageHost.equals(host)) {
                    send(exchange, 200, "image/png", placeholder());
                    return;
                }
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + host + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = read(exchange);
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String part : cookie.split(";")) {
                    if (part.trim().startsWith("SESSION=")) {
                        request.session = part.trim().substring("SESSION=".length());
                    }
                }
            }
            Object result;
            synchronized (this) {
                result = route.answer(request);
            }
            JsonObject envelope = new JsonObject();
            if (result instanceof Answer) {
                Answer answer = (Answer) result;
                envelope.addProperty("code", answer.code);
                envelope.addProperty("message", answer.message);
                envelope.add("result", gson.toJsonTree(answer.result));
            } else {
                envelope.addProperty("code", "SUCCESS");
                envelope.addProperty("message", "成功");
                envelope.add("result", gson.toJsonTree(result));
            }
            if (request.newSession != null) {
                exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + request.newSession + "; Path=/");
            }
            send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/json") && !text.isEmpty()) {
            request.body = new JsonParser().parse(text).getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").trim();
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private byte[] placeholder() throws IOException {
        return readAll(StandInServer.class.getResourceAsStream("/placeholder.png"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
