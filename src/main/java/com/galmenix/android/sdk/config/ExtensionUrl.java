/*
 * Picks the base address for extension requests: when BaseConfig.isTest is set, both getters
 * return the test host; otherwise each getter returns its own production host.
 */
package com.galmenix.android.sdk.config;

import com.galmenix.android.sdk.base.BaseConfig;

public class ExtensionUrl {
    static final String testBase = "https://test.provider.example";
    static final String onlineBase = "https://sdk01.provider.example";
    static final String onlineSecBase = "https://sec.provider.example";

    public static String getExtensionBase(){
        return BaseConfig.isTest ? testBase : onlineBase;
    }

    public static String getExtensionSecBase(){
        return BaseConfig.isTest ? testBase : onlineSecBase;
    }

}
