/*
 * Sends a request that changes the logged-in user's bound phone number, and reports the result,
 * which has an empty body, to a listener. updatePhone reads the cached user token and builds an
 * UpdatePhoneConfig whose body holds the token, the new phone and the product id. It then passes
 * the config to the inherited request method. The config also supplies the POST method, the path
 * and the type used to parse the response.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 变更绑定手机号
 * POST /family-user/web/v1/user/changePhone
 */
public class UpdatePhoneDC extends HHJwtDC<HHEmptyModel> {

    public UpdatePhoneDC(Context context) {
        super(context);
    }

    public void updatePhone(String newPhone, HHDataControllerListener listener) {
        try {
            // If reading the token or starting the request throws, the exception is only logged,
            // and this method does not call the listener itself on that path.
            String token = Caches.getUserToken(mContext);
            request(new UpdatePhoneConfig(token, newPhone), listener);
        } catch (Exception e) {
            Log.e("UpdatePhone", e.getMessage());
        }
    }

    static class UpdatePhoneConfig extends HHJwtRequestConfig {

        /**
         * LinkedHashMap keeps the body fields in the order they are put.
         */
        private final Map<String, Object> mBody = new LinkedHashMap<>();

        UpdatePhoneConfig(String token, String newPhone) {
            // Both token fields get the same value, and only when a token exists; with a null or
            // empty token the body carries just newPhone and sdkProductId.
            if (!TextUtils.isEmpty(token)) {
                mBody.put("userToken", token);
                mBody.put("realUserToken", token);
            }
            mBody.put("newPhone", newPhone);
            // The product id is sent as a number when it parses as an int, so "12" becomes 12;
            // otherwise, including a null id, the raw string is put instead.
            try {
                mBody.put("sdkProductId", Integer.parseInt(BaseConfig.getPid()));
            } catch (Exception e) {
                mBody.put("sdkProductId", BaseConfig.getPid());
            }
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.POST;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/changePhone";
        }

        @Override
        public Object getBody() {
            return mBody;
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
