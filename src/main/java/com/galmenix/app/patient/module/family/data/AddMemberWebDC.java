/*
 * Reports failure through the listener and sends nothing when there is no cached user with a token
 * or when any field fails to encrypt. add builds the body map and passes it to Config, which
 * returns that same map as the request body and adds the product id query and a fixed path. The
 * response is typed as an HHNetResponse of Result.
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
 * Web 接口：新增就诊人。
 * 姓名、性别、出生用当前用户 userToken 经 HHWebAes 加密后提交，关系明文提交；
 * query 带 sdkProductId，返回新成员的 userToken。
 */
public class AddMemberWebDC extends HHJwtDC<AddMemberWebDC.Result> {

    public AddMemberWebDC(Context context) {
        super(context);
    }

    public void add(String name, String sex, String birthday, String relation,
                    HHDataControllerListener listener) {
        User user = UserCache.getUserInfo(mContext);
        // The listener is called directly here, so it must not be null.
        if (user == null || TextUtils.isEmpty(user.userToken)) {
            listener.onResult(false, "未登录");
            return;
        }

        // Capacity 8 covers the five entries this body can hold.
        Map<String, Object> body = new HashMap<>(8);
        body.put("userToken", user.userToken);
        body.put("relation", relation);
        // The chain stops at the first failed field; entries already put are dropped with the
        // body, since no request is made.
        if (!putEncrypted(body, "name", name, user.userToken)
                || !putEncrypted(body, "sex", sex, user.userToken)
                || !putEncrypted(body, "birthday", birthday, user.userToken)) {
            listener.onResult(false, "加密失败");
            return;
        }

        request(new Config(body), listener);
    }

    /**
     * Returns false when HHWebAes yields null. The body is changed only on success.
     */
    private static boolean putEncrypted(Map<String, Object> body, String key, String value, String token) {
        // Unlike the helper in UpdateUserWebDC there is no empty-value skip, so each of the three
        // fields goes to encrypt and decides the outcome.
        String encValue = HHWebAes.encrypt(value, token);
        if (encValue == null) {
            return false;
        }
        body.put(key, encValue);
        return true;
    }

    private static class Config extends HHJwtRequestConfig {
        /**
         * The map is held by reference, so a change made to it after construction appears in the
         * sent body.
         */
        private final Map<String, Object> mBody;

        Config(Map<String, Object> body) {
            mBody = body;
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<Result>>() {}.getType();
        }

        @Override
        public Map<String, String> getQuery() {
            Map<String, String> query = new HashMap<>(1);
            // getPid is read each time getQuery runs, not when the config is built.
            query.put("sdkProductId", String.valueOf(BaseConfig.getPid()));
            return query;
        }

        @Override
        public Object getBody() {
            return mBody;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/addMember";
        }
    }

    public static class Result {
        public String userToken; // 新成员 userToken
    }
}
