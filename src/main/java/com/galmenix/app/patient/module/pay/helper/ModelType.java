package com.galmenix.app.patient.module.pay.helper;

// recharge, buy_order ,buy_product
public class ModelType {
    // 充值
    public static final String CHARGE = "recharge";
    // 买订单
    public static final String ORDER = "buy_order";
    // 药品的订单
    public static final String DRUG = "buy_drug";
    // 单独购买的商品
    public static final String PRODUCT = "buy_product";
}
