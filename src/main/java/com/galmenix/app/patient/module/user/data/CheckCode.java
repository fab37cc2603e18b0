/*
 * Request settings for the code check at /login/checkCode: the reply parses to HHModel<CodeModel>,
 * and needUserInfo() returns false for this call.
 */
package com.galmenix.app.patient.module.user.data;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.common.net.NetConfig;

import java.lang.reflect.Type;

class CheckCode extends NetConfig {

    CheckCode(ImmutableMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<CodeModel>>() {
        }.getType();
    }

    @Override
    public boolean needUserInfo() {
        return false;
    }

    @Override
    public String serverApiPath() {
        return "/login/checkCode";
    }
}
