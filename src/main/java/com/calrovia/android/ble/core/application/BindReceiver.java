package com.calrovia.android.ble.core.application;

import com.calrovia.android.ble.core.application.model.enums.BindState;

/**
 * Hears how binding a device goes.
 */
public interface BindReceiver {

    void onReceiveBindState(BindState bindState);

    /**
     * The device shows a random number that the user must type in (BleDeviceManager.inputRandomNumber).
     */
    void onReceiveRandomNumberRequest();
}
