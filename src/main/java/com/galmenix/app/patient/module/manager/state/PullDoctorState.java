/*
 * Fetches a doctor-status check through HHNetFetch. The request sends no parameters and goes to
 * NetConfig's default host. The reply is parsed as HHModel<PullResult> and delivered to the
 * caller's Volley listeners.
 */
package com.galmenix.app.patient.module.manager.state;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.Response;
import com.galmenix.app.patient.common.net.NetConfig;

import java.io.Serializable;
import java.lang.reflect.Type;

public class PullDoctorState {

    /**
     * Package-private, so only classes in this package can start the request. Success and failure
     * come back through the two Volley listeners.
     */
    static void pull(Context context, Response.Listener<PullResult> listener, Response.ErrorListener errorListener){
        PullConfig config = new PullConfig();
        HHNetFetch.request(context, config, listener, errorListener);
    }

    private static class PullConfig extends NetConfig{
        PullConfig() {
            super(null, null);
        }

        @Override
        public Type parserJsonType() {
            // TypeToken keeps the generic envelope type so the parser can build PullResult.
            return new TypeToken<HHModel<PullResult>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/doctor/checkFamDoctorStatus";
        }
    }

    /**
     * The reply carries two validity flags, one for the appointment card and one for the normal
     * card.
     */
    public class PullResult implements Serializable {
        public boolean appointCardValidate;
        public boolean normalCardValidate;
    }
}
