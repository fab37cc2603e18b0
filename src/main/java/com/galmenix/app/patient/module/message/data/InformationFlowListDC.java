/*
 * Loads a page of information-flow messages for a user by POSTing to the
 * informationFlow/listByCommon path through the JWT data controller. The reply is parsed into a
 * list of ApiMessage. load builds the body from the token, the time bounds, the page size and the
 * language, then passes it to request with the listener.
 */
package com.galmenix.app.patient.module.message.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;
import com.galmenix.app.patient.module.message.result.ApiMessage;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationFlowListDC extends HHJwtDC<List<ApiMessage>> {

    public InformationFlowListDC(Context context) {
        super(context);
    }

    /**
     * endTime is always sent, while beginTime is left out when null. For example, endTime 1000,
     * pageSize 20 and beginTime null give {userToken, endTime: 1000, pageSize: 20, language} with
     * no lower bound.
     */
    public void load(String userToken, long endTime, Long beginTime, int pageSize, String language, HHDataControllerListener listener) {
        Map<String, Object> params = new HashMap<>(6);
        params.put("userToken", userToken);
        params.put("endTime", endTime);
        params.put("pageSize", pageSize);
        params.put("language", language);
        if (beginTime != null) {
            params.put("beginTime", beginTime);
        }
        request(new Config(params), listener);
    }

    private static class Config  extends HHJwtRequestConfig {
        private final Map<String, Object> mBody;

        Config(Map<String, Object> p) {
            this.mBody = p;
        }

        @Override
        public Type parserType() {
            // Gson needs the full generic type, list included, to build ApiMessage elements rather
            // than plain maps.
            return new TypeToken<HHNetResponse<List<ApiMessage>>>() {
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
            return "/family-order/web/v1/informationFlow/listByCommon";
        }
    }
}
