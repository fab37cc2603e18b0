package com.galmenix.app.patient.message.sync;

/**
 * A chat message as the server returns it; content is the message body (JSON for cards).
 */
public class MessageItem {
    private String content;

    public String getContent() {
        return content;
    }
}
