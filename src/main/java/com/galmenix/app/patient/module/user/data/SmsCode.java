/*
 * Request config shared by SmsDC's two code requests. It sends its parameters, given in
 * NetConfig's first slot, to /login/getCode and parses the reply as HHModel of CodeModel. It also
 * reports that no user info is needed.
 */
package com.galmenix.app.patient.module.user.data;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.common.net.NetConfig;

import java.lang.reflect.Type;

class SmsCode extends NetConfig {

    SmsCode(ImmutableMap<String, Object> params) {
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
        return "/login/getCode";
    }
}
