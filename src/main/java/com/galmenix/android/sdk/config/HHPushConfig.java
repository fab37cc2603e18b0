package com.galmenix.android.sdk.config;

import java.io.Serializable;

/**
 * The app's push settings, passed through to the SDK as they are.
 */
public class HHPushConfig implements Serializable {
}
