/*
 * Assembles analytics "point" events into key-value maps and hands them to SystemNetLog.sendPoint.
 * The constants are the action names that callers pass in.
 */
package com.galmenix.android.sdk.log;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.Maps;

import java.util.HashMap;

public class PointManager {
    public final static String VIDEO_REFUSE_CALLBACK = "video_refuse_callback";
    public final static String VIDEO_ACCEPT_CALLBACK = "video_accept_callback";
    public final static String VIDEO_CALL_IN_BLACK = "video_call_in_black";
    public final static String VIDEO_CALL_DUPLICATE_BLOCKED = "video_call_duplicate_blocked";
    public final static String VIDEO_CHANGE_ADDRESS = "change_address";
    public final static String VIDEO_CHANGE_ADDRESS_DIALOG = "change_address_dialog_submit";
    public final static String POINT_EA_CLICK = "click";
    public final static String POINT_EL_VIDEO_BUTTON = "video_button";
    public final static String VIDEO_CALLBACK_SHOW = "video_callback_show";
    // 视频发起的语音通话
    public final static String pointVoiceCall = "video_doctor_voice_call";
    // 视频切换到语音
    public final static String pointToVoice = "video_doctor_to_voice";
    // 语音切换到视频
    public final static String pointToVideo = "video_doctor_to_video";
    // 翻译—socket连接
    public final static String translateSocketConnected = "video_doctor_translate_socket_connected";
    // 翻译—socket错误
    public final static String translateSocketError = "video_doctor_translate_socket_error";
    // 翻译—切换翻译目标
    public final static String translateSocketChangeTarget = "video_doctor_translate_change_target";

    /**
     * Drops the event unless the hosting app's package matches the one literal name. A null label
     * is sent as the integer 1 under ev, otherwise as the label string.
     */
    public static void addAction(Context context, String action, String lable) {
        String pkgName = context.getApplicationContext().getApplicationInfo().packageName;
        if (!TextUtils.equals(pkgName, "com.galmenix.app.patient")) return;
        addCommonAction(context, action, Maps.of("ev", lable == null ? 1 : lable));
    }

    public static void addCommonAction(Context context, String action, HashMap<String, Object> params) {
        // Base fields are the user token (tid), category app and a millisecond timestamp.
        HashMap<String, Object> map = Maps.of("tid", Caches.getUserToken(context),
                "ec", "app",
                "ot", getNow());
        map.put("ea", action);
        // putAll runs after the base fields and ea, so caller params with the same keys override
        // them.
        if (params != null) map.putAll(params);
        try {
            // productServiceId is added only when params is non-null and the cached user has a
            // product. Failures while reading it are printed and the point is still sent.
            if (params != null && Caches.getUserInfo(context) != null
                    && Caches.getUserInfo(context).product != null) {
                map.put("productServiceId", Caches.getUserInfo(context).product.productServiceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SystemNetLog.sendPoint(context, map);
    }

    /**
     * Null el or ev is left out rather than sent as null. The map passed on is never null, so
     * productServiceId can still be attached.
     */
    public static void addCommonAction(Context context, String action,
                                         String el, String ev) {
        HashMap<String, Object> params = new HashMap<>();
        if (el != null) {
            params.put("el", el);
        }
        if (ev != null) {
            params.put("ev", ev);
        }
        addCommonAction(context, action, params);
    }

    public static String getNow() {
        return String.valueOf(System.currentTimeMillis());
    }
}
