/*
 * Fetches confirmation content text from the order server. getContent sends a request whose only
 * business parameter is type 6. Config copies those parameters into a mutable map, and addSign
 * puts a sign value from OrderSign into the map it is given. The reply is parsed as HHModel of
 * ProtocolModel without decryption. The host comes from Url.orderUrl() and the path from
 * serverApiPath.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.app.patient.common.net.Url;
import com.galmenix.app.patient.common.utils.OrderSign;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

public class ProtocolDC extends HHDataController<ProtocolDC.ProtocolModel> {

    public ProtocolDC(Context context) {
        super(context);
    }

    public ProtocolDC getContent(HHDataControllerListener listener) {
        request(new Config(ImmutableMap.of("type", 6)), listener);
        // Returns the controller so that a caller can keep the reference or chain on it right
        // after starting the request.
        return this;
    }

    private class Config extends SDKNetConfig {
        Config(ImmutableMap<String, Object> params) {
            // The parameters are copied into a HashMap because addSign puts the sign entry into
            // the map it receives, and an ImmutableMap throws on put.
            super(null, Maps.newHashMap(params));
        }

        @Override
        protected HashMap<String, Object> addSign(HashMap<String, Object> params) {
            // With null params no sign is computed, and an empty map is returned.
            if (params == null) return new HashMap<>();
            // The sign is computed before the sign key is added, so it covers only the other
            // parameters.
            params.put("sign", OrderSign.sign(params));
            return params;

        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<ProtocolModel>>() {
            }.getType();
        }

        @Override
        public boolean decrypt() {
            return false;
        }

        @Override
        public String serverApiPath() {
            return "/system/getConfirmContent.do";
        }

        @Override
        public String extensionUrl() {
            return Url.orderUrl();
        }
    }

    public class ProtocolModel implements Serializable {
        public String content;
        public String callContent;
    }
}
