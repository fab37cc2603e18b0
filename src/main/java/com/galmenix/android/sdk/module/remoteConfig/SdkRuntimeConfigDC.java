/*
 * Requests the SDK runtime config endpoint with GET. Without a key the response body parses as a
 * full RemoteConfig; with a key it is sent as the configKey query and the body parses as one
 * HHConfigResultData item. After the listener fires, asRemoteConfig or asItem reads the stored
 * data, each returning null when it holds the other type.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class SdkRuntimeConfigDC extends HHJwtDC<Object> {
    public SdkRuntimeConfigDC(Context context) {
        super(context);
    }

    public void getConfig(HHDataControllerListener listener) {
        RuntimeConfig config = new RuntimeConfig(null);
        // The mapper returns the parsed body unchanged.
        request(config, listener, result -> result);
    }

    public void getConfig(String configKey, HHDataControllerListener listener) {
        RuntimeConfig config = new RuntimeConfig(configKey);
        request(config, listener, result -> result);
    }

    public RemoteConfig asRemoteConfig() {
        if (!(mData instanceof RemoteConfig)) {
            return null;
        }
        return (RemoteConfig) mData;
    }

    public HHConfigResultData asItem() {
        if (!(mData instanceof HHConfigResultData)) {
            return null;
        }
        return (HHConfigResultData) mData;
    }

    private static class RuntimeConfig extends HHJwtRequestConfig {
        private final String mConfigKey;

        RuntimeConfig(String configKey) {
            mConfigKey = configKey;
        }

        @Override
        public Type parserType() {
            // A null or empty key picks the full-config type, matching getQuery's choice to send
            // no query.
            if (TextUtils.isEmpty(mConfigKey)) {
                return new TypeToken<HHNetResponse<RemoteConfig>>() {
                }.getType();
            }
            return new TypeToken<HHNetResponse<HHConfigResultData>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.GET;
        }

        @Override
        public Map<String, String> getQuery() {
            // No key means no query string at all; an empty key is treated the same as null.
            if (TextUtils.isEmpty(mConfigKey)) {
                return null;
            }
            Map<String, String> query = new LinkedHashMap<>();
            query.put("configKey", mConfigKey);
            return query;
        }

        @Override
        public String getPath() {
            // Both forms share this path and differ only in the configKey query.
            return "/family-user/web/v1/base/sdkRuntimeConfig";
        }
    }
}
