package com.galmenix.app.patient.module.message.result;

/**
 * The outcome of sending one IM message: the id the IM service gave it, and that id as a number
 * when it is one.
 */
public class SendResult {
    public boolean success;
    public String id;
    public Long msgId;
}
