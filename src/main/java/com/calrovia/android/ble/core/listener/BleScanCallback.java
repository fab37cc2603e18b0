/*
 * Adapts both Android scan callback styles, the LE scanner's ScanCallback and the legacy
 * LeScanCallback, into one RxJava stream: each hit becomes a Peripheral through PeripheralFactory
 * and is pushed to the current emitter. Hits are dropped while no emitter is set, and scan
 * failures are only logged.
 */
package com.calrovia.android.ble.core.listener;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.utils.Log;
import com.calrovia.android.ble.core.utils.PeripheralFactory;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class BleScanCallback extends ScanCallback implements BluetoothAdapter.LeScanCallback {

    /**
     * Replaced through setEmitter so one callback instance can feed a new subscription; a null
     * emitter silences all emission.
     */
    private ObservableEmitter<Peripheral> emitter;

    public BleScanCallback(ObservableEmitter<Peripheral> emitter) {
        this.emitter = emitter;
    }

    public void setEmitter(ObservableEmitter<Peripheral> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        // Devices with no advertised name are skipped here, but onLeScan applies no such filter.
        if (emitter == null || result.getDevice().getName() == null) {
            return;
        }
        Peripheral peripheral = PeripheralFactory.create(result);
        if (peripheral != null) {
            emitter.onNext(peripheral);
        }
    }

    @Override
    public void onLeScan(final BluetoothDevice bluetoothDevice, final int rssi, final byte[] scanRecord) {
        if (emitter == null) {
            return;
        }
        Peripheral peripheral = PeripheralFactory.create(bluetoothDevice, rssi, scanRecord);
        if (peripheral != null) {
            emitter.onNext(peripheral);
        }
    }

    @Override
    public void onScanFailed(int i) {
        super.onScanFailed(i);
        Log.i("onScanFailed: " + i);
        if (i == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
            Log.i("当前app无法注册蓝牙， 需要重启蓝牙");

        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        // Batched results go only to the base class, so nothing is emitted for them.
        super.onBatchScanResults(results);
    }
}
