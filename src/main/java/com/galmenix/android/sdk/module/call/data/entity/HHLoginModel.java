package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

/**
 * An account as a login or registration reply gives it: its uuid and user token.
 */
public class HHLoginModel implements Serializable {
    public long uuid;
    public String userToken;
    public String mail;
}
