/*
 * Keeps a set of connection-state listeners and fans each state change out to them on the Android
 * main thread, after saving a binding when a device connects. CONNECTING changes are never
 * forwarded.
 */
package com.calrovia.android.ble.core.listener;

import com.calrovia.android.ble.core.application.BleDeviceManager;
import com.calrovia.android.ble.core.application.ConnectionStateReceiver;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashSet;
import java.util.Set;

public class InnerConnectionStatusReceiver {

    /**
     * Registering an equal receiver twice keeps one entry, and notification order is unspecified.
     */
    private Set<ConnectionStateReceiver> connectionStatusReceivers = new HashSet<>();


    /**
     * 状态更新时候通知给外面
     */
    public void updateConnectStatus(String mac, ConnectionState connectionState) {

        // The binding is saved synchronously, before any listener runs.
        if (connectionState == ConnectionState.CONNECTED) {
            BleDeviceManager.getDefaultManager().saveBindIfNecessary(mac);
        }

        if (connectionState == ConnectionState.CONNECTING) {
            return;
        }
        // Subscription and callbacks are both scheduled on the main thread, so listeners run after
        // this method returns rather than inline.
        Observable.fromIterable(connectionStatusReceivers)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(connectionStateReceiver -> connectionStateReceiver.onConnectionStateChange(mac, connectionState));
    }

    public void register(ConnectionStateReceiver receiver) {
        if (receiver == null) {
            return;
        }
        this.connectionStatusReceivers.add(receiver);
    }

    public void unRegister(ConnectionStateReceiver receiver) {
        if (receiver == null) {
            return;
        }
        this.connectionStatusReceivers.remove(receiver);
    }

}
