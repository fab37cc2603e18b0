/*
 * Marks the given doctor as the user's own doctor through /user/selectSelfDoctor. select wraps the
 * id in a one-entry map passed as NetConfig's first argument. The reply carries no payload and is
 * parsed as HHModel of HHEmptyModel.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.common.net.NetConfig;

import java.lang.reflect.Type;

public class SetFamDoctorDC extends HHDataController<HHEmptyModel> {

    public SetFamDoctorDC(Context context) {
        super(context);
    }

    public void select(String doctorId, HHDataControllerListener listener) {
        // ImmutableMap.of rejects null values, so a null doctorId throws NullPointerException here
        // before any request is sent.
        request(new SetConfig(ImmutableMap.of("doctorId", doctorId)), listener);
    }

    private class SetConfig extends NetConfig {

        SetConfig(ImmutableMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/selectSelfDoctor";
        }
    }
}
