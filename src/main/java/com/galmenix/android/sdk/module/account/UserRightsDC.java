/*
 * Fetches the current user's product rights with a GET request and delivers them, parsed as a list
 * of UserRights, to the given listener. getUserRights only builds a UserRightsConfig and passes it
 * to the inherited request method, and the config fixes the path, method and parse type.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取用户产品权益列表
 * GET /family-user/web/v1/user/getUserRights
 */
public class UserRightsDC extends HHJwtDC<List<UserRights>> {

    public UserRightsDC(Context context) {
        super(context);
    }

    public void getUserRights(HHDataControllerListener listener) {
        request(new UserRightsConfig(), listener);
    }

    private static class UserRightsConfig extends HHJwtRequestConfig {
        @Override
        public Type parserType() {
            // The anonymous TypeToken subclass keeps the full generic type, so each list element
            // is parsed into a UserRights object.
            return new TypeToken<HHNetResponse<List<UserRights>>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.GET;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/getUserRights";
        }
    }
}
