package com.calrovia.android.ble.core.application.model.enums;

/**
 * Peripheral compares ordinals: every state up to CONNECTING may start a connection, and a
 * disconnect past CONNECTING waits for the GATT callback.
 */
public enum ConnectionState {
    CONNECTION_UNINITIALIZED,
    CONNECTION_AUTHORIZATION_FAILED,
    DISCONNECTED,
    DISCONNECTING,
    CONNECTING,
    /**
     * GATT connected, the protocol handshake not finished yet.
     */
    CONNECT_GATT,
    CONNECTED
}
