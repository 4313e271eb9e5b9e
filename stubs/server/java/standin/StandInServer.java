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
        routes.put(API + "prize/currPayYh", request -> loggedIn(request, user -> payPostage(request, user)));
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
        // Animal battle (BZLHJ): rooms, joining, rounds and records
        routes.put(API + "tigersChicken/waitList", request -> loggedIn(request, user -> tigerRooms(request, user)));
        routes.put(API + "tigersChicken/create", request -> loggedIn(request, user -> createTigerRoom(request, user)));
        routes.put(API + "tigersChicken/info", request -> loggedIn(request, user -> tigerRoomInfo(request, user)));
        routes.put(API + "tigersChicken/confirm", request -> loggedIn(request, user -> joinTigerRoom(request, user)));
        routes.put(API + "tigersChicken/subFighting", request -> loggedIn(request, user -> tigerFight(request, user)));
        routes.put(API + "tigersChicken/fightingRec", request -> loggedIn(request, user -> tigerFightRecord(request, user)));
        routes.put(API + "tigersChicken/chickenList", request -> loggedIn(request, user -> tigerRecords(request, user)));
        // Wallet: records, withdrawals, top-up packages
        routes.put(API + "userCurrRec/list", request -> loggedIn(request, user -> walletRecords(request, user)));
        routes.put(API + "withdraw/haHa", request -> loggedIn(request, user -> withdrawDay()));
        routes.put(API + "withdraw/userBalance", request -> loggedIn(request, user -> Long.parseLong(user.get("balance").getAsString())));
        routes.put(API + "withdraw/bankinfo", this::bankInfo);
        routes.put(API + "withdraw/subWithdraw", request -> loggedIn(request, user -> withdraw(request, user)));
        routes.put(API + "rechargeCurr/list", this::topUpPackages);
        routes.put(API + "ranking/friendslist", request -> loggedIn(request, user -> friendsRanking(request, user)));
        // Growth, tasks and invites: sign-in, levels, the task centre, invites
        routes.put(API + "userSign/sign", request -> loggedIn(request, user -> signIn(request, user)));
        routes.put(API + "userSign/list", request -> loggedIn(request, user -> signedDays(request, user)));
        routes.put(API + "userSign/busign", request -> loggedIn(request, user -> makeUpSigns(request, user)));
        routes.put(API + "userExp/list", request -> loggedIn(request, this::levelTasks));
        routes.put(API + "usertask/dayList", request -> loggedIn(request, this::dayTasks));
        routes.put(API + "usertask/getTask", request -> loggedIn(request, user -> takeDayTask(request, user)));
        routes.put(API + "usertask/newList", request -> loggedIn(request, this::newTasks));
        routes.put(API + "usertask/getnewTask", request -> loggedIn(request, user -> takeNewTask(request, user)));
        routes.put(API + "userInvitationi/info", request -> loggedIn(request, this::inviteInfo));
        routes.put(API + "userInvitationi/list", request -> loggedIn(request, user -> invitedFriends(request, user)));
        routes.put(API + "userInvitationi/getPrize", request -> loggedIn(request, user -> takeInviteGift(request, user)));
        // Dice (TTZ): rooms of five throws a side, the lobby's and the records' lists
        routes.put(API + "castDice/create", request -> loggedIn(request, user -> createDice(request, user)));
        routes.put(API + "castDice/info", request -> loggedIn(request, user -> diceRoomInfo(request, user)));
        routes.put(API + "castDice/confirm", request -> loggedIn(request, user -> challengeDice(request, user)));
        routes.put(API + "castDice/subFighting", request -> loggedIn(request, user -> throwDice(request, user)));
        routes.put(API + "castDice/waitList", request -> loggedIn(request, user -> diceRooms(request, user)));
        routes.put(API + "castDice/castDiceList", request -> loggedIn(request, user -> endedDiceRooms(request, user)));
        // Shoot the bird (PNN)
        routes.put(API + "paiBird/create", request -> loggedIn(request, user -> pnnCreate(request, user)));
        routes.put(API + "paiBird/info", request -> pnnRoom(request, sessionUser(request)));
        routes.put(API + "paiBird/waitList", this::pnnWaitList);
        routes.put(API + "paiBird/paiList", request -> loggedIn(request, user -> pnnRecords(request, user)));
        routes.put(API + "paiBird/roomPaiSub", request -> loggedIn(request, user -> pnnOwnerShot(request, user)));
        routes.put(API + "paiBird/confirm", request -> loggedIn(request, user -> pnnConfirm(request, user)));
        routes.put(API + "paiBird/subFighting", request -> loggedIn(request, user -> pnnChallengerShot(request, user)));
        // Wishes and merchants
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
        user.addProperty("invitedBy", request.param("invitationiCode"));
        user.addProperty("registeredOn", today());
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

    /** Redeems a prize by shipping it to the receiver given; it waits for the shop to send it. */
    private static void ship(JsonObject owned, String phone, String name, String address) {
        owned.addProperty("yjPhone", phone);
        owned.addProperty("yjName", name);
        owned.addProperty("yjAddress", address);
        owned.addProperty("isExchange", 0);
        owned.addProperty("logisticsStatus", "UNFILLED");
    }

    /** Pays a prize's postage from the purse its fare type names (SHAKE_B or YB), and ships it. */
    private Object payPostage(Request request, JsonObject user) {
        JsonObject owned = mine(request, user);
        if (owned == null || owned.get("isExchange").getAsInt() != 1) {
            return new Answer("ERROR", "该奖品不能兑换", null);
        }
        JsonObject prize = catalogued(owned.get("prizeId").getAsString());
        String currency = prize.get("swFareType").getAsString();
        long fare = prize.get("swFare").getAsLong();
        if (!"SHAKE_B".equals(currency) && !"YB".equals(currency)) {
            return new Answer("ERROR", "邮费不能用摇币或元宝支付", null);
        }
        if (purse(user, currency) < fare) {
            return new Answer("NO", "YB".equals(currency) ? "您的元宝不足" : "您的摇币不足", null);
        }
        credit(user, currency, -fare, "支付邮费" + prize.get("prizeName").getAsString());
        ship(owned, request.param("yjPhone"), request.param("yjName"), request.param("yjAddress"));
        return new Answer("SUCCESS", "邮费支付成功", null);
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
        if (String.valueOf(request.param("orderType")).startsWith("CZ_")) {
            return topUpFromBalance(request, user);
        }
        if (String.valueOf(request.param("orderType")).contains("WISHING")) {
            return wishBalanceBuy(request, user);
        }
        if (String.valueOf(request.param("orderType")).startsWith("PAY_")) {
            return payFromBalance(request, user);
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
        record(user, "BALANCE", -cost, "余额购买" + prize.get("prizeName").getAsString());
        return new Answer("SUCCESS", "支付成功", null);
    }

    /**
     * Pays what a bought prize still owes from the balance (in fen): its postage (PAY_YH), after
     * which it is shipped to the receiver given, or what its discount leaves to pay (PAY_ZK_YE).
     */
    private Object payFromBalance(Request request, JsonObject user) {
        JsonObject owned = userPrize(request.param("dataId"));
        if (owned == null || !owned.get("userId").equals(user.get("userId")) || owned.get("isExchange").getAsInt() != 1) {
            return new Answer("ERROR", "该奖品不能兑换", null);
        }
        JsonObject prize = catalogued(owned.get("prizeId").getAsString());
        boolean postage = "PAY_YH".equals(request.param("orderType"));
        if (!postage && !"PAY_ZK_YE".equals(request.param("orderType"))) {
            return new Answer("ERROR", "不支持的订单类型", null);
        }
        if (!postage && owned.has("discountPaid")) {
            return new Answer("ERROR", "折扣余额已支付", null);
        }
        long cost = postage ? prize.get("swFare").getAsLong() : prize.get("zkLowPrice").getAsLong();
        if (Long.parseLong(user.get("balance").getAsString()) < cost) {
            return new Answer("NOT_ENOUGH", "余额不足", null);
        }
        credit(user, "BALANCE", -cost, (postage ? "支付邮费" : "支付折扣余额") + prize.get("prizeName").getAsString());
        if (postage) {
            ship(owned, request.param("deliveryPhone"), request.param("deliveryToch"), request.param("deliveryAddr"));
        } else {
            owned.addProperty("discountPaid", true);
        }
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
        entry.addProperty("day", today());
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
        order.addProperty("money", request.param("money"));
        order.addProperty("channel", request.param("channel"));
        JsonObject buyer = sessionUser(request);
        order.add("userId", buyer == null ? null : buyer.get("userId"));
        order.addProperty("paid", false);
        state.getAsJsonObject("orders").add(outTradeNo, order);
        JsonObject result = new JsonObject();
        result.addProperty("outTradeNo", outTradeNo);
        result.addProperty("payOrderUrl", "wx".equals(request.param("channel")) ? weChatOrder(outTradeNo)
                : "out_trade_no=" + outTradeNo + "&order_type=" + orderType);
        return result;
    }

    /** An order for WeChat's client: the order number as its prepay id, signed over its fields. */
    private static String weChatOrder(String outTradeNo) {
        Map<String, String> fields = new java.util.TreeMap<>();
        fields.put("appid", "wxstandin");
        fields.put("partnerid", "standin");
        fields.put("prepayid", outTradeNo);
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", Long.toHexString(new Random().nextLong()));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            order.append(order.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(order.toString().getBytes(StandardCharsets.UTF_8));
            return order + "&sign=" + String.format("%032X", new java.math.BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
        JsonObject order = state.getAsJsonObject("orders").getAsJsonObject(outTradeNo);
        if (!order.get("paid").getAsBoolean()) {
            toppedUp(order);
        }
        order.addProperty("paid", true);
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
                if (answer instanceof WithFigures) {
                    envelope.add("otherResult", ((WithFigures) answer).figures);
                }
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

    // ---- Animal battle (BZLHJ) ----

    private static final String TIGER_ROOMS = "tigersChickens";
    private static final int TIGER_ROUNDS = 5;

    /**
     * One round of the animal battle (1 棒子, 2 老虎, 3 小鸡, 4 虫子): each beats the next one and
     * 虫子 beats 棒子; the other meetings are draws. 1 when a wins, -1 when b wins, 0 for a draw.
     */
    static int tigerRound(long a, long b) {
        return b == a % 4 + 1 ? 1 : a == b % 4 + 1 ? -1 : 0;
    }

    private JsonObject tigerRoom(Request request) {
        String id = request.param("tigersChickenId");
        return isEmpty(id) ? null : byId(TIGER_ROOMS, "tigersChickenId", id.trim());
    }

    private JsonObject userWithId(long userId) {
        return byId("users", "userId", String.valueOf(userId));
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    private static boolean playsIn(JsonObject room, long userId) {
        return room.get("roomUserId").getAsLong() == userId
                || room.has("dareUserId") && room.get("dareUserId").getAsLong() == userId;
    }

    /**
     * A user's figures in one game's rooms (the state's array of that name): finished games (all,
     * won, lost, the share won) and the unfinished ones.
     */
    private JsonObject figures(String rooms, long userId) {
        int all = 0;
        int win = 0;
        int fail = 0;
        int open = 0;
        for (JsonElement element : state.getAsJsonArray(rooms)) {
            JsonObject room = element.getAsJsonObject();
            if (!playsIn(room, userId)) {
                continue;
            }
            if (!"END".equals(room.get("gameStaus").getAsString())) {
                open++;
                continue;
            }
            all++;
            long winner = room.get("winningUserId").getAsLong();
            win += winner == userId ? 1 : 0;
            fail += winner != userId && winner != -1 ? 1 : 0;
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("all", all);
        figures.addProperty("win", win);
        figures.addProperty("fail", fail);
        figures.addProperty("slv", all == 0 ? 0 : (double) win / all);
        figures.addProperty("haveNoWc", open);
        return figures;
    }

    private enum TigerStatus { WAIT, ING, END }

    private JsonObject tigerPlayer(long userId) {
        JsonObject user = userWithId(userId);
        JsonObject player = new JsonObject();
        player.add("headImg", user.get("headImg"));
        player.add("nickname", user.get("nickname"));
        player.add("slv", figures(TIGER_ROOMS, userId).get("slv"));
        return player;
    }

    /** The owner's and the challenger's scores so far. */
    private static int[] tigerScores(JsonObject room) {
        int[] scores = new int[2];
        JsonArray owner = room.getAsJsonArray("roomWhats");
        JsonArray dare = room.getAsJsonArray("dareWhats");
        for (int i = 0; i < dare.size(); i++) {
            int result = tigerRound(owner.get(i).getAsLong(), dare.get(i).getAsLong());
            scores[0] += result > 0 ? 1 : 0;
            scores[1] += result < 0 ? 1 : 0;
        }
        return scores;
    }

    /**
     * A room as the viewer may see it: the owner sees all five of the owner's animals, anyone
     * else only those of the rounds played. Until someone joins, the viewer is the one to
     * challenge (tzUser).
     */
    private JsonObject shownTigerRoom(JsonObject room, JsonObject viewer) {
        JsonObject shown = new JsonObject();
        for (String field : new String[]{"tigersChickenId", "roomNum", "roomUserId", "dareUserId", "winningUserId",
                "gameStaus", "betBiType", "betBiNumber", "dareWhats", "fuckTitle", "dareTime"}) {
            shown.add(field, room.get(field));
        }
        long ownerId = room.get("roomUserId").getAsLong();
        long dareId = room.get("dareUserId").getAsLong();
        JsonArray whats = room.getAsJsonArray("roomWhats");
        if (ownerId != id(viewer)) {
            JsonArray played = new JsonArray();
            for (int i = 0; i < room.getAsJsonArray("dareWhats").size(); i++) {
                played.add(whats.get(i));
            }
            whats = played;
        }
        shown.add("roomWhats", whats);
        int[] scores = tigerScores(room);
        shown.addProperty("gameScore", scores[0] + ":" + scores[1]);
        shown.add("fqUser", tigerPlayer(ownerId));
        if (dareId != 0 || ownerId != id(viewer)) {
            shown.add("tzUser", tigerPlayer(dareId != 0 ? dareId : id(viewer)));
        }
        return shown;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rooms) {
        java.util.Collections.reverse(rooms);
        return rooms;
    }

    /**
     * The rooms waiting for a challenger that others opened (waitType other; a room number
     * narrows it), or the user's own unfinished rooms (my), a page at a time, with the user's
     * figures.
     */
    private Object tigerRooms(Request request, JsonObject user) {
        boolean mine = "my".equals(request.param("waitType"));
        String roomNum = request.param("roomNum");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray(TIGER_ROOMS)) {
            JsonObject room = element.getAsJsonObject();
            String status = room.get("gameStaus").getAsString();
            boolean shown = mine ? playsIn(room, id(user)) && !TigerStatus.END.name().equals(status)
                    : room.get("roomUserId").getAsLong() != id(user) && TigerStatus.WAIT.name().equals(status)
                    && (isEmpty(roomNum) || room.get("roomNum").getAsString().equals(roomNum.trim()));
            if (shown) {
                found.add(shownTigerRoom(room, user));
            }
        }
        return new WithFigures(page(newestFirst(found), request), figures(TIGER_ROOMS, id(user)));
    }

    /** The user's finished battles with their results, a page at a time, with the user's figures. */
    private Object tigerRecords(Request request, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray(TIGER_ROOMS)) {
            JsonObject room = element.getAsJsonObject();
            if (playsIn(room, id(user)) && TigerStatus.END.name().equals(room.get("gameStaus").getAsString())) {
                found.add(shownTigerRoom(room, user));
            }
        }
        return new WithFigures(page(newestFirst(found), request), figures(TIGER_ROOMS, id(user)));
    }

    /**
     * Opens a room: the owner's five animals in order and a bet in coins (SHAKE_B) or ingots
     * (YB), which the owner pays now.
     */
    private Object createTigerRoom(Request request, JsonObject user) {
        String type = request.param("betBiType");
        long bet = parseInt(request.param("betBiNumber"), 0);
        JsonElement what = request.body == null ? null : request.body.get("what");
        if (!"SHAKE_B".equals(type) && !"YB".equals(type)) {
            return new Answer("ERROR", "请选择押注的类型", null);
        }
        if (bet <= 0) {
            return new Answer("ERROR", "押注数量须大于0", null);
        }
        if (what == null || !what.isJsonArray() || what.getAsJsonArray().size() != TIGER_ROUNDS) {
            return new Answer("ERROR", "请选满五个动物", null);
        }
        JsonArray whats = new JsonArray();
        for (JsonElement animal : what.getAsJsonArray()) {
            long a = animal.getAsLong();
            if (a < 1 || a > 4) {
                return new Answer("ERROR", "动物选择有误", null);
            }
            whats.add(a);
        }
        if (purse(user, type) < bet) {
            return new Answer("NO_MONEY", "余额不足", null);
        }
        setPurse(user, type, purse(user, type) - bet);
        JsonArray rooms = state.getAsJsonArray(TIGER_ROOMS);
        long roomId = 0;
        for (JsonElement other : rooms) {
            roomId = Math.max(roomId, other.getAsJsonObject().get("tigersChickenId").getAsLong());
        }
        roomId++;
        JsonObject room = new JsonObject();
        room.addProperty("tigersChickenId", roomId);
        room.addProperty("roomNum", String.valueOf(100000 + roomId));
        room.addProperty("roomUserId", id(user));
        room.addProperty("dareUserId", 0);
        room.addProperty("winningUserId", 0);
        room.addProperty("gameStaus", TigerStatus.WAIT.name());
        room.addProperty("betBiType", type);
        room.addProperty("betBiNumber", bet);
        room.add("roomWhats", whats);
        room.add("dareWhats", new JsonArray());
        room.addProperty("fuckTitle", "已赢" + figures(TIGER_ROOMS, id(user)).get("win").getAsInt() + "场，谁敢来战");
        rooms.add(room);
        return shownTigerRoom(room, user);
    }

    private Object tigerRoomInfo(Request request, JsonObject user) {
        JsonObject room = tigerRoom(request);
        return room == null ? new Answer("ERROR", "房间不存在", null) : shownTigerRoom(room, user);
    }

    /** Takes up a waiting room's challenge: the challenger pays the same bet; the battle starts. */
    private Object joinTigerRoom(Request request, JsonObject user) {
        JsonObject room = tigerRoom(request);
        if (room == null) {
            return new Answer("ERROR", "房间不存在", null);
        }
        if (room.get("roomUserId").getAsLong() == id(user)) {
            return new Answer("ERROR", "不能挑战自己的房间", null);
        }
        if (!TigerStatus.WAIT.name().equals(room.get("gameStaus").getAsString())) {
            return new Answer("ERROR", "该房间已有人挑战", null);
        }
        String type = room.get("betBiType").getAsString();
        long bet = room.get("betBiNumber").getAsLong();
        if (purse(user, type) < bet) {
            return new Answer("NO_MONEY", "余额不足", null);
        }
        setPurse(user, type, purse(user, type) - bet);
        room.addProperty("dareUserId", id(user));
        room.addProperty("gameStaus", TigerStatus.ING.name());
        room.addProperty("dareTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() + 24L * 3600 * 1000)));
        return shownTigerRoom(room, user);
    }

    /**
     * The challenger's animal for the next round meets the owner's animal of that round. After
     * the fifth round the one with more rounds won takes both bets; with equal scores each gets
     * the bet back.
     */
    private Object tigerFight(Request request, JsonObject user) {
        JsonObject room = tigerRoom(request);
        if (room == null) {
            return new Answer("ERROR", "房间不存在", null);
        }
        if (room.get("dareUserId").getAsLong() != id(user)) {
            return new Answer("ERROR", "你不是该房间的挑战者", null);
        }
        if (!TigerStatus.ING.name().equals(room.get("gameStaus").getAsString())) {
            return new Answer("ERROR", "游戏已经结束啦", null);
        }
        long what = parseInt(request.param("what"), 0);
        if (what < 1 || what > 4) {
            return new Answer("ERROR", "请先选择出战的动物", null);
        }
        JsonArray dare = room.getAsJsonArray("dareWhats");
        long ownerWhat = room.getAsJsonArray("roomWhats").get(dare.size()).getAsLong();
        dare.add(what);
        long ownerId = room.get("roomUserId").getAsLong();
        int result = tigerRound(ownerWhat, what);
        if (dare.size() == TIGER_ROUNDS) {
            int[] scores = tigerScores(room);
            long winner = scores[0] > scores[1] ? ownerId : scores[1] > scores[0] ? id(user) : -1;
            room.addProperty("gameStaus", TigerStatus.END.name());
            room.addProperty("winningUserId", winner);
            String type = room.get("betBiType").getAsString();
            long bet = room.get("betBiNumber").getAsLong();
            for (long paid : winner == -1 ? new long[]{ownerId, id(user)} : new long[]{winner, winner}) {
                JsonObject player = userWithId(paid);
                setPurse(player, type, purse(player, type) + bet);
            }
        }
        JsonObject shown = shownTigerRoom(room, user);
        shown.addProperty("thisHHNum", dare.size());
        shown.addProperty("roomThisWhat", ownerWhat);
        shown.addProperty("thisHHWinUserId", result > 0 ? ownerId : result < 0 ? id(user) : -1);
        return shown;
    }

    /** The rounds played so far, from the asking player's side. */
    private Object tigerFightRecord(Request request, JsonObject user) {
        JsonObject room = tigerRoom(request);
        if (room == null || !playsIn(room, id(user))) {
            return new Answer("ERROR", "你不在该房间", null);
        }
        boolean owner = room.get("roomUserId").getAsLong() == id(user);
        JsonArray ownerWhats = room.getAsJsonArray("roomWhats");
        JsonArray dare = room.getAsJsonArray("dareWhats");
        JsonArray recs = new JsonArray();
        for (int i = 0; i < dare.size(); i++) {
            JsonObject rec = new JsonObject();
            rec.add("myWhat", owner ? ownerWhats.get(i) : dare.get(i));
            rec.add("otherSideWhat", owner ? dare.get(i) : ownerWhats.get(i));
            int result = tigerRound(ownerWhats.get(i).getAsLong(), dare.get(i).getAsLong());
            rec.addProperty("myResult", owner ? result : -result);
            recs.add(rec);
        }
        int[] scores = tigerScores(room);
        JsonObject record = new JsonObject();
        record.add("gameStaus", room.get("gameStaus"));
        record.addProperty("myScore", scores[owner ? 0 : 1]);
        record.addProperty("otherSideScore", scores[owner ? 1 : 0]);
        record.add("recs", recs);
        return record;
    }

    // ---- Wallet ----

    /** Names of the wallets as the records and top-ups name them. */
    private static final Map<String, String> WALLETS = new HashMap<>();
    static {
        WALLETS.put("BALANCE", "余额");
        WALLETS.put("SHAKE_B", "摇币");
        WALLETS.put("YB", "元宝");
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** Writes one change of a wallet (BALANCE in fen, SHAKE_B, YB) into the user's records. */
    private void record(JsonObject user, String wallet, long number, String body) {
        JsonObject record = new JsonObject();
        record.add("userId", user.get("userId"));
        record.addProperty("currencyType", wallet);
        record.addProperty("currencyNumber", String.valueOf(number));
        record.addProperty("body", body);
        record.addProperty("rowAddTime", now());
        state.getAsJsonArray("walletRecords").add(record);
    }

    /** Adds to (or, negative, takes from) a wallet and writes the record. */
    private void credit(JsonObject user, String wallet, long number, String body) {
        if (wallet.equals("YB")) {
            user.addProperty("bomoney", user.get("bomoney").getAsLong() + number);
        } else {
            String field = wallet.equals("BALANCE") ? "balance" : "audmoney";
            user.addProperty(field, String.valueOf(Long.parseLong(user.get(field).getAsString()) + number));
        }
        record(user, wallet, number, body);
    }

    /**
     * The user's records of one wallet (searchType), newest first, grouped by month with each
     * month's total; a limit pages them (currentPage from 1).
     */
    private Object walletRecords(Request request, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("walletRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("userId").equals(user.get("userId"))
                    && record.get("currencyType").getAsString().equals(request.param("searchType"))) {
                mine.add(record);
            }
        }
        mine.sort((a, b) -> b.get("rowAddTime").getAsString().compareTo(a.get("rowAddTime").getAsString()));
        int limit = parseInt(request.param("limit"), 0);
        if (limit > 0) {
            int from = Math.min(mine.size(), (Math.max(1, parseInt(request.param("currentPage"), 1)) - 1) * limit);
            mine = mine.subList(from, Math.min(mine.size(), from + limit));
        }
        JsonArray content = new JsonArray();
        JsonObject month = null;
        for (JsonObject record : mine) {
            String moth = record.get("rowAddTime").getAsString().substring(0, 7);
            if (month == null || !month.get("moth").getAsString().equals(moth)) {
                month = new JsonObject();
                month.addProperty("moth", moth);
                month.addProperty("subtotal", 0L);
                month.add("recs", new JsonArray());
                content.add(month);
            }
            long number = Long.parseLong(record.get("currencyNumber").getAsString());
            month.addProperty("subtotal", month.get("subtotal").getAsLong() + number);
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"currencyNumber", "currencyType", "rowAddTime", "body"}) {
                shown.add(field, record.get(field));
            }
            month.getAsJsonArray("recs").add(shown);
        }
        JsonObject result = new JsonObject();
        result.add("content", content);
        return result;
    }

    /** Whether today is one of the days the seed opens for withdrawals (1 Monday .. 7 Sunday). */
    private boolean withdrawDay() {
        int today = java.time.LocalDate.now().getDayOfWeek().getValue();
        for (JsonElement day : state.getAsJsonArray("withdrawDays")) {
            if (day.getAsInt() == today) {
                return true;
            }
        }
        return false;
    }

    /** The bank that issues a card, by the longest known prefix of its number, or null. */
    private String bankOf(String cardnum) {
        String found = null;
        int length = 0;
        for (Map.Entry<String, JsonElement> bin : state.getAsJsonObject("cardBins").entrySet()) {
            if (cardnum != null && cardnum.startsWith(bin.getKey()) && bin.getKey().length() > length) {
                found = bin.getValue().getAsString();
                length = bin.getKey().length();
            }
        }
        return found;
    }

    private Object bankInfo(Request request) {
        String cardnum = request.param("cardnum");
        String bank = cardnum == null || !cardnum.matches("\\d{16,19}") ? null : bankOf(cardnum);
        return bank == null ? new Answer("ERROR", "无法识别该银行卡", null) : bank;
    }

    /** Amount in yuan as typed ("20", "20.5") in fen, or -1 when it is not one. */
    private static long fen(String yuan) {
        try {
            return new java.math.BigDecimal(String.valueOf(yuan).trim()).movePointRight(2).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return -1;
        }
    }

    /**
     * A withdrawal to an Alipay account or a bank card: on a withdrawal day, to a named account
     * (a card of a known bank), of no more than the balance, which it lowers at once.
     */
    private Object withdraw(Request request, JsonObject user) {
        if (!withdrawDay()) {
            return new Answer("ERROR", "今天不能提现", null);
        }
        String type = String.valueOf(request.param("accountType"));
        String account = request.param("accountNumber");
        if (isEmpty(account) || isEmpty(request.param("realName"))) {
            return new Answer("ERROR", "提现账号或姓名为空", null);
        }
        String bank = type.equals("bankCard") ? bankOf(account) : null;
        if (!type.equals("alipay") && bank == null) {
            return new Answer("ERROR", "无法识别该银行卡", null);
        }
        long money = fen(request.param("money"));
        if (money <= 0) {
            return new Answer("ERROR", "提现金额有误", null);
        }
        long balance = Long.parseLong(user.get("balance").getAsString());
        if (money > balance) {
            return new Answer("NOT_ENOUGH", "余额不足，可提现金额为" + balance / 100.0 + "元", null);
        }
        JsonObject withdrawal = new JsonObject();
        withdrawal.add("userId", user.get("userId"));
        withdrawal.addProperty("accountType", type);
        withdrawal.addProperty("accountNumber", account);
        withdrawal.addProperty("realName", request.param("realName"));
        withdrawal.addProperty("bankName", bank);
        withdrawal.addProperty("money", money);
        withdrawal.addProperty("rowAddTime", now());
        state.getAsJsonArray("withdrawals").add(withdrawal);
        credit(user, "BALANCE", -money, bank == null ? "提现到支付宝" : "提现到" + bank);
        return new Answer("SUCCESS", "提现" + money / 100.0 + "元申请已提交", null);
    }

    /** The top-up packages of a currency. */
    private Object topUpPackages(Request request) {
        JsonArray found = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("topUpPackages")) {
            if (element.getAsJsonObject().get("currencyType").getAsString().equals(request.param("currencyType"))) {
                found.add(element);
            }
        }
        return found;
    }

    /** The price in fen of a number of a currency: a package's, or at the rate; -1 if none. */
    private long topUpPrice(String wallet, long number) {
        for (JsonElement element : state.getAsJsonArray("topUpPackages")) {
            JsonObject pack = element.getAsJsonObject();
            if (pack.get("currencyType").getAsString().equals(wallet)
                    && Long.parseLong(pack.get("currencyNumber").getAsString()) == number) {
                return pack.get("price").getAsLong() * 100;
            }
        }
        JsonElement rate = state.getAsJsonObject("topUpRates").get(wallet);
        if (number <= 0 || rate == null || number * 100 % rate.getAsLong() != 0) {
            return -1;
        }
        return number * 100 / rate.getAsLong();
    }

    private static String walletOf(String orderType) {
        return "CZ_SHAKEB".equals(orderType) ? "SHAKE_B" : "CZ_YB".equals(orderType) ? "YB" : null;
    }

    /** Shake coins or yuanbao paid from the balance, at once. */
    private Object topUpFromBalance(Request request, JsonObject user) {
        String wallet = walletOf(request.param("orderType"));
        long number = parseInt(request.param("number"), -1);
        long price = wallet == null ? -1 : topUpPrice(wallet, number);
        if (price < 0) {
            return new Answer("ERROR", "充值数量有误", null);
        }
        if (Long.parseLong(user.get("balance").getAsString()) < price) {
            return new Answer("NOT_ENOUGH", "余额不足", null);
        }
        credit(user, "BALANCE", -price, "余额充值" + WALLETS.get(wallet) + number + "个");
        credit(user, wallet, number, "余额充值");
        return new Answer("SUCCESS", "支付成功", null);
    }

    /** A top-up order that the payment provider has paid fills its wallet. */
    private void toppedUp(JsonObject order) {
        JsonObject user = null;
        for (JsonElement element : state.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("userId").equals(order.get("userId"))) {
                user = element.getAsJsonObject();
            }
        }
        String type = order.get("orderType").getAsString();
        String wallet = type.equals("CZ_BALANCE") ? "BALANCE" : walletOf(type);
        if (user == null || wallet == null) {
            return;
        }
        String way = "wx".equals(text(order.get("channel"))) ? "微信充值" : "支付宝充值";
        long number = wallet.equals("BALANCE") ? fen(text(order.get("money"))) : parseInt(text(order.get("number")), 0);
        if (number > 0) {
            credit(user, wallet, number, way);
        }
    }

    /** The user and the contacts who use the app, by shake coins, most first; the user's place. */
    private Object friendsRanking(Request request, JsonObject me) {
        List<JsonObject> friends = new ArrayList<>();
        friends.add(me);
        for (JsonElement element : new JsonParser().parse(String.valueOf(request.param("jsonString"))).getAsJsonArray()) {
            JsonObject friend = user(element.getAsJsonObject().get("phone").getAsString());
            if (friend != null && !friends.contains(friend)) {
                friends.add(friend);
            }
        }
        friends.sort((a, b) -> Long.compare(Long.parseLong(b.get("audmoney").getAsString()), Long.parseLong(a.get("audmoney").getAsString())));
        JsonArray list = new JsonArray();
        for (JsonObject friend : friends) {
            JsonObject row = new JsonObject();
            row.add("nickname", friend.get("nickname"));
            row.add("headImg", friend.get("headImg"));
            row.addProperty("number", friend.get("audmoney").getAsString());
            list.add(row);
        }
        JsonObject mine = new JsonObject();
        mine.addProperty("count", Long.parseLong(me.get("audmoney").getAsString()));
        mine.addProperty("mingci", String.valueOf(friends.indexOf(me) + 1));
        mine.addProperty("body", "在" + friends.size() + "位好友中排第" + (friends.indexOf(me) + 1) + "名");
        JsonObject result = new JsonObject();
        result.add("userRanKingLists", list);
        result.add("thisUserRanKing", mine);
        return result;
    }

    private static String text(JsonElement value) {
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // ---- Growth, tasks and invites ----

    /** A sign-in gives 10 coins and 10 experience; a make-up day costs 5 ingots and gives the same. */
    private static final int SIGN_COINS = 10, SIGN_EXP = 10, MAKE_UP_INGOTS = 5;
    /** Experience a level needs to reach the next (levels 0 to 3; 4 is the top). */
    private static final int[] LEVEL_CAPS = {188, 1888, 3888, 8888};
    /** Experience a level task gives, once, when it is first seen done. */
    private static final int LEVEL_TASK_EXP = 20;
    /** Coins for the day's tasks (1 shake, 2 log-in, 3 draw) and for each new-user task. */
    private static final int[] DAY_TASK_COINS = {0, 50, 10, 20};
    private static final int SHAKES_FOR_TASK = 12, NEW_TASK_COINS = 20;
    private static final String[] NEW_TASKS = {"head", "nickname", "sex", "birth", "email", "qq", "occupation", "income", "hobby"};
    private static final String[] NEW_TASK_FIELDS = {"headImg", "nickname", "gender", "birthDay", "email", "qq", "occupation", "income", "hobby"};

    private static void addCoins(JsonObject user, long coins) {
        setPurse(user, "SHAKE_B", purse(user, "SHAKE_B") + coins);
    }

    /** Adds experience; each level's cap reached moves the user up a level. */
    private static void addExp(JsonObject user, int exp) {
        int total = (user.has("userExp") ? user.get("userExp").getAsInt() : 0) + exp;
        int level = user.has("userLV") ? user.get("userLV").getAsInt() : 0;
        while (level < LEVEL_CAPS.length && total >= LEVEL_CAPS[level]) {
            level++;
        }
        user.addProperty("userExp", total);
        user.addProperty("userLV", level);
    }

    private JsonArray growthList(String key) {
        if (!state.has(key)) {
            state.add(key, new JsonArray());
        }
        return state.getAsJsonArray(key);
    }

    /** Whether the list holds an entry of the user with these values. */
    private boolean hasEntry(String list, JsonObject user, String... pairs) {
        for (JsonElement element : growthList(list)) {
            JsonObject entry = element.getAsJsonObject();
            boolean same = entry.get("userId").equals(user.get("userId"));
            for (int i = 0; i < pairs.length && same; i += 2) {
                same = entry.has(pairs[i]) && entry.get(pairs[i]).getAsString().equals(pairs[i + 1]);
            }
            if (same) {
                return true;
            }
        }
        return false;
    }

    private void addEntry(String list, JsonObject user, String... pairs) {
        JsonObject entry = new JsonObject();
        entry.add("userId", user.get("userId"));
        for (int i = 0; i < pairs.length; i += 2) {
            entry.addProperty(pairs[i], pairs[i + 1]);
        }
        growthList(list).add(entry);
    }

    private Object signIn(Request request, JsonObject user) {
        java.time.LocalDate today = java.time.LocalDate.now();
        if (parseInt(request.param("signYear"), 0) != today.getYear() || parseInt(request.param("signMonth"), 0) != today.getMonthValue()
                || parseInt(request.param("signDay"), 0) != today.getDayOfMonth()) {
            return new Answer("ERROR", "只能签到今天", null);
        }
        if (hasEntry("signs", user, "day", today.toString())) {
            return new Answer("ALREADY_SIGN", "今天已经签过到了", null);
        }
        addEntry("signs", user, "day", today.toString());
        addCoins(user, SIGN_COINS);
        addExp(user, SIGN_EXP);
        levelTasks(user);
        return new JsonObject();
    }

    /** The days of the month the user signed, as unpadded day numbers. */
    private Object signedDays(Request request, JsonObject user) {
        String month = String.format("%04d-%02d-", parseInt(request.param("signYear"), 0), parseInt(request.param("signMonth"), 0));
        JsonArray days = new JsonArray();
        for (JsonElement element : growthList("signs")) {
            JsonObject sign = element.getAsJsonObject();
            if (sign.get("userId").equals(user.get("userId")) && sign.get("day").getAsString().startsWith(month)) {
                days.add(String.valueOf(Integer.parseInt(sign.get("day").getAsString().substring(8))));
            }
        }
        return days;
    }

    /** Makes up missed days of this month ("3,5,"): each earlier and unsigned, paid in ingots. */
    private Object makeUpSigns(Request request, JsonObject user) {
        java.time.LocalDate today = java.time.LocalDate.now();
        List<String> days = new ArrayList<>();
        for (String part : String.valueOf(request.param("signDays")).split(",")) {
            int day = parseInt(part.trim(), 0);
            if (day < 1 || day >= today.getDayOfMonth()) {
                return new Answer("ERROR", "请选择本月今天以前的日期补签", null);
            }
            String date = today.withDayOfMonth(day).toString();
            if (hasEntry("signs", user, "day", date) || days.contains(date)) {
                return new Answer("ERROR", day + "日已经签到过了", null);
            }
            days.add(date);
        }
        long cost = (long) MAKE_UP_INGOTS * days.size();
        if (purse(user, "YB") < cost) {
            return new Answer("NOT_ENOUGH", "元宝不足，补签需要" + cost + "元宝", null);
        }
        setPurse(user, "YB", purse(user, "YB") - cost);
        for (String date : days) {
            addEntry("signs", user, "day", date, "madeUp", "Y");
            addCoins(user, SIGN_COINS);
            addExp(user, SIGN_EXP);
        }
        levelTasks(user);
        return new JsonObject();
    }

    private boolean inList(JsonObject owner, String list, JsonObject user) {
        return owner.has(list) && owner.getAsJsonArray(list).contains(user.get("userId"));
    }

    /** Which level task the user has done, from what the state holds of the user. */
    private boolean levelTaskDone(JsonObject user, String key) {
        JsonElement id = user.get("userId");
        switch (key) {
            case "SHAKE":
                return anyOf("shakes", id);
            case "SIGN":
                return hasEntry("signs", user);
            case "SHARE":
                return anyOf("shares", id);
            case "COMMENT":
                return anyOf("comments", id);
            case "BLC":
                for (JsonElement draw : state.getAsJsonArray("draws")) {
                    if (anyIn(draw.getAsJsonObject().getAsJsonArray("entries"), id)) {
                        return true;
                    }
                }
                return false;
            case "COLLECT":
            case "IWANT":
                for (JsonElement ad : state.getAsJsonArray("ads")) {
                    if (inList(ad.getAsJsonObject(), "COLLECT".equals(key) ? "collectedBy" : "wantedBy", user)) {
                        return true;
                    }
                }
                return false;
            case "INVITE":
                return user.has("invitesSent") || !invitedBy(user).isEmpty();
            default:
                return false;
        }
    }

    private boolean anyOf(String list, JsonElement userId) {
        return anyIn(state.getAsJsonArray(list), userId);
    }

    private static boolean anyIn(JsonArray entries, JsonElement userId) {
        for (JsonElement entry : entries == null ? new JsonArray() : entries) {
            if (userId.equals(entry.getAsJsonObject().get("userId"))) {
                return true;
            }
        }
        return false;
    }

    /** The level tasks, each Y once done; a task first found done (here, or at once by a sign-in) gives its experience, once. */
    private Object levelTasks(JsonObject user) {
        JsonArray tasks = new JsonArray();
        for (String key : new String[]{"SHAKE", "SIGN", "BLC", "RECHARGE", "SHARE", "COLLECT", "COMMENT", "IWANT", "INVITE"}) {
            boolean done = levelTaskDone(user, key);
            if (done && !hasEntry("levelTaskExp", user, "taskKey", key)) {
                addEntry("levelTaskExp", user, "taskKey", key);
                addExp(user, LEVEL_TASK_EXP);
            }
            JsonObject task = new JsonObject();
            task.addProperty("taskKey", key);
            task.addProperty("isDo", done ? "Y" : "N");
            tasks.add(task);
        }
        return tasks;
    }

    private int drawsJoinedToday(JsonObject user) {
        int count = 0;
        for (JsonElement draw : state.getAsJsonArray("draws")) {
            for (JsonElement entry : draw.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject e = entry.getAsJsonObject();
                if (user.get("userId").equals(e.get("userId")) && e.has("day") && today().equals(e.get("day").getAsString())) {
                    count++;
                }
            }
        }
        return count;
    }

    private JsonObject dayTask(JsonObject user, int done, boolean isDo, String linType) {
        JsonObject task = new JsonObject();
        task.addProperty("doNum", done);
        task.addProperty("isDo", isDo ? "Y" : "N");
        task.addProperty("isGet", hasEntry("dayTaskTakes", user, "linType", linType, "day", today()) ? "Y" : "N");
        return task;
    }

    /** Today's tasks: 12 shakes, a draw joined, and the log-in that this session is. */
    private Object dayTasks(JsonObject user) {
        int shakes = shakesToday(user, null);
        int draws = drawsJoinedToday(user);
        JsonObject tasks = new JsonObject();
        tasks.add("shake", dayTask(user, shakes, shakes >= SHAKES_FOR_TASK, "1"));
        tasks.add("dayLogin", dayTask(user, 1, true, "2"));
        tasks.add("blc", dayTask(user, draws, draws > 0, "3"));
        return tasks;
    }

    /** Takes a day task's coins: once a day, when the task is done. */
    private Object takeDayTask(Request request, JsonObject user) {
        String linType = String.valueOf(request.param("linType"));
        JsonObject task = ((JsonObject) dayTasks(user)).getAsJsonObject(
                "1".equals(linType) ? "shake" : "2".equals(linType) ? "dayLogin" : "3".equals(linType) ? "blc" : "none");
        if (task == null || !"Y".equals(task.get("isDo").getAsString())) {
            return new Answer("ERROR", "任务还没有完成", null);
        }
        if ("Y".equals(task.get("isGet").getAsString())) {
            return new Answer("ERROR", "今天已经领取过了", null);
        }
        addEntry("dayTaskTakes", user, "linType", linType, "day", today());
        addCoins(user, DAY_TASK_COINS[Integer.parseInt(linType)]);
        return null;
    }

    /** The new-user tasks: each profile field filled in is done; its coins are taken once. */
    private Object newTasks(JsonObject user) {
        JsonArray tasks = new JsonArray();
        for (int i = 0; i < NEW_TASKS.length; i++) {
            JsonObject task = new JsonObject();
            task.addProperty("taskKey", NEW_TASKS[i]);
            task.addProperty("isDo", user.has(NEW_TASK_FIELDS[i]) && !user.get(NEW_TASK_FIELDS[i]).isJsonNull()
                    && !isEmpty(user.get(NEW_TASK_FIELDS[i]).getAsString()) ? "Y" : "N");
            task.addProperty("isGet", hasEntry("newTaskTakes", user, "taskKey", NEW_TASKS[i]) ? "Y" : "N");
            tasks.add(task);
        }
        return tasks;
    }

    private Object takeNewTask(Request request, JsonObject user) {
        for (JsonElement element : (JsonArray) newTasks(user)) {
            JsonObject task = element.getAsJsonObject();
            if (task.get("taskKey").getAsString().equals(request.param("linType"))) {
                if (!"Y".equals(task.get("isDo").getAsString())) {
                    return new Answer("ERROR", "任务还没有完成", null);
                }
                if ("Y".equals(task.get("isGet").getAsString())) {
                    return new Answer("ERROR", "已经领取过了", null);
                }
                addEntry("newTaskTakes", user, "taskKey", request.param("linType"));
                addCoins(user, NEW_TASK_COINS);
                return null;
            }
        }
        return new Answer("ERROR", "没有这个任务", null);
    }

    /** The user's invite code: the seeded one, or one made from the user id. */
    private static String inviteCode(JsonObject user) {
        return user.has("invitationiCode") ? user.get("invitationiCode").getAsString() : "YQ" + (1000 + user.get("userId").getAsInt());
    }

    /** The users who registered with this user's code, oldest first. */
    private List<JsonObject> invitedBy(JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject other = element.getAsJsonObject();
            if (other.has("invitedBy") && inviteCode(user).equalsIgnoreCase(other.get("invitedBy").getAsString())) {
                found.add(other);
            }
        }
        return found;
    }

    private Object inviteInfo(JsonObject user) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("users")) {
            ranked.add(element.getAsJsonObject());
        }
        ranked.sort((a, b) -> invitedBy(b).size() - invitedBy(a).size());
        JsonArray ranking = new JsonArray();
        for (JsonObject other : ranked) {
            if (ranking.size() < 20 && !invitedBy(other).isEmpty()) {
                JsonObject row = new JsonObject();
                row.add("nickname", other.get("nickname"));
                row.add("headImg", other.get("headImg"));
                row.addProperty("number", invitedBy(other).size());
                ranking.add(row);
            }
        }
        List<JsonObject> mine = invitedBy(user);
        int thisMonth = 0;
        for (JsonObject friend : mine) {
            if (friend.has("registeredOn") && friend.get("registeredOn").getAsString().startsWith(today().substring(0, 8))) {
                thisMonth++;
            }
        }
        int money = 0;
        JsonArray gifts = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("inviteGifts")) {
            JsonObject gift = element.getAsJsonObject();
            boolean taken = hasEntry("inviteGiftTakes", user, "invitePrizeId", gift.get("invitePrizeId").getAsString());
            if (taken && "BALANCE".equals(gift.get("prizeType").getAsString())) {
                money += gift.get("amount").getAsInt();
            }
            JsonObject shown = new JsonObject();
            shown.add("invitePrizeId", gift.get("invitePrizeId"));
            shown.add("inviteNumber", gift.get("inviteNumber"));
            shown.addProperty("userIsGet", taken ? 1 : 0);
            gifts.add(shown);
        }
        JsonObject info = new JsonObject();
        info.add("invitationiUserList", ranking);
        info.add("gifts", gifts);
        info.addProperty("allInvitationi", mine.size());
        info.addProperty("invitationiMoney", money);
        info.addProperty("invitationiCode", inviteCode(user));
        info.addProperty("myRanking", ranked.indexOf(user) + 1);
        info.addProperty("monthInvitationi", String.valueOf(thisMonth));
        info.add("nickname", user.get("nickname"));
        info.add("headImg", user.get("headImg"));
        info.add("username", user.get("username"));
        return info;
    }

    /** The friends who registered with the user's code, newest first, a page as asked. */
    private Object invitedFriends(Request request, JsonObject user) {
        List<JsonObject> friends = invitedBy(user);
        java.util.Collections.reverse(friends);
        int limit = Math.max(1, parseInt(request.param("limit"), 10));
        int page = Math.max(1, parseInt(request.param("currentPage"), 1));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(friends.size(), page * limit); i++) {
            JsonObject row = new JsonObject();
            row.add("nickname", friends.get(i).has("nickname") ? friends.get(i).get("nickname") : friends.get(i).get("username"));
            row.add("headImg", friends.get(i).get("headImg"));
            row.add("rowAddTime", friends.get(i).get("registeredOn"));
            content.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("content", content);
        result.addProperty("totalPages", (friends.size() + limit - 1) / limit);
        result.addProperty("totalElements", friends.size());
        return result;
    }

    /** Takes an invite gift once enough friends registered with the code; it goes to the wallet. */
    private Object takeInviteGift(Request request, JsonObject user) {
        JsonObject gift = byId("inviteGifts", "invitePrizeId", String.valueOf(request.param("invitePrizeId")));
        if (gift == null) {
            return new Answer("ERROR", "没有这个奖励", null);
        }
        if (invitedBy(user).size() < gift.get("inviteNumber").getAsInt()) {
            return new Answer("ERROR", "邀请满" + gift.get("inviteNumber").getAsInt() + "人才能领取", null);
        }
        if (hasEntry("inviteGiftTakes", user, "invitePrizeId", gift.get("invitePrizeId").getAsString())) {
            return new Answer("ERROR", "已经领取过了", null);
        }
        addEntry("inviteGiftTakes", user, "invitePrizeId", gift.get("invitePrizeId").getAsString());
        long amount = gift.get("amount").getAsLong();
        String type = gift.get("prizeType").getAsString();
        if ("BALANCE".equals(type)) {
            user.addProperty("balance", String.valueOf(Long.parseLong(user.get("balance").getAsString()) + amount));
        } else {
            setPurse(user, type, purse(user, type) + amount);
        }
        JsonObject result = new JsonObject();
        result.addProperty("prizeType", type);
        result.add("prizeData", gift.get("prizeData"));
        return result;
    }

    // ---- Dice (TTZ) ----

    /** A SUCCESS answer with the figures that some lists carry beside their result (otherResult). */
    static class WithFigures extends Answer {
        final JsonObject figures;

        WithFigures(Object result, JsonObject figures) {
            super("SUCCESS", "成功", result);
            this.figures = figures;
        }
    }

    private JsonObject diceRoom(String castDiceId) {
        for (JsonElement room : state.getAsJsonArray("castDice")) {
            if (room.getAsJsonObject().get("castDiceId").getAsString().equals(castDiceId)) {
                return room.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userById(JsonElement userId) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userId").equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Round wins of the owner (0) and of the challenger (1) in the throws made so far. */
    private static int[] diceScore(JsonObject room) {
        int[] wins = new int[2];
        JsonArray owner = room.getAsJsonArray("roomWhats");
        JsonArray challenger = room.getAsJsonArray("dareWhats");
        for (int i = 0; i < challenger.size(); i++) {
            int compared = Integer.compare(owner.get(i).getAsInt(), challenger.get(i).getAsInt());
            if (compared != 0) {
                wins[compared > 0 ? 0 : 1]++;
            }
        }
        return wins;
    }

    private JsonObject dicePlayer(JsonObject user) {
        JsonObject shown = new JsonObject();
        shown.add("username", user.get("username"));
        shown.add("headImg", user.get("headImg"));
        shown.add("nickname", user.get("nickname"));
        shown.add("slv", figures("castDice", id(user)).get("slv"));
        return shown;
    }

    /**
     * A room as the asking user sees it: the owner (fqUser), the challenger (tzUser; before anyone
     * has challenged, the asking user, who would be the one), the score and the last round.
     */
    private JsonObject diceShown(JsonObject room, JsonObject viewer) {
        JsonObject shown = new JsonParser().parse(room.toString()).getAsJsonObject();
        JsonObject challenger = userById(room.get("dareUserId"));
        shown.add("fqUser", dicePlayer(userById(room.get("roomUserId"))));
        shown.add("tzUser", dicePlayer(challenger != null ? challenger : viewer));
        int[] wins = diceScore(room);
        shown.addProperty("gameScore", wins[0] + ":" + wins[1]);
        int round = room.get("thisHHNum").getAsInt();
        if (round > 0) {
            shown.add("roomThisWhat", room.getAsJsonArray("roomWhats").get(round - 1));
            shown.add("dareThisWhat", room.getAsJsonArray("dareWhats").get(round - 1));
        }
        String unit = "YB".equals(room.get("betBiType").getAsString()) ? "元宝" : "摇币";
        shown.addProperty("fuckTitle", "押注" + room.get("betBiNumber").getAsString() + unit + "，谁来挑战？");
        return shown;
    }

    private static String diceTime(long plusSeconds) {
        return java.time.LocalDateTime.now().plusSeconds(plusSeconds).withNano(0).toString().replace('T', ' ');
    }

    /**
     * Opens a dice room: the bet leaves the owner's coins (SHAKE_B) or ingots (YB), and the
     * owner's five throws (one die each) are made now.
     */
    private Object createDice(Request request, JsonObject user) {
        String type = request.param("betBiType");
        long bet = parseInt(request.param("betBiNumber"), 0);
        if (!"SHAKE_B".equals(type) && !"YB".equals(type) || bet <= 0) {
            return new Answer("ERROR", "请输入正确的押注金额", null);
        }
        if (purse(user, type) < bet) {
            return new Answer("NO", "余额不足", null);
        }
        setPurse(user, type, purse(user, type) - bet);
        JsonArray rooms = state.getAsJsonArray("castDice");
        int id = state.get("nextCastDiceId").getAsInt();
        state.addProperty("nextCastDiceId", id + 1);
        JsonObject room = new JsonObject();
        room.addProperty("castDiceId", id);
        room.addProperty("roomNum", String.valueOf(880000 + id));
        room.add("roomUserId", user.get("userId"));
        room.addProperty("dareUserId", 0);
        room.addProperty("winningUserId", 0);
        room.addProperty("gameStaus", "WAIT");
        room.addProperty("betBiType", type);
        room.addProperty("betBiNumber", bet);
        room.addProperty("thisHHNum", 0);
        room.addProperty("thisHHWinUserId", 0);
        room.addProperty("winNum", 0);
        JsonArray thrown = new JsonArray();
        for (int i = 0; i < 5; i++) {
            thrown.add(1 + random.nextInt(6));
        }
        room.add("roomWhats", thrown);
        room.add("dareWhats", new JsonArray());
        room.addProperty("rowAddTime", diceTime(0));
        rooms.add(room);
        JsonObject shown = diceShown(room, user);
        shown.add("beibeiNum", thrown);
        return shown;
    }

    private Object diceRoomInfo(Request request, JsonObject user) {
        JsonObject room = diceRoom(request.param("castDiceId"));
        return room == null ? new Answer("ERROR", "房间不存在", null) : diceShown(room, user);
    }

    /** Takes up a waiting room's challenge: the challenger pays the same bet. */
    private Object challengeDice(Request request, JsonObject user) {
        JsonObject room = diceRoom(request.param("castDiceId"));
        if (room == null) {
            return new Answer("ERROR", "房间不存在", null);
        }
        if (room.get("roomUserId").equals(user.get("userId"))) {
            return new Answer("ERROR", "不能挑战自己的房间", null);
        }
        if (!"WAIT".equals(room.get("gameStaus").getAsString())) {
            return new Answer("ERROR", "该房间已被挑战", null);
        }
        String type = room.get("betBiType").getAsString();
        long bet = room.get("betBiNumber").getAsLong();
        if (purse(user, type) < bet) {
            return new Answer("NO", "余额不足", null);
        }
        setPurse(user, type, purse(user, type) - bet);
        room.add("dareUserId", user.get("userId"));
        room.addProperty("gameStaus", "ING");
        // the challenger has a day to throw all rounds
        room.addProperty("dareTime", diceTime(24 * 3600));
        return diceShown(room, user);
    }

    /**
     * The challenger's throw for the next round, against the owner's throw of that round: the
     * higher one wins the round, equal ones draw. The match ends after five rounds, or sooner
     * when the rounds left can't change who leads; the one with more rounds won takes both bets,
     * and a draw gives each bet back.
     */
    private Object throwDice(Request request, JsonObject user) {
        JsonObject room = diceRoom(request.param("castDiceId"));
        if (room == null) {
            return new Answer("ERROR", "房间不存在", null);
        }
        if (!room.get("dareUserId").equals(user.get("userId"))) {
            return new Answer("ERROR", "只有挑战者可以掷骰子", null);
        }
        if (!"ING".equals(room.get("gameStaus").getAsString())) {
            return new Answer("ERROR", "本局已结束", null);
        }
        int round = room.get("thisHHNum").getAsInt() + 1;
        int mine = 1 + random.nextInt(6);
        int theirs = room.getAsJsonArray("roomWhats").get(round - 1).getAsInt();
        room.getAsJsonArray("dareWhats").add(mine);
        room.addProperty("thisHHNum", round);
        room.add("thisHHWinUserId", mine == theirs ? new com.google.gson.JsonPrimitive(-1)
                : mine > theirs ? user.get("userId") : room.get("roomUserId"));
        int[] wins = diceScore(room);
        if (round == 5 || Math.abs(wins[0] - wins[1]) > 5 - round) {
            String type = room.get("betBiType").getAsString();
            long bet = room.get("betBiNumber").getAsLong();
            JsonObject owner = userById(room.get("roomUserId"));
            if (wins[0] == wins[1]) {
                room.addProperty("winningUserId", -1);
                setPurse(owner, type, purse(owner, type) + bet);
                setPurse(user, type, purse(user, type) + bet);
            } else {
                JsonObject winner = wins[0] > wins[1] ? owner : user;
                room.add("winningUserId", winner.get("userId"));
                room.addProperty("winNum", 2 * bet);
                setPurse(winner, type, purse(winner, type) + 2 * bet);
            }
            room.addProperty("gameStaus", "END");
            room.addProperty("rowUpdateTime", diceTime(0));
        }
        return diceShown(room, user);
    }

    /**
     * The lobby's rooms (waitType other: waiting rooms of others) or the user's own (my: those
     * the user opened or challenged), newest first, by room number when one is asked.
     */
    private Object diceRooms(Request request, JsonObject user) {
        boolean mine = "my".equals(request.param("waitType"));
        String roomNum = request.param("roomNum");
        List<JsonObject> found = new ArrayList<>();
        JsonArray rooms = state.getAsJsonArray("castDice");
        for (int i = rooms.size() - 1; i >= 0; i--) {
            JsonObject room = rooms.get(i).getAsJsonObject();
            boolean owner = room.get("roomUserId").equals(user.get("userId"));
            boolean listed = mine ? owner || room.get("dareUserId").equals(user.get("userId"))
                    : !owner && "WAIT".equals(room.get("gameStaus").getAsString());
            if (listed && (isEmpty(roomNum) || roomNum.trim().equals(room.get("roomNum").getAsString()))) {
                found.add(diceShown(room, user));
            }
        }
        return new WithFigures(page(found, request), figures("castDice", id(user)));
    }

    /** The ended rooms the user played in, newest first. */
    private Object endedDiceRooms(Request request, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray rooms = state.getAsJsonArray("castDice");
        for (int i = rooms.size() - 1; i >= 0; i--) {
            JsonObject room = rooms.get(i).getAsJsonObject();
            if ("END".equals(room.get("gameStaus").getAsString()) && (room.get("roomUserId").equals(user.get("userId"))
                    || room.get("dareUserId").equals(user.get("userId")))) {
                found.add(diceShown(room, user));
            }
        }
        return new WithFigures(page(found, request), figures("castDice", id(user)));
    }

    /* ************* Shoot the bird (PNN) ************* */

    private static final int PNN_ROUNDS = 5;

    /**
     * The app sends each score RSA-encrypted with the backend's public key, whose private half
     * can't be had here. So the stand-in makes its own key pair and puts its public half in the
     * setting rsa.publicKey, which the tests' ShadowRsa encrypts to (as the hosts file gives the app
     * the stand-in's address).
     */
    private final java.security.PrivateKey pnnKey = pnnKeyPair();

    private static java.security.PrivateKey pnnKeyPair() {
        try {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            java.security.KeyPair pair = generator.generateKeyPair();
            System.setProperty("rsa.publicKey", java.util.Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            return pair.getPrivate();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A score the app sent: a number from 0 to 100, RSA-encrypted; null when it is none. */
    private Double pnnScore(String sent) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, pnnKey);
            String plain = new String(cipher.doFinal(java.util.Base64.getDecoder().decode(String.valueOf(sent))), StandardCharsets.UTF_8);
            double score = Double.parseDouble(plain.trim().replace(',', '.'));
            return score >= 0 && score <= 100 ? score : null;
        } catch (Exception e) {
            return null;
        }
    }

    private JsonArray pnnRooms() {
        return state.getAsJsonArray("pnnRooms");
    }

    private JsonObject pnnRoom(String paiBirdId) {
        return byId("pnnRooms", "paiBirdId", String.valueOf(paiBirdId));
    }

    private JsonObject pnnPlayer(JsonObject user) {
        JsonObject shown = new JsonObject();
        shown.add("headImg", user.get("headImg"));
        shown.add("nickname", user.get("nickname"));
        shown.add("slv", figures("pnnRooms", id(user)).get("slv"));
        return shown;
    }

    /** A room as the app reads it; the challenger is, until one joins, the user who asks. */
    private JsonObject pnnShown(JsonObject room, JsonObject asking) {
        JsonObject shown = new JsonParser().parse(room.toString()).getAsJsonObject();
        shown.add("fqUser", pnnPlayer(userById(room.get("roomUserId"))));
        JsonObject challenger = room.has("dareUserId") ? userById(room.get("dareUserId")) : asking;
        if (challenger != null) {
            shown.add("tzUser", pnnPlayer(challenger));
        }
        return shown;
    }

    /** Opens a room: the owner's bet in coins (SHAKE_B) or ingots (YB) is spent at once. */
    private Object pnnCreate(Request request, JsonObject user) {
        String currency = request.param("betBiType");
        long bet = parseInt(request.param("betBiNumber"), 0);
        if (!"SHAKE_B".equals(currency) && !"YB".equals(currency)) {
            return new Answer("ERROR", "押注类型错误", null);
        }
        if (bet <= 0) {
            return new Answer("ERROR", "请输入押注金额", null);
        }
        if (purse(user, currency) < bet) {
            return new Answer("NO", "YB".equals(currency) ? "您的元宝不足" : "您的摇币不足", null);
        }
        setPurse(user, currency, purse(user, currency) - bet);
        int id = pnnRooms().size() + 1;
        JsonObject room = new JsonObject();
        room.addProperty("paiBirdId", id);
        room.addProperty("roomNum", String.valueOf(600000 + id));
        room.add("roomUserId", user.get("userId"));
        room.addProperty("gameStaus", "CREATE_ING");
        room.addProperty("betBiType", currency);
        room.addProperty("betBiNumber", bet);
        room.addProperty("fuckTitle", user.get("nickname").getAsString() + "的房间，来挑战吧");
        room.add("roomWhats", new JsonArray());
        room.add("dareWhats", new JsonArray());
        room.addProperty("thisHHNum", 0);
        pnnRooms().add(room);
        return new Answer("SUCCESS", "创建成功，已扣除押注", pnnShown(room, user));
    }

    private Object pnnRoom(Request request, JsonObject asking) {
        JsonObject room = pnnRoom(request.param("paiBirdId"));
        return room == null ? new Answer("ERROR", "房间不存在", null) : pnnShown(room, asking);
    }

    /** Whether the user still has to shoot in a room: one being set up, or one being challenged. */
    private static boolean pnnOpenFor(JsonObject room, JsonObject user) {
        String status = room.get("gameStaus").getAsString();
        return status.equals("CREATE_ING") && room.get("roomUserId").equals(user.get("userId"))
                || status.equals("ING") && user.get("userId").equals(room.get("dareUserId"));
    }

    /**
     * Rooms waiting for a challenger, others' (waitType other, by room number if given), or the
     * user's own unfinished ones (my); otherResult counts the games the user has left to finish.
     */
    private Object pnnWaitList(Request request) {
        JsonObject user = sessionUser(request);
        boolean mine = "my".equals(request.param("waitType"));
        if (mine && user == null) {
            return new Answer("NO_LOGIN", "请先登录", null);
        }
        String roomNum = request.param("roomNum");
        List<JsonObject> found = new ArrayList<>();
        int unfinished = 0;
        for (int i = pnnRooms().size() - 1; i >= 0; i--) {
            JsonObject room = pnnRooms().get(i).getAsJsonObject();
            boolean owner = user != null && room.get("roomUserId").equals(user.get("userId"));
            boolean listed = mine ? !"END".equals(room.get("gameStaus").getAsString())
                    && (owner || user.get("userId").equals(room.get("dareUserId")))
                    : "WAIT".equals(room.get("gameStaus").getAsString()) && !owner
                    && (isEmpty(roomNum) || room.get("roomNum").getAsString().equals(roomNum.trim()));
            if (listed) {
                found.add(pnnShown(room, user));
            }
            unfinished += user != null && pnnOpenFor(room, user) ? 1 : 0;
        }
        JsonObject other = user == null ? new JsonObject() : figures("pnnRooms", id(user));
        other.addProperty("haveNoWc", unfinished);
        return new WithFigures(page(found, request), other);
    }

    /** The user's finished games, newest first, with the user's wins, losses and win rate. */
    private Object pnnRecords(Request request, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = pnnRooms().size() - 1; i >= 0; i--) {
            JsonObject room = pnnRooms().get(i).getAsJsonObject();
            if ("END".equals(room.get("gameStaus").getAsString()) && (room.get("roomUserId").equals(user.get("userId"))
                    || user.get("userId").equals(room.get("dareUserId")))) {
                found.add(pnnShown(room, user));
            }
        }
        return new WithFigures(page(found, request), figures("pnnRooms", id(user)));
    }

    /** The owner's shot of a round; after five the room waits for a challenger. */
    private Object pnnOwnerShot(Request request, JsonObject user) {
        JsonObject room = pnnRoom(request.param("paiBirdId"));
        if (room == null || !"CREATE_ING".equals(room.get("gameStaus").getAsString())
                || !room.get("roomUserId").equals(user.get("userId"))) {
            return new Answer("ERROR", "房间不在创建中", null);
        }
        Double score = pnnScore(request.param("what"));
        if (score == null) {
            return new Answer("ERROR", "得分无效", null);
        }
        JsonArray scores = room.getAsJsonArray("roomWhats");
        scores.add(score);
        room.addProperty("thisHHNum", scores.size());
        if (scores.size() >= PNN_ROUNDS) {
            room.addProperty("gameStaus", "WAIT");
        }
        return pnnShown(room, user);
    }

    /** A challenger takes a waiting room: the same bet is spent, and the challenge starts. */
    private Object pnnConfirm(Request request, JsonObject user) {
        JsonObject room = pnnRoom(request.param("paiBirdId"));
        if (room == null || !"WAIT".equals(room.get("gameStaus").getAsString())) {
            return new Answer("ERROR", "该房间不能挑战", null);
        }
        if (room.get("roomUserId").equals(user.get("userId"))) {
            return new Answer("ERROR", "不能挑战自己的房间", null);
        }
        String currency = room.get("betBiType").getAsString();
        long bet = room.get("betBiNumber").getAsLong();
        if (purse(user, currency) < bet) {
            return new Answer("NO", "YB".equals(currency) ? "您的元宝不足" : "您的摇币不足", null);
        }
        setPurse(user, currency, purse(user, currency) - bet);
        room.add("dareUserId", user.get("userId"));
        room.addProperty("gameStaus", "ING");
        room.addProperty("thisHHNum", 0);
        room.addProperty("dareTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        return pnnShown(room, user);
    }

    /**
     * The challenger's shot of a round against the owner's shot of the same round: the higher
     * score wins it (-1: even). After five rounds the one with more rounds won takes both bets;
     * when even, each gets the bet back.
     */
    private Object pnnChallengerShot(Request request, JsonObject user) {
        JsonObject room = pnnRoom(request.param("paiBirdId"));
        if (room == null || !"ING".equals(room.get("gameStaus").getAsString())
                || !user.get("userId").equals(room.get("dareUserId"))) {
            return new Answer("ERROR", "挑战不在进行中", null);
        }
        Double score = pnnScore(request.param("what"));
        if (score == null) {
            return new Answer("ERROR", "得分无效", null);
        }
        JsonArray mine = room.getAsJsonArray("dareWhats");
        mine.add(score);
        int round = mine.size();
        double owners = room.getAsJsonArray("roomWhats").get(round - 1).getAsDouble();
        room.addProperty("thisHHNum", round);
        room.addProperty("thisHHWinUserId", score > owners ? room.get("dareUserId").getAsLong()
                : score < owners ? room.get("roomUserId").getAsLong() : -1);
        if (round >= PNN_ROUNDS) {
            int ownerWins = 0;
            int challengerWins = 0;
            for (int i = 0; i < PNN_ROUNDS; i++) {
                double a = room.getAsJsonArray("roomWhats").get(i).getAsDouble();
                double b = mine.get(i).getAsDouble();
                ownerWins += a > b ? 1 : 0;
                challengerWins += b > a ? 1 : 0;
            }
            String currency = room.get("betBiType").getAsString();
            long bet = room.get("betBiNumber").getAsLong();
            JsonObject owner = userById(room.get("roomUserId"));
            if (ownerWins == challengerWins) {
                room.addProperty("winningUserId", -1);
                setPurse(owner, currency, purse(owner, currency) + bet);
                setPurse(user, currency, purse(user, currency) + bet);
            } else {
                JsonObject winner = ownerWins > challengerWins ? owner : user;
                room.add("winningUserId", winner.get("userId"));
                setPurse(winner, currency, purse(winner, currency) + 2 * bet);
            }
            room.addProperty("gameScore", ownerWins + ":" + challengerWins);
            room.addProperty("gameStaus", "END");
        }
        return pnnShown(room, user);
    }

    // Wishes and merchants

    private static final long RELEASE_INGOTS = 10;

    private static String wishTime(java.time.LocalDateTime time) {
        return time.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private JsonObject wish(String wishingUserId) {
        JsonObject wish = byId("wishes", "wishingUserId", String.valueOf(wishingUserId));
        return wish == null || wish.has("deleted") ? null : wish;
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
