/*
 * Serializable holder for the details of one call, with a helper that reads the blacklist flag.
 */
package com.galmenix.android.sdk.module.call.data.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class Call implements Serializable {
    public String payUrl;
    public HHDoctorInfo doctor;
    public Order order;
    /**
     * blackUser为1,在黑名单,不允许拨打
     */
    public String blackUser;
    public String appoint;
    public String memberUserToken;
    public boolean isEnterWaitRoom;
    public String pushFlowUrl;
    public long realPatientUuid;

    /**
     * Only the exact string "1" counts; null or any other value means the user is not blacklisted.
     */
    public boolean isInBlack() {
        return TextUtils.equals(blackUser, "1");
    }
}
