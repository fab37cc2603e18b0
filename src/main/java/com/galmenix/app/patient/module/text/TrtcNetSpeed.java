package com.galmenix.app.patient.module.text;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The network check made before a video call is offered from a text consultation. The video
 * engine's speed test is not in this build, so the check passes when the device has an
 * internet connection.
 */
public class TrtcNetSpeed {
    private final Activity mActivity;

    public TrtcNetSpeed(Activity activity) {
        mActivity = activity;
    }

    public void start(OnSpeedResult result) {
        ConnectivityManager manager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null
                : manager.getNetworkCapabilities(manager.getActiveNetwork());
        result.onResult(capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
    }

    public interface OnSpeedResult {
        void onResult(boolean success);
    }
}
