package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's pay paths. WeChat Pay and Alipay are not rebuilt: an order prepared for them
 * (/pay/request) stays unpaid, and /pay/checkPayStatus says so; only a test in this package may mark
 * its trade paid. A paid trade, or a free order (/pay/requestFree), is settled by the sale of its pay
 * kind, which the area selling it registered; the params it is handed carry the paid trade's transId,
 * a free order's none.
 */
final class PayRoutes {
    /** The pay ways the apps' SDKs take: PayType's ids. */
    private static final String ALIPAY = "3";
    private static final String WECHAT = "4";

    private final StubServer server;
    /** transId → the trade /pay/request opened. */
    final Map<String, Trade> trades = new HashMap<>();

    PayRoutes(StubServer server) {
        this.server = server;
        server.legacy("/pay/request", request -> request(request.operator, request.params));
        server.legacy("/pay/requestFree", request -> requestFree(request.operator, request.params));
        server.legacy("/pay/checkPayStatus", request -> check(request.operator, request.params));
        server.legacy("/pay/updateVip", request -> upgrade(request.operator));
    }

    /**
     * A trade for the order the params name (kind, payType and the kind's own fields), with what
     * the pay way's SDK takes to pay it: for Alipay its order string, for WeChat its pay request.
     */
    private Reply request(User operator, Map<String, String> params) {
        if (operator == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        if (server.sale(params.get("kind")) == null) {
            return ok(model(FAILED, "不支持的订单类型", null));
        }
        String payType = params.get("payType");
        if (!ALIPAY.equals(payType) && !WECHAT.equals(payType)) {
            return ok(model(FAILED, "不支持的支付方式", null));
        }
        Trade trade = new Trade(server.token(), operator, params);
        trades.put(trade.transId, trade);
        JsonObject sdk = new JsonObject();
        if (WECHAT.equals(payType)) {
            JsonObject req = new JsonObject();
            req.addProperty("appId", "YOUR_WEIXIN_APP_ID");
            req.addProperty("partnerid", "stub");
            req.addProperty("prepayid", trade.transId);
            req.addProperty("packageValue", "Sign=WXPay");
            req.addProperty("nonceStr", server.token());
            req.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("sign", "");
            sdk.addProperty("tn", req.toString());
        } else {
            sdk.addProperty("tn", "out_trade_no=" + trade.transId + "&subject=" + params.get("kind"));
        }
        JsonObject data = new JsonObject();
        data.add("result", sdk);
        data.addProperty("transId", trade.transId);
        return ok(model(SUCCESS, "成功", data));
    }

    /** An order that costs nothing, settled at once; its seller refuses one that costs something. */
    private Reply requestFree(User operator, Map<String, String> params) {
        if (operator == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        Sale sale = server.sale(params.get("kind"));
        String why = sale == null ? "不支持的订单类型" : sale.settle(operator, withoutTrade(params));
        return ok(why == null ? model(SUCCESS, "成功", null) : model(FAILED, why, null));
    }

    /**
     * The trade transId names: settled once it is paid; not paid, a failure.
     */
    private Reply check(User operator, Map<String, String> params) {
        Trade trade = trades.get(params.get("transId"));
        if (trade == null || trade.buyer != operator) {
            return ok(model(FAILED, "订单不存在", null));
        }
        if (!trade.paid) {
            return ok(model(FAILED, "订单未支付", null));
        }
        if (!trade.settled) {
            Map<String, String> order = withoutTrade(trade.params);
            order.put("transId", trade.transId);
            String why = server.sale(trade.params.get("kind")).settle(trade.buyer, order);
            if (why != null) {
                return ok(model(FAILED, why, null));
            }
            trade.settled = true;
        }
        return ok(model(SUCCESS, "支付成功", new JsonObject()));
    }

    /**
     * Moving up from the family card held in force to the gold card: its price, what the held card
     * cost and what is left to pay.
     */
    private Reply upgrade(User operator) {
        if (operator == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        JsonObject held = server.products.inForce(operator, 0);
        JsonObject gold = server.products.gold();
        if (held == null || gold == null) {
            return ok(model(FAILED, "暂无可升级的会员服务", null));
        }
        float vipMoney = price(gold);
        float hasPayMoney = price(held);
        JsonObject data = new JsonObject();
        data.addProperty("vipMoney", vipMoney);
        data.addProperty("hasPayMoney", hasPayMoney);
        data.addProperty("needPayMoney", Math.max(0, vipMoney - hasPayMoney));
        data.add("productId", gold.get("productServiceId"));
        return ok(model(SUCCESS, "成功", data));
    }

    /** What a plan costs: its discount price when it has one. */
    static float price(JsonObject plan) {
        float discount = plan.has("discountPrice") ? plan.get("discountPrice").getAsFloat() : 0;
        return discount > 0 ? discount : plan.get("productPrice").getAsFloat();
    }

    private static Map<String, String> withoutTrade(Map<String, String> params) {
        Map<String, String> order = new HashMap<>(params);
        order.remove("transId");
        return order;
    }

    /** An order sent to be paid: unpaid until WeChat Pay or Alipay is paid, which here only a test does. */
    static final class Trade {
        final String transId;
        final User buyer;
        final Map<String, String> params;
        boolean paid;
        boolean settled;

        Trade(String transId, User buyer, Map<String, String> params) {
            this.transId = transId;
            this.buyer = buyer;
            this.params = new HashMap<>(params);
        }
    }
}
