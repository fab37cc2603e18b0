package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's paths that change a family's users: a user's photo, removing a member for
 * now, restoring it and deleting it for good (its isExist), real-name verification, and closing
 * the account with its members.
 */
final class MemberRoutes {
    /** isExist: listed; removed for now (it may be restored); deleted for good. */
    static final int LISTED = 1;
    static final int REMOVED = -2;
    static final int DELETED = 0;
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** The certificate types the real-name form offers, by the name it sends. */
    private static final Map<String, String> CARD_TYPES = Map.of("ID_CARD", "身份证", "PASSPORT", "护照",
            "HK_MACAO_PASS", "港澳居民来往内地通行证", "TAIWAN_PASS", "台湾居民来往大陆通行证");

    private final StubServer server;

    MemberRoutes(StubServer server) {
        this.server = server;
        server.legacy("/user/updateMember", request -> updateMember(request.operator, request.params));
        server.legacy("/user/member/operation", request -> operation(request.operator, request.params));
        server.bearer("/family-user/web/v1/user/deleteByUserToken", request -> delete(request.operator, request.query));
        server.legacy("/user/saveIdCard", request -> saveIdCard(request.operator, request.params));
        server.legacy("/appWeb/v1.0/user/remove", request -> remove(request.operator, request.params));
    }

    static int exist(User user) {
        return (int) number(user.profile.get("isExist"), LISTED);
    }

    /** How many more members the account may list. */
    static int slots(StubServer server, User account) {
        int listed = 0;
        for (User user : server.users()) {
            if (account.userToken.equals(user.owner) && exist(user) == LISTED) {
                listed++;
            }
        }
        return Math.max(0, UserRoutes.MEMBER_LIMIT - listed);
    }

    /**
     * The plain profile fields given (the photo) of the family's user uuid names.
     */
    private Reply updateMember(User operator, Map<String, String> params) {
        User user = operator == null ? null : server.byUuid(operator, params.get("uuid"));
        if (user == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        user.update(params);
        return ok(model(SUCCESS, "成功", null));
    }

    /** A member of the operator's own, not the operator. */
    private User member(User operator, String userToken) {
        User user = server.user(userToken);
        return operator != null && user != operator && inFamily(operator, user) ? user : null;
    }

    private Reply operation(User operator, Map<String, String> params) {
        User member = member(operator, params.get("memberUserToken"));
        if (member == null) {
            return ok(model(FAILED, "成员不存在", null));
        }
        String operation = params.get("operation");
        if ("TEMP_DELETE".equals(operation) && exist(member) == LISTED) {
            member.profile.put("isExist", String.valueOf(REMOVED));
        } else if ("RECOVER_DELETE".equals(operation) && exist(member) == REMOVED) {
            if (slots(server, operator) == 0) {
                return ok(model(FAILED, "成员数量已达上限", null));
            }
            member.profile.put("isExist", String.valueOf(LISTED));
        } else {
            return ok(model(FAILED, "该成员不能" + ("RECOVER_DELETE".equals(operation) ? "恢复" : "删除"), null));
        }
        return ok(model(SUCCESS, "成功", null));
    }

    /**
     * isExist -2 removes a listed member for now; 0 deletes a listed or removed one for good, with
     * its own login.
     */
    private Reply delete(User operator, Map<String, String> query) {
        User member = member(operator, query.get("realUserToken"));
        int to = (int) number(query.get("isExist"), LISTED);
        int from = member == null ? DELETED : exist(member);
        if (member == null || from == DELETED || to == LISTED || (to == REMOVED && from != LISTED)) {
            return ok(response(false, BIZ_FAILED, "成员不存在或不能删除", null));
        }
        member.profile.put("isExist", String.valueOf(to));
        if (to == DELETED) {
            member.phone = null;
            server.endSession(member.userToken);
        }
        return ok(response(true, 0, "成功", null));
    }

    /**
     * The real name and certificate of the family's user memberUserToken names (else the
     * operator); an ID card must have its check digit right, another certificate its photo.
     */
    private Reply saveIdCard(User operator, Map<String, String> params) {
        String token = params.get("memberUserToken");
        User user = operator == null ? null : server.user(isEmpty(token) ? operator.userToken : token);
        if (user == null || !inFamily(operator, user)) {
            return ok(model(FAILED, "用户不存在", null));
        }
        if (user.profile.containsKey("idCard")) {
            return ok(model(FAILED, "该成员已完成实名认证", null));
        }
        String name = params.get("name");
        String idCard = params.get("idCard");
        String type = isEmpty(params.get("cardType")) ? "ID_CARD" : params.get("cardType");
        boolean idType = "ID_CARD".equals(type);
        if (!CARD_TYPES.containsKey(type) || isEmpty(name) || isEmpty(idCard)) {
            return ok(model(FAILED, "请填写姓名、证件类型和号码", null));
        }
        if (idType ? !idCard(idCard) : isEmpty(params.get("cardInfoUrl"))) {
            return ok(model(FAILED, idType ? "身份证号码有误" : "请上传证件照片", null));
        }
        user.profile.put("realName", name);
        user.profile.put("idCard", idCard.toUpperCase());
        user.profile.put("cardType", type);
        return ok(model(SUCCESS, "成功", null));
    }

    /** The verified certificate as the edit form shows it: its type's name, the number masked. */
    static void certificate(User user, JsonObject data) {
        String id = user.profile.get("idCard");
        if (id != null) {
            data.addProperty("cardType", user.profile.get("cardType"));
            data.addProperty("cardTypeName", CARD_TYPES.get(user.profile.get("cardType")));
            data.addProperty("cardInfo", id.length() > 7
                    ? id.substring(0, 3) + "*".repeat(id.length() - 7) + id.substring(id.length() - 4) : id);
        }
    }

    /** 18 characters: 17 digits and the check digit (0-9 or X) they give. */
    static boolean idCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * The account removeUserToken names, closed by itself: it and its members are gone, their
     * sessions ended.
     */
    private Reply remove(User operator, Map<String, String> params) {
        if (operator == null || operator.owner != null || !operator.userToken.equals(params.get("removeUserToken"))) {
            return ok(model(FAILED, "用户不存在", null));
        }
        List<User> gone = new ArrayList<>();
        for (User user : server.users()) {
            if (inFamily(operator, user)) {
                gone.add(user);
            }
        }
        for (User user : gone) {
            server.endSession(user.userToken);
            server.users().remove(user);
        }
        return ok(model(SUCCESS, "账号已注销", null));
    }
}
