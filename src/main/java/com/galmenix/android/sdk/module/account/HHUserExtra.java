package com.galmenix.android.sdk.module.account;

import java.io.Serializable;

/**
 * A minor's guardian, as the user's profile holds it.
 */
public class HHUserExtra implements Serializable {
    public String guardianName;
    public String guardianCardInfo;
    public int guardianCardType;
}
