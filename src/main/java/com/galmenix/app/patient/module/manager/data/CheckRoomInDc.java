/*
 * Queries the status of an order through the base HHDataController. roomCheck builds the request
 * body, and the nested RoomCheckConfig supplies the parse type, API path and host for that
 * request. The parsed CheckRoomResult reaches the caller's HHDataControllerListener through
 * request.
 */
package com.galmenix.app.patient.module.manager.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.Maps;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

public class CheckRoomInDc extends HHDataController<CheckRoomInDc.CheckRoomResult> {
    public static final String CALLING = "calling";
    public static final String HANGUP = "hangup";
    public CheckRoomInDc(Context context) {
        super(context);
    }

    /**
     * A null or empty orderId is sent as an empty famOrderId. The user token is read from Caches
     * at call time, so it reflects the currently stored login. lock is always sent as 0.
     */
    public void roomCheck(String sdkProductId, String orderId, HHDataControllerListener listener){
        String famOrderId = TextUtils.isEmpty(orderId)?"":orderId;
        HashMap<String, Object> params = Maps.of("sdkProductId", sdkProductId,
                "userToken", Caches.getUserToken(mContext), "famOrderId", famOrderId, "lock", 0);
        SDKNetConfig config = new RoomCheckConfig(params);
        request(config, listener);
    }

    /**
     * Has no extra settings beyond the parameter map; the overrides below fix how the reply is
     * typed and where it is sent.
     */
    private static class RoomCheckConfig extends SDKNetConfig{
        RoomCheckConfig(HashMap<String, Object> params){
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            // The reply is expected as an HHModel envelope wrapping CheckRoomResult; Gson needs
            // this TypeToken to keep the generic argument.
            return new TypeToken<HHModel<CheckRoomResult>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/wmp/trtc/queryOrderStatus";
        }

        @Override
        public String extensionUrl() {
            // The host is picked on each call from BaseConfig.isTest, so switching that flag
            // changes the target without rebuilding the config.
            return BaseConfig.isTest?"https://test.host.example":"https://api.host.example";
        }
    }

    /**
     * Serializable so it can be passed between components.
     */
    public static class CheckRoomResult implements Serializable{
        public String orderStatus;
        public String userStatus;

        public static final String Calling = "calling";
    }
}
