package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
/**
 * The stand-in server's feed: the messages and cards of each user, what the user sends to his
 * assistant, and what he does with the cards. A message added for a user is pushed to him through
 * the IM (the in-process Tencent IM stand-in), as the real backend notifies the app.
 */
final class FeedRoutes {
    private static final int PAGE_SIZE = 50;
    /** The longest text message the IM accepts. */
    private static final int TEXT_LIMIT = 5000;
    /** imContentCategory of /im/send → the feed's contentType. */
    private static final Map<String, String> TYPES = Map.of("text", "TEXT", "pic", "PICTURE",
            "audio", "AUDIO", "video", "VIDEO");
    /** The states of an appointment with a doctor after which it can't be cancelled. */
    private static final List<String> APPOINT_DONE = Arrays.asList("summary", "outTime", "call_cancel");

    private final StubServer server;
    /** userToken → the user's messages. */
    private final Map<String, List<JsonObject>> mMessages = new HashMap<>();
    private long mNextMessageId = 1;

    FeedRoutes(StubServer server) {
        this.server = server;
        server.bearer("/family-order/web/v1/informationFlow/listByCommon", request -> messages(request.operator, request.params));
        server.bearer("/family-order/web/v1/im/send", request -> send(request.operator, request.body));
        server.bearer("/family-order/web/v1/informationFlow/del", request -> delete(request.operator, request.params));
        server.bearer("/family-order/web/v1/informationFlow/openCard", request -> openCard(request.operator, request.params));
        server.legacy("/appWeb/v1.0/orderCollect/api/acceptAppoint", request -> appoint(request.operator, request.params, true));
        server.legacy("/appWeb/v1.0/orderCollect/api/cancel", request -> appoint(request.operator, request.params, false));
    }

    /**
     * What a new account's feed holds: the greeting of StubServer.json, from now.
     */
    void greet(User user) {
        for (JsonElement message : server.data("feed").getAsJsonObject().getAsJsonArray("greeting")) {
            store(user.userToken, message.getAsJsonObject().deepCopy());
        }
    }

    /**
     * Adds a message to the user's feed and tells his app through the IM; id, and createTime unless
     * given, are set here. Its id.
     */
    long add(String userToken, Map<String, Object> message) {
        User user = server.user(userToken);
        if (user == null) {
            throw new IllegalArgumentException("no user " + userToken);
        }
        JsonObject item = store(userToken, GSON.toJsonTree(message).getAsJsonObject());
        push(user, "card".equals(string(item, "contentType")) ? string(item, "command") : "chat");
        return item.get("id").getAsLong();
    }

    private JsonObject store(String userToken, JsonObject item) {
        item.addProperty("id", mNextMessageId++);
        if (!item.has("createTime")) {
            item.addProperty("createTime", System.currentTimeMillis());
        }
        // a card's state: 0 while it may still be acted on
        if (!item.has("isSuccess")) {
            item.addProperty("isSuccess", 0);
        }
        mMessages.computeIfAbsent(userToken, k -> new ArrayList<>()).add(item);
        return item;
    }

    /** An IM custom message with this command to the user's app, if it is signed in to the IM. */
    private static void push(User user, String command) {
        JsonObject payload = new JsonObject();
        payload.addProperty("command", command);
        V2TIMManager.getInstance().pushC2CCustomMessage(null, String.valueOf(user.uuid),
                payload.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The newest pageSize messages before endTime (and from beginTime), oldest first.
     */
    private Reply messages(User operator, Map<String, String> params) {
        User user = isEmpty(params.get("userToken")) ? operator : server.user(params.get("userToken"));
        if (!inFamily(operator, user)) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        long end = number(params.get("endTime"), Long.MAX_VALUE);
        long begin = number(params.get("beginTime"), Long.MIN_VALUE);
        int pageSize = (int) number(params.get("pageSize"), PAGE_SIZE);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject item : feed(user)) {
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
     * A message from a user to his assistant (or another user): kept in the sender's feed, its id
     * as the IM's message id.
     */
    private Reply send(User operator, JsonObject request) {
        User from = server.user(string(request, "fromUserToken"));
        if (!inFamily(operator, from)) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        if (server.user(string(request, "toUserToken")) == null) {
            return ok(response(false, BIZ_FAILED, "消息接收人不能为空", null));
        }
        String type = TYPES.get(string(request, "imContentCategory"));
        JsonObject body = request.has("body") && request.get("body").isJsonObject()
                ? request.getAsJsonObject("body") : new JsonObject();
        JsonObject message = new JsonObject();
        if ("TEXT".equals(type)) {
            String text = string(body, "msg");
            if (isEmpty(text) || text.trim().isEmpty()) {
                return ok(response(false, BIZ_FAILED, "消息内容不能为空", null));
            }
            if (text.length() > TEXT_LIMIT) {
                return ok(response(false, BIZ_FAILED, "消息内容不能超过" + TEXT_LIMIT + "字", null));
            }
            message.addProperty("content", text);
        } else if (type != null) {
            if (isEmpty(string(body, "fileUrl"))) {
                return ok(response(false, BIZ_FAILED, "文件地址不能为空", null));
            }
            JsonObject file = new JsonObject();
            file.addProperty("url", string(body, "fileUrl"));
            if (body.has("dur")) {
                file.add("dur", body.get("dur"));
            }
            message.addProperty("content", file.toString());
        } else {
            return ok(response(false, BIZ_FAILED, "不支持的消息类型", null));
        }
        message.addProperty("contentType", type);
        message.addProperty("talkUserToken", from.userToken);
        JsonObject data = new JsonObject();
        data.addProperty("thirdMsgId", String.valueOf(store(from.userToken, message).get("id").getAsLong()));
        return ok(response(true, 0, "成功", data));
    }

    private Reply delete(User operator, Map<String, String> params) {
        User user = server.user(params.get("userToken"));
        if (!inFamily(operator, user)) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        JsonObject item = find(user, number(params.get("id"), -1));
        if (item == null) {
            return ok(response(false, BIZ_FAILED, "消息不存在", null));
        }
        feed(user).remove(item);
        return ok(response(true, 0, "成功", null));
    }

    /**
     * A linked card's page: the card's own address, for this card of the feed.
     */
    private Reply openCard(User operator, Map<String, String> params) {
        User user = server.user(params.get("userToken"));
        if (!inFamily(operator, user)) {
            return ok(response(false, BIZ_FAILED, "用户不存在", null));
        }
        long id = number(params.get("informationId"), -1);
        JsonObject item = find(user, id);
        if (item == null || !"card".equals(string(item, "contentType"))) {
            return ok(response(false, BIZ_FAILED, "卡片不存在", null));
        }
        JsonObject content = content(item);
        String url = null;
        for (String key : new String[]{"forwardUrl", "requestUrl", "jumpUrl"}) {
            url = isEmpty(url) ? string(content, key) : url;
        }
        JsonObject data = new JsonObject();
        if (!isEmpty(url)) {
            data.addProperty("forwardUrl", url + (url.contains("?") ? "&" : "?") + "informationId=" + id);
        }
        return ok(response(true, 0, "成功", data));
    }

    /**
     * The user accepts the appointment a doctor made with him (it waits for him), or cancels or
     * declines it while it is still open; its card's state changes, and his app is told to refresh.
     */
    private Reply appoint(User operator, Map<String, String> params, boolean accept) {
        JsonObject item = null;
        for (JsonObject message : operator == null ? new ArrayList<JsonObject>() : feed(operator)) {
            JsonObject content = "appointmentExpertSuccess".equals(string(message, "command")) ? content(message) : null;
            if (content != null && "appointDoctor".equals(string(content, "serviceType"))
                    && !isEmpty(params.get("orderId")) && params.get("orderId").equals(string(content, "orderId"))) {
                item = message;
            }
        }
        if (item == null) {
            return ok(model(FAILED, "预约不存在", null));
        }
        JsonObject content = content(item);
        String status = string(content, "status");
        if (accept ? !"call_wait_user_accept".equals(status) : APPOINT_DONE.contains(status)) {
            return ok(model(FAILED, "预约状态已变更，请刷新", null));
        }
        content.addProperty("status", accept ? "call" : "call_cancel");
        item.addProperty("content", content.toString());
        push(operator, "refreshInformation");
        return ok(model(SUCCESS, "成功", null));
    }

    private List<JsonObject> feed(User user) {
        return mMessages.getOrDefault(user.userToken, new ArrayList<>());
    }

    JsonObject find(User user, long id) {
        for (JsonObject item : feed(user)) {
            if (item.get("id").getAsLong() == id) {
                return item;
            }
        }
        return null;
    }

    /** A message's content as JSON (empty when it is not). */
    private static JsonObject content(JsonObject message) {
        try {
            JsonElement content = JsonParser.parseString(string(message, "content"));
            return content.isJsonObject() ? content.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }
}
