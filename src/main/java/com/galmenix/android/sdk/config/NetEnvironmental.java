package com.galmenix.android.sdk.config;

import com.galmenix.android.sdk.base.BaseConfig;

/**
 * Which server environment the SDK talks to.
 */
public final class NetEnvironmental {
    private NetEnvironmental() {
    }

    /**
     * True when the test hosts are in use (BaseConfig.isTest).
     */
    public static boolean isTest() {
        return BaseConfig.isTest;
    }
}
