/*
 * autoUnRegister starts as true, so an instance that never receives that value reports true. Both
 * values are read only through getters.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import java.io.Serializable;

/**
 * Parsed from RemoteConfig.appTVConfig: settings of TV-like devices.
 */
public class APPTVConfig implements Serializable {
    private boolean autoUnRegister = true;
    private String doctorVideoBg;

    public boolean isAutoUnRegister() {
        return autoUnRegister;
    }

    public String getDoctorVideoBg() {
        return doctorVideoBg;
    }
}
