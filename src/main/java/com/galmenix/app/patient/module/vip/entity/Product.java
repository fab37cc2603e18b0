/*
 * Serializable product record holding pricing, card level, validity and status, plus small
 * predicates that classify it. The status checks compare productStatusEnum with "exp" and
 * "unbegin". getPrice prefers a positive discount over the list price. The gold, monthly and
 * once-only checks test cardLevel 1, validateMonth 1 and batchType "number".
 */
package com.galmenix.app.patient.module.vip.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
    /**
     * Defaults to -1 when no level is assigned.
     */
    public int vipLevel = -1;
    public String content;
    public List<ProductDes> productDetail;
    public List<ProductRight> productRightsList;
    public int productServiceId;//服务项id
    public String productServiceName;//服务项名称
    public float productPrice;//产品费用
    public float discountPrice;//折扣价格
    public float priceFirstMonth;//首月的特价
    public int cardLevel;//会员卡等级，1为金卡会员
    public long expireTime; // 过期时间
    public int validateMonth;//产品有效期（月），1为包月
    public String vipTips;
    public boolean vip;
    public String timeDesc; // 产品时间描述
    public String batchType; // 产品套餐类型，number为单次服务
    public int userCnt;
    public boolean payRenew; // 是否支持自动续费
    public boolean drug; // 是否支持在线开方配药
    public boolean canOrderExpert; // 是否支持会诊
    public String productStatusEnum; // unbegin:未开始，exp：已过期
    public String productStatusDescn;

    public boolean isExp() {
        // The literal is never null, so a null status counts as neither expired nor not yet begun.
        return TextUtils.equals("exp", productStatusEnum);
    }

    public boolean isUnbegin() {
        return TextUtils.equals("unbegin", productStatusEnum);
    }

    public float getPrice() {
        // A discount of zero or less counts as no discount: with productPrice 99, discountPrice 0
        // returns 99, while discountPrice 59 returns 59.
        if (discountPrice > 0) return discountPrice;
        return productPrice;
    }

    /**
     * 判断是否金卡服务
     */
    public boolean isGoldCard() {
        return cardLevel == 1;
    }

    /**
     * 判断是否包月服务
     */
    public boolean isMonthCard() {
        return validateMonth == 1;
    }

    /**
     * 判断是否单次服务
     */
    public boolean isOnceCard() {
        // A null batchType yields false.
        return TextUtils.equals(batchType, "number");
    }
}
