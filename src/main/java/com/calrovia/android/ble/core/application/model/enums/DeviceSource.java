package com.calrovia.android.ble.core.application.model.enums;

/**
 * Where a peripheral came from.
 */
public enum DeviceSource {
    /**
     * Rebuilt from the cache, not seen yet.
     */
    INITIALIZED,
    SEARCH,
    CONNECT_STRAIGHT,
    SYSTEM_CONNECTED_DEVICE
}
