package com.galmenix.android.sdk.module.account;

import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

/**
 * Asks for one user's profile on behalf of the logged-in user: the user asked for goes in the
 * query, the asking user's token in the body.
 */
public class HHGetUserInfoConfig extends HHJwtRequestConfig {
    private final String mRealUserToken;
    private final String mUserToken;

    public HHGetUserInfoConfig(String operatorRealUserToken, String requestBodyValue) {
        mRealUserToken = operatorRealUserToken;
        mUserToken = requestBodyValue;
    }

    @Override
    public Type parserType() {
        return new TypeToken<HHNetResponse<HHUserPro>>() {
        }.getType();
    }

    @Override
    public Map<String, String> getQuery() {
        return Collections.singletonMap("realUserToken", mRealUserToken);
    }

    @Override
    public Object getBody() {
        return Collections.singletonMap("userToken", mUserToken);
    }

    @Override
    public String getPath() {
        return "/family-user/web/v1/user/getUserInfo";
    }

    @Override
    public boolean requireLogin() {
        return true;
    }
}
