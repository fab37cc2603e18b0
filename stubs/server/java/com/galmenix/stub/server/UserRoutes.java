package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The stand-in server's user paths: a user's info and profile, members, member logins.
 */
final class UserRoutes {
    /** How many members an account may add. */
    static final int MEMBER_LIMIT = 10;

    private final StubServer server;
    /** The service assistant every account talks to (the feed's "assistant" in StubServer.json). */
    private final User mAssistant;

    UserRoutes(StubServer server) {
        this.server = server;
        mAssistant = server.newUser(null, null);
        mAssistant.profile.put("name", server.data("feed").getAsJsonObject().getAsJsonObject("assistant").get("name").getAsString());
        server.bearer("/family-user/web/v1/user/userInfo", request -> userInfo(request.operator, request.query));
        server.bearer("/family-user/web/v1/user/updateByUserToken", request -> updateUser(request.operator, request.params));
        server.bearer("/family-user/web/v1/user/addMember", request -> addMember(request.operator, request.params));
        server.bearer("/family-user/web/v1/user/updateMemberAccount", request -> memberAccount(request.operator, request.params));
        server.bearer("/family-user/web/v1/user/userInfoExt", request -> userInfoExt(request.operator, request.query));
        server.legacy("/user/getMembers", request -> members(request.operator));
        server.bearer("/family-user/web/v1/user/getMemberList", request -> memberList(request.operator));
        server.legacy("/user/getParentUser", request -> parent(request.operator));
    }

    /**
     * The account a member with a login of his own belongs to.
     */
    private Reply parent(User operator) {
        User owner = operator == null ? null : server.user(operator.owner);
        if (owner == null) {
            return ok(model(FAILED, "没有主账号", null));
        }
        JsonObject data = new JsonObject();
        data.add("user", plain(owner));
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * The user realUserToken names (else the query's userToken), its personal fields encrypted under
     * the query's userToken, the key the app decrypts with.
     */
    private Reply userInfo(User operator, Map<String, String> query) {
        String key = isEmpty(query.get("userToken")) ? operator.userToken : query.get("userToken");
        User user = server.user(isEmpty(query.get("realUserToken")) ? key : query.get("realUserToken"));
        if (!inFamily(operator, user)) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        JsonObject data = info(user, key);
        // the company the product (sdkProductId) serves its users through
        JsonElement company = server.data("companies");
        if (company.isJsonObject() && company.getAsJsonObject().has(query.get("sdkProductId"))) {
            for (Map.Entry<String, JsonElement> field : company.getAsJsonObject()
                    .getAsJsonObject(query.get("sdkProductId")).entrySet()) {
                data.add(field.getKey(), field.getValue());
            }
        }
        return ok(response(true, 0, "成功", data));
    }

    /**
     * A user as the access-token requests give it: its personal fields encrypted under key.
     */
    private JsonObject info(User user, String key) {
        JsonObject data = new JsonObject();
        data.addProperty("uuid", user.uuid);
        data.addProperty("userToken", user.userToken);
        data.addProperty("accountId", user.phone);
        // isAccount: a member given a login of his own (UpdateMemberAccountDC), not the account itself
        data.addProperty("isAccount", user.owner != null && user.phone != null);
        data.add("product", server.products.product(user));
        data.addProperty("photoUrl", user.profile.get("photourl"));
        data.addProperty("relation", user.profile.get("relation"));
        data.addProperty("age", age(user.profile.get("birthday")));
        // a video call needs the name, sex and birthday first
        data.addProperty("fillUserBaseForm", isEmpty(user.profile.get("name")) || isEmpty(user.profile.get("sex"))
                || isEmpty(user.profile.get("birthday")));
        // session resume: the IM signature, the user's uuid sealed under his token
        data.addProperty("tencentUserSign", encrypt(String.valueOf(user.uuid), user.userToken));
        for (String field : SECRET) {
            String value = user.profile.get(field);
            data.addProperty(field, isEmpty(value) ? value : encrypt(value, key));
        }
        // a member removed (-2) or deleted for good (0) stays listed with it; real-name verification
        data.addProperty("isExist", MemberRoutes.exist(user));
        data.addProperty("isAuth", user.profile.containsKey("idCard"));
        for (String field : new String[]{"realName", "idCard"}) {
            String value = user.profile.get(field);
            data.addProperty(field, isEmpty(value) ? value : encrypt(value, key));
        }
        return data;
    }

    /**
     * The account first, then its members, each encrypted under the account's userToken, with how many
     * more it may add.
     */
    private Reply memberList(User operator) {
        JsonArray list = new JsonArray();
        list.add(info(operator, operator.userToken));
        for (User user : server.users()) {
            if (operator.userToken.equals(user.owner)) {
                list.add(info(user, operator.userToken));
            }
        }
        JsonObject data = new JsonObject();
        data.add("memberList", list);
        data.addProperty("addUserCount", MemberRoutes.slots(server, operator));
        return ok(response(true, 0, "成功", data));
    }

    /**
     * The personal fields come encrypted under the body's userToken, the user updated.
     */
    private Reply updateUser(User operator, Map<String, String> params) {
        User user = server.user(params.get("userToken"));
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
        if (MemberRoutes.slots(server, operator) == 0) {
            return ok(response(false, BIZ_FAILED, "成员数量已达上限", null));
        }
        Map<String, String> plain = decryptAll(params, operator.userToken);
        if (plain == null) {
            return ok(response(false, BIZ_FAILED, "解密失败", null));
        }
        plain.put("relation", params.get("relation"));
        // the account's phone is the member's contact until he is given one
        plain.putIfAbsent("phoneNum", operator.profile.get("phoneNum"));
        User member = server.newUser(null, operator.userToken);
        member.update(plain);
        JsonObject data = new JsonObject();
        data.addProperty("userToken", member.userToken);
        return ok(response(true, 0, "成功", data));
    }

    /**
     * A member of the operator may log in with his own phone (isAccount) or no longer; the phone comes
     * encrypted under the operator's userToken.
     */
    private Reply memberAccount(User operator, Map<String, String> params) {
        User member = server.user(params.get("realUserToken"));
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
            User other = server.account(phone);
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
     * The login name of the user realUserToken names and his service assistant (aid).
     */
    private Reply userInfoExt(User operator, Map<String, String> query) {
        User user = server.user(isEmpty(query.get("realUserToken")) ? operator.userToken : query.get("realUserToken"));
        if (!inFamily(operator, user)) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        JsonObject data = new JsonObject();
        MemberRoutes.certificate(user, data);
        data.addProperty("loginname", user.phone);
        data.addProperty("aidUserToken", mAssistant.userToken);
        data.addProperty("aidName", mAssistant.profile.get("name"));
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
        for (User user : server.users()) {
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
}
