/*
 * Requires a cached logged-in user, whose token both goes into the body and keys the phone
 * encryption; without one the listener gets a failure and nothing is sent. update builds the body
 * map, then Config returns that same map as the request body together with the product id query
 * and a fixed path.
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
import com.galmenix.android.sdk.net.HHWebAes;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.entity.User;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Web 接口：更新就诊人账号（登录 / 取消登录）。
 * body 带 userToken、realUserToken、isAccount，可选 relation、加密后的 loginPhone；
 * query 带 sdkProductId；不解析 data。
 */
public class UpdateMemberAccountDC extends HHJwtDC<Object> {

    public UpdateMemberAccountDC(Context context) {
        super(context);
    }

    /**
     * 子账号登录 / 取消登录。
     *
     * @param realUserToken 要更新的就诊人 userToken
     * @param relation 关系，可空
     * @param isAccount 是否为登录账号
     * @param loginPhone 登录手机号，可空，用当前用户 userToken 经 HHWebAes 加密
     */
    public void update(String realUserToken, String relation, boolean isAccount, String loginPhone,
                       HHDataControllerListener listener) {
        User user = UserCache.getUserInfo(mContext);
        if (user == null || TextUtils.isEmpty(user.userToken)) {
            // The listener is called directly here, so it must not be null.
            listener.onResult(false, "未登录");
            return;
        }

        Map<String, Object> body = new HashMap<>(8);
        body.put("userToken", user.userToken);
        body.put("realUserToken", realUserToken);
        // A null or empty relation is left out of the body rather than sent empty.
        if (relation != null && !relation.isEmpty()) {
            body.put("relation", relation);
        }
        // Always put, so a cancel sends false explicitly rather than omitting the key.
        body.put("isAccount", isAccount);
        if (loginPhone != null && !loginPhone.isEmpty()) {
            // The phone is encrypted with the current user's token, not with realUserToken.
            String encPwd = HHWebAes.encrypt(loginPhone, user.userToken);
            // A failed encryption ends the call after earlier keys were put; the body is dropped
            // and no request is sent.
            if (encPwd == null) {
                listener.onResult(false, "加密失败");
                return;
            }
            body.put("loginPhone", encPwd);
        }

        request(new Config(body), listener);
    }

    private static class Config extends HHJwtRequestConfig {
        private final Map<String, Object> mBody;

        Config(Map<String, Object> body) {
            mBody = body;
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<Object>>() {}.getType();
        }

        @Override
        public Map<String, String> getQuery() {
            Map<String, String> query = new HashMap<>(1);
            query.put("sdkProductId", String.valueOf(BaseConfig.getPid()));
            return query;
        }

        @Override
        public Object getBody() {
            return mBody;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/updateMemberAccount";
        }
    }
}
