package com.galmenix.app.patient.module.pay;

import java.io.Serializable;

/**
 * /pay/updateVip: the price of the upgrade to the higher card, what the user already paid and what
 * is left to pay, and the product to buy for it.
 */
public class UpgradeInfo implements Serializable {
    public float vipMoney;
    public float hasPayMoney;
    public float needPayMoney;
    public long productId;
}
