package com.galmenix.app.patient.module.text.data;

/**
 * The text consultation the user has open, if any.
 */
public class CheckStatus {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
