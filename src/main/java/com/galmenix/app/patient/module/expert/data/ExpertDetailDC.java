/*
 * Loads one expert's details through two endpoints whose responses both parse into
 * ExpertDetailInfo. getDetail queries by the expert id given at construction, and simpleDetail
 * queries by a doctor uuid plus an optional order id. Each method builds an immutable parameter
 * map and passes it to request together with a private NetConfig subclass that supplies the API
 * path and the response type.
 */
package com.galmenix.app.patient.module.expert.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.common.net.NetConfig;
import com.galmenix.app.patient.module.expert.entity.ExpertDetailInfo;

import java.lang.reflect.Type;

public class ExpertDetailDC extends HHDataController<ExpertDetailInfo> {
    private final String mExpertId;

    public ExpertDetailDC(Context context, String expertId) {
        super(context);
        mExpertId = expertId;
    }

    //专家详情
    public void getDetail(HHDataControllerListener listener) {
        // A null id fails at once through the listener with a fixed error message, and no request
        // is sent; without this check, Guava's ImmutableMap.of would throw on the null value.
        if (mExpertId == null) {
            listener.onResult(false,"数据错误");
            return;
        }
        ImmutableMap<String, Object> params = ImmutableMap.of("expertId", mExpertId);
        request(new DetailConfig(params), listener);
    }

    public void simpleDetail(long doctorUuid, String orderId, HHDataControllerListener listener) {
        String method = orderId;
        // A null or empty order id is replaced by an empty string, because ImmutableMap.of throws
        // on null values, so orderId is always sent.
        if (TextUtils.isEmpty(method)) method = "";
        // role is always sent as 0 by this method.
        ImmutableMap<String, Object> params = ImmutableMap.of(
                "doctorUuid", doctorUuid,
                "role", 0,
                "orderId", method);
        request(new FamDetailConfig(params), listener);
    }

    /**
     * Used by simpleDetail; it differs from DetailConfig only in its API path.
     */
    private class FamDetailConfig extends NetConfig {

        FamDetailConfig(ImmutableMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<ExpertDetailInfo>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/expert/famDoctorDetail";
        }
    }

    private class DetailConfig extends NetConfig {

        DetailConfig(ImmutableMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<ExpertDetailInfo>>() {}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/expert/detail";
        }
    }
}
