package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's live broadcasts (the "live" entry of StubServer.json): the home list, their
 * states, and the comments viewers post on each.
 */
final class LiveRoutes {
    /** liveStatus of a broadcast that has ended. */
    private static final int END = 2;
    /** A viewer counts as online this long after his last look at the comments. */
    private static final long ONLINE_MILLIS = 10_000;

    private final StubServer server;
    /** id → the broadcast, as StubServer.json holds it. */
    private final Map<Long, JsonObject> mLives = new LinkedHashMap<>();
    /** id → its comments, oldest first. */
    private final Map<Long, List<JsonObject>> mComments = new HashMap<>();
    /** id → viewer's userToken → when he last fetched the comments. */
    private final Map<Long, Map<String, Long>> mViewers = new HashMap<>();
    private int mNextCommentId = 1;

    LiveRoutes(StubServer server) {
        this.server = server;
        for (JsonElement live : server.data("live").getAsJsonArray()) {
            JsonObject item = live.getAsJsonObject().deepCopy();
            mLives.put(item.get("id").getAsLong(), item);
            mComments.put(item.get("id").getAsLong(), new ArrayList<>());
        }
        server.legacy("/client/v2.0/home", request -> home(request.params));
        server.legacy("/client/v2.0/liveList", request -> ok(model(SUCCESS, "成功", list(0, mLives.size()))));
        server.legacy("/client/v2.0/live/comment/list", request -> comments(request.operator, request.params));
        server.legacy("/client/live/comment/add", request -> addComment(request.operator, request.params));
    }

    /** The page pageNo (from 1) of pageSize broadcasts. */
    private Reply home(Map<String, String> params) {
        int size = (int) Math.max(1, number(params.get("pageSize"), 10));
        int from = (int) Math.max(0, (number(params.get("pageNo"), 1) - 1) * size);
        JsonObject data = new JsonObject();
        data.add("liveList", list(from, size).get("list"));
        return ok(model(SUCCESS, "成功", data));
    }

    private JsonObject list(int from, int size) {
        JsonArray list = new JsonArray();
        mLives.values().stream().skip(from).limit(size).forEach(live -> list.add(info(live)));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** A broadcast as the app reads it: its stream at this server, without the doctor's comments. */
    private JsonObject info(JsonObject live) {
        JsonObject info = live.deepCopy();
        info.remove("doctorComments");
        info.addProperty("livePullUrl", server.url() + "/live/" + live.get("id").getAsLong());
        return info;
    }

    /**
     * The comments after latestId (all without it), the doctor's, the broadcast and how many watch it.
     */
    private Reply comments(User operator, Map<String, String> params) {
        long id = number(params.get("id"), -1);
        JsonObject live = mLives.get(id);
        if (live == null) {
            return ok(model(FAILED, "直播不存在", null));
        }
        Map<String, Long> viewers = mViewers.computeIfAbsent(id, k -> new HashMap<>());
        long now = System.currentTimeMillis();
        if (operator != null) {
            viewers.put(operator.userToken, now);
        }
        viewers.values().removeIf(seen -> now - seen > ONLINE_MILLIS);
        long latest = number(params.get("latestId"), 0);
        JsonArray list = new JsonArray();
        mComments.get(id).stream().filter(c -> c.get("id").getAsLong() > latest).forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("doctorCommentList", live.has("doctorComments") ? live.get("doctorComments") : new JsonArray());
        data.add("liveInfo", info(live));
        data.addProperty("onlineUserNum", String.valueOf(viewers.size()));
        return ok(model(SUCCESS, "成功", data));
    }

    /** A signed-in user's comment on a broadcast that hasn't ended, under his name. */
    private Reply addComment(User operator, Map<String, String> params) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        JsonObject live = mLives.get(number(params.get("liveId"), -1));
        if (live == null) {
            return ok(model(FAILED, "直播不存在", null));
        }
        if (live.get("liveStatus").getAsInt() == END) {
            return ok(model(FAILED, "直播已结束", null));
        }
        String text = params.get("comment");
        if (isEmpty(text) || text.trim().isEmpty()) {
            return ok(model(FAILED, "请输入评论内容", null));
        }
        String name = operator.profile.get("name");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", mNextCommentId++);
        comment.addProperty("userName", isEmpty(name) ? "用户" + operator.uuid : name);
        comment.addProperty("comment", text);
        mComments.get(live.get("id").getAsLong()).add(comment);
        return ok(model(SUCCESS, "成功", new JsonObject()));
    }
}
