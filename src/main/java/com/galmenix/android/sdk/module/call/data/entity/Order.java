package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

/**
 * The order a call was placed under.
 */
public class Order implements Serializable {
    public String orderid;
}
