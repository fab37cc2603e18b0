// Stand-in for Tencent IM (imsdk): offline push needs a logged-in user, and no one can log in here, so each call fails.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        fail(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        fail(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        fail(callback);
    }

    private static void fail(V2TIMCallback callback) {
        if (callback != null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "IM 未登录");
        }
    }
}
