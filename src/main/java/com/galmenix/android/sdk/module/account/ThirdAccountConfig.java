/*
 * Builds the deprecated third-party user-info request. The constructor serializes the parameter
 * map with Gson, wraps that JSON text as a string field of a second object, and stores the outer
 * JSON as UTF-8 bytes in mBodyByte. The response is parsed as an HHModel carrying a ThirdCallback.
 */
package com.galmenix.android.sdk.module.account;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

@Deprecated
public final class ThirdAccountConfig extends SDKNetConfig {

    public ThirdAccountConfig(HashMap<String, Object> map) {
        super(null, null);
        // A null map, or any serialization error, leaves mBodyByte unset, and errors are only
        // logged.
        if (map != null) {
            try {
                // 包裹为 {"type":"json","jsonBody":json} 上传
                Gson g = new Gson();
                String json = g.toJson(map);
                ThirdData data = new ThirdData(json);
                String jsonBody = g.toJson(data);
                if (jsonBody != null) {
                    Logger.e("request json ---->" +jsonBody);
                    mBodyByte = jsonBody.getBytes("UTF-8");
                }
            } catch (Exception e) {
                Logger.e("ThirdAccountConfig init error:" + e.getMessage());
            }
        }
    }

    @Override
    public String serverApiPath() {
        return "/api/user/thirdPart/getUserInfo";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<ThirdCallback>>() {
        }.getType();

    }

    private static final class ThirdData implements Serializable{
        public String type = "json";
        /**
         * Holds the inner JSON as a string, so Gson escapes it inside the outer object.
         */
        public String jsonBody;

        public ThirdData(String s) {
            jsonBody = s;
        }
    }
    //返回的token
    public static final class ThirdCallback implements Serializable{
        /**
         * Filled by Gson from the response even though the field is not public.
         */
        String userToken;
    }
}
