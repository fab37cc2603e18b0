package com.galmenix.app.patient.common.net;

import com.galmenix.android.sdk.base.net.open.SDKNetConfig;

import java.util.Map;

/**
 * The app's own requests: an SDKNetConfig on the app's API host.
 */
public abstract class NetConfig extends SDKNetConfig {

    public NetConfig(Map<String, Object> params, Map<String, Object> body) {
        super(params, body);
    }

    public NetConfig(Map<String, Object> params) {
        this(params, null);
    }

    @Override
    protected String host() {
        return Url.baseUrl();
    }
}
