package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's sharing: how often each user may still share the app (the offer in
 * StubServer.json under "share"), each share that succeeded, and the mini-program cards users send.
 */
final class ShareRoutes {
    private final StubServer server;
    /** userToken → shares left. */
    private final Map<String, Integer> mLeft = new HashMap<>();
    /** userToken → the cards shared: name, path, timeStamp. */
    private final Map<String, List<JsonObject>> mCards = new HashMap<>();

    ShareRoutes(StubServer server) {
        this.server = server;
        server.legacy("/share/code", request -> offer(request.operator));
        server.legacy("/share/success", request -> shared(request.operator));
        server.legacy("/wmp/wmp/shareWmpCard", request -> card(request.operator, request.params));
    }

    private Reply offer(User operator) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        JsonObject data = server.data("share").getAsJsonObject().deepCopy();
        data.addProperty("count", left(operator));
        return ok(model(SUCCESS, "成功", data));
    }

    private Reply shared(User operator) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        int left = left(operator);
        if (left <= 0) {
            return ok(model(FAILED, "分享次数已用完", null));
        }
        mLeft.put(operator.userToken, left - 1);
        return ok(model(SUCCESS, "成功", null));
    }

    private Reply card(User operator, Map<String, String> params) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        if (isEmpty(params.get("name")) || isEmpty(params.get("path")) || isEmpty(params.get("timeStamp"))) {
            return ok(model(FAILED, "分享信息不全", null));
        }
        JsonObject card = new JsonObject();
        card.addProperty("name", params.get("name"));
        card.addProperty("path", params.get("path"));
        card.addProperty("timeStamp", params.get("timeStamp"));
        mCards.computeIfAbsent(operator.userToken, k -> new ArrayList<>()).add(card);
        return ok(model(SUCCESS, "成功", null));
    }

    private int left(User operator) {
        return mLeft.computeIfAbsent(operator.userToken,
                k -> server.data("share").getAsJsonObject().get("count").getAsInt());
    }
}
