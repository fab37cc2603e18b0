package com.galmenix.android.sdk.module.remoteConfig;

import java.io.Serializable;

/**
 * One runtime config item; itemValue is its text (often JSON).
 */
public class HHConfigResultData implements Serializable {
    public String itemValue;
}
