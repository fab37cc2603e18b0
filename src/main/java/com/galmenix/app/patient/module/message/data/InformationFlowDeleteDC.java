/*
 * Deletes one information-flow entry by POSTing the user token and the entry id to the
 * informationFlow/del path through the JWT data controller. The response data is parsed as an
 * untyped Object, so no result model is read. The outcome goes to the listener passed to delete.
 */
package com.galmenix.app.patient.module.message.data;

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

public class InformationFlowDeleteDC extends HHJwtDC<Object> {
    public InformationFlowDeleteDC(Context context) {
        super(context);
    }

    /**
     * The id goes into the body under the key id, while the open request sends the same kind of
     * value as informationId.
     */
    public void delete(String userToken, long id, HHDataControllerListener listener) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("userToken", userToken);
        params.put("id", id);
        request(new Config(params), listener);
    }


    /**
     * Each instance holds the body map built by delete, and getBody returns that same map to the
     * request.
     */
    private static class Config extends HHJwtRequestConfig {
        private final Map<String, Object> mBody;

        Config(Map<String, Object> p) {
            this.mBody = p;
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<Object>>() {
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
            return "/family-order/web/v1/informationFlow/del";
        }
    }
}
