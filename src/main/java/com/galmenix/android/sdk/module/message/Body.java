package com.galmenix.android.sdk.module.message;

import java.io.Serializable;

/**
 * A command of a call that the call itself did not handle, as the message module passes it on.
 */
public class Body implements Serializable {
    public String command;
    public String orderId;
}
