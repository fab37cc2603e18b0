/*
 * Holds one row of a sectioned list, either a header with a text label or an entry wrapping a
 * CodeEntity. Each constructor fills only its own kind of data, and getItemType reports the kind
 * from the isHeader flag alone.
 */
package com.galmenix.app.patient.module.country.code.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Wraps the country code request in the SDK data controller. getCountryCode passes a
 * RoomCheckConfig to the inherited request method. That config supplies the API path, a host
 * chosen by BaseConfig.isTest and the Gson type for the reply, which is HHModel wrapping
 * HHEmptyModel, and the caller's listener receives the outcome.
 */
public class GetCountryCodeDc extends HHDataController<HHEmptyModel> {

    public GetCountryCodeDc(Context context) {
        super(context);
    }

    public void getCountryCode(HHDataControllerListener listener){
        // No parameter map is built for this request, so the config is created with null.
        request(new RoomCheckConfig(null), listener);
    }


    private static class RoomCheckConfig extends SDKNetConfig {

        RoomCheckConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public String serverApiPath() {
            return "/wmp/wmp/getCountryCodes";
        }

        @Override
        public String extensionUrl() {
            // The test flag is read on each call, so changing BaseConfig.isTest affects the host
            // of every later request.
            return BaseConfig.isTest ? "https://test.service.example" : "https://wmp.service.example";
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the generic argument at runtime, which a
            // plain class literal would lose.
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }
    }
}
