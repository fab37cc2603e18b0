package com.galmenix.android.sdk.tim;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * The logged-in user's IM account, which carries the call commands: its id is the user's uuid,
 * signed with the user's IM signature.
 */
public final class HHRtcAccount {
    private static final HHRtcAccount INSTANCE = new HHRtcAccount();

    private HHRtcAccount() {
    }

    public static HHRtcAccount getInstance() {
        return INSTANCE;
    }

    /**
     * Logs the cached user into the IM; without a user or signature there is nothing to log in.
     */
    public void doAutoLogin(Context context) {
        UserExtension user = Caches.getUserInfo(context);
        if (user == null || TextUtils.isEmpty(user.tencentUserSign)) {
            Logger.e("HHRtcAccount no user to log in");
            return;
        }
        V2TIMManager.getInstance().login(String.valueOf(user.uuid), user.tencentUserSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.i("HHRtcAccount login success");
            }

            @Override
            public void onError(int code, String desc) {
                Logger.e("HHRtcAccount login error:" + code + " " + desc);
            }
        });
    }
}
