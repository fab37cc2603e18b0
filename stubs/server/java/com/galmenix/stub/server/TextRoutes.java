package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's text consultations: the one a user has open (the consultation page, which
 * is not rebuilt, opens it), which the app asks for and hangs up.
 */
final class TextRoutes {
    private final StubServer server;
    /** userToken → the id of the consultation the user has open. */
    private final Map<String, String> mOpen = new HashMap<>();

    TextRoutes(StubServer server) {
        this.server = server;
        server.legacy("/text/checkOrder", request -> open(request.operator));
        server.legacy("/miniprogram/interrupt", request -> hangUp(request.operator, request.params.get("orderId")));
    }

    String start(String userToken) {
        return mOpen.computeIfAbsent(userToken, k -> server.token());
    }

    private Reply open(User operator) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", mOpen.get(operator.userToken));
        return ok(model(SUCCESS, "成功", data));
    }

    private Reply hangUp(User operator, String orderId) {
        if (operator == null || orderId == null || !orderId.equals(mOpen.get(operator.userToken))) {
            return ok(model(FAILED, "订单不存在", null));
        }
        mOpen.remove(operator.userToken);
        return ok(model(SUCCESS, "已挂断", null));
    }
}
