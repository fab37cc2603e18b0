package com.galmenix.app.patient.module.text.data;

import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.common.net.NetConfig;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Asks whether the user has a text consultation open; the reply's orderId is empty when none is.
 */
public class CheckTextOrder extends NetConfig {

    public CheckTextOrder() {
        super(null, null);
    }

    @Override
    public String serverApiPath() {
        return "/text/checkOrder";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<CheckStatus>>() {
        }.getType();
    }
}
