/*
 * Reports one shared mini program card to the share service and hands the outcome to the caller's
 * listener. The card's name, path and timeStamp go as the request parameters, and the reply is
 * expected to carry an empty model. ShareNetConfig supplies the three things the inherited request
 * code reads: a host chosen by BaseConfig.isTest, the API path, and the type to parse the reply
 * into.
 */
package com.galmenix.android.sdk.module.share;

import android.content.Context;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Reports a shared mini program card (its name and page path) to the share service.
 */
public class MemberShareNetDC extends HHDataController<HHEmptyModel> {

    public MemberShareNetDC(Context context) {
        super(context);
    }

    public void memberShareNet(String name, String path, String timeStamp, HHDataControllerListener listener) {
        // The three values are passed on exactly as the caller gives them, and the listener hears
        // success or failure through emptyModelRequest.
        emptyModelRequest(new ShareNetConfig(Maps.of("name", name, "path", path, "timeStamp", timeStamp)), listener);
    }

    private static class ShareNetConfig extends SDKNetConfig {
        ShareNetConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public String extensionUrl() {
            // BaseConfig.isTest is read each time this is called, so it picks between the test
            // host and the production host at request time.
            return BaseConfig.isTest ? "https://test.health-api.example" : "https://wmp.health-api.example";
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the full generic type HHModel<HHEmptyModel>,
            // which a plain class literal would lose to erasure.
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/wmp/wmp/shareWmpCard";
        }
    }
}
