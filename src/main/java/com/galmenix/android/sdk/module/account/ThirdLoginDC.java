/*
 * Sends third-party account parameters to the family-user web API and returns a ThirdLoginResult.
 * login rejects null or empty parameters without sending a request; otherwise it posts a
 * ThirdLoginConfig, which needs no login. The body puts the parameters' JSON text under jsonBody
 * next to type json, the same shape the deprecated ThirdAccountConfig builds.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ThirdLoginDC extends HHJwtDC<ThirdLoginDC.ThirdLoginResult> {

    public ThirdLoginDC(Context context) {
        super(context);
    }

    public void login(HashMap<String, Object> params, HHDataControllerListener listener) {
        if (params == null || params.isEmpty()) {
            if (listener != null) listener.onResult(false, "third info is empty");
            return;
        }
        request(new ThirdLoginConfig(params), listener);
    }

    public static final class ThirdLoginResult implements Serializable {

        public String activityResultEnum;
        public String userToken;
        public String accessToken;

        /**
         * Null and empty tokens both count as absent.
         */
        public boolean hasUserToken() {
            return !TextUtils.isEmpty(userToken);
        }
    }

    static class ThirdLoginConfig extends HHJwtRequestConfig {

        private final Map<String, Object> mBody = new LinkedHashMap<>();

        /**
         * The params are serialized once here, so later changes to the passed map do not reach the
         * body. LinkedHashMap keeps type ahead of jsonBody.
         */
        ThirdLoginConfig(HashMap<String, Object> params) {
            mBody.put("type", "json");
            mBody.put("jsonBody", new Gson().toJson(params));
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<ThirdLoginResult>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.POST;
        }

        @Override
        public Object getBody() {
            return mBody;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/thirdPart/getUserInfo";
        }

        @Override
        public boolean requireLogin() {
            // Callable before any user is logged in.
            return false;
        }
    }
}
