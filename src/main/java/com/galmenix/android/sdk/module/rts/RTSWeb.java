package com.galmenix.android.sdk.module.rts;

import android.content.Context;

import com.galmenix.android.sdk.listener.HHVideoMessage;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.tim.Body;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

/**
 * The whiteboard (RTS) side of a video call, told when a member sends it a message.
 */
public final class RTSWeb {
    private RTSWeb() {
    }

    /**
     * Passes the message on to the video call's message listener, as JSON.
     */
    public static void newMessage(Context context, String userId, Body body, HHDoctorInfo info) {
        Logger.i("RTSWeb new message from " + userId);
        HHVideoMessage.onMessage(context, new Gson().toJson(body), info);
    }
}
