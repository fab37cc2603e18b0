package com.calrovia.android.ble.core.application;

import com.calrovia.android.ble.core.application.model.enums.ConnectionState;

/**
 * Hears the connection state of each device, on the main thread.
 */
public interface ConnectionStateReceiver {

    void onConnectionStateChange(String mac, ConnectionState connectionState);
}
