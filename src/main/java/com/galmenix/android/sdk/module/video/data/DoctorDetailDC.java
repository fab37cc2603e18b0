/*
 * Requests a doctor's details from the famDoctorDetail endpoint by one of three keys: doctor uuid
 * with an order id, an order id alone, or the doctor's user token. Each public method builds a
 * fresh ordered body map. FamDetailConfig adds the cached user token and an actionSource marker,
 * and the inherited request posts the body and parses an HHDoctorInfo.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class DoctorDetailDC extends HHJwtDC<HHDoctorInfo> {

    public DoctorDetailDC(Context context) {
        super(context);
    }

    public void simpleDetail(long doctorUUID, String orderId,
                             HHDataControllerListener listener) {
        // A null orderId becomes an empty string, so the key is still sent. For example,
        // simpleDetail(7, null, l) posts doctorUuid 7, role 0 and orderId "".
        String oid = TextUtils.isEmpty(orderId) ? "" : orderId;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("doctorUuid", doctorUUID);
        map.put("role", 0);
        map.put("orderId", oid);
        request(new FamDetailConfig(map, Caches.getUserToken(mContext)), listener);
    }

    public void getDoctorInfoOrderId(String orderId, HHDataControllerListener listener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("orderId", orderId);
        request(new FamDetailConfig(map, Caches.getUserToken(mContext)), listener);
    }

    public void getDoctorInfoByToken(String doctorUserToken, HHDataControllerListener listener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("doctorUserToken", doctorUserToken);
        request(new FamDetailConfig(map, Caches.getUserToken(mContext)), listener);
    }

    private static class FamDetailConfig extends HHJwtRequestConfig {
        private final HashMap<String, Object> mBody;

        /**
         * The constructor writes into the caller's map, not a copy, so each caller passes a new
         * map.
         */
        FamDetailConfig(HashMap<String, Object> params, String userToken) {
            mBody = params;
            // An empty cached token leaves the userToken key out of the body.
            if (!TextUtils.isEmpty(userToken)) mBody.put("userToken", userToken);
            // actionSource is set on every request and replaces any value already in params.
            mBody.put("actionSource", "android");
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<HHDoctorInfo>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.POST;
        }

        @Override
        public Object getBody() {
            return mBody;
        }

        @Override
        public String getPath() {
            return "/family-order/web/v1/expert/famDoctorDetail";
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
