/*
 * configKey query values that fetch one runtime-config item rather than the full RemoteConfig.
 */
package com.galmenix.android.sdk.module.remoteConfig;

public class HHConfigKey {

    public static final String translate = "app_wmp_translation";

    //wmp服务是否可用
    public static final String appWmp400 = "app_wmp_400";

    //所用语言
    public static final String appWmpLanguage = "app_wmp_language";
}
