/*
 * Loads the logged-in user's profile into a UserExtension and stores it in the local cache. Both
 * entry points read the cached token first. getUserInfo may answer from Caches without a network
 * call, while refreshUserInfo always refetches. fetchAndCache sends the same token as operator and
 * target and decrypts with it. On success it writes the result to Caches and reloads the language
 * config before notifying the listener. Exceptions at each stage are logged and reported as a
 * failure.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.orhanobut.logger.Logger;

public final class InitUserDC extends HHJwtDC<UserExtension> {

    public InitUserDC(Context context) {
        super(context);
    }

    public void getUserInfo(HHDataControllerListener listener) {
        try {
            String realUserToken = Caches.getUserToken(mContext);
            if (TextUtils.isEmpty(realUserToken)) {
                notifyResult(listener, false, "token or uuid is null");
                return;
            }
            // With a static user, the cached profile becomes mData and success is reported without
            // any request.
            if (Caches.staticUser()) {
                Logger.d("have static_user");
                mData = Caches.getUserInfo(mContext);
                notifyResult(listener, true, null);
                return;
            }
            fetchAndCache(realUserToken, listener, true);
        } catch (Exception e) {
            Logger.e("InitUserDC getUserInfo error:" + e.getMessage());
            notifyResult(listener, false, e.getMessage());
        }
    }

    /**
     * Unlike getUserInfo, this skips the static-user shortcut, and a null listener gets a log line
     * instead of a result.
     */
    public void refreshUserInfo(HHDataControllerListener listener) {
        try {
            String realUserToken = Caches.getUserToken(mContext);
            if (TextUtils.isEmpty(realUserToken)) {
                if (listener != null) {
                    notifyResult(listener, false, "token or uuid is null");
                } else {
                    Logger.e("InitUserDC refreshUserInfo token is empty");
                }
                return;
            }
            fetchAndCache(realUserToken, listener, true);
        } catch (Exception e) {
            Logger.e("InitUserDC refreshUserInfo error:" + e.getMessage());
            if (listener != null) {
                notifyResult(listener, false, e.getMessage());
            }
        }
    }

    /**
     * Every shown call passes true for cache.
     */
    private void fetchAndCache(String realUserToken,
                               HHDataControllerListener listener,
                               boolean cache) {
        try {
            request(new HHUserInfoDC.UserInfoConfig(realUserToken, realUserToken),
                    (success, errorMsg) -> {
                        try {
                            // Caching needs both a successful result and non-null mData. The
                            // listener is notified only after the cache write and the language
                            // config call return.
                            if (success && cache && mData != null) {
                                Caches.cacheInfo(mData, mContext);
                                RemoteData.loadLanguageConfig(mContext);
                            }
                            notifyResult(listener, success, errorMsg);
                        } catch (Exception e) {
                            Logger.e("InitUserDC fetch callback error:" + e.getMessage());
                            notifyResult(listener, false, e.getMessage());
                        }
                    },
                    (HHUserInfoVo data) -> HHUserInfoConverter.toUserExtension(HHUserInfoConverter.decrypt(data, realUserToken)));
        } catch (Exception e) {
            Logger.e("InitUserDC fetchAndCache error:" + e.getMessage());
            notifyResult(listener, false, e.getMessage());
        }
    }

    private void notifyResult(HHDataControllerListener listener, boolean success, String errorMsg) {
        if (listener != null) {
            listener.onResult(success, errorMsg);
        }
    }
}
