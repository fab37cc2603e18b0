package com.galmenix.android.sdk.module.account;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.net.HHAccessTokenManager;

/**
 * Signs the SDK in and out: a session is a user token and the user it stands for.
 */
public final class HHAccount {

    private HHAccount() {
    }

    /**
     * Starts a session for the token and loads its user; a new user also needs a new access token.
     */
    public static void loginByToken(Context context, String userToken, HHDataControllerListener listener) {
        if (TextUtils.isEmpty(userToken)) {
            listener.onResult(false, context.getString(R.string.hh_net_error_auth));
            return;
        }
        if (!TextUtils.equals(Caches.getUserToken(context), userToken)) {
            HHAccessTokenManager.clear();
        }
        Caches.setUserToken(context, userToken);
        new InitUserDC(context).getUserInfo(listener);
    }

    /**
     * Resumes the session of the user with this uuid; there is none to resume unless that user is
     * the one signed in.
     */
    public static void loginByUUID(Context context, long uuid, HHDataControllerListener listener) {
        UserExtension user = Caches.getUserInfo(context);
        if (user == null || user.uuid != uuid) {
            listener.onResult(false, context.getString(R.string.hh_net_error_auth));
            return;
        }
        loginByToken(context, Caches.getUserToken(context), listener);
    }

    public static void logOut(Context context) {
        Caches.clear(context);
        HHAccessTokenManager.clear();
    }
}
