/*
 * Describes the JWT-authenticated POST request for a file upload. It sends the needSign flag as a
 * query parameter and parses the reply as an HHNetResponse wrapping HHUploadResponse. The flag is
 * fixed when the config is built.
 */
package com.galmenix.android.sdk.module.uploader;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

class HHUploadConfig extends HHJwtRequestConfig {
    private final boolean mNeedSign;

    HHUploadConfig(boolean needSign) {
        mNeedSign = needSign;
    }

    @Override
    public Type parserType() {
        // The anonymous TypeToken subclass keeps the generic type HHNetResponse<HHUploadResponse>
        // at runtime, so the parser can build the nested response object.
        return new TypeToken<HHNetResponse<HHUploadResponse>>() {
        }.getType();
    }

    @Override
    public HHRequestMethod getMethod() {
        return HHRequestMethod.POST;
    }

    @Override
    public Map<String, String> getQuery() {
        Map<String, String> query = new LinkedHashMap<>();
        // The flag goes out as the text "true" or "false". The LinkedHashMap keeps query entries
        // in insertion order.
        query.put("needSign", String.valueOf(mNeedSign));
        return query;
    }

    @Override
    public String getPath() {
        return "/family-user/web/v1/user/file/uploadBySign";
    }
}
