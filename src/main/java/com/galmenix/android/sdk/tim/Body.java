package com.galmenix.android.sdk.tim;

import java.io.Serializable;

/**
 * A call command as it travels between the members of a call: the command, its order and the
 * sender's uuid; a whiteboard's begin also names its IM group.
 */
public class Body implements Serializable {
    public String command;
    public String orderId;
    public long uuid;
    public String groupId;

    public Body(String command, String orderId) {
        this.command = command;
        this.orderId = orderId;
    }
}
