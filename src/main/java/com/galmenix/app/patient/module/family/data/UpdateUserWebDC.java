/*
 * Takes the token from the caller, sends it in the body and uses it as the encryption key; no
 * cached user is read. update puts the token and an optional relation in the body, then runs
 * putEncrypted for name, sex, birthday and phone in that order, stopping at the first failure.
 * Config returns the same body map along with the product id query and a fixed path.
 */
package com.galmenix.app.patient.module.family.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHWebAes;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Web 接口：更新就诊人信息。
 * 可修改 姓名、性别、出生日期、手机号、关系；前四项用 userToken 经 HHWebAes 加密，
 * 空值不提交。query 带 sdkProductId；不解析 data。
 */
public class UpdateUserWebDC extends HHJwtDC<Object> {

    public UpdateUserWebDC(Context context) {
        super(context);
    }

    /**
     * 修改就诊人（空串不入参，保持服务端不变）。
     */
    public void update(String userToken, String name, String sex, String birthday, String phoneNum,
                       String relation, HHDataControllerListener listener) {
        Map<String, Object> body = new HashMap<>(8);
        body.put("userToken", userToken);
        // A null or empty relation is omitted, so the request leaves it out.
        if (relation != null && !relation.isEmpty()) {
            body.put("relation", relation);
        }
        // If name and sex succeed but birthday fails, phone is never tried, the listener gets a
        // failure and no request is sent.
        if (!putEncrypted(body, "name", name, userToken)
                || !putEncrypted(body, "sex", sex, userToken)
                || !putEncrypted(body, "birthday", birthday, userToken)
                || !putEncrypted(body, "phoneNum", phoneNum, userToken)) {
            // The listener is called directly here, so it must not be null.
            listener.onResult(false, "加密失败");
            return;
        }
        request(new Config(body), listener);
    }

    private static boolean putEncrypted(Map<String, Object> body, String key, String value, String token) {
        // Null or empty counts as success and adds nothing; an update with only a relation sends
        // just userToken and relation.
        if (value == null || value.isEmpty()) {
            return true;
        }
        String encValue = HHWebAes.encrypt(value, token);
        // A null from encrypt is the only failure this helper reports.
        if (encValue == null) {
            return false;
        }
        body.put(key, encValue);
        return true;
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
            return "/family-user/web/v1/user/updateByUserToken";
        }
    }
}
