// Stand-in for Tencent IM (imsdk): in-process only; no IM server can be reached, so a login with an id and signature is taken as given, a message arrives only when the stand-in server pushes it in the same process (pushC2CCustomMessage), and joining a group fails.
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
    private long mNextMsgId = 1;

    public int getLoginStatus() {
        return mStatus;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The IM service delivering a one-to-one custom message, as the stand-in server pushes it: it
     * reaches the listeners on the main thread when toUserID is the user signed in here; otherwise it
     * is dropped (this stand-in keeps no offline messages).
     */
    public void pushC2CCustomMessage(String fromUserID, String toUserID, byte[] data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mStatus != V2TIM_STATUS_LOGINED || toUserID == null || !toUserID.equals(mUserID)) {
                return;
            }
            V2TIMUserInfo sender = new V2TIMUserInfo(fromUserID);
            String msgID = String.valueOf(mNextMsgId++);
            for (V2TIMSimpleMsgListener listener : mListeners) {
                listener.onRecvC2CCustomMessage(msgID, sender, data);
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
        if (callback != null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "IM 未登录");
        }
    }
}
