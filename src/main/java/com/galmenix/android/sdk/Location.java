/*
 * Sends a device position to the backend as a POST to a fixed path, with longitude and latitude as
 * query parameters and login marked as required. Both public methods build string coordinates and
 * pass them to location, which skips empty values, creates a LocationDC and hands it a
 * LocationConfig describing the method, path, query and response type. Exceptions raised while
 * starting the request are logged, not rethrown.
 */
package com.galmenix.android.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class Location {
    /**
     * 经纬度
     *
     * @param context      context
     * @param longitude 经度
     * @param latitude  纬度
     */
    public static void sendLocation(Context context, double longitude, double latitude) {
        try {
            // String.valueOf on a double never yields an empty string (for example 116.4 becomes
            // "116.4"), so these values always pass the emptiness check in location.
            String lon = String.valueOf(longitude);
            String lat = String.valueOf(latitude);
            location(context,lon, lat);
        } catch (Exception e) {
            Logger.e("sendLocation error:" + e.getLocalizedMessage());
        }

    }

    public static void closeLocation(Context context) {
        try {
            // Sends the fixed pair "0","0" through the same request used for a real position.
            location(context,"0", "0");
        } catch (Exception e) {
            Logger.e("closeLocation error:" + e.getLocalizedMessage());
        }
    }


    private static void location(final Context context,final String longitude, final String latitude) {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            return;
        }
        // A new data controller is built on each call, so calls share no state here.
        LocationDC dc = new LocationDC(context);
        dc.send(longitude, latitude);
    }

    /**
     * 位置发送,经纬度
     */
    private static class LocationDC extends HHJwtDC<HHEmptyModel> {

        LocationDC(Context context) {
            super(context);
        }

        void send(String lon, String lat) {
            request(new LocationConfig(lon, lat), null);
        }
    }

    private static class LocationConfig extends HHJwtRequestConfig {
        private final String mLongitude;
        private final String mLatitude;

        LocationConfig(String longitude, String latitude) {
            mLongitude = longitude;
            mLatitude = latitude;
        }

        @Override
        public Type parserType() {
            // The anonymous TypeToken subclass keeps the generic argument, so the parser receives
            // HHNetResponse<HHEmptyModel> instead of a raw type.
            return new TypeToken<HHNetResponse<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.POST;
        }

        @Override
        public Map<String, String> getQuery() {
            // LinkedHashMap keeps insertion order, so longitude is always placed before latitude.
            Map<String, String> query = new LinkedHashMap<>();
            query.put("longitude", mLongitude);
            query.put("latitude", mLatitude);
            return query;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/newLocation";
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
