/*
 * Fetches a user's profile from the family-user web API and returns it as an HHUserPro. Both fetch
 * methods reject an empty token up front and pick an operator token, which is the logged-in token
 * when one exists. They send both tokens as query parameters and decrypt the response with the
 * operator token before converting it. The two nested configs share query building and response
 * type, and differ only in path and login requirement. InitUserDC reuses UserInfoConfig.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class HHUserInfoDC extends HHJwtDC<HHUserPro> {

    public HHUserInfoDC(Context context) {
        super(context);
    }

    /**
     * Uses the cached login token as the target, so the operator and target tokens end up equal.
     */
    public void getLoginUser(HHDataControllerListener listener) {
        getUserInfo(Caches.getUserToken(mContext), listener);
    }

    /**
     * An empty token reports failure with a message and sends no request.
     */
    public void getUserInfo(String realUserToken, HHDataControllerListener listener) {
        if (TextUtils.isEmpty(realUserToken)) {
            if (listener != null) listener.onResult(false, "userToken is empty");
            return;
        }
        String operatorUserToken = getOperatorUserToken(realUserToken);
        // Decryption uses the operator token, not the target token, so the two differ when another
        // user's token is passed while someone is logged in.
        request(new UserInfoConfig(operatorUserToken, realUserToken),
                listener,
                (HHUserInfoVo data) -> HHUserInfoConverter.toUserPro(
                        HHUserInfoConverter.decrypt(data, operatorUserToken)));
    }

    /**
     * Same flow as getUserInfo, but against the extended endpoint, whose config requires login.
     */
    public void getUserInfoExt(String realUserToken, HHDataControllerListener listener) {
        if (TextUtils.isEmpty(realUserToken)) {
            if (listener != null) listener.onResult(false, "userToken is empty");
            return;
        }
        String operatorUserToken = getOperatorUserToken(realUserToken);
        request(new UserInfoExtConfig(operatorUserToken, realUserToken),
                listener,
                (HHUserInfoVo data) -> HHUserInfoConverter.toUserPro(
                        HHUserInfoConverter.decrypt(data, operatorUserToken)));
    }

    // Prefers the logged-in user's token, falling back to the given one.
    private String getOperatorUserToken(String fallbackUserToken) {
        String loginUserToken = Caches.getUserToken(mContext);
        return TextUtils.isEmpty(loginUserToken) ? fallbackUserToken : loginUserToken;
    }

    public static class UserInfoConfig extends HHJwtRequestConfig {

        private final String mOperatorToken;
        private final String mRealUserToken;

        public UserInfoConfig(String operatorToken, String realUserToken) {
            mOperatorToken = operatorToken;
            mRealUserToken = realUserToken;
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<HHUserInfoVo>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.GET;
        }

        /**
         * Empty tokens are left out instead of being sent blank. LinkedHashMap keeps userToken
         * ahead of realUserToken in the query.
         */
        @Override
        public Map<String, String> getQuery() {
            Map<String, String> query = new LinkedHashMap<>();
            if (!TextUtils.isEmpty(mOperatorToken)) {
                query.put("userToken", mOperatorToken);
            }
            if (!TextUtils.isEmpty(mRealUserToken)) {
                query.put("realUserToken", mRealUserToken);
            }
            return query;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/userInfo";
        }
    }

    /**
     * Inherits the query, method and response type; only the path and the login flag change.
     */
    public static class UserInfoExtConfig extends UserInfoConfig {

        public UserInfoExtConfig(String operatorToken, String realUserToken) {
            super(operatorToken, realUserToken);
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/userInfoExt";
        }

        /**
         * UserInfoConfig does not override this, so only the extended request is forced to require
         * login here.
         */
        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
