package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's membership plans: the plans a backend offers (StubServer.json "products"),
 * the plans each account holds, with their rights, for itself and its members. A plan is held once
 * it is paid ({@code buy_product}, settled by the pay paths) or granted by a service card; the service
 * cards are issued outside the app (here only a test in this package issues them, in {@link #cards}).
 */
final class ProductRoutes {
    /** The pay kind of a plan (ModelType.PRODUCT). */
    static final String KIND = "buy_product";

    private final StubServer server;
    /** productServiceId → the plan as the catalogue gives it. */
    private final Map<Integer, JsonObject> mPlans = new LinkedHashMap<>();
    /** account userToken → the plans it holds, in the order it got them. */
    private final Map<String, List<Held>> mHeld = new HashMap<>();
    /** The service cards issued: code → the productServiceId it grants, until it is used. */
    final Map<String, Integer> cards = new HashMap<>();
    /** The codes of the cards used. */
    private final Set<String> mUsed = new HashSet<>();
    private long mNextRightId = 1;

    ProductRoutes(StubServer server) {
        this.server = server;
        for (JsonElement plan : server.data("products").getAsJsonArray()) {
            mPlans.put(plan.getAsJsonObject().get("productServiceId").getAsInt(), plan.getAsJsonObject());
        }
        // a plan costs: only a paid trade (its transId) settles it
        server.sells(KIND, (buyer, params) -> params.containsKey("transId")
                ? grant(buyer, (int) number(params.get("famPid"), -1)) : "该服务需付费购买");
        server.legacy("/product/list", request -> plans(null));
        server.legacy("/product/detail", request -> plans(request.params.get("productId")));
        server.legacy("/product/activeCode1", request -> activate(request.operator, request.params.get("code")));
        server.legacy("/product/activeCode", request -> activate(request.operator, cardCode(request.params.get("codeUrl"))));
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
        // a higher card takes the place of the lower one held (an upgrade)
        held.removeIf(other -> !isOnce(plan) && !isOnce(other.plan) && level(other.plan) < level(plan));
        held.add(h);
        if (plan.has("hhAccountMoney")) {
            server.accounts.post(user, plan.get("hhAccountMoney").getAsBigDecimal(), 1,
                    "开通" + plan.get("productServiceName").getAsString() + "赠送和豆");
        }
        return null;
    }

    /** The plan of that card level (not a single service) the user's family holds in force, or null. */
    JsonObject inForce(User user, int cardLevel) {
        long now = System.currentTimeMillis();
        for (Held h : held(user)) {
            if (!isOnce(h.plan) && level(h.plan) == cardLevel && "normal".equals(h.status(now))) {
                return h.plan;
            }
        }
        return null;
    }

    /**
     * A video call takes the right 视频医生 of a plan the user's family holds in force: a card's
     * right stays, a single call's plan is used up by it. False when the family holds none.
     */
    boolean useVideoCall(User user) {
        long now = System.currentTimeMillis();
        Held once = null;
        for (Held h : held(user)) {
            if (!"normal".equals(h.status(now)) || !hasRight(h.plan, "视频医生")) {
                continue;
            }
            if (!isOnce(h.plan)) {
                return true;
            }
            once = once == null ? h : once;
        }
        return once != null && held(user).remove(once);
    }

    /** The gold card the catalogue offers, or null. */
    JsonObject gold() {
        for (JsonObject plan : mPlans.values()) {
            if (!isOnce(plan) && level(plan) == 1) {
                return plan;
            }
        }
        return null;
    }

    /**
     * The plan the user info names as the user's product: the highest card held in force, else a
     * single service held in force; with its rights and when it ends. Null when none is.
     */
    JsonObject product(User user) {
        long now = System.currentTimeMillis();
        Held best = null;
        for (Held h : held(user)) {
            if ("normal".equals(h.status(now)) && (best == null || isOnce(best.plan) && !isOnce(h.plan)
                    || isOnce(best.plan) == isOnce(h.plan) && level(h.plan) > level(best.plan))) {
                best = h;
            }
        }
        if (best == null) {
            return null;
        }
        JsonObject product = new JsonObject();
        product.addProperty("productServiceId", best.plan.get("productServiceId").getAsString());
        product.add("userCnt", best.plan.get("userCnt"));
        product.add("canOrderExpert", best.plan.get("canOrderExpert"));
        product.addProperty("productStatusDescn", time(best.expires).substring(0, 10) + "到期");
        product.add("productRightsList", best.plan.get("productRightsList"));
        return product;
    }

    private static boolean hasRight(JsonObject plan, String title) {
        for (JsonElement right : plan.getAsJsonArray("productRightsList")) {
            if (title.equals(right.getAsJsonObject().get("title").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isOnce(JsonObject plan) {
        return plan.has("batchType") && "number".equals(plan.get("batchType").getAsString());
    }

    private static int level(JsonObject plan) {
        return plan.has("cardLevel") ? plan.get("cardLevel").getAsInt() : 0;
    }

    /** The catalogue, or the plan productId names. */
    private Reply plans(String productId) {
        JsonArray list = new JsonArray();
        for (JsonObject plan : mPlans.values()) {
            if (isEmpty(productId) || plan.get("productServiceId").getAsString().equals(productId)) {
                list.add(plan);
            }
        }
        if (list.isEmpty()) {
            return ok(model(FAILED, "该服务不存在", null));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * A card's QR code holds a link whose code parameter is the card's code, or the code alone.
     */
    private static String cardCode(String codeUrl) {
        if (codeUrl == null) {
            return null;
        }
        String code = java.net.URI.create(codeUrl.replace(" ", "%20")).getQuery();
        if (code != null) {
            for (String pair : code.split("&")) {
                if (pair.startsWith("code=")) {
                    return pair.substring("code=".length());
                }
            }
        }
        return codeUrl;
    }

    /** The operator's family now holds the plan of the service card that code names; the card is used. */
    private Reply activate(User operator, String code) {
        if (operator == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        if (code != null && mUsed.contains(code)) {
            return ok(model(FAILED, "该激活码已被使用", null));
        }
        Integer productId = code == null ? null : cards.get(code);
        if (productId == null) {
            return ok(model(FAILED, "激活码无效，请核对后重新输入", null));
        }
        String why = grant(operator, productId);
        if (why != null) {
            return ok(model(FAILED, why, null));
        }
        cards.remove(code);
        mUsed.add(code);
        JsonObject data = new JsonObject();
        data.addProperty("tips", "您已成功开通" + mPlans.get(productId).get("productServiceName").getAsString());
        return ok(model(SUCCESS, "成功", data));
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
        List<Held> held = new ArrayList<>(held(operator));
        // those in force first, then those not yet in force, then the expired
        held.sort(Comparator.comparingInt(h -> "normal".equals(h.status(now)) ? 0 : h.begins > now ? 1 : 2));
        for (Held h : held) {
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
