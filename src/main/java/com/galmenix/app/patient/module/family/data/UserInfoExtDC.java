/*
 * Fetches a user's extended card info with a GET request and caches the aid fields for the
 * logged-in user. Both public methods first read the cached user and fail with a fixed message
 * when it has no user token. ensureAid succeeds at once if an aid token is already cached.
 * Otherwise it fetches with the user's own token and saves the returned aid token, name and photo
 * through UserCache.
 */
package com.galmenix.app.patient.module.family.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.entity.User;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class UserInfoExtDC extends HHJwtDC<UserInfoExtDC.CardInfo> {
    public UserInfoExtDC(Context context) {
        super(context);
    }

    /**
     * The cached user's token goes out as userToken and the given token as realUserToken, and the
     * listener receives the outcome of the inherited request call.
     */
    public void fetch(String foucsUserToken, HHDataControllerListener listener) {
        User user = UserCache.getUserInfo(mContext);
        if (user == null || TextUtils.isEmpty(user.userToken)) {
            listener.onResult(false, "未登录");
            return;
        }
        request(new Config(user.userToken, foucsUserToken), listener);
    }

    public void ensureAid(HHDataControllerListener listener) {
        User user = UserCache.getUserInfo(mContext);
        if (user == null || TextUtils.isEmpty(user.userToken)) {
            listener.onResult(false, "未登录");
            return;
        }
        // A cached aid token means there is nothing to fetch, so the listener succeeds with no
        // message.
        if (!TextUtils.isEmpty(user.aidUserToken)) {
            listener.onResult(true, null);
            return;
        }
        // Passes the user's own token, so userToken and realUserToken carry the same value in this
        // request.
        fetch(user.userToken, (success, msg) -> {
            // A successful response still counts as a failure unless the inherited mData holds a
            // non-empty aid token.
            if (success && mData != null && !TextUtils.isEmpty(mData.aidUserToken)) {
                UserCache.saveAid(mContext, mData.aidUserToken, mData.aidName, mData.aidPhotoUrl);
                listener.onResult(true, null);
                return;
            }
            // Uses a fixed message when the callback gave none, which covers a success that
            // returned no aid token.
            listener.onResult(false, TextUtils.isEmpty(msg) ? "消息接收人不能为空" : msg);
        });
    }

    private static class Config extends HHJwtRequestConfig {
        private final String mUserToken;
        private final String mRealUserToken;

        Config(String userToken, String realUserToken) {
            this.mUserToken = userToken;
            this.mRealUserToken = realUserToken;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/userInfoExt";
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<CardInfo>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.GET;
        }

        @Override
        public Map<String, String> getQuery() {
            // Three entries stay within the 0.75 load threshold of capacity 4, so the map never
            // resizes.
            Map<String, String> params = new HashMap<>(4);
            params.put("userToken", mUserToken);
            params.put("realUserToken", mRealUserToken);
            params.put("sdkProductId", String.valueOf(BaseConfig.getPid()));
            return params;
        }
    }

    /**
     * Gson fills these fields by name from the response data, so renaming a field breaks its
     * mapping.
     */
    public static class CardInfo {
        public String aidName;
        public String aidPhotoUrl;
        public String cardInfo;
        public String cardType;
        public String cardTypeName;
        public String aidUserToken;
        public String loginname;
    }
}
