/*
 * Holds one message with read-only accessors. The class has no setters or constructor, so each
 * field keeps its Java default (0 or null) until something outside this class, such as a JSON
 * parser, fills it.
 */
package com.galmenix.app.patient.message.sync;

/**
 * One message of the information flow, as /informationFlow/list returns it and as a pushed card
 * body carries it.
 */
public class MessageItem {
    private long id;
    private String command;
    private String content;
    private String contentType;
    private long createTime;
    private long patientUuid;
    private String talkName;
    private String talkUserId;
    private String talkUserPic;
    private long talkUuid;
    private int isSuccess;

    public long getId() {
        return id;
    }

    public String getCommand() {
        return command;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPatientUuid() {
        return patientUuid;
    }

    public String getTalkName() {
        return talkName;
    }

    public String getTalkUserId() {
        return talkUserId;
    }

    public String getTalkUserPic() {
        return talkUserPic;
    }

    public long getTalkUuid() {
        return talkUuid;
    }

    /**
     * Returns the stored int as it is; no mapping to a boolean is done here, so callers compare
     * the number themselves.
     */
    public int isSuccess() {
        return isSuccess;
    }
}
