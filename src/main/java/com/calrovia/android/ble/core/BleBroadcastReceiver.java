/*
 * Reacts to system Bluetooth broadcasts and keeps a queue of MAC addresses that are connected one
 * at a time. When the adapter starts turning off, it marks a user disconnect and drops pending
 * connections; once the adapter is on, it waits two seconds and then reconnects bonded devices. An
 * ACL-connected event takes that address off the queue, starts the next queued connection, and
 * moves the matching peripheral to CONNECT_GATT and service discovery. The methods add, connect
 * and remove share connectQueue and currentProcessMac, and connect only starts a new attempt while
 * currentProcessMac is empty.
 */
package com.calrovia.android.ble.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.application.BleDeviceManager;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.utils.Log;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 *
 * 接受bluetooth 的 broadcast 广播做一些连接的判断
 *
 */
public class BleBroadcastReceiver extends BroadcastReceiver {

    /**
     * Addresses waiting to be connected. The head is the one in progress because connect peeks
     * without removing it, and add keeps the entries unique.
     */
    private Queue<String> connectQueue = new LinkedBlockingQueue<>();
    /**
     * An empty value means no connection attempt is running. Connect sets it to the queue head,
     * and remove clears it.
     */
    private String currentProcessMac = "";

    /**
     * Static, so every receiver instance shares it. It starts at the int default 0 and is compared
     * against each new state to skip repeated broadcasts.
     */
    private static int currentBluetoothState;

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action == null || action.length() == 0) {
            return;
        }
        Log.i(action);
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equalsIgnoreCase(action)) {
            // A broadcast without the extra yields BluetoothAdapter.ERROR, which is then handled
            // like any other new state.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            Log.i("bluetooth state : " + state);
            if (currentBluetoothState == state) {
                Log.i("bluetooth state  same state: " + state);
                return;
            }

            // Pending connection requests are discarded so that none are replayed after the
            // adapter comes back.
            if (state == BluetoothAdapter.STATE_TURNING_OFF) {
                BleDeviceManager.getDefaultManager().markUserDisconnect();
                connectQueue.clear();
            }
            if (state == BluetoothAdapter.STATE_ON) {
                // Reconnection runs 2000 ms after STATE_ON, on an io thread, rather than inside
                // the broadcast callback.
                Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
                        .observeOn(Schedulers.io()).subscribe(aLong -> {
                    // 蓝牙打开后 打开连接
                    BleDeviceManager.getDefaultManager().connectBondedDevices();
                });
            }
            currentBluetoothState = state;
        }
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equalsIgnoreCase(action)) {
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            String mac = bluetoothDevice.getAddress();
            Log.i(mac + " acl connected");
            // Remove runs before connect so that currentProcessMac is cleared and the next queued
            // address can start.
            remove(mac);
            connect();
            Peripheral peripheral = BleDeviceManager.getDefaultManager().getPeripheral(mac);
            if (peripheral != null) {
                peripheral.updateConnectStatus(ConnectionState.CONNECT_GATT);
                peripheral.discoverService();
            }

        }
        // Disconnects are only logged and leave the queue untouched.
        if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equalsIgnoreCase(action)) {
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.i(bluetoothDevice.getAddress() + " acl disconnected");

        }


    }

    /**
     * Duplicate addresses are ignored. Adding does not start a connection until connect is called.
     */
    public void add(String mac) {
        if (!connectQueue.contains(mac)) {
            connectQueue.add(mac);
        }

    }

    /**
     * Example: the queue holds [A, B] and nothing is in progress, so A becomes current and A's
     * peripheral connects. A later ACL-connected event for A calls remove(A), and connect then
     * starts B. An address with no known peripheral is dropped and the next one is tried, until
     * the queue is empty.
     */
    public void connect() {
        if (connectQueue.isEmpty()) return;
        if (currentProcessMac == null || currentProcessMac.isEmpty()) {
            currentProcessMac = connectQueue.peek();
            Log.i("start connect mac : " + currentProcessMac);
            Peripheral peripheral = BleDeviceManager.getDefaultManager().getPeripheral(currentProcessMac);
            if (peripheral != null) {
                peripheral.connect();
            } else {
                connectQueue.remove(currentProcessMac);
                currentProcessMac = "";
                connect();
            }

        }


    }

    /**
     * Clears the in-progress marker even when mac is not the current address, so the next connect
     * call may start a new attempt.
     */
    public void remove(String mac) {
        currentProcessMac = "";
        connectQueue.remove(mac);
    }
}
