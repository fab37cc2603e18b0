/*
 * Keeps one listener registered with the Tencent IM SDK. It forwards each C2C custom message whose
 * bytes parse as a Body to the current OnNewMessageListener, with the message id and the sender's
 * user id. addNewMessageListener swaps the target and registers the IM listener again, while
 * clearListener drops the target and unregisters, so later messages go nowhere.
 */
package com.galmenix.android.sdk.tim;

import android.content.Context;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import java.nio.charset.StandardCharsets;

/**
 * Passes the call commands that come as IM custom messages to one listener; a new listener
 * replaces the old one. Messages that are not commands are left to the IM's other listeners.
 */
public final class NewMessage {
    private static NewMessage sInstance;
    private static final Gson GSON = new Gson();
    private OnNewMessageListener mListener;

    private final V2TIMSimpleMsgListener mImListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            // Read once into a local so that a concurrent clearListener can't null it between the
            // check and the call.
            OnNewMessageListener listener = mListener;
            if (listener == null || customData == null) return;
            try {
                Body body = GSON.fromJson(new String(customData, StandardCharsets.UTF_8), Body.class);
                if (body != null) {
                    // The sender id is null when the IM gives no sender info.
                    listener.onNewMessage(msgID, body, sender != null ? sender.getUserID() : null);
                }
            } catch (RuntimeException e) {
                // Custom data that Gson can't read as a Body ends up here and is skipped.
                Logger.e("NewMessage not a command:" + e.getMessage());
            }
        }
    };

    private NewMessage() {
    }

    public static synchronized NewMessage getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NewMessage();
        }
        return sInstance;
    }

    public void addNewMessageListener(OnNewMessageListener listener) {
        // Removing first keeps the same IM listener from being registered twice when the target is
        // replaced.
        V2TIMManager.getInstance().removeSimpleMsgListener(mImListener);
        mListener = listener;
        V2TIMManager.getInstance().addSimpleMsgListener(mImListener);
    }

    public void clearListener() {
        mListener = null;
        V2TIMManager.getInstance().removeSimpleMsgListener(mImListener);
    }

    public interface OnNewMessageListener {
        /**
         * @return whether the message was handled
         */
        boolean onNewMessage(String messageId, Body body, String sender);
    }
}
