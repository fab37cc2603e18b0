/*
 * Requests the schedule slots that can still be booked for one day and delivers them to the
 * listener as a list of AppointTime. getAppointTimeList wraps the day in a private request config.
 * The inherited request call then takes the path, body, parser type and login flag from that
 * config to send the call and parse the reply.
 */
package com.galmenix.android.sdk.module.appoint.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppointGetTimeListDc extends HHJwtDC<List<AppointTime>> {
    public AppointGetTimeListDc(Context context) {
        super(context);
    }


    /**
     * 获取 可预约的时间
     *
     * @param searchDay    查询日期
     */
    public void getAppointTimeList(String searchDay, HHDataControllerListener dcListener) {
        request(new AppointGetTimeListConfig(searchDay), dcListener);
    }

    private static class AppointGetTimeListConfig extends HHJwtRequestConfig {

        private final String mSearchDay;

        AppointGetTimeListConfig(String searchDay) {
            mSearchDay = searchDay;

        }

        @Override
        public Type parserType() {
            // The anonymous TypeToken subclass keeps the full generic type at runtime, so the
            // reply can be parsed as HHNetResponse holding a List of AppointTime rather than a raw
            // list.
            return new TypeToken<HHNetResponse<List<AppointTime>>>() {
            }.getType();
        }

        @Override
        public Object getBody() {
            Map<String, String> appointGetTimeListConfigParams = new LinkedHashMap<>();
            // A null or empty day gives an empty map, so the request carries no day filter at all
            // rather than a searchDay key with an empty value.
            if (!TextUtils.isEmpty(mSearchDay)) {
                appointGetTimeListConfigParams.put("searchDay", mSearchDay);
            }
            return appointGetTimeListConfigParams;
        }

        @Override
        public String getPath() {
            return "/family-order/web/v1/order/canCallSchedule/list";

        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
