/*
 * Sends one request to share a member card. The name, path and timestamp go into a parameter map
 * with the configured product id and the cached user token. The map is handed with a request
 * config to the base controller's request method, which reports the outcome to the listener. The
 * config picks the test or the production host from a build flag and declares the response as a
 * model with an empty body.
 */
package com.galmenix.app.patient.module.share;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.common.reflect.TypeToken;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.app.patient.common.net.NetConfig;

import java.lang.reflect.Type;

public class MemberShareNetDC extends HHDataController<HHEmptyModel> {

    public MemberShareNetDC(Context context) {
        super(context);
    }

    public void memberShareNet(String name, String path, String timeStamp, HHDataControllerListener listener){
        // Guava's ImmutableMap.of throws NullPointerException on any null value, so all five
        // values must be non-null.
        ImmutableMap param = ImmutableMap.of("name",name,"path",path,"timeStamp",timeStamp,
                "sdkProductId", BaseConfig.getPid(),"userToken",Caches.getUserToken(mContext));
        request(new ShareNetConfig(param),listener);
    }

    private static class ShareNetConfig extends NetConfig {

        ShareNetConfig(ImmutableMap<String, Object> map) {
            super(map, null);
        }

        @Override
        public String extensionUrl() {
            return BaseConfig.isTest ? "https://test.health-api.example" : "https://wmp.health-api.example";
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the generic type HHModel<HHEmptyModel> at
            // runtime for the response parser.
            return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/wmp/wmp/shareWmpCard";
        }
    }
}
