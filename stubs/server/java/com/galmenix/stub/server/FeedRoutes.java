package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
/**
 * The stand-in server's feed: the messages and cards of each user.
 */
final class FeedRoutes {
    private static final int PAGE_SIZE = 50;

    private final StubServer server;
    /** userToken → the user's messages. */
    private final Map<String, List<JsonObject>> mMessages = new HashMap<>();
    private long mNextMessageId = 1;

    FeedRoutes(StubServer server) {
        this.server = server;
        server.bearer("/family-order/web/v1/informationFlow/listByCommon", request -> messages(request.operator, request.params));
    }

    /**
     * Adds a message to the user's feed; id, and createTime unless given, are set here. Its id.
     */
    long add(String userToken, Map<String, Object> message) {
        if (server.user(userToken) == null) {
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
}
