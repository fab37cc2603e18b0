/*
 * Serializable message carrying a command plus orderId, drugOrderId and uuid.
 */
package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

public class SignMessage implements Serializable {
    public String command;
    public String orderId;
    public String drugOrderId;
    public long uuid;
}
