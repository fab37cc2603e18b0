/*
 * Sends edited member fields to /user/updateMember. The caller supplies the whole parameter map,
 * which is passed as NetConfig's second argument. The reply carries no payload and is parsed as
 * HHModel of HHEmptyModel. update does not write to UserCache.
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

public class UpdateUserDC extends HHDataController<HHEmptyModel> {

    public UpdateUserDC(Context context) {
        super(context);
    }

    public void update(ImmutableMap<String, Object> params, HHDataControllerListener listener) {
        request(new UpdateConfig(params), listener);
    }

    private class UpdateConfig extends NetConfig {

        UpdateConfig(ImmutableMap<String, Object> params) {
            super(null, params);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/updateMember";
        }
    }
}
