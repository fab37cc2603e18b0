/*
 * Describes a message source by appId and package name, with a notification enable flag. Lombok
 * generates the accessors, and equality and hashing use appId alone, so entries with the same
 * appId but different package names compare equal. The two JSON methods convert to and from an
 * object with the keys appId, packageName and enable.
 */
package com.calrovia.android.ble.core.ancs.model;

import org.json.JSONException;
import org.json.JSONObject;

@lombok.Data
@lombok.EqualsAndHashCode(of = "appId")
public class MessageType {

    /**
     *<p >
     *      消息类型的appId
     *
     */
    private int appId;

    /**
     * <p>
     *     app包名
     *
     */
    private String packageName;

    /**
     * 是否开启消息提醒
     */
    private boolean enable = true;


    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", appId);
            jsonObject.put("packageName", packageName);
            jsonObject.put("enable", enable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static MessageType parseFromJsonObject(JSONObject jsonObject) {
        MessageType messageType = new MessageType();
        try {
            messageType.setAppId(jsonObject.getInt("appId"));
            messageType.setEnable(jsonObject.getBoolean("enable"));
            messageType.setPackageName(jsonObject.getString("packageName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageType;
    }
}
