/*
 * Whether the device reports its Wi-Fi connected, disconnected or unknown.
 */
package com.calrovia.android.ble.core.application.model.wifi.res;

public enum WifiConnectState {
    UNKNOWN,
    CONNECTED,
    DISCONNECTED
}
