package com.galmenix.android.sdk;

import android.content.Context;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.config.HHSDKOptions;
import com.galmenix.android.sdk.listener.HHCallListener;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.sdk.module.account.HHAccount;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.net.HHAccessTokenManager;
import com.galmenix.android.sdk.net.HHNetClient;

/**
 * The SDK's entry: set up once from the options, then sign a user in and out and place calls.
 */
public final class HHDoctor {

    private HHDoctor() {
    }

    public static void init(Context context, HHSDKOptions options) {
        HHConfig.initFromOption(options);
        BaseConfig.isTest = HHConfig.isTest();
        HHNetClient.init(context);
        Caches.protectedCache(context);
    }

    /**
     * Signs in with the token the login answered; the listener hears once the user is loaded.
     */
    public static void login(Context context, String userToken, HHLoginListener listener) {
        HHAccount.loginByToken(context, userToken, (success, message) -> {
            if (listener == null) {
                return;
            }
            if (success) {
                listener.onSuccess();
            } else {
                listener.onError(message);
            }
        });
    }

    public static void logOut(Context context) {
        HHAccount.logOut(context);
    }

    public static void release(Context context) {
        HHAccessTokenManager.clear();
    }

    /**
     * Tells the SDK that the app's own launch screen is starting. The SDK has no launch screen of
     * its own to hold back, so there is nothing to do.
     */
    public static void setMainTaskLaunching(boolean launching) {
    }

    public static void setExtension(String extension) {
        HHConfig.setExt(extension);
    }

    public static void call(Context context, String userToken, HHCallListener listener) {
        HHCall.call(context, userToken, listener);
    }

    public static void callForAdult(Context context, HHCallListener listener) {
        HHCall.callForAdult(context, listener);
    }
}
