/*
 * Fetches a member's latest health records by uuid and exposes them. getRecords with a listener
 * posts updateUuid to /user/getMemberNewRecords and expects an HHModel<HealthEntity>. The
 * no-argument getRecords reads the patient records from the controller's mData, so it works only
 * once mData holds a HealthEntity.
 */
package com.galmenix.app.patient.module.health.data;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.common.net.NetConfig;
import com.galmenix.app.patient.module.health.entity.HealthEntity;
import com.galmenix.app.patient.module.health.entity.HealthRecords;

import java.lang.reflect.Type;

public class HealthDC extends HHDataController<HealthEntity> {

    private final long mUuid;

    public HealthDC(Context context, long uuid) {
        super(context);
        mUuid = uuid;
    }

    public void getRecords(HHDataControllerListener listener) {
        request(new GetRecords(ImmutableMap.of("updateUuid", mUuid)), listener);
    }

    /**
     * Throws NullPointerException if mData or its patient is null. It writes mUuid into the
     * returned object, which changes the shared instance held in mData.
     */
    public HealthRecords getRecords() {
        mData.patient.uuid = mUuid;
        return mData.patient;
    }

    public long getmUuid() {
        return mUuid;
    }

    private class GetRecords extends NetConfig {
        GetRecords(ImmutableMap<String, Object> map) {
            super(map, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HealthEntity>>() {
            }.getType();
        }


        @Override
        public String serverApiPath() {
            return "/user/getMemberNewRecords";
        }
    }


}
