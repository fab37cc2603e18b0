/*
 * Two message feature flags, carried from HHSDKOptions into HHConfig.mMessageOptions.
 */
package com.galmenix.android.sdk.config;

public class MessageOptions {
    public boolean hideUserCenter;
    public boolean enableBuyService;
}
