// A stand-in for the app's backend: a small HTTP server on 127.0.0.1 holding its state in memory.
package com.galmenix.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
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
 */
public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final int SUCCESS = 200;
    private static final int FAILED = 400;
    private static final int BIZ_FAILED = 1;
    private static final long TOKEN_SECONDS = 7200;
    private static final int PAGE_SIZE = 50;
    /** Fields of a user kept from what the app sends. */
    private static final String[] PROFILE = {"name", "sex", "birthday", "phoneNum", "relation", "height",
            "weight", "photourl"};
    /** The personal fields that travel encrypted. */
    private static final String[] SECRET = {"name", "sex", "birthday", "phoneNum"};

    private static final String ACCESS_TOKEN = "/family-user/web/v1/user/getAccessToken";
    private static final String USER_INFO = "/family-user/web/v1/user/userInfo";
    private static final String UPDATE_USER = "/family-user/web/v1/user/updateByUserToken";
    private static final String ADD_MEMBER = "/family-user/web/v1/user/addMember";
    private static final String MESSAGES = "/family-order/web/v1/informationFlow/listByCommon";
    private static final String MEMBER_ACCOUNT = "/family-user/web/v1/user/updateMemberAccount";
    private static final String USER_INFO_EXT = "/family-user/web/v1/user/userInfoExt";
    /** How many members an account may add. */
    private static final int MEMBER_LIMIT = 10;

    private final HttpServer mServer;
    private final SecureRandom mRandom = new SecureRandom();
    /** phone → the last code issued for it. */
    private final Map<String, String> mCodes = new HashMap<>();
    /** Phones without an account whose code was checked: they may register. */
    private final Set<String> mVerified = new HashSet<>();
    /** userToken → user, accounts and members alike. */
    private final Map<String, User> mUsers = new HashMap<>();
    /** userTokens whose session the server ended: refused from then on. */
    private final Set<String> mEnded = new HashSet<>();
    /** access token → grant, while the server accepts it. */
    private final Map<String, Grant> mGrants = new HashMap<>();
    /** userToken → the user's messages. */
    private final Map<String, List<JsonObject>> mMessages = new HashMap<>();
    /** userToken → the member's medical records, newest first. */
    private final Map<String, List<JsonObject>> mRecords = new HashMap<>();
    /** The experts /expert/search finds and whose departments /expert/deptList lists. */
    private final List<JsonObject> mExperts = new ArrayList<>();
    private final JsonObject mConfig = new JsonObject();
    private long mNextUuid = 100001;
    private long mNextMessageId = 1;
    private long mNextRecordId = 1;
    private PrintStream mLog = System.out;

    private StubServer(HttpServer server) {
        mServer = server;
        mConfig.addProperty("cardIdActiveShow", 0);
        mConfig.addProperty("shareCard", false);
        mConfig.addProperty("shareCardNum", 0);
        mConfig.addProperty("appTVConfig", "{}");
        mConfig.addProperty("appJsonConfig", "{}");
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
     * Adds a message to the user's feed; id, and createTime unless given, are set here. Its id.
     */
    public synchronized long addMessage(String userToken, Map<String, Object> message) {
        if (!mUsers.containsKey(userToken)) {
            throw new IllegalArgumentException("no user " + userToken);
        }
        JsonObject item = GSON.toJsonTree(message).getAsJsonObject();
        long id = mNextMessageId++;
        item.addProperty("id", id);
        if (!item.has("createTime")) {
            item.addProperty("createTime", System.currentTimeMillis());
        }
        mMessages.computeIfAbsent(userToken, k -> new ArrayList<>()).add(item);
        return id;
    }

    /**
     * An expert as /expert/search lists it (name, department, hospital, title, doctorid, ...).
     */
    public synchronized void addExpert(Map<String, Object> expert) {
        mExperts.add(GSON.toJsonTree(expert).getAsJsonObject());
    }

    /**
     * Sets a field of the remote config /sdkConfig/getConfig returns.
     */
    public synchronized void setConfig(String key, Object value) {
        mConfig.add(key, GSON.toJsonTree(value));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] raw = exchange.getRequestBody().readAllBytes();
            JsonObject body = raw.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (this) {
                reply = route(exchange.getRequestURI().getPath(),
                        exchange.getRequestHeaders().getFirst("Authorization"), query, body);
            }
        } catch (JsonParseException | IllegalStateException e) {
            reply = new Reply(400, response(false, BIZ_FAILED, "请求格式错误", null));
        }
        byte[] bytes = reply.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Reply route(String path, String authorization, Map<String, String> query, JsonObject body) {
        Map<String, String> params = new HashMap<>(query);
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!entry.getValue().isJsonNull()) {
                params.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                        ? entry.getValue().getAsString() : entry.getValue().toString());
            }
        }
        // legacy requests carry the session's userToken in the query (the JWT ones, /family-..., an
        // access token): one the server doesn't hold, or whose session ended, is refused
        String session = query.get("userToken");
        if (!path.startsWith("/family-") && !isEmpty(session) && live(session) == null) {
            return new Reply(401, model(401, "登录已失效，请重新登录", null));
        }
        switch (path) {
            case "/login/getCode":
                return getCode(params);
            case "/login/checkCode":
                return checkCode(params);
            case "/login/reg":
                return register(params);
            case "/sdkConfig/getConfig":
                return ok(model(SUCCESS, "成功", mConfig));
            case "/expert/deptList":
                return departments();
            case "/expert/search":
                return searchExperts(params);
            case "/user/getMembers":
                return members(mUsers.get(query.get("userToken")));
            case "/user/getMemberNewRecords":
                return records(mUsers.get(query.get("userToken")), params);
            case "/user/addMemberRecord":
                return addRecord(mUsers.get(query.get("userToken")), params, body);
            case "/user/getMemberSummary":
                return summary(mUsers.get(query.get("userToken")), params);
            case ACCESS_TOKEN:
                return accessToken(query);
            case USER_INFO:
            case UPDATE_USER:
            case ADD_MEMBER:
            case MESSAGES:
            case MEMBER_ACCOUNT:
            case USER_INFO_EXT:
                break;
            default:
                return new Reply(404, response(false, BIZ_FAILED, "接口不存在", null));
        }
        User operator = bearer(authorization);
        if (operator == null) {
            return new Reply(401, response(false, 401, "登录已失效，请重新登录", null));
        }
        switch (path) {
            case USER_INFO:
                return userInfo(operator, query);
            case UPDATE_USER:
                return updateUser(operator, params);
            case ADD_MEMBER:
                return addMember(operator, params);
            case MEMBER_ACCOUNT:
                return memberAccount(operator, params);
            case USER_INFO_EXT:
                return userInfoExt(operator, query);
            default:
                return messages(operator, params);
        }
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
        if (mLog != null) {
            mLog.println((voice ? "语音验证码 " : "验证码 ") + phone + ": " + code);
        }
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

    /**
     * The user realUserToken names (else the query's userToken), its personal fields encrypted under
     * the query's userToken, the key the app decrypts with.
     */
    private Reply userInfo(User operator, Map<String, String> query) {
        String key = isEmpty(query.get("userToken")) ? operator.userToken : query.get("userToken");
        User user = mUsers.get(isEmpty(query.get("realUserToken")) ? key : query.get("realUserToken"));
        if (!inFamily(operator, user)) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("uuid", user.uuid);
        data.addProperty("userToken", user.userToken);
        data.addProperty("accountId", user.phone);
        data.addProperty("isAccount", user.phone != null);
        data.addProperty("photoUrl", user.profile.get("photourl"));
        data.addProperty("relation", user.profile.get("relation"));
        data.addProperty("age", age(user.profile.get("birthday")));
        // session resume (issue 4 job 6): the IM signature, the user's uuid sealed under his token
        data.addProperty("tencentUserSign", encrypt(String.valueOf(user.uuid), user.userToken));
        for (String field : SECRET) {
            String value = user.profile.get(field);
            data.addProperty(field, isEmpty(value) ? value : encrypt(value, key));
        }
        return ok(response(true, 0, "成功", data));
    }

    /**
     * The personal fields come encrypted under the body's userToken, the user updated.
     */
    private Reply updateUser(User operator, Map<String, String> params) {
        User user = mUsers.get(params.get("userToken"));
        if (!inFamily(operator, user)) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        Map<String, String> plain = decryptAll(params, user.userToken);
        if (plain == null) {
            return ok(response(false, BIZ_FAILED, "解密失败", null));
        }
        if (params.containsKey("relation")) {
            plain.put("relation", params.get("relation"));
        }
        user.update(plain);
        return ok(response(true, 0, "成功", null));
    }

    /**
     * A member of the body's userToken, the logged-in user, whose token encrypts the fields.
     */
    private Reply addMember(User operator, Map<String, String> params) {
        if (!operator.userToken.equals(params.get("userToken"))) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        Map<String, String> plain = decryptAll(params, operator.userToken);
        if (plain == null) {
            return ok(response(false, BIZ_FAILED, "解密失败", null));
        }
        plain.put("relation", params.get("relation"));
        User member = newUser(null, operator.userToken);
        member.update(plain);
        JsonObject data = new JsonObject();
        data.addProperty("userToken", member.userToken);
        return ok(response(true, 0, "成功", data));
    }

    /**
     * The newest pageSize messages before endTime (and from beginTime), oldest first.
     */
    private Reply messages(User operator, Map<String, String> params) {
        User user = isEmpty(params.get("userToken")) ? operator : mUsers.get(params.get("userToken"));
        if (!inFamily(operator, user)) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        long end = number(params.get("endTime"), Long.MAX_VALUE);
        long begin = number(params.get("beginTime"), Long.MIN_VALUE);
        int pageSize = (int) number(params.get("pageSize"), PAGE_SIZE);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject item : mMessages.getOrDefault(user.userToken, new ArrayList<>())) {
            long time = item.get("createTime").getAsLong();
            if (time < end && time >= begin) {
                page.add(item);
            }
        }
        page.sort(Comparator.comparingLong(item -> item.get("createTime").getAsLong()));
        JsonArray data = new JsonArray();
        page.subList(Math.max(0, page.size() - pageSize), page.size()).forEach(data::add);
        return ok(response(true, 0, "成功", data));
    }

    /**
     * A member of the operator may log in with his own phone (isAccount) or no longer; the phone comes
     * encrypted under the operator's userToken.
     */
    private Reply memberAccount(User operator, Map<String, String> params) {
        User member = mUsers.get(params.get("realUserToken"));
        if (!operator.userToken.equals(params.get("userToken")) || !inFamily(operator, member)) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        if (!Boolean.parseBoolean(params.get("isAccount"))) {
            member.phone = null;
        } else {
            String phone = isEmpty(params.get("loginPhone")) ? member.phone
                    : decrypt(params.get("loginPhone"), operator.userToken);
            if (isEmpty(phone)) {
                return ok(response(false, BIZ_FAILED, "请输入手机号", null));
            }
            User other = account(phone);
            if (other != null && other != member) {
                return ok(response(false, BIZ_FAILED, "该手机号已注册", null));
            }
            member.phone = phone;
        }
        if (params.containsKey("relation")) {
            member.profile.put("relation", params.get("relation"));
        }
        return ok(response(true, 0, "成功", null));
    }

    /**
     * The login name of the user realUserToken names; no service assistant (aid) is assigned here.
     */
    private Reply userInfoExt(User operator, Map<String, String> query) {
        User user = mUsers.get(isEmpty(query.get("realUserToken")) ? operator.userToken : query.get("realUserToken"));
        if (!inFamily(operator, user)) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("loginname", user.phone);
        return ok(response(true, 0, "成功", data));
    }

    /**
     * The account and its members, with how many more it may add.
     */
    private Reply members(User operator) {
        if (operator == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        JsonArray list = new JsonArray();
        for (User user : mUsers.values()) {
            if (operator.userToken.equals(user.owner)) {
                list.add(plain(user));
            }
        }
        JsonObject data = new JsonObject();
        data.add("user", plain(operator));
        data.add("memberList", list);
        data.addProperty("addUserCount", Math.max(0, MEMBER_LIMIT - list.size()));
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * The member updateUuid names, with his records.
     */
    private Reply records(User operator, Map<String, String> params) {
        User member = byUuid(operator, params.get("updateUuid"));
        if (member == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        JsonObject data = new JsonObject();
        data.add("patient", withRecords(member, -1));
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * The body is the record of the member updateUserToken names; its id and time are set here.
     */
    private Reply addRecord(User operator, Map<String, String> params, JsonObject body) {
        User member = mUsers.get(params.get("updateUserToken"));
        if (operator == null || !inFamily(operator, member)) {
            return ok(model(FAILED, "用户不存在", null));
        }
        JsonObject record = body.deepCopy();
        record.addProperty("medicRecordId", mNextRecordId++);
        record.addProperty("createTime", System.currentTimeMillis());
        record.addProperty("patientName", member.profile.get("name"));
        record.addProperty("sex", member.profile.get("sex"));
        mRecords.computeIfAbsent(member.userToken, k -> new ArrayList<>()).add(0, record);
        return ok(model(SUCCESS, "成功", null));
    }

    /**
     * The member patientUuid names, with the record whose id is followTime.
     */
    private Reply summary(User operator, Map<String, String> params) {
        User member = byUuid(operator, params.get("patientUuid"));
        if (member == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        JsonObject data = new JsonObject();
        data.add("summary", withRecords(member, number(params.get("followTime"), -1)));
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * One entry per department of the experts held, in the order first seen.
     */
    private Reply departments() {
        List<String> names = new ArrayList<>();
        JsonArray data = new JsonArray();
        for (JsonObject expert : mExperts) {
            String name = expert.has("department") ? expert.get("department").getAsString() : null;
            if (!isEmpty(name) && !names.contains(name)) {
                names.add(name);
                JsonObject department = new JsonObject();
                department.addProperty("id", names.size());
                department.addProperty("name", name);
                data.add(department);
            }
        }
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * The experts whose name, department, hospital or diseases contain the key.
     */
    private Reply searchExperts(Map<String, String> params) {
        String key = params.get("key");
        if (isEmpty(key)) {
            return ok(model(FAILED, "请输入搜索内容", null));
        }
        JsonArray data = new JsonArray();
        for (JsonObject expert : mExperts) {
            for (String field : new String[]{"name", "department", "hospital", "diseaseList"}) {
                if (expert.has(field) && expert.get(field).toString().contains(key)) {
                    data.add(expert);
                    break;
                }
            }
        }
        return ok(model(SUCCESS, "成功", data));
    }

    private User byUuid(User operator, String uuid) {
        for (User user : mUsers.values()) {
            if (String.valueOf(user.uuid).equals(uuid)) {
                return operator != null && inFamily(operator, user) ? user : null;
            }
        }
        return null;
    }

    /**
     * The user with his records (only the one with id recordId, when it is not -1).
     */
    private JsonObject withRecords(User user, long recordId) {
        JsonObject data = plain(user);
        JsonArray records = new JsonArray();
        for (JsonObject record : mRecords.getOrDefault(user.userToken, new ArrayList<>())) {
            if (recordId == -1 || record.get("medicRecordId").getAsLong() == recordId) {
                records.add(record);
            }
        }
        data.add("medicrecords", records);
        return data;
    }

    /**
     * A user as the legacy requests give it, in plain text.
     */
    private static JsonObject plain(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("uuid", user.uuid);
        data.addProperty("userToken", user.userToken);
        data.addProperty("isAccount", user.phone != null);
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

    private User live(String userToken) {
        return mEnded.contains(userToken) ? null : mUsers.get(userToken);
    }

    private User account(String phone) {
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
        return user;
    }

    private User newUser(String phone, String owner) {
        User user = new User(mNextUuid++, token(), phone, owner);
        mUsers.put(user.userToken, user);
        return user;
    }

    private static boolean inFamily(User operator, User user) {
        return user != null && (user == operator || operator.userToken.equals(user.owner));
    }

    /**
     * The SECRET fields present in params, decrypted; null when one isn't text this cipher made.
     */
    private static Map<String, String> decryptAll(Map<String, String> params, String userToken) {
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

    private String token() {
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
    private static String birthday(String value) {
        try {
            return String.valueOf(LocalDate.parse(value).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        } catch (DateTimeParseException e) {
            return value;
        }
    }

    private static String age(String birthday) {
        long millis = number(birthday, -1);
        if (millis < 0) {
            return null;
        }
        LocalDate day = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
        return String.valueOf(Period.between(day, LocalDate.now()).getYears());
    }

    private static long number(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean isEmpty(String value) {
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

    private static String model(int status, String message, JsonElement data) {
        JsonObject model = new JsonObject();
        model.addProperty("status", status);
        model.addProperty("message", message);
        model.add("data", data);
        return model.toString();
    }

    private static String response(boolean success, int bizCode, String message, JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("success", success);
        response.addProperty("bizCode", bizCode);
        response.addProperty("message", message);
        response.add("data", data);
        return response.toString();
    }

    private static Reply ok(String json) {
        return new Reply(200, json);
    }

    private static final class Reply {
        final int status;
        final String json;

        Reply(int status, String json) {
            this.status = status;
            this.json = json;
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
    private static final class User {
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
