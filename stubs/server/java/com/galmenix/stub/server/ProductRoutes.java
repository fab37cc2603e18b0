package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in server's membership plans: the plans a backend offers (StubServer.json "products"),
 * the plans each account holds, with their rights, for itself and its members. A plan is held once
 * it is paid ({@code buy_product}, settled by the pay paths) or granted by a service card.
 */
final class ProductRoutes {
    /** The pay kind of a plan (ModelType.PRODUCT). */
    static final String KIND = "buy_product";

    private final StubServer server;
    /** productServiceId → the plan as the catalogue gives it. */
    private final Map<Integer, JsonObject> mPlans = new LinkedHashMap<>();
    /** account userToken → the plans it holds, in the order it got them. */
    private final Map<String, List<Held>> mHeld = new HashMap<>();
    private long mNextRightId = 1;

    ProductRoutes(StubServer server) {
        this.server = server;
        for (JsonElement plan : server.data("products").getAsJsonArray()) {
            mPlans.put(plan.getAsJsonObject().get("productServiceId").getAsInt(), plan.getAsJsonObject());
        }
        server.sells(KIND, (buyer, params) -> grant(buyer, (int) number(params.get("famPid"), -1)));
        server.bearer("/family-user/web/v1/user/getUserProductService", request -> rights(request.operator));
        server.bearer("/family-user/web/v1/user/getRightsForwardUrl", request -> forwardUrl(request.operator, request.query));
        server.bearer("/family-user/web/v1/user/product/byUserRightId", request -> byRight(request.operator, request.query));
    }

    /** The plan of that id in the catalogue, or null. */
    JsonObject plan(int productId) {
        return mPlans.get(productId);
    }

    /**
     * The user's family (the account and its members) now holds the plan for its months, after
     * what it holds of it already: null when done, else why not.
     */
    String grant(User user, int productId) {
        JsonObject plan = mPlans.get(productId);
        if (user == null || plan == null) {
            return "该服务不存在";
        }
        List<Held> held = mHeld.computeIfAbsent(holder(user).userToken, k -> new ArrayList<>());
        long begin = System.currentTimeMillis();
        for (Held h : held) {
            if (h.plan == plan && h.expires > begin) {
                begin = h.expires;
            }
        }
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(begin);
        end.add(Calendar.MONTH, Math.max(1, plan.has("validateMonth") ? plan.get("validateMonth").getAsInt() : 1));
        Held h = new Held(plan, begin, end.getTimeInMillis());
        for (JsonElement right : plan.getAsJsonArray("productRightsList")) {
            h.rightIds.add(mNextRightId++);
        }
        held.add(h);
        return null;
    }

    /** The plans the user's family holds, in the order it got them. */
    List<Held> held(User user) {
        return mHeld.getOrDefault(holder(user).userToken, new ArrayList<>());
    }

    /** The account whose plans cover the user: the user itself, or the account it is a member of. */
    private User holder(User user) {
        User owner = server.user(user.owner);
        return owner != null ? owner : user;
    }

    /**
     * Each right of each plan the operator's family holds, with its status now.
     */
    private Reply rights(User operator) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (Held h : held(operator)) {
            JsonArray rights = h.plan.getAsJsonArray("productRightsList");
            for (int i = 0; i < rights.size(); i++) {
                JsonObject right = rights.get(i).getAsJsonObject().deepCopy();
                right.addProperty("id", h.rightIds.get(i));
                right.addProperty("productRightStatus", h.status(now));
                right.addProperty("productRightStatusMessage", h.statusMessage(now));
                right.addProperty("serviceBeginTime", time(h.begins));
                right.addProperty("serviceExpTime", time(h.expires));
                right.addProperty("checkExpire", h.expires <= now);
                list.add(right);
            }
        }
        JsonObject data = new JsonObject();
        data.add("productRights", list);
        return ok(response(true, 0, "成功", data));
    }

    /**
     * The page of the serviceType right the operator's family holds in force.
     */
    private Reply forwardUrl(User operator, Map<String, String> query) {
        long now = System.currentTimeMillis();
        for (Held h : held(operator)) {
            if (!"normal".equals(h.status(now))) {
                continue;
            }
            for (JsonElement element : h.plan.getAsJsonArray("productRightsList")) {
                JsonObject right = element.getAsJsonObject();
                if (right.has("serviceType") && right.get("serviceType").getAsString().equals(query.get("serviceType"))) {
                    JsonObject data = new JsonObject();
                    data.add("forwardUrl", right.get("forwardUrl"));
                    return ok(response(true, 0, "成功", data));
                }
            }
        }
        return ok(response(false, BIZ_FAILED, "您暂未开通该权益", null));
    }

    /**
     * The plan that gave the operator's family the right userRightId.
     */
    private Reply byRight(User operator, Map<String, String> query) {
        long id = number(query.get("userRightId"), -1);
        for (Held h : held(operator)) {
            if (h.rightIds.contains(id)) {
                JsonObject data = new JsonObject();
                data.add("productServiceId", h.plan.get("productServiceId"));
                data.add("productServiceName", h.plan.get("productServiceName"));
                return ok(response(true, 0, "成功", data));
            }
        }
        return ok(response(false, BIZ_FAILED, "权益不存在", null));
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * A plan an account holds from begins to expires; its rights' ids (userRightId), in the order
     * the plan lists them.
     */
    static final class Held {
        final JsonObject plan;
        final long begins;
        final long expires;
        final List<Long> rightIds = new ArrayList<>();

        Held(JsonObject plan, long begins, long expires) {
            this.plan = plan;
            this.begins = begins;
            this.expires = expires;
        }

        String status(long now) {
            return now < begins ? "noEffect" : now >= expires ? "expired" : "normal";
        }

        String statusMessage(long now) {
            switch (status(now)) {
                case "noEffect":
                    return "未生效";
                case "expired":
                    return "已过期";
                default:
                    return "正常";
            }
        }
    }
}
