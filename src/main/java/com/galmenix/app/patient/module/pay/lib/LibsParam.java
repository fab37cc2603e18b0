package com.galmenix.app.patient.module.pay.lib;

import java.io.Serializable;

/**
 * What a pay app's SDK needs to pay an order, as the server prepared it.
 */
public class LibsParam implements Serializable {
    /**
     * The signed order: Alipay's order string, or WeChat's pay request as JSON.
     */
    public String tn;
}
