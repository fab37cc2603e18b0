/*
 * Request settings for changing the phone number: the given params go to the changePhone path, the
 * reply is parsed as HHModel<HHEmptyModel> so only success or failure carries meaning, and
 * decrypt() returns false for this call.
 */
package com.galmenix.app.patient.module.user.data;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.common.net.NetConfig;

import java.lang.reflect.Type;

class ChangePhoneConfig extends NetConfig {

    ChangePhoneConfig(ImmutableMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }

    @Override
    public boolean decrypt() {
        return false;
    }

    @Override
    public String serverApiPath() {
        return "/appWeb/v1.0/user/changePhone";
    }
}
