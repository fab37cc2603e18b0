/*
 * Holds a real-name identity record and builds the request that submits it. Callers fill the
 * public fields, including scene from a SCENE value. They then pass the object to
 * RealNameSubmitConfig, which copies every field into a parameter map for the save path. The
 * response is parsed as an HHModel with an empty model body.
 */
package com.galmenix.android.sdk.module.drug.rx;

import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class RealName {

    /**
     * Each constant carries the string sent as scene. The constructor overwrites the "default"
     * initializer, so each constant holds its own string.
     */
    public static enum SCENE {
        CALL("call"),
        DEFAULT("default"),
        HOME("home"),
        FAMILY("family"),
        OTC("otc"),
        RX("rx"),
        MORE("home_more_sdk"),
        LVTONG("lv_tong");

        public String value = "default";

        SCENE(String v) {
            value = v;
        }
    }

    public String idCard = null;
    public String name = null;
    public String phoneNum = null;
    public String cardType;
    /**
     * Defaults to 0 when not set and is sent as a number, unlike the string fields.
     */
    public long informationId = 0L;

    public String memberUserToken = null;
    public String guardianName;
    public String guardianCardInfo;
    /**
     * The uploaded photo of the certificate (its file key).
     */
    public String cardInfoUrl;

    /**
     * Defaults to the DEFAULT scene string, so a record with no scene set still sends one.
     */
    public String scene = SCENE.DEFAULT.value;

    /**
     * Submits a real-name record.
     */
    public static class RealNameSubmitConfig extends SDKNetConfig {

        public RealNameSubmitConfig(RealName realName) {
            // The field values are read into the map when the config is constructed, so changing
            // the RealName afterwards does not change this request.
            super(null, params(realName));
        }

        private static Map<String, Object> params(RealName realName) {
            // Every field is put into the map, including fields that are still null.
            Map<String, Object> params = new HashMap<>();
            params.put("idCard", realName.idCard);
            params.put("name", realName.name);
            params.put("phoneNum", realName.phoneNum);
            params.put("cardType", realName.cardType);
            params.put("informationId", realName.informationId);
            params.put("memberUserToken", realName.memberUserToken);
            params.put("scene", realName.scene);
            params.put("guardianName", realName.guardianName);
            params.put("guardianCardInfo", realName.guardianCardInfo);
            params.put("cardInfoUrl", realName.cardInfoUrl);
            return params;
        }

        @Override
        public String serverApiPath() {
            return "/user/saveIdCard";
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass preserves the generic HHModel<HHEmptyModel> type so
            // Gson can parse the response into it.
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }
    }
}
