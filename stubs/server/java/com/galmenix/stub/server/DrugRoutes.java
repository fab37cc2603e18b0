package com.galmenix.stub.server;

import static com.galmenix.stub.server.AddressRoutes.text;
import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The stand-in server's drug orders: the drugs a doctor prescribed to a member after a consultation
 * (from the catalogue in StubServer.json, "drugs"; the pharmacy in "drugStore"), which the family
 * confirms, sends to one of its addresses and pays for (pay kind buy_drug, settled here once paid,
 * or at once when nothing is to pay), then follows while the pharmacy delivers; the prescription
 * and the hospital-insurance registration of an order.
 */
final class DrugRoutes {
    private static final String KIND = "buy_drug";

    private final StubServer server;
    private final AddressRoutes addresses;
    /** drugOrderId → order (its fields as the app reads them, plus patient: the member's userToken). */
    private final Map<String, JsonObject> mOrders = new LinkedHashMap<>();
    private long mNextOrder = 1;
    private long mNextItem = 1;

    DrugRoutes(StubServer server, AddressRoutes addresses) {
        this.server = server;
        this.addresses = addresses;
        server.legacy("/drug/order/info", request -> info(request.operator, request.params));
        server.legacy("/drug/order/list", request -> list(request.operator));
        server.legacy("/drug/order/setAddress", request -> setAddress(request.operator, request.params));
        server.legacy("/drug/order/setStatus", request -> setStatus(request.operator, request.params));
        server.legacy("/drug/order/transport", request -> transport(request.operator, request.params));
        server.legacy("/drug/order/createRx", request -> createRx(request.operator, request.params));
        server.legacy("/drug/order/updateDrugCount", request -> updateCount(request.operator, request.params));
        server.legacy("/hospitalInsure/order/hisRegister", request -> hisRegister(request.operator, request.params));
        server.prefix("/hospitalInsure/order/detail", this::registration);
        server.sells(KIND, this::settle);
    }

    /**
     * A doctor's prescription for the member: an unpaid order of these catalogue drugs (id → count)
     * from the consultation callOrderId and its record medicRecordId; drugs out of stock can't be
     * bought. Its drugOrderId.
     */
    String add(User patient, String callOrderId, String medicRecordId, Map<String, Integer> drugs) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> drug : drugs.entrySet()) {
            JsonObject item = catalogue(drug.getKey()).deepCopy();
            item.addProperty("drugThirdId", drug.getKey());
            item.addProperty("id", mNextItem++);
            item.addProperty("count", drug.getValue());
            item.addProperty("status", item.get("stock").getAsInt() >= drug.getValue() ? 1 : -1);
            item.remove("stock");
            items.add(item);
        }
        JsonObject order = new JsonObject();
        String id = "D" + (100000 + mNextOrder++);
        order.addProperty("drugOrderId", id);
        order.addProperty("orderId", id);
        order.addProperty("callOrderId", callOrderId);
        order.addProperty("medicRecordId", medicRecordId);
        order.addProperty("patient", patient.userToken);
        order.addProperty("realPatientName", patient.profile.get("name"));
        order.addProperty("realPatientUuid", patient.uuid);
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("isPay", 0);
        order.addProperty("orderType", 1);
        order.add("famOrderDrugInfoEntityList", items);
        JsonObject source = new JsonObject();
        source.add("phone", store().get("phone"));
        order.add("famDrugSource", source);
        order.add("transportTips", store().get("transportTips"));
        mOrders.put(id, order);
        return id;
    }

    private JsonObject catalogue(String drugId) {
        for (JsonElement drug : server.data("drugs").getAsJsonArray()) {
            if (drugId.equals(text(drug.getAsJsonObject(), "id"))) {
                return drug.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no drug " + drugId);
    }

    private JsonObject store() {
        return server.data("drugStore").getAsJsonObject();
    }

    /** The order of that id if the user may see it (his family's), else null. */
    private JsonObject order(User operator, String drugOrderId) {
        JsonObject order = drugOrderId == null ? null : mOrders.get(drugOrderId);
        return order != null && operator != null && inFamily(operator, server.user(text(order, "patient"))) ? order : null;
    }

    /** The order as the app reads it, its prices worked out from the drugs chosen. */
    private JsonObject shown(JsonObject order) {
        JsonObject shown = order.deepCopy();
        shown.remove("patient");
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement element : order.getAsJsonArray("famOrderDrugInfoEntityList")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("status").getAsInt() == 1) {
                sum = sum.add(item.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(item.get("count").getAsInt())));
            }
        }
        // delivery is charged below the free-delivery amount, and not on an order with nothing to pay
        BigDecimal transport = sum.signum() > 0 && sum.compareTo(store().get("freeTransportFrom").getAsBigDecimal()) < 0
                ? store().get("transportPrice").getAsBigDecimal() : BigDecimal.ZERO;
        shown.addProperty("drugSumPrice", sum.setScale(2, RoundingMode.HALF_UP));
        shown.addProperty("transportPrice", transport);
        shown.addProperty("payMoney", sum.add(transport).setScale(2, RoundingMode.HALF_UP));
        return shown;
    }

    private static Reply orderReply(JsonObject order) {
        JsonObject data = new JsonObject();
        data.add("famOrderDrug", order);
        return ok(model(SUCCESS, "成功", data));
    }

    private static Reply noOrder() {
        return ok(model(FAILED, "订单不存在", null));
    }

    private Reply info(User operator, Map<String, String> params) {
        JsonObject order = order(operator, params.get("drugOrderId"));
        return order == null ? noOrder() : orderReply(shown(order));
    }

    /** The family's paid orders, the last paid first. */
    private Reply list(User operator) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : mOrders.values()) {
            if (order.get("isPay").getAsInt() == 1 && order(operator, text(order, "drugOrderId")) != null) {
                paid.add(shown(order));
            }
        }
        paid.sort((a, b) -> Long.compare(b.get("payTime").getAsLong(), a.get("payTime").getAsLong()));
        JsonArray list = new JsonArray();
        paid.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(model(SUCCESS, "成功", data));
    }

    /** The unpaid order of that id, or null. */
    private JsonObject unpaid(User operator, String drugOrderId) {
        JsonObject order = order(operator, drugOrderId);
        return order != null && order.get("isPay").getAsInt() == 0 ? order : null;
    }

    /** The order is sent to the user's address of that id (a copy: later edits don't move it). */
    private Reply setAddress(User operator, Map<String, String> params) {
        JsonObject order = unpaid(operator, params.get("orderId"));
        if (order == null) {
            return ok(model(FAILED, "订单不存在或已支付", null));
        }
        JsonObject address = addresses.address(operator, number(params.get("addressId"), -1));
        if (address == null) {
            return ok(model(FAILED, "地址不存在", null));
        }
        order.add("famUserAddressEntity", address.deepCopy());
        return orderReply(shown(order));
    }

    /** A drug of the order is chosen (status 1) or left out (0); one that can't be bought stays out. */
    private Reply setStatus(User operator, Map<String, String> params) {
        JsonObject order = unpaid(operator, params.get("orderId"));
        if (order == null) {
            return ok(model(FAILED, "订单不存在或已支付", null));
        }
        for (JsonElement element : order.getAsJsonArray("famOrderDrugInfoEntityList")) {
            JsonObject item = element.getAsJsonObject();
            if (String.valueOf(item.get("id").getAsLong()).equals(params.get("id"))) {
                if (item.get("status").getAsInt() == -1) {
                    return ok(model(FAILED, "该药品暂不可购买", null));
                }
                item.addProperty("status", "1".equals(params.get("status")) ? 1 : 0);
                return orderReply(shown(order));
            }
        }
        return ok(model(FAILED, "药品不存在", null));
    }

    /** Where a paid order's delivery is; nothing before it is paid. */
    private Reply transport(User operator, Map<String, String> params) {
        JsonObject order = order(operator, params.get("drugOrderId"));
        if (order == null) {
            return noOrder();
        }
        JsonObject data = new JsonObject();
        data.addProperty("isAli", false);
        if (order.has("transPortBody")) {
            JsonObject body = order.getAsJsonObject("transPortBody");
            JsonObject transport = new JsonObject();
            transport.addProperty("completed", false);
            transport.add("title", body.get("status"));
            transport.add("subtitle", body.get("describe"));
            transport.addProperty("description",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(body.get("statusUpdateDate").getAsLong())));
            data.add("transport", transport);
        }
        return ok(model(SUCCESS, "成功", data));
    }

    /** The prescription of an unpaid order is issued from the record the order came with. */
    private Reply createRx(User operator, Map<String, String> params) {
        JsonObject order = unpaid(operator, params.get("drugOrderId"));
        if (order == null) {
            return ok(model(FAILED, "订单不存在或已支付", null));
        }
        if (!Objects.equals(text(order, "medicRecordId"), params.get("medicRecordId"))) {
            return ok(model(FAILED, "病历与订单不符，无法开具处方", null));
        }
        order.addProperty("rxCreated", true);
        return ok(model(SUCCESS, "处方已开具", null));
    }

    /**
     * The number of pieces the buyer takes; the card of the order (message informationId) as it now
     * reads.
     */
    private Reply updateCount(User operator, Map<String, String> params) {
        JsonObject order = unpaid(operator, params.get("drugOrderId"));
        if (order == null) {
            return ok(model(FAILED, "订单不存在或已支付", null));
        }
        long count = number(params.get("drugCount"), 0);
        if (count <= 0) {
            return ok(model(FAILED, "购买数量有误", null));
        }
        order.addProperty("drugCount", count);
        JsonObject card = new JsonObject();
        for (String field : new String[]{"drugOrderId", "callOrderId", "medicRecordId", "drugCount"}) {
            card.add(field, order.get(field));
        }
        card.add("medicationList", order.get("famOrderDrugInfoEntityList"));
        JsonObject message = new JsonObject();
        message.addProperty("id", number(params.get("informationId"), 0));
        message.addProperty("contentType", "card");
        message.addProperty("command", "buyDrugInformation");
        message.addProperty("content", card.toString());
        return ok(model(SUCCESS, "成功", message));
    }

    /**
     * The family's order of consultation orderId (and record medicRecordId) is registered for
     * hospital insurance: its insurance order number and the page that goes on with it.
     */
    private Reply hisRegister(User operator, Map<String, String> params) {
        for (JsonObject order : mOrders.values()) {
            if (Objects.equals(text(order, "callOrderId"), params.get("orderId"))
                    && Objects.equals(text(order, "medicRecordId"), params.get("medicRecordId"))
                    && order(operator, text(order, "drugOrderId")) != null) {
                if (!order.has("thirdOrderNo")) {
                    order.addProperty("thirdOrderNo", "HIS" + text(order, "drugOrderId"));
                }
                JsonObject data = new JsonObject();
                data.add("thirdOrderNo", order.get("thirdOrderNo"));
                data.addProperty("jumpTargetCategory", "H5");
                data.addProperty("jumpUrl", server.url() + "/hospitalInsure/order/detail?thirdOrderNo=" + text(order, "thirdOrderNo"));
                return ok(model(SUCCESS, "成功", data));
            }
        }
        return ok(model(FAILED, "未找到可登记的订单", null));
    }

    /** The page of an order's registration at the hospital (thirdOrderNo). */
    private Reply registration(Request request) {
        for (JsonObject order : mOrders.values()) {
            if (order.has("thirdOrderNo") && text(order, "thirdOrderNo").equals(request.query.get("thirdOrderNo"))) {
                String html = "<html><body><h3>挂号成功</h3><p>挂号单号：" + text(order, "thirdOrderNo") + "</p><p>"
                        + Objects.toString(text(order, "realPatientName"), "") + "</p></body></html>";
                return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            }
        }
        return new Reply(404, response(false, BIZ_FAILED, "订单不存在", null));
    }

    /**
     * Pay kind buy_drug: the order the pay params name (orderId) is paid and goes to the pharmacy.
     * A free request (no paid trade, transId) settles only an order with nothing to pay.
     */
    private String settle(User buyer, Map<String, String> params) {
        JsonObject order = unpaid(buyer, params.get("orderId"));
        if (order == null) {
            return "订单不存在或已支付";
        }
        JsonObject shown = shown(order);
        if (!order.has("famUserAddressEntity")) {
            return "请先添加收货地址";
        }
        if (shown.get("drugSumPrice").getAsBigDecimal().signum() == 0 && !hasChosen(order)) {
            return "请选择要购买的药品";
        }
        if (!params.containsKey("transId") && shown.get("payMoney").getAsBigDecimal().signum() > 0) {
            return "该订单需要支付";
        }
        long now = System.currentTimeMillis();
        order.addProperty("isPay", 1);
        order.addProperty("payTime", now);
        order.addProperty("status", "已支付");
        JsonObject body = new JsonObject();
        body.addProperty("status", "药房已接单");
        body.addProperty("describe", "药房正在备药，备好后由骑手配送");
        body.addProperty("statusUpdateDate", now);
        order.add("transPortBody", body);
        return null;
    }

    private static boolean hasChosen(JsonObject order) {
        for (JsonElement item : order.getAsJsonArray("famOrderDrugInfoEntityList")) {
            if (item.getAsJsonObject().get("status").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }
}
