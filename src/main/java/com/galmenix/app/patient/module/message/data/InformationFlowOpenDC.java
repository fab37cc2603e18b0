/*
 * Asks the informationFlow/openCard path about one information-flow entry by POSTing the user
 * token and informationId through the JWT data controller. The reply is parsed into an
 * OpenCardModel and reported to the listener.
 */
package com.galmenix.app.patient.module.message.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;
import com.galmenix.app.patient.module.card.data.entity.OpenCardModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class InformationFlowOpenDC extends HHJwtDC<OpenCardModel> {
    public InformationFlowOpenDC(Context context) {
        super(context);
    }

    /**
     * The entry id is sent under informationId, whereas the delete request uses the key id.
     */
    public void open(String userToken, long informationId, HHDataControllerListener listener) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("userToken", userToken);
        params.put("informationId", informationId);
        request(new Config(params), listener);
    }

    private static class Config extends HHJwtRequestConfig {
        private final Map<String, Object> mBody;

        Config(Map<String, Object> p) {
            this.mBody = p;
        }

        @Override
        public Type parserType() {
            // This matches the class's type argument, OpenCardModel, so the parsed data has the
            // type the controller declares.
            return new TypeToken<HHNetResponse<OpenCardModel>>() {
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
            return "/family-order/web/v1/informationFlow/openCard";
        }
    }
}
