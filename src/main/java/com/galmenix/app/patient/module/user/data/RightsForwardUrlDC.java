/*
 * Looks up the page URL for a rights service type. getForwardUrl issues a GET with a serviceType
 * query parameter, and the reply is parsed as HHNetResponse of the private Data class. A Mapper
 * handed to request reduces Data to its forwardUrl, which is the String this controller is typed
 * on.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 取权益跳转页URL
 */
public class RightsForwardUrlDC extends HHJwtDC<String> {

    public RightsForwardUrlDC(Context context) {
        super(context);
    }

    public void getForwardUrl(String serviceType, HHDataControllerListener listener) {
        request(new Config(serviceType), listener, new HHJwtDC.Mapper<Data, String>(){
            @Override
            public String map(Data data) {
                // A null Data maps to a null URL instead of throwing.
                return data == null ? null : data.forwardUrl;
            }
        });
    }

    private static class Config extends HHJwtRequestConfig {
        private final String mServiceType;

        Config(String serviceType) {
            mServiceType = serviceType;
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<Data>>(){}.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.GET;
        }

        @Override
        public Map<String, String> getQuery() {
            Map<String, String> map = new HashMap<>(1);
            // A null service type is sent as an empty value, so the serviceType key is always
            // present in the query.
            map.put("serviceType", mServiceType == null ? "" : mServiceType);
            return map;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/getRightsForwardUrl";
        }
    }

    /**
     * Data models only forwardUrl from the reply; Gson ignores any other keys.
     */
    private static class Data {
        String forwardUrl;
    }
}
