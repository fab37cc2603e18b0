package com.galmenix.app.patient.module.user.data;

import com.galmenix.android.sdk.module.call.data.entity.HHLoginModel;

/**
 * The reply to a code request or check: the account (uuid above 0 when the phone has one, and its
 * userToken) and, where the server gives it, the code sent.
 */
public class CodeModel extends HHLoginModel {
    public String code;

    public String getCode() {
        return code;
    }

    public long getUuid() {
        return uuid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }
}
