/*
 * Fetches the user record from /user/userInfo and keeps it as mData. getUserInfo picks a token,
 * using the cached User's userToken when it is non-empty and Caches.getUserToken otherwise. The
 * overridden request calls HHNetFetch directly: on success it stores the reply and reports
 * onResult(true, null), and on failure it reports false with a message from HHNetErrorHelper. The
 * listener lives in the shared mNetListener, so a second call replaces the listener of a request
 * still pending.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.app.patient.common.net.NetConfig;
import com.galmenix.app.patient.module.user.entity.User;

import java.lang.reflect.Type;

public class LegacyUserInfoDC extends HHDataController<User> {

    public LegacyUserInfoDC(Context context) {
        super(context);
    }

    public void getUserInfo(HHDataControllerListener listener) {
        String loginUserToken = resolveLoginUserToken();
        // ImmutableMap.of rejects null values, so a missing token sends no params at all, while an
        // empty token is still sent as "".
        ImmutableMap<String, Object> params = loginUserToken == null
                ? null
                : ImmutableMap.of("loginUserToken", loginUserToken);
        request(new UserInfoConfig(params), listener);
    }

    private String resolveLoginUserToken() {
        User user = UserCache.getUserInfo(mContext);
        if (user != null && !TextUtils.isEmpty(user.userToken)) {
            return user.userToken;
        }
        // Used when there is no cached User or its token is empty; this value may itself be null.
        return Caches.getUserToken(mContext);
    }

    public static class UserInfoConfig extends NetConfig {

        public UserInfoConfig(ImmutableMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<User>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/userInfo";
        }

        @Override
        protected boolean useHttpDNS() {
            return false;
        }
    }

    @Override
    protected void request(SDKNetConfig config, HHDataControllerListener listener) {
        mNetListener = listener;
        HHNetFetch.request(mContext, config, user -> {
            // The cast holds only when the fetch hands back the User that UserInfoConfig's parser
            // type describes.
            mData = (User) user;
            if (mNetListener != null) {
                mNetListener.onResult(true, null);
            }
        }, error -> {
            if (mNetListener != null) {
                mNetListener.onResult(false, HHNetErrorHelper.getMessage(mContext, error));
            }
        });
    }
}
