// A stand-in for the app's backend: a small HTTP server on 127.0.0.1 holding its state in memory.
package com.galmenix.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers the paths the app calls, both envelopes: HHModel ({@code status}, 200 = success) for the
 * legacy requests, whose params come in the query and the body; HHNetResponse ({@code success},
 * {@code bizCode}) for the access-token family, which needs {@code Authorization: Bearer} with an
 * access token this server issued, else HTTP 401. The SMS gateway is not rebuilt: the code issued
 * for a number is kept for {@link #smsCode(String)} (and printed when run by {@link #main}).
 * Personal fields travel encrypted like HHWebAes: AES/ECB/PKCS5 under MD5(userToken), Base64.
 * <p>
 * This class holds the accounts, sessions and sign-in; each area's paths are answered by a class
 * beside it ({@link UserRoutes}, {@link FileRoutes}, {@link FeedRoutes}, {@link ExpertRoutes}, ...), which registers them with
 * {@link #legacy} or {@link #bearer}. What a backend holds before any user acts comes from
 * StubServer.json beside this file ({@link #data}).
 */
public final class StubServer {
    static final Gson GSON = new Gson();
    static final int SUCCESS = 200;
    static final int FAILED = 400;
    static final int BIZ_FAILED = 1;
    private static final long TOKEN_SECONDS = 7200;
    /** Fields of a user kept from what the app sends. */
    static final String[] PROFILE = {"name", "sex", "birthday", "phoneNum", "relation", "height",
            "weight", "photourl"};
    /** The personal fields that travel encrypted. */
    static final String[] SECRET = {"name", "sex", "birthday", "phoneNum"};

    private final HttpServer mServer;
    private final SecureRandom mRandom = new SecureRandom();
    /** phone → the last code issued for it. */
    private final Map<String, String> mCodes = new HashMap<>();
    /** Phones without an account whose code was checked: they may register. */
    private final Set<String> mVerified = new HashSet<>();
    /** userToken → user, accounts and members alike. */
    private final Map<String, User> mUsers = new LinkedHashMap<>();
    /** userTokens whose session the server ended: refused from then on. */
    private final Set<String> mEnded = new HashSet<>();
    /** access token → grant, while the server accepts it. */
    private final Map<String, Grant> mGrants = new HashMap<>();
    /** path → the route answering it, legacy (userToken in the query) and access-token requests. */
    private final Map<String, Route> mLegacy = new HashMap<>();
    private final Map<String, Route> mBearer = new HashMap<>();
    /** path prefix → the route answering every path under it (no session needed: files, pages). */
    private final Map<String, Route> mPrefixes = new LinkedHashMap<>();
    /** pay kind ("buy_product", "buy_drug", ...) → what paying for it does, registered by the area selling it. */
    private final Map<String, Sale> mSales = new HashMap<>();
    /** StubServer.json: what the backend holds at start. */
    private final JsonObject mData;
    private final JsonObject mConfig = new JsonObject();
    private final FeedRoutes mFeed;
    private final ExpertRoutes mExperts;
    private final DrugRoutes mDrugs;
    /** The plans offered and held (package-private: tests in this package grant plans through it). */
    final ProductRoutes products;
    final AccountRoutes accounts;
    final PayRoutes pay;
    private final DeviceRoutes mDevices;
    private final TextRoutes mText;
    private final CallRoutes mCalls;
    private long mNextUuid = 100001;
    private PrintStream mLog = System.out;

    private StubServer(HttpServer server) throws IOException {
        mServer = server;
        try (InputStream in = StubServer.class.getResourceAsStream("StubServer.json")) {
            mData = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        mConfig.addProperty("cardIdActiveShow", 0);
        mConfig.addProperty("shareCard", false);
        mConfig.addProperty("shareCardNum", 0);
        mConfig.addProperty("appTVConfig", "{}");
        mConfig.addProperty("appJsonConfig", "{\"videoType\":\"SRTC\"}");
        legacy("/login/getCode", request -> getCode(request.params));
        legacy("/login/checkCode", request -> checkCode(request.params));
        legacy("/login/reg", request -> register(request.params));
        legacy("/sdkConfig/getConfig", request -> ok(model(SUCCESS, "成功", mConfig)));
        legacy("/family-user/web/v1/user/getAccessToken", request -> accessToken(request.query));
        new UserRoutes(this);
        new MemberRoutes(this);
        new FileRoutes(this);
        mFeed = new FeedRoutes(this);
        mExperts = new ExpertRoutes(this);
        mDrugs = new DrugRoutes(this, new AddressRoutes(this));
        accounts = new AccountRoutes(this);
        products = new ProductRoutes(this);
        pay = new PayRoutes(this);
        mDevices = new DeviceRoutes(this);
        new ShareRoutes(this);
        mText = new TextRoutes(this);
        mCalls = new CallRoutes(this);
        new MapRoutes(this);
        new LiveRoutes(this);
    }

    /**
     * Starts on a free port of 127.0.0.1.
     */
    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StubServer server = new StubServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /**
     * The start command: runs until the process ends, printing its url and every code it issues.
     */
    public static void main(String[] args) throws IOException {
        StubServer server = start();
        System.out.println(server.url());
    }

    /**
     * http://127.0.0.1:PORT, the value for the system property galmenix.server.
     */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * The last code /login/getCode issued for the phone (by SMS or voice) and /login/checkCode has
     * not used yet.
     */
    public synchronized String smsCode(String phone) {
        return mCodes.get(phone);
    }

    /**
     * From now on the access tokens issued so far get HTTP 401; new ones are accepted.
     */
    public synchronized void refuseAccessTokens() {
        mGrants.clear();
    }

    /**
     * Ends the session of userToken, as when the account signs in elsewhere: legacy requests with it
     * get HTTP 401 and it gets no more access tokens.
     */
    public synchronized void endSession(String userToken) {
        mEnded.add(userToken);
        mGrants.values().removeIf(grant -> grant.userToken.equals(userToken));
    }

    /**
     * An account for the phone, as if registered through /login/reg with these fields; its userToken.
     */
    public synchronized String addUser(String phone, Map<String, String> profile) {
        Map<String, String> params = new HashMap<>(profile);
        params.put("loginname", phone);
        return createAccount(params).userToken;
    }

    /**
     * Adds a message to the user's feed and tells his app through the IM; id, and createTime unless
     * given, are set here. Its id.
     */
    public synchronized long addMessage(String userToken, Map<String, Object> message) {
        return mFeed.add(userToken, message);
    }

    /** Whether the user's feed still holds the message of that id. */
    public synchronized boolean hasMessage(String userToken, long id) {
        return mFeed.find(user(userToken), id) != null;
    }

    /**
     * An expert as /expert/search lists it (name, department, hospital, title, doctorid, ...).
     */
    public synchronized void addExpert(Map<String, Object> expert) {
        mExperts.add(GSON.toJsonTree(expert).getAsJsonObject());
    }

    /**
     * A doctor's prescription after consultation callOrderId (record medicRecordId): an unpaid drug
     * order for the user of these catalogue drugs (StubServer.json "drugs": id → count). Its
     * drugOrderId.
     */
    public synchronized String addDrugOrder(String userToken, String callOrderId, String medicRecordId,
            Map<String, Integer> drugs) {
        return mDrugs.add(user(userToken), callOrderId, medicRecordId, drugs);
    }

    /**
     * Binds a device to the user as /userDevice/bind does (deviceType blood, bangle or bloodSugar;
     * source LS, SANNUO or HUAWEI). Its deviceId.
     */
    public synchronized String addDevice(String userToken, String deviceId, String deviceType, String source) {
        return mDevices.add(userToken, deviceId, deviceType, source);
    }

    /**
     * The readings the user's devices uploaded, oldest first: the samples of each health event (with
     * the device's hhDeviceId) and the blood pressure records.
     */
    public synchronized List<JsonObject> healthRecords(String userToken) {
        return mDevices.records(userToken);
    }

    /**
     * Opens a text consultation for the user, as its page would. Its orderId.
     */
    public synchronized String openTextOrder(String userToken) {
        return mText.start(userToken);
    }

    /**
     * Sets a field of the remote config /sdkConfig/getConfig returns.
     */
    public synchronized void setConfig(String key, Object value) {
        mConfig.add(key, GSON.toJsonTree(value));
    }

    /**
     * From now on the doctors answer video calls (the default), or let them ring out unanswered.
     */
    public synchronized void setDoctorsAnswer(boolean answer) {
        mCalls.setAnswering(answer);
    }

    /**
     * Every doctor in a video call hangs up.
     */
    public synchronized void doctorsHangUp() {
        mCalls.hangUpAll();
    }

    /**
     * Every doctor in a video call opens a whiteboard for it.
     */
    public synchronized void doctorsOpenWhiteboard() {
        mCalls.openWhiteboards();
    }

    /**
     * A request as a route sees it: params are the query's and the JSON body's fields together; the
     * body is the JSON body (empty when the body is not JSON, then raw holds it); operator is the user
     * the access token names (bearer routes) or the query's userToken names (legacy routes), if any.
     */
    static final class Request {
        final String path;
        final Map<String, String> query;
        final Map<String, String> params;
        final JsonObject body;
        final byte[] raw;
        final String contentType;
        User operator;

        Request(String path, Map<String, String> query, JsonObject body, byte[] raw, String contentType) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
            params = new HashMap<>(query);
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    params.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                            ? entry.getValue().getAsString() : entry.getValue().toString());
                }
            }
        }
    }

    /** Answers one path; runs holding the server's lock. */
    interface Route {
        Reply answer(Request request);
    }

    /** A legacy path (HHModel envelope; the session's userToken, if any, in the query). */
    void legacy(String path, Route route) {
        mLegacy.put(path, route);
    }

    /** An access-token path (HHNetResponse envelope): refused with HTTP 401 without a live bearer token. */
    void bearer(String path, Route route) {
        mBearer.put(path, route);
    }

    /**
     * What settling a paid (or free) order of one pay kind does: the area that sells it (plans, drug
     * orders, ...) registers it with {@link #sells}; the pay paths call it once the order is paid.
     */
    interface Sale {
        /** Settles the order the pay params name for the buyer: null when done, else why not. */
        String settle(User buyer, Map<String, String> params);
    }

    void sells(String kind, Sale sale) {
        mSales.put(kind, sale);
    }

    /** The sale of that pay kind, or null when nothing of that kind is sold here. */
    Sale sale(String kind) {
        return mSales.get(kind);
    }

    /** Every path that starts with prefix, unless a legacy or bearer route answers it. */
    void prefix(String prefix, Route route) {
        mPrefixes.put(prefix, route);
    }

    /** The entry of StubServer.json under key (JsonNull when there is none). */
    JsonElement data(String key) {
        return mData.has(key) ? mData.get(key) : com.google.gson.JsonNull.INSTANCE;
    }

    User user(String userToken) {
        return userToken == null ? null : mUsers.get(userToken);
    }

    Collection<User> users() {
        return mUsers.values();
    }

    void log(String line) {
        if (mLog != null) {
            mLog.println(line);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean json = raw.length > 0 && (type == null || !type.startsWith("multipart/"));
            JsonObject body = json
                    ? JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject()
                    : new JsonObject();
            Request request = new Request(exchange.getRequestURI().getPath(), query, body, raw, type);
            synchronized (this) {
                reply = route(request, exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (JsonParseException | IllegalStateException e) {
            reply = new Reply(400, response(false, BIZ_FAILED, "请求格式错误", null));
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Reply route(Request request, String authorization) {
        // legacy requests carry the session's userToken in the query (the JWT ones, /family-..., an
        // access token): one the server doesn't hold, or whose session ended, is refused
        String session = request.query.get("userToken");
        if (!request.path.startsWith("/family-") && !isEmpty(session) && live(session) == null) {
            return new Reply(401, model(401, "登录已失效，请重新登录", null));
        }
        Route legacy = mLegacy.get(request.path);
        if (legacy != null) {
            request.operator = user(session);
            return legacy.answer(request);
        }
        Route bearer = mBearer.get(request.path);
        if (bearer == null) {
            for (Map.Entry<String, Route> prefix : mPrefixes.entrySet()) {
                if (request.path.startsWith(prefix.getKey())) {
                    return prefix.getValue().answer(request);
                }
            }
            return new Reply(404, response(false, BIZ_FAILED, "接口不存在", null));
        }
        request.operator = bearer(authorization);
        if (request.operator == null) {
            return new Reply(401, response(false, 401, "登录已失效，请重新登录", null));
        }
        return bearer.answer(request);
    }

    private Reply getCode(Map<String, String> params) {
        String phone = params.get("phoneno");
        if (isEmpty(phone)) {
            return ok(model(FAILED, "请输入手机号", null));
        }
        // codeType vms: the same code, told by a voice call instead of an SMS
        boolean voice = "vms".equals(params.get("codeType"));
        String code = String.format("%04d", mRandom.nextInt(10000));
        mCodes.put(phone, code);
        log((voice ? "语音验证码 " : "验证码 ") + phone + ": " + code);
        return ok(model(SUCCESS, voice ? "语音验证码已发送" : "验证码已发送", null));
    }

    private Reply checkCode(Map<String, String> params) {
        String phone = params.get("phoneno");
        String code = mCodes.get(phone);
        if (code == null || !code.equals(params.get("code"))) {
            return ok(model(FAILED, "验证码错误，请重新输入", null));
        }
        mCodes.remove(phone);
        User user = account(phone);
        if (user != null) {
            return ok(model(SUCCESS, "成功", login(user)));
        }
        // no account yet: uuid 0 sends the app to registration
        mVerified.add(phone);
        JsonObject data = new JsonObject();
        data.addProperty("uuid", 0);
        return ok(model(SUCCESS, "成功", data));
    }

    private Reply register(Map<String, String> params) {
        String phone = params.get("loginname");
        if (account(phone) != null) {
            return ok(model(FAILED, "该手机号已注册", null));
        }
        if (!mVerified.remove(phone)) {
            return ok(model(FAILED, "请先验证手机号", null));
        }
        return ok(model(SUCCESS, "注册成功", login(createAccount(params))));
    }

    private Reply accessToken(Map<String, String> query) {
        User user = live(query.get("userToken"));
        if (user == null) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        String token = token();
        mGrants.put(token, new Grant(user.userToken, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.addProperty("expiresIn", TOKEN_SECONDS);
        return ok(response(true, 0, "成功", data));
    }

    User byUuid(User operator, String uuid) {
        for (User user : mUsers.values()) {
            if (String.valueOf(user.uuid).equals(uuid)) {
                return operator != null && inFamily(operator, user) ? user : null;
            }
        }
        return null;
    }

    /**
     * A user as the legacy requests give it, in plain text.
     */
    static JsonObject plain(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("uuid", user.uuid);
        data.addProperty("userToken", user.userToken);
        data.addProperty("isAccount", user.owner != null && user.phone != null);
        for (String field : PROFILE) {
            String value = user.profile.get(field);
            if ("birthday".equals(field)) {
                data.addProperty(field, number(value, 0));
            } else {
                data.addProperty(field, value);
            }
        }
        data.addProperty("age", age(user.profile.get("birthday")));
        return data;
    }

    private User bearer(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        Grant grant = mGrants.get(authorization.substring("Bearer ".length()));
        return grant == null || grant.expiresAt < System.currentTimeMillis() ? null : mUsers.get(grant.userToken);
    }

    User live(String userToken) {
        return mEnded.contains(userToken) ? null : mUsers.get(userToken);
    }

    User account(String phone) {
        for (User user : mUsers.values()) {
            if (user.phone != null && user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private User createAccount(Map<String, String> params) {
        User user = newUser(params.get("loginname"), null);
        user.profile.put("phoneNum", user.phone);
        user.update(params);
        mFeed.greet(user);
        return user;
    }

    User newUser(String phone, String owner) {
        User user = new User(mNextUuid++, token(), phone, owner);
        mUsers.put(user.userToken, user);
        return user;
    }

    static boolean inFamily(User operator, User user) {
        return user != null && (user == operator || operator.userToken.equals(user.owner));
    }

    /**
     * The SECRET fields present in params, decrypted; null when one isn't text this cipher made.
     */
    static Map<String, String> decryptAll(Map<String, String> params, String userToken) {
        Map<String, String> plain = new HashMap<>();
        for (String field : SECRET) {
            if (params.containsKey(field)) {
                String value = decrypt(params.get(field), userToken);
                if (value == null) {
                    return null;
                }
                plain.put(field, value);
            }
        }
        return plain;
    }

    private static JsonObject login(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("uuid", user.uuid);
        data.addProperty("userToken", user.userToken);
        return data;
    }

    String token() {
        byte[] bytes = new byte[16];
        mRandom.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    static String encrypt(String value, String userToken) {
        try {
            return Base64.getEncoder().encodeToString(
                    cipher(Cipher.ENCRYPT_MODE, userToken).doFinal(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null when the value isn't text this cipher made under the token.
     */
    static String decrypt(String value, String userToken) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, userToken).doFinal(Base64.getDecoder().decode(value)),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String userToken) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(userToken.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    /**
     * A birthday is kept as epoch milliseconds (the app sends the day, yyyy-MM-dd, and reads a
     * number); other text is kept as it came.
     */
    static String birthday(String value) {
        try {
            return String.valueOf(LocalDate.parse(value).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        } catch (DateTimeParseException e) {
            return value;
        }
    }

    static String age(String birthday) {
        long millis = number(birthday, -1);
        if (millis < 0) {
            return null;
        }
        LocalDate day = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
        return String.valueOf(Period.between(day, LocalDate.now()).getYears());
    }

    static long number(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    static String model(int status, String message, JsonElement data) {
        JsonObject model = new JsonObject();
        model.addProperty("status", status);
        model.addProperty("message", message);
        model.add("data", data);
        return model.toString();
    }

    static String response(boolean success, int bizCode, String message, JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("success", success);
        response.addProperty("bizCode", bizCode);
        response.addProperty("message", message);
        response.add("data", data);
        return response.toString();
    }

    static Reply ok(String json) {
        return new Reply(200, json);
    }

    static final class Reply {
        final int status;
        final String json;
        /** A reply that is not JSON (a stored file): its bytes and content type. */
        final byte[] bytes;
        final String type;

        Reply(int status, String json) {
            this.status = status;
            this.json = json;
            bytes = null;
            type = "application/json; charset=utf-8";
        }

        Reply(int status, byte[] bytes, String type) {
            this.status = status;
            json = null;
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static final class Grant {
        final String userToken;
        final long expiresAt;

        Grant(String userToken, long expiresAt) {
            this.userToken = userToken;
            this.expiresAt = expiresAt;
        }
    }

    /**
     * An account (with a phone) or a member (with the owner's userToken, and a phone once it may log in
     * itself); profile in plain text.
     */
    static final class User {
        final long uuid;
        final String userToken;
        String phone;
        final String owner;
        final Map<String, String> profile = new HashMap<>();

        User(long uuid, String userToken, String phone, String owner) {
            this.uuid = uuid;
            this.userToken = userToken;
            this.phone = phone;
            this.owner = owner;
        }

        void update(Map<String, String> fields) {
            for (String field : PROFILE) {
                if (fields.containsKey(field)) {
                    String value = fields.get(field);
                    profile.put(field, "birthday".equals(field) ? birthday(value) : value);
                }
            }
        }
    }
}
