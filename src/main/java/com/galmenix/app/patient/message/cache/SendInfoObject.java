/*
 * Defines the Realm-stored record of one message that MarsDb writes, queries and updates. Each
 * field is a plain property behind a getter and setter; Realm persists the fields, so an instance
 * is either an unmanaged copy or a live row bound to a Realm.
 */
package com.galmenix.app.patient.message.cache;

import io.realm.RealmObject;

public class SendInfoObject extends RealmObject {

    /**
     * MarsDb queries and sorts by this field under the name messageId; it is not declared a
     * primary key, so several rows can share a value.
     */
    private long messageId;
    /**
     * Creation time as a long; findList selects rows where it lies between a start and end, by the
     * field name time.
     */
    private long time;
    private String extension;
    private String accessToken;
    private long fromUuid;
    private long to;
    private String fromName;
    private String fromPic;
    private String contentType;
    private String content;
    private String createTime;
    /**
     * MarsDb treats 1 as finished: update skips such rows, and updatePay and setSuccess set it to
     * 1.
     */
    private int isSuccess;
    /**
     * Matched by MarsDb against a caller's string and against discount and buyService; renaming
     * this field or messageId or time breaks those string-keyed queries.
     */
    private String command;
    private long patientUuid;
    private String fromUserId;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getFromUuid() {
        return fromUuid;
    }

    public void setFromUuid(long fromUuid) {
        this.fromUuid = fromUuid;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromPic() {
        return fromPic;
    }

    public void setFromPic(String fromPic) {
        this.fromPic = fromPic;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public long getPatientUuid() {
        return patientUuid;
    }

    public void setPatientUuid(long patientUuid) {
        this.patientUuid = patientUuid;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }
}
