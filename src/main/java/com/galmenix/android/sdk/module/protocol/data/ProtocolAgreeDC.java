/*
 * Records the user's agreement to one protocol version. agreeProtocol wraps the version in an
 * AgreeConfig and passes it to the inherited request, together with the caller's listener. The
 * config supplies the fixed path, the version as the only query parameter and the login
 * requirement.
 */
package com.galmenix.android.sdk.module.protocol.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;

import java.util.Collections;
import java.util.Map;

/**
 * Records on the server that the logged-in user agreed to a protocol.
 * POST /family-user/web/v1/user/protocol/agree?version=xxx
 */
public class ProtocolAgreeDC extends HHJwtDC<Object> {

    public ProtocolAgreeDC(Context context) {
        super(context);
    }

    public void agreeProtocol(String version, HHDataControllerListener listener) {
        request(new AgreeConfig(version), listener);
    }

    private static class AgreeConfig extends HHJwtRequestConfig {
        private final String mVersion;

        AgreeConfig(String version) {
            mVersion = version;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/protocol/agree";
        }

        @Override
        public Map<String, String> getQuery() {
            // A singleton map cannot be changed afterwards. A null version stays in it as a null
            // value rather than being dropped.
            return Collections.singletonMap("version", mVersion);
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
