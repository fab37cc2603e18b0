/*
 * Serializable holder of an order id with its price and account money.
 */
package com.galmenix.app.patient.module.family.entity;

import java.io.Serializable;

public class OweInfo implements Serializable {
    public float price;
    public String orderId;
    public float accountMoney;
}
