// Stand-in for Tencent IM (imsdk): in-process only; no IM server can be reached, so a login with an id and signature is taken as given, a group is joined by name once logged in, and a message reaches the listeners only when a sender of this process hands it to receiveC2CCustomMessage.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    /** Reported when a call needs a logged-in user. */
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH = new V2TIMOfflinePushManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH;
    }

    private int mStatus = V2TIM_STATUS_LOGOUT;
    private String mUserID;
    private final List<V2TIMSimpleMsgListener> mListeners = new CopyOnWriteArrayList<>();

    public int getLoginStatus() {
        return mStatus;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The IM server's delivery, in this process: a custom message from sender reaches the listeners,
     * on the main thread, when receiver is the user logged in here.
     */
    public static void receiveC2CCustomMessage(String sender, String receiver, byte[] customData) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (INSTANCE.mStatus != V2TIM_STATUS_LOGINED || !INSTANCE.mUserID.equals(receiver)) return;
            for (V2TIMSimpleMsgListener listener : INSTANCE.mListeners) {
                listener.onRecvC2CCustomMessage(String.valueOf(System.nanoTime()), new V2TIMUserInfo(sender), customData);
            }
        });
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAMETERS, "IM 登录参数无效");
            }
            return;
        }
        mStatus = V2TIM_STATUS_LOGINED;
        mUserID = userID;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (callback == null) return;
        if (mStatus != V2TIM_STATUS_LOGINED) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "IM 未登录");
        } else if (groupID == null || groupID.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "群组 ID 无效");
        } else {
            callback.onSuccess();
        }
    }
}
