package com.galmenix.android.sdk.module.remoteConfig;

import java.io.Serializable;

/**
 * The translation config item as the server sends it; kept for the video call's translation.
 */
public class TranslateConfigBean implements Serializable {
}
