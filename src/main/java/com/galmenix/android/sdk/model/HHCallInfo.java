package com.galmenix.android.sdk.model;

import java.io.Serializable;

/**
 * The doctor a call was put through to, as shown while waiting.
 */
public class HHCallInfo implements Serializable {
    public String doctorName;
    public String photoUrl;
}
