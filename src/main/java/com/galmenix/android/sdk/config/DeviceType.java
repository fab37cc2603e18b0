package com.galmenix.android.sdk.config;

/**
 * The kind of device: a phone or tablet, or a TV-like SOUND device.
 */
public enum DeviceType {
    NORMAL,
    SOUND
}
