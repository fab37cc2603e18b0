/*
 * Fetches the server time once and, when the server clock and the device clock are at least 50
 * minutes apart, passes the gap to BaseConfig.updateServerDiffTime. ServerTimeConfig supplies the
 * API path and the Gson type used to parse the reply, which is wrapped in HHModel; HHTimeModel
 * holds the parsed time. Failures in the request or in the callback are logged or ignored rather
 * than passed back to the caller.
 */
package com.galmenix.android.sdk.module.system;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.reflect.Type;

public final class HHInitTime {

    /**
     * Set to true once a non-null reply arrives, even when the skew is under the threshold;
     * nothing in this class resets it.
     */
    private static boolean isLoadInit = false;

    public static void initTime(Context context) {
        try {
            // The reply is handled in the listener instead of being returned, so initTime gives no
            // result of its own.
            HHNetFetch.request(context,
                    new ServerTimeConfig(), new Response.Listener<HHTimeModel>() {
                        @Override
                        public void onResponse(HHTimeModel model) {
                            if (model == null) return;
                            HHInitTime.isLoadInit = true;
                            try {
                                // The gap is server time minus device time, in milliseconds; a
                                // server one hour ahead gives +3,600,000.
                                long diff = model.time - System.currentTimeMillis();
                                Logger.e("diff time ----->" + diff);
                                // 60 * 50 * 1000 = 3,000,000 ms, which is 50 minutes; abs makes a
                                // server that is ahead or behind count the same, while a 49-minute
                                // gap (2,940,000) leaves the stored difference unchanged.
                                if (Math.abs(diff) >= (60 * 50 * 1000)) {
                                    BaseConfig.updateServerDiffTime(diff);//超过50分钟更新一下时间
                                }
                            } catch (Exception e) {
                                Logger.e("update time success");
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
        } catch (Exception e) {
            Logger.e("initTime error:" + e.getMessage());
        }

    }


    private static class ServerTimeConfig extends SDKNetConfig {

        public ServerTimeConfig() {
            super(null, null);
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the generic HHModel<HHTimeModel> type, which
            // a plain class literal would lose.
            return new TypeToken<HHModel<HHTimeModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/login/sdkInitTime";
        }

    }

    private static class HHTimeModel implements Serializable {
        public long time;
    }
}
