// Stand-in for NetEase NIM (nimlib): a custom notification to or from a session.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public class CustomNotification {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String content;
    private String apnsText;
    private Map<String, Object> pushPayload;
    /**
     * Starts false here, where the real class starts true; unlike it, this stub has no getter for
     * this, apnsText or pushPayload.
     */
    private boolean sendToOnlineUserOnly;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setApnsText(String apnsText) {
        this.apnsText = apnsText;
    }

    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) {
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    }
}
