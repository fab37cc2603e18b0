package com.galmenix.android.sdk.module.activate.data;

import java.io.Serializable;

/**
 * What activating a code gives: the text to show the user.
 */
public class ActiveResult implements Serializable {
    public String tips;
}
