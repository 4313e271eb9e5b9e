package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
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
        byte[] raw = new byte[0];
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
    private final Random random = new Random();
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
        routes.put(API + "smscode/send", this::sendSms);
        routes.put(API + "smscode/isInvalid", this::confirmSmsCode);
        routes.put(API + "user/register", this::register);
        routes.put(API + "user/setUpPwd", this::resetPassword);
        routes.put(API + "user/changePwd", request -> loggedIn(request, user -> changePassword(request, user)));
        routes.put(API + "user/editUser", request -> loggedIn(request, user -> editUser(request, user)));
        routes.put(API + "user/uploadhead", request -> loggedIn(request, user -> uploadHead(request, user)));
        routes.put(API + "user/bindingSanfang", request -> loggedIn(request, user -> bind(request, user)));
        routes.put(API + "shippingAddress/list", request -> loggedIn(request, this::addresses));
        routes.put(API + "shippingAddress/add", request -> loggedIn(request, user -> saveAddress(request, user, false)));
        routes.put(API + "shippingAddress/edit", request -> loggedIn(request, user -> saveAddress(request, user, true)));
        routes.put(API + "shippingAddress/delete", request -> loggedIn(request, user -> deleteAddress(request, user)));
        routes.put(API + "shippingAddress/setDefault", request -> loggedIn(request, user -> setDefaultAddress(request, user)));
        routes.put(API + "message/list", request -> loggedIn(request, user -> messages(request, user)));
        routes.put(API + "message/delete", request -> loggedIn(request, user -> deleteMessages(request, user)));
    }

    private final Map<String, String> sessions = new HashMap<>();

    /** The user whose username is given, or null. */
    public JsonObject user(String username) {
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
        if (request.param("username") == null && request.param("uid") != null) {
            JsonObject bound = boundUser(request.param("sType"), request.param("uid"));
            if (bound == null) {
                return new Answer("pleaseBinding", "请先绑定手机号码", null);
            }
            return startSession(request, bound);
        }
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
        return startSession(request, user);
    }

    private Object startSession(Request request, JsonObject user) {
        request.newSession = java.util.UUID.randomUUID().toString();
        sessions.put(request.newSession, user.get("username").getAsString());
        return shown(user);
    }

    /** The user that has bound this platform account, or null. */
    private JsonObject boundUser(String sType, String uid) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            JsonArray bindings = user.getAsJsonObject().getAsJsonArray("sanfangs");
            for (JsonElement binding : bindings == null ? new JsonArray() : bindings) {
                if (binding.getAsJsonObject().get("sType").getAsString().equalsIgnoreCase(String.valueOf(sType))
                        && binding.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                    return user.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Binds a platform account to the user, unless another user has bound it. */
    private Object bindAccount(JsonObject user, String sType, String uid) {
        JsonObject bound = boundUser(sType, uid);
        if (bound != null) {
            return bound == user ? null : new Answer("ALREADY_BINDING", "该账号已绑定其他用户", null);
        }
        if (!user.has("sanfangs")) {
            user.add("sanfangs", new JsonArray());
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("sType", sType.toLowerCase());
        binding.addProperty("uid", uid);
        user.getAsJsonArray("sanfangs").add(binding);
        return null;
    }

    private Object bind(Request request, JsonObject user) {
        if (isEmpty(request.param("uid")) || isEmpty(request.param("sType"))) {
            return new Answer("ERROR", "缺少第三方账号", null);
        }
        Object refused = bindAccount(user, request.param("sType"), request.param("uid"));
        return refused != null ? refused : shown(user);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Sends an SMS code: a new random code per phone and kind, kept in the state and written to
     * the log, where the user reads it. A phone already registered can't register again; only a
     * registered phone can reset its password.
     */
    private Object sendSms(Request request) {
        String phone = request.param("phone");
        String kind = request.param("sendType");
        if (isEmpty(phone) || isEmpty(kind)) {
            return new Answer("ERROR", "缺少手机号码", null);
        }
        if (kind.equals("REGISTER") && user(phone) != null) {
            return new Answer("USER_EXIST", "该手机号码已注册", null);
        }
        if (kind.equals("CHANGE_PWD") && user(phone) == null) {
            return new Answer("USER_NOT_EXIST", "用户不存在", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        state.getAsJsonObject("smsCodes").addProperty(kind + ":" + phone, code);
        System.out.println("stand-in SMS to " + phone + " (" + kind + "): " + code);
        return null;
    }

    /** Whether the code is the last one sent to the phone for one of the kinds. */
    private boolean codeMatches(String phone, String code, String... kinds) {
        for (String kind : kinds) {
            JsonElement sent = state.getAsJsonObject("smsCodes").get(kind + ":" + phone);
            if (sent != null && code != null && sent.getAsString().equals(code.trim())) {
                return true;
            }
        }
        return false;
    }

    /** Uses a code up: once it has registered or reset, it can't be used again. */
    private void useCode(String phone, String... kinds) {
        for (String kind : kinds) {
            state.getAsJsonObject("smsCodes").remove(kind + ":" + phone);
        }
    }

    /**
     * Checks a code. For a platform account (BINDING) whose phone is already registered, the
     * account is bound to that user, who is logged in (BINDING_SUCCESS).
     */
    private Object confirmSmsCode(Request request) {
        String phone = request.param("phone");
        String kind = String.valueOf(request.param("sendType"));
        if (!codeMatches(phone, request.param("sendCode"), kind)) {
            return new Answer("CODE_ERROR", "验证码错误", null);
        }
        JsonObject user = user(phone);
        if (kind.equals("BINDING") && user != null) {
            Object refused = bindAccount(user, request.param("sType"), request.param("uid"));
            if (refused != null) {
                return refused;
            }
            useCode(phone, kind);
            Object shown = startSession(request, user);
            return new Answer("BINDING_SUCCESS", "绑定成功", shown);
        }
        return null;
    }

    /** Registers a user with the phone's SMS code; a platform account in the body is bound too. */
    private Object register(Request request) {
        String phone = request.param("username");
        if (isEmpty(phone) || isEmpty(request.param("password"))) {
            return new Answer("ERROR", "手机号码或密码为空", null);
        }
        if (user(phone) != null) {
            return new Answer("USER_EXIST", "该手机号码已注册", null);
        }
        if (!codeMatches(phone, request.param("sendCode"), "REGISTER", "BINDING")) {
            return new Answer("CODE_ERROR", "验证码错误", null);
        }
        useCode(phone, "REGISTER", "BINDING");
        JsonArray users = state.getAsJsonArray("users");
        int userId = 0;
        for (JsonElement other : users) {
            userId = Math.max(userId, other.getAsJsonObject().get("userId").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId + 1);
        user.addProperty("username", phone);
        user.addProperty("password", request.param("password"));
        user.addProperty("headImg", request.param("headImg"));
        user.addProperty("balance", "0");
        user.addProperty("bomoney", 0);
        user.addProperty("audmoney", "0");
        user.addProperty("userLV", 1);
        user.addProperty("userExp", 0);
        users.add(user);
        if (!isEmpty(request.param("uid")) && !isEmpty(request.param("sType"))) {
            bindAccount(user, request.param("sType"), request.param("uid"));
        }
        return null;
    }

    /** Sets a new password with the SMS code sent to the phone to reset it. */
    private Object resetPassword(Request request) {
        String phone = request.param("username");
        JsonObject user = user(phone);
        if (user == null) {
            return new Answer("USER_NOT_EXIST", "用户不存在", null);
        }
        if (!codeMatches(phone, request.param("sendCode"), "CHANGE_PWD")) {
            return new Answer("CODE_ERROR", "验证码错误", null);
        }
        if (isEmpty(request.param("newPwd"))) {
            return new Answer("ERROR", "新密码为空", null);
        }
        useCode(phone, "CHANGE_PWD");
        user.addProperty("password", request.param("newPwd"));
        return null;
    }

    /** Changes the password when the old one is right (this request sends both in plain text). */
    private Object changePassword(Request request, JsonObject user) {
        if (!user.get("password").getAsString().equals(request.param("oldPwd"))) {
            return new Answer("PASSWORD_ERROR", "原密码错误", null);
        }
        if (isEmpty(request.param("newPwd"))) {
            return new Answer("ERROR", "新密码为空", null);
        }
        user.addProperty("password", request.param("newPwd"));
        return null;
    }

    private static final String[] PROFILE = {"nickname", "gender", "qq", "email", "occupation", "income",
            "birthDay", "hobby", "province", "city"};

    /** Saves the profile fields the body gives. */
    private Object editUser(Request request, JsonObject user) {
        for (String field : PROFILE) {
            if (request.param(field) != null) {
                user.addProperty(field, request.param(field));
            }
        }
        // a birthday is kept as a date and given back as yyyy-MM-dd
        String[] birthDay = String.valueOf(request.param("birthDay")).split("-");
        if (birthDay.length == 3) {
            user.addProperty("birthDay", String.format("%04d-%02d-%02d", parseInt(birthDay[0], 0),
                    parseInt(birthDay[1], 0), parseInt(birthDay[2], 0)));
        }
        return shown(user);
    }

    /** Stores an uploaded head image under a new path, which the user's headImg then names. */
    private Object uploadHead(Request request, JsonObject user) {
        if (request.raw.length == 0) {
            return new Answer("ERROR", "头像为空", null);
        }
        user.addProperty("headImg", "head/" + user.get("userId").getAsString() + "-" + System.nanoTime() + ".png");
        return shown(user);
    }

    /** The user's addresses, the default one first. */
    private JsonArray addressesOf(JsonObject user) {
        if (!user.has("addresses")) {
            user.add("addresses", new JsonArray());
        }
        return user.getAsJsonArray("addresses");
    }

    private Object addresses(JsonObject user) {
        JsonArray sorted = new JsonArray();
        for (JsonElement address : addressesOf(user)) {
            if ("Y".equals(address.getAsJsonObject().get("isDefault").getAsString())) {
                sorted.add(address);
            }
        }
        for (JsonElement address : addressesOf(user)) {
            if (!"Y".equals(address.getAsJsonObject().get("isDefault").getAsString())) {
                sorted.add(address);
            }
        }
        return sorted;
    }

    private static final String[] ADDRESS = {"realName", "mobile", "province", "city", "county", "address"};

    /** Adds an address (the first one becomes the default) or edits one of the user's. */
    private Object saveAddress(Request request, JsonObject user, boolean edit) {
        JsonObject address;
        if (edit) {
            address = address(user, request.param("shippingAddressId"));
            if (address == null) {
                return new Answer("ERROR", "地址不存在", null);
            }
        } else {
            for (String field : ADDRESS) {
                if (isEmpty(request.param(field))) {
                    return new Answer("ERROR", "收货地址不完整", null);
                }
            }
            address = new JsonObject();
            int nextId = state.get("nextAddressId").getAsInt();
            state.addProperty("nextAddressId", nextId + 1);
            address.addProperty("shippingAddressId", String.valueOf(nextId));
            address.addProperty("isDefault", addressesOf(user).size() == 0 ? "Y" : "N");
            addressesOf(user).add(address);
        }
        for (String field : ADDRESS) {
            if (!isEmpty(request.param(field))) {
                address.addProperty(field, request.param(field));
            }
        }
        return new Answer("SUCCESS", edit ? "修改成功" : "添加成功", null);
    }

    private JsonObject address(JsonObject user, String id) {
        for (JsonElement address : addressesOf(user)) {
            if (address.getAsJsonObject().get("shippingAddressId").getAsString().equals(id)) {
                return address.getAsJsonObject();
            }
        }
        return null;
    }

    /** Deletes one of the user's addresses; when it was the default, the next one becomes it. */
    private Object deleteAddress(Request request, JsonObject user) {
        JsonObject address = address(user, request.param("shippingAddressId"));
        if (address == null) {
            return new Answer("ERROR", "地址不存在", null);
        }
        addressesOf(user).remove(address);
        if ("Y".equals(address.get("isDefault").getAsString()) && addressesOf(user).size() > 0) {
            addressesOf(user).get(0).getAsJsonObject().addProperty("isDefault", "Y");
        }
        return null;
    }

    private Object setDefaultAddress(Request request, JsonObject user) {
        JsonObject chosen = address(user, request.param("shippingAddressId"));
        if (chosen == null) {
            return new Answer("ERROR", "地址不存在", null);
        }
        for (JsonElement address : addressesOf(user)) {
            address.getAsJsonObject().addProperty("isDefault", address == chosen ? "Y" : "N");
        }
        return null;
    }

    /** The user's messages, newest first, one page as asked. */
    private Object messages(Request request, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement message : state.getAsJsonArray("messages")) {
            if (message.getAsJsonObject().get("userId").getAsInt() == user.get("userId").getAsInt()) {
                mine.add(message.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> b.get("rowAddTime").getAsString().compareTo(a.get("rowAddTime").getAsString()));
        int limit = Math.max(1, parseInt(request.param("limit"), 10));
        int page = Math.max(1, parseInt(request.param("currentPage"), 1));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
            content.add(mine.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalPages", (mine.size() + limit - 1) / limit);
        result.add("content", content);
        return result;
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Deletes the user's messages whose ids the comma-separated list gives. */
    private Object deleteMessages(Request request, JsonObject user) {
        List<String> ids = java.util.Arrays.asList(String.valueOf(request.param("pushRecIds")).split(","));
        JsonArray kept = new JsonArray();
        int deleted = 0;
        for (JsonElement message : state.getAsJsonArray("messages")) {
            JsonObject m = message.getAsJsonObject();
            if (m.get("userId").getAsInt() == user.get("userId").getAsInt() && ids.contains(m.get("pushRecId").getAsString())) {
                deleted++;
            } else {
                kept.add(m);
            }
        }
        if (deleted == 0) {
            return new Answer("ERROR", "没有可删除的消息", null);
        }
        state.add("messages", kept);
        return String.valueOf(deleted);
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

    /** A user as the app gets it: without the password and the addresses. */
    private JsonObject shown(JsonObject user) {
        JsonObject copy = new JsonParser().parse(user.toString()).getAsJsonObject();
        copy.remove("password");
        copy.remove("addresses");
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
        request.raw = body;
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
