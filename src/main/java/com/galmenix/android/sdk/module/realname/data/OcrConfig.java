package com.galmenix.android.sdk.module.realname.data;

import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Asks the server to read the certificate number from an uploaded photo (param picUrl: the file
 * key of the upload).
 */
public class OcrConfig extends SDKNetConfig {

    public OcrConfig(Map<String, Object> params) {
        super(params, null);
    }

    @Override
    public String serverApiPath() {
        return "/ocr/passport";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<OcrResult>>() {
        }.getType();
    }
}
