/*
 * Reports the device coordinates to /user/newLocation without waiting for a result: both callbacks
 * passed to HHNetFetch are null, so the caller learns of neither success nor failure.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.app.patient.common.net.NetConfig;

import java.lang.reflect.Type;

public class Location {

    public static void location(Context context, String longitude, String latitude) {
        // A null or empty coordinate sends nothing at all; this also keeps nulls out of
        // ImmutableMap.of, which would throw on them.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            return;
        }
        LocationConfig config = new LocationConfig(ImmutableMap.of(
                "longitude", longitude,
                "latitude", latitude)
        );
        HHNetFetch.request(context, config, null, null);
    }

    private static class LocationConfig extends NetConfig {

        LocationConfig(ImmutableMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/newLocation";
        }
    }
}
