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
import java.net.InetAddress;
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
 * Stand-in for the app's own backend, which can't be had here. It listens on port 80 of the address
 * that the hosts file in stubs/ gives the app's backend host names, and answers by host and path.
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
        routes.put(API + "dataType/list", request -> state.get("dataTypes"));
        routes.put(API + "shakeadv/list", request -> adList(request, false));
        routes.put(API + "shakeadv/listOfCode", request -> adList(request, true));
        routes.put(API + "shakeadv/shake", request -> loggedIn(request, user -> shake(request, user)));
        routes.put(API + "shakeadv/info", this::adInfo);
        routes.put(API + "shakeadv/getCount", this::adCounts);
        routes.put(API + "collect/collect", request -> loggedIn(request, user -> collect(request, user)));
        routes.put(API + "collect/collectlist", request -> loggedIn(request, user -> collectedAds(request, user)));
        routes.put(API + "collect/addIWant", request -> loggedIn(request, user -> want(request, user)));
        routes.put(API + "share/callback", request -> loggedIn(request, user -> shared(request, user)));
        routes.put(API + "comment/commentlist", this::comments);
        routes.put(API + "comment/add", request -> pleaseLogin(request, user -> addComment(request, user)));
        routes.put(API + "comment/zancai", request -> pleaseLogin(request, user -> zanCai(request, user)));
        routes.put(API + "banner/list", request -> state.getAsJsonObject("banners").get(String.valueOf(request.param("loc"))));
        routes.put(API + "bbTuan/allBbtUrl", request -> state.get("bbtUrl"));
        routes.put(API + "payConfig/list", request -> state.get("payConfig"));
        routes.put(API + "prize/list", this::prizeList);
        routes.put(API + "prize/userJYlist", this::resaleList);
        routes.put(API + "prize/prizeInfo", this::prizeInfo);
        routes.put(API + "prize/userJClist", request -> loggedIn(request, user -> myPrizes(request, user)));
        routes.put(API + "user/checkUserCurr", request -> loggedIn(request, user -> checkCoins(request, user)));
        routes.put(API + "transaction/suerBuy", request -> loggedIn(request, user -> buy(request, user)));
        routes.put(API + "prizeEx/doExchange", request -> loggedIn(request, user -> redeem(request, user)));
        routes.put(API + "prize/subShip", request -> loggedIn(request, user -> received(request, user)));
        routes.put(API + "prize/deletePrize", request -> loggedIn(request, user -> deletePrize(request, user)));
        routes.put(API + "prize/subResale", request -> loggedIn(request, user -> resell(request, user, true)));
        routes.put(API + "prize/delResale", request -> loggedIn(request, user -> resell(request, user, false)));
        routes.put(API + "ranking/yqsuserlist", this::ranking);
        routes.put(API + "transaction/balanceBuy", request -> loggedIn(request, user -> balanceBuy(request, user)));
        routes.put(API + "user/matchingList", request -> loggedIn(request, user -> matchContacts(request)));
        routes.put(API + "prize/donationPrize", request -> loggedIn(request, user -> donate(request, user)));
        routes.put(API + "invite/callBack", request -> loggedIn(request, this::invited));
        routes.put(API + "blc/blcCount", this::drawCounts);
        routes.put(API + "blc/whileList", this::openDraws);
        routes.put(API + "blc/blc", request -> loggedIn(request, user -> joinDraw(request, user)));
        routes.put(API + "blc/blcRoomInfo", request -> loggedIn(request, user -> drawRoom(request, user)));
        routes.put(API + "blc/seeUserBlcCode", this::drawCodesOf);
        routes.put(API + "blc/blcList", request -> loggedIn(request, user -> myDraws(request, user)));
        // Wishes and merchants (jobs 68-73)
        routes.put(API + "wishing/list", this::wishList);
        routes.put(API + "wishing/canFaBu", request -> loggedIn(request, this::canRelease));
        routes.put(API + "wishing/checkYB", request -> loggedIn(request, this::releaseIngots));
        routes.put(API + "wishing/myHelplist", request -> loggedIn(request, user -> helpedWishes(request, user)));
        routes.put(API + "wishing/subWishing", request -> loggedIn(request, user -> releaseWish(request, user)));
        routes.put(API + "wishing/wishingUserInfo", this::wishInfo);
        routes.put(API + "wishing/updateWishing", request -> loggedIn(request, user -> updateWish(request, user)));
        routes.put(API + "wishing/{id}", request -> loggedIn(request, user -> deleteWish(request, user)));
        routes.put(API + "wishing/lotteryUserList", this::wishHelpers);
        routes.put(API + "wishing/sureLottery", request -> loggedIn(request, user -> drawHelper(request, user)));
        routes.put(API + "wishing/officialList", request -> officialPage(request));
        routes.put(API + "wishing/officialnfo", this::officialInfo);
        routes.put(API + "shopin/doIn", request -> loggedIn(request, user -> apply(request, user, "shopApplications",
                "shopName", "shopAddress", "shopPhone", "touch", "areaCode")));
        routes.put(API + "agentin/doIn", request -> loggedIn(request, user -> apply(request, user, "agentApplications",
                "comName", "comAddress", "phone", "touch", "budget", "areaCode")));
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

    /** The session's user, or null. */
    private JsonObject sessionUser(Request request) {
        String username = request.session == null ? null : sessions.get(request.session);
        return username == null ? null : user(username);
    }

    /** As loggedIn, for the comment endpoints, which answer PleaseLogin. */
    private Object pleaseLogin(Request request, java.util.function.Function<JsonObject, Object> answer) {
        JsonObject user = sessionUser(request);
        return user == null ? new Answer("PleaseLogin", "请先登录", null) : answer.apply(user);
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

    private static final int SHAKES_PER_DAY = 20;

    /** The element of a list in the state whose key has that value, or null. */
    private JsonObject byId(String list, String key, String value) {
        for (JsonElement element : state.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject ad(String advId) {
        return byId("ads", "advId", advId);
    }

    private static boolean contains(JsonObject ad, String key, JsonElement value) {
        return ad.getAsJsonArray(key).contains(value);
    }

    /** An ad as the lists give it, with the user's coins left. */
    private JsonObject listed(JsonObject ad, JsonObject user) {
        JsonObject shown = new JsonObject();
        for (String field : new String[]{"advId", "advName", "shopId", "shopName", "shakeNumber", "shakeStyle",
                "currencyType", "currencyNumber", "shakeCode", "imgPath", "backGroundColor", "shakeRule",
                "address", "abcSb", "isShopBuy", "shopBBtUrl"}) {
            shown.add(field, ad.get(field));
        }
        if (user != null) {
            shown.add("currencyLast", user.get("audmoney"));
        }
        return shown;
    }

    /**
     * The ads to shake: by the code of a dark room, or the open ones of the area, of a type,
     * with a word in their name or shop.
     */
    private Object adList(Request request, boolean byCode) {
        JsonObject user = sessionUser(request);
        JsonArray found = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject();
            String code = ad.get("shakeCode").isJsonNull() ? null : ad.get("shakeCode").getAsString();
            if (byCode ? String.valueOf(code).equalsIgnoreCase(String.valueOf(request.param("shakeCode")).trim())
                    : code == null && matches(ad, request) && (isEmpty(request.param("areaCode"))
                    || ad.get("areaCode").getAsString().equals(request.param("areaCode")))) {
                found.add(listed(ad, user));
            }
        }
        if (byCode && found.size() == 0) {
            return new Answer("CODE_ERROR", "商家码不存在", null);
        }
        return found;
    }

    private static boolean matches(JsonObject ad, Request request) {
        String type = request.param("typeId");
        String word = request.param("content");
        return (isEmpty(type) || ad.get("typeId").getAsString().equals(type))
                && (isEmpty(word) || ad.get("advName").getAsString().contains(word.trim())
                || ad.get("shopName").getAsString().contains(word.trim()));
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    /** How often the user shook today: the ad's count, or all ads' when advId is null. */
    private int shakesToday(JsonObject user, String advId) {
        int count = 0;
        for (JsonElement element : state.getAsJsonArray("shakes")) {
            JsonObject shake = element.getAsJsonObject();
            if (shake.get("userId").equals(user.get("userId")) && shake.get("day").getAsString().equals(today())
                    && (advId == null || shake.get("advId").getAsString().equals(advId))) {
                count++;
            }
        }
        return count;
    }

    /** The ad's shakes a day, one more for each share of it today. */
    private int allowedToday(JsonObject user, JsonObject ad) {
        int shares = 0;
        for (JsonElement element : state.getAsJsonArray("shares")) {
            JsonObject share = element.getAsJsonObject();
            if (share.get("userId").equals(user.get("userId")) && share.get("day").getAsString().equals(today())
                    && share.get("adId").getAsString().equals(ad.get("advId").getAsString())) {
                shares++;
            }
        }
        return ad.get("shakeNumber").getAsInt() + shares;
    }

    /**
     * One shake: it costs the ad's coins, counts against the ad's and the day's shakes, and draws
     * one of the ad's prizes in stock by weight (a heart wins nothing). Coins (YB) and red
     * packets (RMB, yuan) are paid to the user; a thing (SW) is kept among the user's prizes.
     */
    private Object shake(Request request, JsonObject user) {
        JsonObject ad = ad(request.param("advId"));
        if (ad == null) {
            return new Answer("ERROR", "广告不存在", null);
        }
        String advId = ad.get("advId").getAsString();
        if (shakesToday(user, advId) >= allowedToday(user, ad) || shakesToday(user, null) >= SHAKES_PER_DAY) {
            return new Answer("NO_SHAKE_COUNT", "当前广告次数已摇完", null);
        }
        long coins = Long.parseLong(user.get("audmoney").getAsString());
        long cost = ad.get("currencyNumber").getAsLong();
        if (coins < cost) {
            return new Answer("NOT_ENOUGH", "摇币不足", null);
        }
        coins -= cost;
        JsonObject record = new JsonObject();
        record.add("userId", user.get("userId"));
        record.addProperty("advId", advId);
        record.addProperty("day", today());
        state.getAsJsonArray("shakes").add(record);
        ad.addProperty("shakeCount", ad.get("shakeCount").getAsInt() + 1);

        int total = 0;
        for (JsonElement prize : ad.getAsJsonArray("prizes")) {
            if (prize.getAsJsonObject().get("stock").getAsInt() > 0) {
                total += prize.getAsJsonObject().get("weight").getAsInt();
            }
        }
        JsonObject won = null;
        int pick = total > 0 ? random.nextInt(total) : 0;
        for (JsonElement element : ad.getAsJsonArray("prizes")) {
            JsonObject prize = element.getAsJsonObject();
            if (won == null && prize.get("stock").getAsInt() > 0 && (pick -= prize.get("weight").getAsInt()) < 0) {
                won = prize;
            }
        }
        String prizeType = won == null ? "XIN" : won.get("prizeType").getAsString();
        String prizeName = won == null ? "" : won.get("prizeName").getAsString();
        if (won != null && !prizeType.equals("XIN")) {
            won.addProperty("stock", won.get("stock").getAsInt() - 1);
            if (prizeType.equals("YB")) {
                coins += Long.parseLong(prizeName);
            } else if (prizeType.equals("RMB")) {
                user.addProperty("balance", String.valueOf(Long.parseLong(user.get("balance").getAsString()) + Long.parseLong(prizeName)));
            }
            JsonObject win = new JsonObject();
            win.add("userId", user.get("userId"));
            win.addProperty("advId", advId);
            win.addProperty("prizeType", prizeType);
            win.addProperty("prizeName", prizeName);
            win.addProperty("day", today());
            state.getAsJsonArray("wins").add(win);
        }
        user.addProperty("audmoney", String.valueOf(coins));
        JsonObject result = new JsonObject();
        result.addProperty("prizeType", prizeType);
        result.addProperty("prizeName", prizeName);
        result.addProperty("thisAdvlastCount", String.valueOf(allowedToday(user, ad) - shakesToday(user, advId)));
        result.addProperty("allAdvlastCount", String.valueOf(SHAKES_PER_DAY - shakesToday(user, null)));
        result.addProperty("currencyLast", String.valueOf(coins));
        result.addProperty("shopName", ad.get("shopName").getAsString());
        result.addProperty("body", prizeType.equals("XIN") ? "在" + ad.get("shopName").getAsString() + "摇到了一颗心"
                : "在" + ad.get("shopName").getAsString() + "摇中了" + prizeName + (prizeType.equals("YB") ? "摇币"
                : prizeType.equals("RMB") ? "元红包" : ""));
        return result;
    }

    /** An ad's page: its shop, counts, the shop's prizes; each view counts as one. */
    private Object adInfo(Request request) {
        JsonObject ad = ad(request.param("advId"));
        if (ad == null) {
            return new Answer("ERROR", "广告不存在", null);
        }
        JsonObject user = sessionUser(request);
        ad.addProperty("browseCount", ad.get("browseCount").getAsInt() + 1);
        JsonObject info = new JsonObject();
        info.add("shop", ad.get("shop"));
        info.addProperty("advName", ad.get("advName").getAsString());
        info.addProperty("shopName", ad.get("shopName").getAsString());
        info.addProperty("shopId", ad.get("shopId").getAsString());
        info.add("shopLogo", ad.getAsJsonObject("shop").get("shopLogo"));
        info.addProperty("browseCount", ad.get("browseCount").getAsString());
        info.addProperty("shakeCount", ad.get("shakeCount").getAsString());
        info.add("currencyLast", user == null ? null : user.get("audmoney"));
        info.addProperty("shareCount", ad.get("shareCount").getAsInt());
        info.addProperty("iwantCount", ad.getAsJsonArray("wantedBy").size());
        info.addProperty("thisUserWant", user != null && contains(ad, "wantedBy", user.get("userId")));
        JsonArray prizes = new JsonArray();
        for (JsonElement prize : state.getAsJsonArray("prizes")) {
            if (prize.getAsJsonObject().get("shopId").getAsString().equals(ad.get("shopId").getAsString())) {
                prizes.add(prize);
            }
        }
        info.add("prizes", prizes);
        return info;
    }

    private Object adCounts(Request request) {
        JsonObject user = sessionUser(request);
        JsonObject ad = ad(request.param("advId"));
        if (ad == null) {
            return new Answer("ERROR", "广告不存在", null);
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("shareCount", ad.get("shareCount").getAsString());
        counts.addProperty("collectCount", String.valueOf(ad.getAsJsonArray("collectedBy").size()));
        counts.addProperty("isCollect", user != null && contains(ad, "collectedBy", user.get("userId")) ? "Y" : "N");
        return counts;
    }

    /** Collects an ad (type 2) or takes it out of the collection (type 1). */
    private Object collect(Request request, JsonObject user) {
        JsonObject ad = ad(request.param("advId"));
        if (ad == null) {
            return new Answer("ERROR", "广告不存在", null);
        }
        JsonArray collectedBy = ad.getAsJsonArray("collectedBy");
        if ("1".equals(request.param("type"))) {
            collectedBy.remove(user.get("userId"));
            return new Answer("SUCCESS", "已取消收藏", null);
        }
        if (!collectedBy.contains(user.get("userId"))) {
            collectedBy.add(user.get("userId"));
        }
        return new Answer("SUCCESS", "收藏成功", null);
    }

    private Object collectedAds(Request request, JsonObject user) {
        JsonArray found = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject();
            if (contains(ad, "collectedBy", user.get("userId")) && matches(ad, request)) {
                found.add(listed(ad, user));
            }
        }
        return found;
    }

    private Object want(Request request, JsonObject user) {
        JsonObject ad = ad(request.param("advId"));
        if (ad == null) {
            return new Answer("ERROR", "广告不存在", null);
        }
        if (contains(ad, "wantedBy", user.get("userId"))) {
            return new Answer("ALREADY_WANT", "您已经想要过了", null);
        }
        ad.getAsJsonArray("wantedBy").add(user.get("userId"));
        return null;
    }

    /** A share done: it counts for the ad, and gives one more shake of it today. */
    private Object shared(Request request, JsonObject user) {
        JsonObject share = new JsonObject();
        share.add("userId", user.get("userId"));
        share.addProperty("adId", String.valueOf(request.param("adId")));
        share.addProperty("shareType", String.valueOf(request.param("shareType")));
        share.addProperty("shareChannel", String.valueOf(request.param("shareChannel")));
        share.addProperty("day", today());
        state.getAsJsonArray("shares").add(share);
        JsonObject ad = ad(request.param("adId"));
        if (ad != null && "ADV".equals(request.param("shareType"))) {
            ad.addProperty("shareCount", ad.get("shareCount").getAsInt() + 1);
        }
        return null;
    }

    /** An ad's comments, newest first, a page as asked; zan and cai are the asking user's. */
    private Object comments(Request request) {
        JsonObject user = sessionUser(request);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("comments")) {
            if (element.getAsJsonObject().get("advId").getAsString().equals(request.param("advId"))) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort((a, b) -> b.get("commentId").getAsInt() - a.get("commentId").getAsInt());
        int limit = Math.max(1, parseInt(request.param("limit"), 10));
        int page = Math.max(1, parseInt(request.param("currentPage"), 1));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            JsonObject comment = found.get(i);
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"commentId", "userId", "nickname", "headImg", "content", "sunComm"}) {
                shown.add(field, comment.get(field));
            }
            shown.addProperty("zanNum", comment.getAsJsonArray("zanBy").size());
            shown.addProperty("caiNum", comment.getAsJsonArray("caiBy").size());
            shown.addProperty("zan", user != null && contains(comment, "zanBy", user.get("userId")));
            shown.addProperty("cai", user != null && contains(comment, "caiBy", user.get("userId")));
            content.add(shown);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalPages", (found.size() + limit - 1) / limit);
        result.add("content", content);
        return result;
    }

    private JsonObject comment(String commentId) {
        return byId("comments", "commentId", commentId);
    }

    /** A comment on the ad, or a reply (parentId) to one of its comments, at a user. */
    private Object addComment(Request request, JsonObject user) {
        String content = request.param("content");
        if (isEmpty(content) || ad(request.param("advId")) == null) {
            return new Answer("ERROR", "评论内容为空", null);
        }
        int commentId = state.get("nextCommentId").getAsInt();
        state.addProperty("nextCommentId", commentId + 1);
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", commentId);
        comment.add("userId", user.get("userId"));
        comment.add("nickname", user.get("nickname"));
        comment.addProperty("content", content);
        if (!isEmpty(request.param("parentId"))) {
            JsonObject parent = comment(request.param("parentId"));
            if (parent == null) {
                return new Answer("ERROR", "评论不存在", null);
            }
            for (JsonElement other : state.getAsJsonArray("users")) {
                if (other.getAsJsonObject().get("userId").getAsString().equals(request.param("atUserId"))) {
                    comment.add("atNickname", other.getAsJsonObject().get("nickname"));
                }
            }
            comment.addProperty("sendType", "REPLY");
            parent.getAsJsonArray("sunComm").add(comment);
        } else {
            comment.addProperty("advId", request.param("advId"));
            comment.add("headImg", user.get("headImg"));
            comment.add("zanBy", new JsonArray());
            comment.add("caiBy", new JsonArray());
            comment.add("sunComm", new JsonArray());
            state.getAsJsonArray("comments").add(comment);
        }
        return new Answer("SUCCESS", "评论成功", null);
    }

    /** Likes (ZAN) or dislikes (CAI) a comment, once each; one takes the other back. */
    private Object zanCai(Request request, JsonObject user) {
        JsonObject comment = comment(request.param("commentId"));
        if (comment == null) {
            return new Answer("ERROR", "评论不存在", null);
        }
        boolean zan = "ZAN".equals(request.param("countType"));
        JsonArray mine = comment.getAsJsonArray(zan ? "zanBy" : "caiBy");
        if (mine.contains(user.get("userId"))) {
            return new Answer("ALREADY", zan ? "您已经赞过了" : "您已经踩过了", null);
        }
        mine.add(user.get("userId"));
        comment.getAsJsonArray(zan ? "caiBy" : "zanBy").remove(user.get("userId"));
        return new Answer("SUCCESS", zan ? "点赞成功" : "踩成功", null);
    }

    private JsonObject catalogued(String prizeId) {
        return byId("prizes", "prizeId", prizeId);
    }

    private JsonObject userPrize(String userPrizeId) {
        return byId("userPrizes", "userPrizeId", userPrizeId);
    }

    /** A user's prize as the app reads it: the catalogue's fields, then its own, and its owner. */
    private JsonObject shownPrize(JsonObject owned) {
        JsonObject shown = new JsonParser().parse(catalogued(owned.get("prizeId").getAsString()).toString()).getAsJsonObject();
        for (java.util.Map.Entry<String, JsonElement> field : owned.entrySet()) {
            shown.add(field.getKey(), field.getValue());
        }
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userId").equals(owned.get("userId"))) {
                shown.add("nickname", user.getAsJsonObject().get("nickname"));
                shown.add("owerName", user.getAsJsonObject().get("nickname"));
                shown.add("username", user.getAsJsonObject().get("username"));
            }
        }
        return shown;
    }

    /** One page of a list in the shape of the prize lists. */
    private static JsonObject page(List<JsonObject> all, Request request) {
        int limit = Math.max(1, parseInt(request.param("limit"), 10));
        int page = Math.max(1, parseInt(request.param("currentPage"), 1));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            content.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalPages", (all.size() + limit - 1) / limit);
        result.addProperty("totalElements", all.size());
        result.addProperty("number", page - 1);
        result.addProperty("size", limit);
        result.addProperty("numberOfElements", content.size());
        result.addProperty("firstPage", page == 1);
        result.addProperty("first", page == 1);
        result.addProperty("lastPage", page * limit >= all.size());
        result.addProperty("last", page * limit >= all.size());
        result.add("content", content);
        return result;
    }

    /** The prizes on sale: a shop's, the official or the shops' ones, or the hot ones. */
    private Object prizeList(Request request) {
        String type = request.param("searchType");
        String shopId = request.param("shopId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("prizes")) {
            JsonObject prize = element.getAsJsonObject();
            boolean shown = !isEmpty(shopId) ? prize.get("shopId").getAsString().equals(shopId)
                    : isEmpty(type) || (type.equals("hot") ? "Y".equals(prize.get("isHot").getAsString())
                    : prize.get("source").getAsString().equals(type));
            if (shown && "Y".equals(prize.get("isShow").getAsString())) {
                found.add(prize);
            }
        }
        return page(found, request);
    }

    /** What users have put up for resale. */
    private Object resaleList(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("userPrizes")) {
            if (element.getAsJsonObject().get("isExchange").getAsInt() == 2) {
                found.add(shownPrize(element.getAsJsonObject()));
            }
        }
        return page(found, request);
    }

    /** A prize on sale (infoType 1, by prizeId) or a user's prize (infoType 2, by userPrizeId). */
    private Object prizeInfo(Request request) {
        if ("2".equals(request.param("infoType"))) {
            JsonObject owned = userPrize(request.param("prizeId"));
            return owned == null || owned.has("deleted") ? new Answer("ERROR", "奖品不存在", null) : shownPrize(owned);
        }
        JsonObject prize = catalogued(request.param("prizeId"));
        return prize == null ? new Answer("ERROR", "奖品不存在", null) : prize;
    }

    /** The user's prizes: not redeemed, redeemed, or up for resale. */
    private Object myPrizes(Request request, JsonObject user) {
        int wanted = "AlreadyRedemption".equals(request.param("searchType")) ? 0
                : "Resale".equals(request.param("searchType")) ? 2 : 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("userPrizes")) {
            JsonObject owned = element.getAsJsonObject();
            if (owned.get("userId").equals(user.get("userId")) && owned.get("isExchange").getAsInt() == wanted
                    && !owned.has("deleted")) {
                found.add(shownPrize(owned));
            }
        }
        return page(found, request);
    }

    /** The user's coins (SHAKE_B) or ingots (YB). */
    private static long purse(JsonObject user, String currency) {
        return "YB".equals(currency) ? user.get("bomoney").getAsLong() : Long.parseLong(user.get("audmoney").getAsString());
    }

    private static void setPurse(JsonObject user, String currency, long amount) {
        if ("YB".equals(currency)) {
            user.addProperty("bomoney", amount);
        } else {
            user.addProperty("audmoney", String.valueOf(amount));
        }
    }

    /** Whether the user has that many coins or ingots: YES or NO. */
    private Object checkCoins(Request request, JsonObject user) {
        String currency = request.param("currencyType");
        long needed = parseInt(request.param("number"), 0);
        if (purse(user, currency) >= needed) {
            return new Answer("YES", "余额充足", null);
        }
        return new Answer("NO", ("YB".equals(currency) ? "您的元宝不足" : "您的摇币不足") + "，还差" + (needed - purse(user, currency)), null);
    }

    /**
     * Buys with coins or ingots: a prize on sale (infoType 1), one prize of the user's own per
     * unit, or a prize up for resale (infoType 2), whose price goes to the seller. The answer is
     * the new prize's userPrizeId.
     */
    private Object buy(Request request, JsonObject user) {
        int number = Math.max(1, parseInt(request.param("number"), 1));
        if ("2".equals(request.param("infoType"))) {
            JsonObject owned = userPrize(request.param("prizeId"));
            if (owned == null || owned.get("isExchange").getAsInt() != 2) {
                return new Answer("ERROR", "该奖品不在转卖中", null);
            }
            if (owned.get("userId").equals(user.get("userId"))) {
                return new Answer("ERROR", "不能购买自己转卖的奖品", null);
            }
            String currency = catalogued(owned.get("prizeId").getAsString()).get("exchangeCurrencyType").getAsString();
            long price = owned.get("sellCurrency").getAsLong();
            if (purse(user, currency) < price) {
                return new Answer("NO", "余额不足", null);
            }
            setPurse(user, currency, purse(user, currency) - price);
            for (JsonElement seller : state.getAsJsonArray("users")) {
                if (seller.getAsJsonObject().get("userId").equals(owned.get("userId"))) {
                    setPurse(seller.getAsJsonObject(), currency, purse(seller.getAsJsonObject(), currency) + price);
                }
            }
            owned.add("userId", user.get("userId"));
            owned.addProperty("isExchange", 1);
            owned.remove("sellCurrency");
            return owned.get("userPrizeId").getAsLong();
        }
        JsonObject prize = catalogued(request.param("prizeId"));
        if (prize == null || !"Y".equals(prize.get("isShow").getAsString())) {
            return new Answer("ERROR", "奖品不存在", null);
        }
        String currency = prize.get("exchangeCurrencyType").getAsString();
        if ("RMB".equals(currency)) {
            return new Answer("ERROR", "该奖品需要付款购买", null);
        }
        if (prize.get("prizeNumberLast").getAsInt() < number) {
            return new Answer("ERROR", "奖品库存不足", null);
        }
        long cost = prize.get("exchangeCurrency").getAsLong() * number;
        if (purse(user, currency) < cost) {
            return new Answer("NO", "余额不足", null);
        }
        setPurse(user, currency, purse(user, currency) - cost);
        return give(user, prize, number);
    }

    private JsonObject mine(Request request, JsonObject user) {
        JsonObject owned = userPrize(request.param("userPrizeId"));
        return owned != null && owned.get("userId").equals(user.get("userId")) && !owned.has("deleted") ? owned : null;
    }

    /** Redeems a prize: shipped to the address given, or with the shop's code or the details typed. */
    private Object redeem(Request request, JsonObject user) {
        JsonObject owned = mine(request, user);
        if (owned == null || owned.get("isExchange").getAsInt() != 1) {
            return new Answer("ERROR", "该奖品不能兑换", null);
        }
        boolean shipped = !isEmpty(request.param("yjAddress"));
        if (!shipped && isEmpty(request.param("shopCode")) && isEmpty(request.param("xnInfo"))) {
            return new Answer("ERROR", "请填写兑换信息", null);
        }
        JsonElement shopCode = catalogued(owned.get("prizeId").getAsString()).get("shopCode");
        if (!isEmpty(request.param("shopCode")) && (shopCode == null
                || !shopCode.getAsString().equalsIgnoreCase(request.param("shopCode").trim()))) {
            return new Answer("CODE_ERROR", "商家码错误", null);
        }
        for (String field : new String[]{"shopCode", "xnInfo", "yjPhone", "yjName", "yjAddress", "fxInfo"}) {
            if (!isEmpty(request.param(field))) {
                owned.addProperty(field, request.param(field));
            }
        }
        owned.addProperty("isExchange", 0);
        // a prize to ship waits for the shop to send it; one redeemed on the spot is received
        owned.addProperty("logisticsStatus", shipped ? "UNFILLED" : "RECEIPT");
        return new Answer("SUCCESS", "兑换成功", null);
    }

    /** Adds prizes of the catalogue to the user's own; the last one's userPrizeId. */
    private long give(JsonObject user, JsonObject prize, int number) {
        prize.addProperty("prizeNumberLast", prize.get("prizeNumberLast").getAsInt() - number);
        long userPrizeId = 0;
        for (int i = 0; i < number; i++) {
            userPrizeId = state.get("nextUserPrizeId").getAsLong();
            state.addProperty("nextUserPrizeId", userPrizeId + 1);
            JsonObject owned = new JsonObject();
            owned.addProperty("userPrizeId", userPrizeId);
            owned.add("userId", user.get("userId"));
            owned.addProperty("prizeId", prize.get("prizeId").getAsString());
            owned.addProperty("isExchange", 1);
            owned.addProperty("exchangeTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            state.getAsJsonArray("userPrizes").add(owned);
        }
        return userPrizeId;
    }

    /**
     * Pays from the balance (in fen): a prize sold for money (RMB_BUY) becomes the user's. The
     * balance must cover it.
     */
    private Object balanceBuy(Request request, JsonObject user) {
        if (String.valueOf(request.param("orderType")).contains("WISHING")) {
            return wishBalanceBuy(request, user);
        }
        if (!"RMB_BUY".equals(request.param("orderType"))) {
            return new Answer("ERROR", "不支持的订单类型", null);
        }
        JsonObject prize = catalogued(request.param("dataId"));
        if (prize == null || !"RMB".equals(prize.get("exchangeCurrencyType").getAsString())) {
            return new Answer("ERROR", "奖品不存在", null);
        }
        int number = Math.max(1, parseInt(request.param("number"), 1));
        if (prize.get("prizeNumberLast").getAsInt() < number) {
            return new Answer("ERROR", "奖品库存不足", null);
        }
        long cost = prize.get("exchangeCurrency").getAsLong() * number;
        long balance = Long.parseLong(user.get("balance").getAsString());
        if (balance < cost) {
            return new Answer("NOT_ENOUGH", "余额不足", null);
        }
        user.addProperty("balance", String.valueOf(balance - cost));
        give(user, prize, number);
        return new Answer("SUCCESS", "支付成功", null);
    }

    /** The phone's contacts, each marked YQS when the number is a user's. */
    private Object matchContacts(Request request) {
        JsonArray matched = new JsonArray();
        for (JsonElement element : new JsonParser().parse(String.valueOf(request.param("jsonString"))).getAsJsonArray()) {
            JsonObject contact = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("name", contact.get("name"));
            row.add("phone", contact.get("phone"));
            row.addProperty("type", user(contact.get("phone").getAsString()) != null ? "YQS" : "OTHER");
            matched.add(row);
        }
        return matched;
    }

    /** Gives a prize not yet redeemed to the user with that phone. */
    private Object donate(Request request, JsonObject user) {
        JsonObject owned = mine(request, user);
        if (owned == null || owned.get("isExchange").getAsInt() != 1) {
            return new Answer("ERROR", "该奖品不能转赠", null);
        }
        JsonObject friend = user(String.valueOf(request.param("phone")));
        if (friend == null) {
            return new Answer("USER_NOT_EXIST", "对方还不是摇钱树用户", null);
        }
        if (friend == user) {
            return new Answer("ERROR", "不能转赠给自己", null);
        }
        owned.add("userId", friend.get("userId"));
        return new Answer("SUCCESS", "转赠成功", null);
    }

    /** Counts an SMS invite the user sent. */
    private Object invited(JsonObject user) {
        user.addProperty("invitesSent", (user.has("invitesSent") ? user.get("invitesSent").getAsInt() : 0) + 1);
        return null;
    }

    private JsonObject draw(String blcId) {
        return byId("draws", "blcId", blcId);
    }

    private static boolean opened(JsonObject draw) {
        return draw.has("winBlcCode");
    }

    /** How many draws are open for coins (AUDMONEY) and for ingots (BOMONEY). */
    private Object drawCounts(Request request) {
        int coins = 0;
        int ingots = 0;
        for (JsonElement element : state.getAsJsonArray("draws")) {
            JsonObject draw = element.getAsJsonObject();
            if (!opened(draw)) {
                if ("AUDMONEY".equals(draw.get("joinType").getAsString())) {
                    coins++;
                } else {
                    ingots++;
                }
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("audmoneyCount", coins);
        counts.addProperty("bomoneyCount", ingots);
        counts.addProperty("audmoneyImgUrl", "blc/audmoney.png");
        counts.addProperty("bomoneyImgUrl", "blc/bomoney.png");
        return counts;
    }

    private int codesOf(JsonObject draw, JsonElement userId) {
        int count = 0;
        for (JsonElement entry : draw.getAsJsonArray("entries")) {
            if (entry.getAsJsonObject().get("userId").equals(userId)) {
                count++;
            }
        }
        return count;
    }

    /** The draws still open for a kind of entry, with how often the asking user joined each. */
    private Object openDraws(Request request) {
        JsonObject user = sessionUser(request);
        JsonArray found = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("draws")) {
            JsonObject draw = element.getAsJsonObject();
            if (!opened(draw) && draw.get("joinType").getAsString().equals(request.param("joinType"))) {
                JsonObject shown = new JsonObject();
                for (String field : new String[]{"blcId", "blcName", "address", "imgPath", "backGroundColor", "openTime",
                        "prizeId", "blcRule", "joinType", "useCurrency"}) {
                    shown.add(field, draw.get(field));
                }
                shown.addProperty("countThisUserBlc", user == null ? 0 : codesOf(draw, user.get("userId")));
                found.add(shown);
            }
        }
        return found;
    }

    /**
     * Joins a draw: it costs its coins (AUDMONEY) or ingots (BOMONEY) and gives one code. When
     * all its codes are given out, the draw opens: one code is drawn at random, and its holder
     * gets the prize.
     */
    private Object joinDraw(Request request, JsonObject user) {
        JsonObject draw = draw(request.param("blcId"));
        if (draw == null || opened(draw)) {
            return new Answer("ERROR", "博奖已结束", null);
        }
        String currency = "AUDMONEY".equals(draw.get("joinType").getAsString()) ? "SHAKE_B" : "YB";
        long cost = draw.get("useCurrency").getAsLong();
        if (purse(user, currency) < cost) {
            return new Answer("NO", "余额不足", null);
        }
        setPurse(user, currency, purse(user, currency) - cost);
        JsonArray entries = draw.getAsJsonArray("entries");
        String code = String.valueOf(10000001 + entries.size());
        JsonObject entry = new JsonObject();
        entry.add("userId", user.get("userId"));
        entry.addProperty("code", code);
        entries.add(entry);
        if (entries.size() >= draw.get("capacity").getAsInt()) {
            JsonObject winner = entries.get(random.nextInt(entries.size())).getAsJsonObject();
            draw.addProperty("winBlcCode", winner.get("code").getAsString());
            draw.add("winnerId", winner.get("userId"));
            draw.addProperty("openTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            for (JsonElement other : state.getAsJsonArray("users")) {
                if (other.getAsJsonObject().get("userId").equals(winner.get("userId"))) {
                    give(other.getAsJsonObject(), catalogued(draw.get("prizeId").getAsString()), 1);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("thisBlcCode", code);
        result.addProperty("gl", (double) codesOf(draw, user.get("userId")) / draw.get("capacity").getAsInt());
        return result;
    }

    private JsonObject drawUser(JsonObject draw, JsonObject user) {
        JsonObject shown = new JsonObject();
        shown.addProperty("userId", user.get("userId").getAsString());
        shown.add("headImg", user.get("headImg"));
        shown.add("nickname", user.get("nickname"));
        shown.addProperty("blcCount", String.valueOf(codesOf(draw, user.get("userId"))));
        return shown;
    }

    /** A draw's room: its prize, who joined, the asking user's codes, and the winning code once open. */
    private Object drawRoom(Request request, JsonObject user) {
        JsonObject draw = draw(request.param("blcId"));
        if (draw == null) {
            return new Answer("ERROR", "博奖不存在", null);
        }
        JsonObject prize = catalogued(draw.get("prizeId").getAsString());
        JsonObject room = new JsonObject();
        for (String field : new String[]{"blcId", "prizeId", "openTime", "joinType"}) {
            room.add(field, draw.get(field));
        }
        room.addProperty("useCurrency", draw.get("useCurrency").getAsString());
        room.add("blcTitle", draw.get("blcName"));
        room.add("blcInfo", draw.get("blcRule"));
        room.addProperty("openStaus", opened(draw) ? "Y" : "N");
        JsonObject owner = new JsonObject();
        owner.add("prizeName", prize.get("prizeName"));
        owner.add("prizeThumbImg", prize.get("prizeThumbImg"));
        owner.add("prizePrice", prize.get("prizePrice"));
        JsonArray users = new JsonArray();
        JsonArray mine = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement element : draw.getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("userId").equals(user.get("userId"))) {
                mine.add(entry.get("code"));
            }
            for (JsonElement other : state.getAsJsonArray("users")) {
                JsonObject o = other.getAsJsonObject();
                if (o.get("userId").equals(entry.get("userId")) && !seen.contains(o.get("userId").getAsString())) {
                    seen.add(o.get("userId").getAsString());
                    users.add(drawUser(draw, o));
                }
                if (opened(draw) && o.get("userId").equals(draw.get("winnerId"))) {
                    owner.addProperty("userId", o.get("userId").getAsString());
                    owner.add("headImg", o.get("headImg"));
                    owner.add("nickname", o.get("nickname"));
                }
            }
        }
        room.add("owner", owner);
        room.add("users", users);
        room.add("blcCode", mine);
        room.add("thisBlcUser", drawUser(draw, user));
        room.addProperty("gl", (double) mine.size() / draw.get("capacity").getAsInt());
        if (opened(draw)) {
            room.add("winBlcCode", draw.get("winBlcCode"));
        }
        return room;
    }

    /** The codes a user holds in a draw. */
    private Object drawCodesOf(Request request) {
        JsonObject draw = draw(request.param("blcId"));
        if (draw == null) {
            return new Answer("ERROR", "博奖不存在", null);
        }
        JsonObject found = new JsonObject();
        JsonArray codes = new JsonArray();
        for (JsonElement element : draw.getAsJsonArray("entries")) {
            if (element.getAsJsonObject().get("userId").getAsString().equals(request.param("userId"))) {
                codes.add(element.getAsJsonObject().get("code"));
            }
        }
        for (JsonElement other : state.getAsJsonArray("users")) {
            if (other.getAsJsonObject().get("userId").getAsString().equals(request.param("userId"))) {
                found.add("nickname", other.getAsJsonObject().get("nickname"));
            }
        }
        found.add("userBlcCodes", codes);
        return found;
    }

    /** The draws the user joined: still waiting (wait) or opened (already). */
    private Object myDraws(Request request, JsonObject user) {
        boolean wantOpened = "already".equals(request.param("searchType"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("draws")) {
            JsonObject draw = element.getAsJsonObject();
            if (codesOf(draw, user.get("userId")) > 0 && opened(draw) == wantOpened) {
                JsonObject prize = catalogued(draw.get("prizeId").getAsString());
                JsonObject shown = new JsonObject();
                for (String field : new String[]{"blcId", "blcName", "address", "openTime"}) {
                    shown.add(field, draw.get(field));
                }
                for (String field : new String[]{"prizeName", "prizeThumbImg", "prizeBigImg"}) {
                    shown.add(field, prize.get(field));
                }
                found.add(shown);
            }
        }
        return page(found, request);
    }

    /** Confirms that a shipped prize arrived (the shop ships it outside the app). */
    private Object received(Request request, JsonObject user) {
        JsonObject owned = mine(request, user);
        if (owned == null || !owned.has("logisticsStatus") || !"SHIPPED".equals(owned.get("logisticsStatus").getAsString())) {
            return new Answer("ERROR", "该奖品还未发货", null);
        }
        owned.addProperty("logisticsStatus", "RECEIPT");
        return "RECEIPT";
    }

    /** Deletes a redeemed prize from the user's list. */
    private Object deletePrize(Request request, JsonObject user) {
        JsonObject owned = mine(request, user);
        if (owned == null || owned.get("isExchange").getAsInt() != 0) {
            return new Answer("ERROR", "只能删除已兑换的奖品", null);
        }
        owned.addProperty("deleted", true);
        return new Answer("SUCCESS", "删除成功", null);
    }

    /** Puts a prize up for resale at a price, or takes it back. */
    private Object resell(Request request, JsonObject user, boolean up) {
        JsonObject owned = mine(request, user);
        if (owned == null || owned.get("isExchange").getAsInt() != (up ? 1 : 2)) {
            return new Answer("ERROR", up ? "该奖品不能转卖" : "该奖品不在转卖中", null);
        }
        if (up) {
            long price = parseInt(request.param("currNumber"), 0);
            if (price <= 0) {
                return new Answer("ERROR", "请输入转卖价格", null);
            }
            owned.addProperty("sellCurrency", price);
            owned.addProperty("isExchange", 2);
            return new Answer("SUCCESS", "转卖成功", null);
        }
        owned.remove("sellCurrency");
        owned.addProperty("isExchange", 1);
        return new Answer("SUCCESS", "撤销成功", null);
    }

    /**
     * A ranking of the users: by prizes won (HY), by shakes (YS) or by coins (FH), with the
     * asking user's place.
     */
    private Object ranking(Request request) {
        String type = String.valueOf(request.param("searchType"));
        List<JsonObject> users = new ArrayList<>();
        Map<String, Long> scores = new HashMap<>();
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            long score = 0;
            if (type.equals("FH")) {
                score = Long.parseLong(user.get("audmoney").getAsString());
            } else {
                for (JsonElement record : state.getAsJsonArray(type.equals("YS") ? "shakes" : "wins")) {
                    if (record.getAsJsonObject().get("userId").equals(user.get("userId"))) {
                        score++;
                    }
                }
            }
            scores.put(user.get("userId").getAsString(), score);
            users.add(user);
        }
        users.sort((a, b) -> Long.compare(scores.get(b.get("userId").getAsString()), scores.get(a.get("userId").getAsString())));
        JsonArray list = new JsonArray();
        for (JsonObject user : users) {
            JsonObject row = new JsonObject();
            row.add("nickname", user.get("nickname"));
            row.add("headImg", user.get("headImg"));
            row.addProperty("number", String.valueOf(scores.get(user.get("userId").getAsString())));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("userRanKingLists", list);
        JsonObject me = sessionUser(request);
        if (me != null) {
            JsonObject mine = new JsonObject();
            long score = scores.get(me.get("userId").getAsString());
            mine.addProperty("count", score);
            mine.addProperty("mingci", String.valueOf(users.indexOf(me) + 1));
            mine.addProperty("body", "您排在第" + (users.indexOf(me) + 1) + "名");
            result.add("thisUserRanKing", mine);
        }
        return result;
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
        InetAddress address = InetAddress.getByName("api.service.example");
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    private final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();

    /** Whether a request is being answered now (for a test that waits for the app's calls). */
    public boolean busy() {
        return answering.get() > 0;
    }

    private void handle(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            for (String imageHost : IMAGE_HOSTS) {
                if (imageHost.equals(host)) {
                    send(exchange, 200, "image/png", placeholder());
                    return;
                }
            }
            Route route = routes.containsKey(path) ? routes.get(path) : routes.get(path.replaceFirst("/\\d+$", "/{id}"));
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + host + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = read(exchange);
            if (!routes.containsKey(path)) {
                request.params.put("id", path.substring(path.lastIndexOf('/') + 1));
            }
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
        } finally {
            answering.decrementAndGet();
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

    // Wishes and merchants (jobs 68-73)

    private static final long RELEASE_INGOTS = 10;

    private static String wishTime(java.time.LocalDateTime time) {
        return time.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private JsonObject wish(String wishingUserId) {
        JsonObject wish = byId("wishes", "wishingUserId", String.valueOf(wishingUserId));
        return wish == null || wish.has("deleted") ? null : wish;
    }

    private JsonObject userById(JsonElement userId) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userId").equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** How many shares of the wish the user has paid for. */
    private static int helpsBy(JsonObject wish, JsonElement userId) {
        int shares = 0;
        for (JsonElement help : wish.getAsJsonArray("helps")) {
            if (help.getAsJsonObject().get("userId").equals(userId)) {
                shares += help.getAsJsonObject().get("helpNumber").getAsInt();
            }
        }
        return shares;
    }

    /** A helper as the app reads one: the user's names and picture, and the shares paid. */
    private JsonObject helper(JsonElement userId, int shares) {
        JsonObject user = userById(userId);
        JsonObject shown = new JsonObject();
        shown.add("userId", userId);
        shown.add("username", user.get("username"));
        shown.add("nickname", user.get("nickname"));
        shown.add("headImg", user.get("headImg"));
        shown.addProperty("helpNumber", shares);
        return shown;
    }

    /** The helpers of a wish, one row each, the owner left out when asked. */
    private JsonArray helpers(JsonObject wish, boolean withOwner) {
        List<JsonElement> seen = new ArrayList<>();
        JsonArray rows = new JsonArray();
        for (JsonElement help : wish.getAsJsonArray("helps")) {
            JsonElement userId = help.getAsJsonObject().get("userId");
            if (!seen.contains(userId) && (withOwner || !userId.equals(wish.get("userId")))) {
                seen.add(userId);
                rows.add(helper(userId, helpsBy(wish, userId)));
            }
        }
        return rows;
    }

    /** A wish as the app reads it: its own fields, its owner's names, its helpers and the viewer's shares. */
    private JsonObject shownWish(JsonObject wish, JsonObject viewer) {
        JsonObject shown = new JsonParser().parse(wish.toString()).getAsJsonObject();
        shown.remove("helps");
        JsonObject owner = userById(wish.get("userId"));
        shown.add("nickname", owner.get("nickname"));
        shown.add("headImg", owner.get("headImg"));
        shown.add("username", owner.get("username"));
        shown.add("helpUserList", helpers(wish, true));
        shown.addProperty("helpThisWishingNum", viewer == null ? 0 : helpsBy(wish, viewer.get("userId")));
        return shown;
    }

    private static boolean raising(JsonObject wish) {
        return "PASS".equals(text(wish, "status")) && "ING".equals(text(wish, "passStatus"));
    }

    /** Wishes on the tree (DL: passed and being raised), in the pool (all passed), or the user's own (my). */
    private Object wishList(Request request) {
        JsonObject viewer = sessionUser(request);
        String type = String.valueOf(request.param("searchType"));
        if ("my".equals(type) && viewer == null) {
            return new Answer("NO_LOGIN", "请先登录", null);
        }
        String word = request.param("content");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("wishes")) {
            JsonObject wish = element.getAsJsonObject();
            boolean listed = "my".equals(type) ? wish.get("userId").equals(viewer.get("userId"))
                    : "DL".equals(type) ? raising(wish) : "PASS".equals(text(wish, "status"));
            if (listed && !wish.has("deleted") && (isEmpty(word) || text(wish, "wishingTitle").contains(word.trim()))) {
                found.add(shownWish(wish, viewer));
            }
        }
        return page(found, request);
    }

    /** Wishes the user helped that are not the user's own. */
    private Object helpedWishes(Request request, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("wishes")) {
            JsonObject wish = element.getAsJsonObject();
            if (!wish.has("deleted") && !wish.get("userId").equals(user.get("userId")) && helpsBy(wish, user.get("userId")) > 0) {
                found.add(shownWish(wish, user));
            }
        }
        return page(found, request);
    }

    /** One wish waits for review at a time: a user with one waiting can't release another. */
    private Object canRelease(JsonObject user) {
        for (JsonElement element : state.getAsJsonArray("wishes")) {
            JsonObject wish = element.getAsJsonObject();
            if (!wish.has("deleted") && wish.get("userId").equals(user.get("userId")) && "ING".equals(text(wish, "status"))) {
                return new Answer("NO", "您有一个愿望正在审核中，审核后才能再许愿", null);
            }
        }
        return new Answer("YES", "可以许愿", null);
    }

    /** A release costs ingots: YES when the user has enough. */
    private Object releaseIngots(JsonObject user) {
        return purse(user, "YB") >= RELEASE_INGOTS ? new Answer("YES", "元宝充足", null)
                : new Answer("NOT_ENOUGH", "元宝不足", null);
    }

    private static int months(String aging) {
        int months = parseInt(aging, 0);
        return months >= 1 && months <= 3 ? months : 0;
    }

    private static long fen(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan.trim()) * 100);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Checks a wish's fields as release and edit send them; null when they are fine. */
    private static Answer badWish(Request request) {
        if (isEmpty(request.param("wishingTitle")) || isEmpty(request.param("story"))) {
            return new Answer("ERROR", "愿望名称和故事不能为空", null);
        }
        if (fen(String.valueOf(request.param("wishingPrice"))) <= 0 || parseInt(request.param("numberPeople"), 0) <= 0) {
            return new Answer("ERROR", "愿望价值和帮助次数须大于0", null);
        }
        return months(request.param("aging")) == 0 ? new Answer("ERROR", "时效须为1到3个月", null) : null;
    }

    /** Sets a wish's fields from a release or an edit: the value in fen, each help's share rounded up. */
    private static void fillWish(JsonObject wish, Request request) {
        long price = fen(request.param("wishingPrice"));
        int people = parseInt(request.param("numberPeople"), 1);
        wish.addProperty("wishingTitle", request.param("wishingTitle"));
        wish.addProperty("story", request.param("story"));
        wish.addProperty("wishingPrice", price);
        wish.addProperty("numberPeople", people);
        wish.addProperty("peoplePrice", (price + people - 1) / people);
        wish.addProperty("raiseMonth", months(request.param("aging")));
        wish.addProperty("status", "ING");
        wish.remove("rejectReason");
    }

    /** Releases a wish: it costs the ingots and waits for review. */
    private Object releaseWish(Request request, JsonObject user) {
        Answer bad = badWish(request);
        if (bad != null) {
            return bad;
        }
        Answer allowed = (Answer) canRelease(user);
        if (!"YES".equals(allowed.code)) {
            return allowed;
        }
        if (purse(user, "YB") < RELEASE_INGOTS) {
            return new Answer("NOT_ENOUGH", "元宝不足，发布愿望需要" + RELEASE_INGOTS + "元宝", null);
        }
        setPurse(user, "YB", purse(user, "YB") - RELEASE_INGOTS);
        int id = state.get("nextWishId").getAsInt();
        state.addProperty("nextWishId", id + 1);
        JsonObject wish = new JsonObject();
        wish.addProperty("wishingUserId", id);
        wish.add("userId", user.get("userId"));
        fillWish(wish, request);
        wish.addProperty("source", "PERSONAL");
        wish.addProperty("alreadyHelpNumber", 0);
        wish.addProperty("wishingImg", "wish/new.png");
        wish.add("yqsWishingImgs", new JsonArray());
        wish.addProperty("rowAddTime", wishTime(java.time.LocalDateTime.now()));
        wish.add("helps", new JsonArray());
        state.getAsJsonArray("wishes").add(wish);
        JsonObject released = new JsonObject();
        for (String field : new String[]{"wishingTitle", "story", "numberPeople"}) {
            released.add(field, wish.get(field));
        }
        released.addProperty("wishingPrice", request.param("wishingPrice"));
        released.addProperty("aging", wish.get("raiseMonth").getAsInt());
        return new Answer("SUCCESS", "愿望已提交，请等待审核", released);
    }

    /**
     * A test's own call, as the operator's review: a passed wish hangs on the tree and is raised
     * for its months; a rejected one can be edited and sent again.
     */
    public synchronized void review(int wishingUserId, boolean pass, String reason) {
        JsonObject wish = wish(String.valueOf(wishingUserId));
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        wish.addProperty("status", pass ? "PASS" : "REJECT");
        if (pass) {
            wish.addProperty("passStatus", "ING");
            wish.addProperty("passTime", wishTime(now));
            wish.addProperty("wishingEndTime", wishTime(now.plusMonths(wish.get("raiseMonth").getAsInt())));
        } else {
            wish.addProperty("rejectReason", reason);
        }
    }

    private Object wishInfo(Request request) {
        JsonObject wish = wish(request.param("wishingUserId"));
        return wish == null ? new Answer("ERROR", "愿望不存在", null) : shownWish(wish, sessionUser(request));
    }

    /** The owner edits a rejected wish, which then waits for review again. */
    private Object updateWish(Request request, JsonObject user) {
        JsonObject wish = wish(request.param("wishingUserId"));
        if (wish == null || !wish.get("userId").equals(user.get("userId"))) {
            return new Answer("ERROR", "愿望不存在", null);
        }
        if (!"REJECT".equals(text(wish, "status"))) {
            return new Answer("ERROR", "只有审核失败的愿望可以修改", null);
        }
        Answer bad = badWish(request);
        if (bad != null) {
            return bad;
        }
        fillWish(wish, request);
        return shownWish(wish, user);
    }

    /** The owner deletes a wish that is rejected or waits for review, or one whose raising failed. */
    private Object deleteWish(Request request, JsonObject user) {
        JsonObject wish = wish(request.param("id"));
        if (wish == null || !wish.get("userId").equals(user.get("userId"))) {
            return new Answer("ERROR", "愿望不存在", null);
        }
        String passStatus = String.valueOf(text(wish, "passStatus"));
        if ("PASS".equals(text(wish, "status")) && !passStatus.startsWith("FAIL")) {
            return new Answer("ERROR", "愿望正在进行中，不能删除", null);
        }
        wish.addProperty("deleted", true);
        return new Answer("SUCCESS", "删除成功", null);
    }

    /** Those who may be drawn: the wish's helpers other than its owner. */
    private Object wishHelpers(Request request) {
        JsonObject wish = wish(request.param("wishingUserId"));
        return wish == null ? new Answer("ERROR", "愿望不存在", null) : helpers(wish, false);
    }

    /**
     * The owner of a wish that was raised and claimed draws one of its helpers at random; the
     * one drawn gets a tenth of the sum raised on the balance.
     */
    private Object drawHelper(Request request, JsonObject user) {
        JsonObject wish = wish(request.param("wishingUserId"));
        if (wish == null || !wish.get("userId").equals(user.get("userId"))) {
            return new Answer("ERROR", "愿望不存在", null);
        }
        if (!"ALREADY_PAY".equals(text(wish, "passStatus"))) {
            return new Answer("ERROR", "愿望还不能抽奖", null);
        }
        JsonArray candidates = helpers(wish, false);
        if (candidates.size() == 0) {
            return new Answer("ERROR", "没有可以抽奖的小伙伴", null);
        }
        JsonObject lucky = candidates.get(random.nextInt(candidates.size())).getAsJsonObject();
        JsonObject winner = userById(lucky.get("userId"));
        long raised = wish.get("peoplePrice").getAsLong() * wish.get("alreadyHelpNumber").getAsLong();
        winner.addProperty("balance", String.valueOf(Long.parseLong(winner.get("balance").getAsString()) + raised / 10));
        wish.add("luckUserId", lucky.get("userId"));
        wish.addProperty("passStatus", "SUCCESS");
        wish.addProperty("logisticsStatus", "UNFILLED");
        return lucky;
    }

    private Object officialPage(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement official : state.getAsJsonArray("officialWishes")) {
            found.add(official.getAsJsonObject());
        }
        return page(found, request);
    }

    private Object officialInfo(Request request) {
        JsonObject official = byId("officialWishes", "wishingOfficialId", String.valueOf(request.param("wishingOfficialId")));
        return official == null ? new Answer("ERROR", "愿望不存在", null) : official;
    }

    /**
     * Pays a wish order from the balance (in fen): helping a wish (HELP_WISHING, shares up to
     * those left), its owner claiming the raised wish to an address (GET_WISHING_PRIZE), or taking
     * an official wish as one's own with the shares paid for it (GET_WISHING_PAY).
     */
    private Object wishBalanceBuy(Request request, JsonObject user) {
        String type = request.param("orderType");
        int number = Math.max(1, parseInt(request.param("number"), 1));
        if ("GET_WISHING_PAY".equals(type)) {
            return takeOfficial(request, user, number);
        }
        JsonObject wish = wish(request.param("dataId"));
        if (wish == null || !"PASS".equals(text(wish, "status"))) {
            return new Answer("ERROR", "愿望不存在", null);
        }
        boolean claim = "GET_WISHING_PRIZE".equals(type);
        if (claim && (!wish.get("userId").equals(user.get("userId")) || !"WAITGET".equals(text(wish, "passStatus")))) {
            return new Answer("ERROR", "愿望还不能领取", null);
        }
        if (claim && (isEmpty(request.param("deliveryPhone")) || isEmpty(request.param("deliveryAddr")))) {
            return new Answer("ERROR", "请添加收货地址", null);
        }
        int left = wish.get("numberPeople").getAsInt() - wish.get("alreadyHelpNumber").getAsInt();
        if (!claim && (!raising(wish) || number > left)) {
            return new Answer("ERROR", left <= 0 ? "愿望已筹满" : "最多还能帮助" + left + "次", null);
        }
        long cost = wish.get("peoplePrice").getAsLong() * (claim ? 1 : number);
        long balance = Long.parseLong(user.get("balance").getAsString());
        if (balance < cost) {
            return new Answer("NOT_ENOUGH", "余额不足", null);
        }
        user.addProperty("balance", String.valueOf(balance - cost));
        if (claim) {
            JsonObject delivery = new JsonObject();
            delivery.addProperty("name", request.param("deliveryPhone"));
            delivery.addProperty("phone", request.param("deliveryToch"));
            delivery.addProperty("address", request.param("deliveryAddr"));
            wish.add("delivery", delivery);
            wish.addProperty("passStatus", "ALREADY_PAY");
            return new Answer("SUCCESS", "领取成功", null);
        }
        JsonObject help = new JsonObject();
        help.add("userId", user.get("userId"));
        help.addProperty("helpNumber", number);
        wish.getAsJsonArray("helps").add(help);
        wish.addProperty("alreadyHelpNumber", wish.get("alreadyHelpNumber").getAsInt() + number);
        if (number == left) {
            wish.addProperty("passStatus", "WAITGET");
        }
        return new Answer("SUCCESS", "帮助成功", null);
    }

    /** An official wish taken as the user's own: one of its places, raised from the shares paid. */
    private Object takeOfficial(Request request, JsonObject user, int number) {
        JsonObject official = byId("officialWishes", "wishingOfficialId", String.valueOf(request.param("dataId")));
        if (official == null) {
            return new Answer("ERROR", "愿望不存在", null);
        }
        if (official.get("receiveNumberLast").getAsInt() <= 0) {
            return new Answer("ERROR", "该愿望已被领完", null);
        }
        if (number >= official.get("numberPeople").getAsInt()) {
            return new Answer("ERROR", "帮助次数过多", null);
        }
        long cost = official.get("peoplePrice").getAsLong() * number;
        long balance = Long.parseLong(user.get("balance").getAsString());
        if (balance < cost) {
            return new Answer("NOT_ENOUGH", "余额不足", null);
        }
        user.addProperty("balance", String.valueOf(balance - cost));
        official.addProperty("receiveNumberLast", official.get("receiveNumberLast").getAsInt() - 1);
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        int id = state.get("nextWishId").getAsInt();
        state.addProperty("nextWishId", id + 1);
        JsonObject wish = new JsonObject();
        wish.addProperty("wishingUserId", id);
        wish.add("userId", user.get("userId"));
        for (String field : new String[]{"wishingTitle", "wishingPrice", "numberPeople", "peoplePrice", "raiseMonth",
                "wishingImg", "yqsWishingImgs"}) {
            wish.add(field, official.get(field));
        }
        wish.addProperty("story", isEmpty(request.param("remark")) ? "领取官方愿望" : request.param("remark"));
        wish.addProperty("source", "OFFICIAL");
        wish.add("officialId", official.get("wishingOfficialId"));
        wish.addProperty("status", "PASS");
        wish.addProperty("passStatus", "ING");
        wish.addProperty("passTime", wishTime(now));
        wish.addProperty("wishingEndTime", wishTime(now.plusMonths(official.get("raiseMonth").getAsInt())));
        wish.addProperty("rowAddTime", wishTime(now));
        wish.addProperty("alreadyHelpNumber", number);
        JsonArray helps = new JsonArray();
        JsonObject help = new JsonObject();
        help.add("userId", user.get("userId"));
        help.addProperty("helpNumber", number);
        helps.add(help);
        wish.add("helps", helps);
        state.getAsJsonArray("wishes").add(wish);
        return new Answer("SUCCESS", "领取成功", null);
    }

    /** A merchant's or agent's application: every field filled, the phone a mobile number. */
    private Object apply(Request request, JsonObject user, String list, String... fields) {
        JsonObject application = new JsonObject();
        for (String field : fields) {
            if (isEmpty(request.param(field))) {
                return new Answer("ERROR", "请完善信息！", null);
            }
            application.addProperty(field, request.param(field).trim());
        }
        String phone = request.param(fields[2]).trim();
        if (!phone.matches("1\\d{10}")) {
            return new Answer("ERROR", "请填写正确的手机号码", null);
        }
        application.add("userId", user.get("userId"));
        state.getAsJsonArray(list).add(application);
        return new Answer("SUCCESS", "申请已提交，我们会尽快与您联系", list.startsWith("shop") ? new JsonObject() : null);
    }
}
