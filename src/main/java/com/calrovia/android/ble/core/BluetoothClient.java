/*
 * Wraps the default BluetoothAdapter as a lazily created singleton that runs BLE scans and
 * delivers found peripherals as RxJava Observables. One search runs an open scan with a timeout.
 * The other first emits bound addresses that are already GATT-connected or have cached scan data,
 * and scans only for the rest. Both share one BleScanCallback whose emitter is replaced on each
 * search, along with the isScanning and scanTime fields. Disposing a search stops the scan, and
 * PreferenceUtils.scanDelay decides whether a scan starts now, later, or not at all.
 */
package com.calrovia.android.ble.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.application.ApplicationContext;
import com.calrovia.android.ble.core.application.model.enums.DeviceSource;
import com.calrovia.android.ble.core.application.model.enums.DeviceType;
import com.calrovia.android.ble.core.listener.BleScanCallback;
import com.calrovia.android.ble.core.serializer.ProtocolType;
import com.calrovia.android.ble.core.utils.Log;
import com.calrovia.android.ble.core.utils.PeripheralFactory;
import com.calrovia.android.ble.core.utils.PreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BluetoothClient {

    /**
     * Created on the first getClient call and reused afterwards.
     */
    private static BluetoothClient bluetoothClient;
    private BluetoothAdapter bluetoothAdapter;
    private boolean isScanning;
    private long scanTime;
    /**
     * One callback serves every search. Each search installs its own emitter, so results reach
     * only the most recent subscriber.
     */
    private BleScanCallback scanCallback = new BleScanCallback(null);
    /**
     * Kept in a field so that disposing the timed search can cancel a scan start that is still
     * waiting.
     */
    private Disposable delayTimeDisposable;


    public static BluetoothClient getClient() {
        if (bluetoothClient == null) {
            bluetoothClient = new BluetoothClient();
        }
        return bluetoothClient;
    }


    /**
     * Gets the default adapter and asks it to switch Bluetooth on. When there is no adapter the
     * field stays null, and isBluetoothEnabled reports false.
     */
    private BluetoothClient() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                return;
            }
            bluetoothAdapter.enable();
        }
    }

    /**
     * 搜索回调
     */
    public Observable<Peripheral> search(int searchDurationMillis) {

        // The timeout starts when this method is called, not on subscription. After
        // searchDurationMillis it stops the scan but does not complete the stream.
        final Disposable disposable = Observable.
                timer(searchDurationMillis, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    Log.i("search device timeout");
                    stopSearch();
                });

        return Observable.<Peripheral>create(emitter -> {
            // The shared callback can serve only one scan, so a running scan is stopped before its
            // emitter is replaced.
            if (isScanning) {
                //正在扫描中，先停止扫描
                Log.i("正在搜索中， 先停止搜索");
                stopSearch();
            }
            // 扫描检测器

            long scanDelay = PreferenceUtils.scanDelay();
            // With no delay the scan starts at once. Otherwise it is postponed by scanDelay ms,
            // which the log describes as throttling frequent scans.
            if (scanDelay <= 0) {
                scanCallback.setEmitter(emitter);
                Log.i("正在搜索中");
                // Recorded so that stopSearch can log how long the scan ran.
                scanTime = System.currentTimeMillis();
                if (isBluetoothEnabled()) {
                    startScanInternal(new ArrayList<>(),
                            new ScanSettings.Builder()
                                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                    .build(), scanCallback);
                    // The flag is set only when the adapter is on. With Bluetooth off, nothing is
                    // scanned and the stream emits nothing.
                    isScanning = true;
                }
            } else {
                Log.w("频繁扫描检测， 延迟" + scanDelay + "ms, 扫描");
                // Recorded when the delay is scheduled, so the logged scan time includes the
                // delay.
                scanTime = System.currentTimeMillis();
                delayTimeDisposable = Observable.timer(scanDelay, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                    scanCallback.setEmitter(emitter);
                    Log.i("正在搜索中");
                    if (isBluetoothEnabled()) {
                        startScanInternal(new ArrayList<>(),
                                new ScanSettings.Builder()
                                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                        .build(), scanCallback);
                        isScanning = true;
                    }
                });
            }


        }).distinct()
                .filter(orderedPeripheral -> orderedPeripheral.getDeviceInfo().getDeviceName() != null)
                .filter(orderedPeripheral -> orderedPeripheral.getDeviceInfo().getProtocolType() != ProtocolType.UNKNOWN)
                .doOnDispose(() -> {
                    // Cancels the timeout and any pending delayed start before stopping the scan,
                    // so neither fires after the subscriber leaves.
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    if (delayTimeDisposable != null && !delayTimeDisposable.isDisposed()) {
                        delayTimeDisposable.dispose();
                    }
                    stopSearch();
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation());
    }


    /**
     * An empty or null list returns an empty stream without scanning. Results are de-duplicated
     * and limited to peripherals whose id is in bindAddressList.
     */
    public Observable<Peripheral> search(List<String> bindAddressList) {
        if (bindAddressList == null || bindAddressList.isEmpty()) {
            return Observable.empty();
        }
        return Observable.<Peripheral>create(emitter -> {
            if (isScanning) {
                //正在扫描中，先停止扫描
                stopSearch();
            }
            // 扫描检测器
            scanCallback.setEmitter(emitter);
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) ApplicationContext.context.getSystemService(Context.BLUETOOTH_SERVICE);
            Log.i("正在搜索中");
            // A copy, so that removing resolved addresses leaves the caller's list untouched.
            // Whatever remains is what still needs a scan.
            List<String> scanBindAddressList = new ArrayList<>(bindAddressList);
            Iterator<String> iterator = scanBindAddressList.iterator();

            while (iterator.hasNext()) {
                String address = iterator.next();
                // BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed
                // address.
                BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
                if (bluetoothManager != null) {
                    int state = bluetoothManager.getConnectionState(bluetoothDevice, BluetoothProfile.GATT);
                    // A device the system already has GATT-connected is emitted directly as
                    // SYSTEM_CONNECTED_DEVICE. The continue skips the cache check even when no
                    // usable peripheral was built, and that address stays in the list for
                    // scanning.
                    if (BluetoothProfile.STATE_CONNECTED == state) {
                        Log.i("system connection state mac : " + address + " state: " + state);

                        Log.i("find system connected device mac : " + address);
                        Peripheral peripheral = PeripheralFactory.create(address);

                        //创建一个可以连接的peripheral
                        Log.i("已经有扫描缓存创建直连" + bluetoothDevice.getAddress());
                        if (peripheral != null && peripheral.getDeviceInfo().getDeviceType() != null
                                && peripheral.getDeviceInfo().getDeviceType() != DeviceType.UNKNOWN) {
                            peripheral.setBluetoothDevice(bluetoothDevice);
                            peripheral.setDeviceSource(DeviceSource.SYSTEM_CONNECTED_DEVICE);
                            iterator.remove();
                            emitter.onNext(peripheral);
                        }
                        continue;
                    }
                }
                // A device that is not connected but has a cached name and a known type is emitted
                // for direct connection as CONNECT_STRAIGHT, without scanning.
                if (haveScanCache(bluetoothDevice)) {
                    Peripheral peripheral = PeripheralFactory.create(address);

                    //创建一个可以连接的peripheral
                    Log.i("已经有扫描缓存创建直连" + bluetoothDevice.getAddress());
                    if (peripheral != null && peripheral.getDeviceInfo().getDeviceType() != null
                            && peripheral.getDeviceInfo().getDeviceType() != DeviceType.UNKNOWN) {
                        peripheral.setBluetoothDevice(bluetoothDevice);
                        peripheral.setDeviceSource(DeviceSource.CONNECT_STRAIGHT);
                        iterator.remove();
                        emitter.onNext(peripheral);
                    }
                }
            }
            // When every address was resolved, no scan starts and the stream stays open until it
            // is disposed.
            if (scanBindAddressList.size() == 0) {
                return;
            }
            // Under throttling, this search never scans, and only the directly resolved
            // peripherals are emitted.
            long scanDelay = PreferenceUtils.scanDelay();
            if (scanDelay <= 0) {
                if (isBluetoothEnabled()) {
                    scanTime = System.currentTimeMillis();
                    startScanInternal(new ArrayList<>(),
                            new ScanSettings.Builder()
                                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                    .build(), scanCallback);
                    isScanning = true;
                }
            } else {
                Log.w("频繁扫描检测， 延迟" + scanDelay + "ms, 不扫描");
            }

        }).observeOn(Schedulers.io()).subscribeOn(Schedulers.computation())
                .distinct().filter(peripheral -> bindAddressList.contains(peripheral.getId()))
                .doOnDispose(() -> stopSearch());
    }


    /**
     * 停止扫描
     */
    public void stopSearch() {
        Log.i("停止搜索");
        // The scan is stopped only while Bluetooth is on. Otherwise isScanning stays true, so the
        // next search again tries to stop it first.
        if (isScanning && isBluetoothEnabled()) {
            Log.i("scan time:" + (System.currentTimeMillis() - scanTime));
            isScanning = false;
            stopScanInternal(scanCallback);
        }
    }

    /**
     * 检查蓝牙可用性
     */
    public boolean isBluetoothEnabled() {
        // Any exception from the adapter calls is logged, and the method reports Bluetooth as
        // unavailable.
        try {
            if (bluetoothAdapter == null) {
                Log.e("bluetooth is unavailable,no context.");
                return false;
            }
            int state = this.bluetoothAdapter.getState();
            // Both isEnabled and a state of exactly STATE_ON are required, so the turning-on and
            // turning-off states count as unavailable.
            if (!this.bluetoothAdapter.isEnabled() || state != BluetoothAdapter.STATE_ON) {
                Log.e("bluetooth is unavailable,state=:" + state + "; isEnable=" + this.bluetoothAdapter.isEnabled());
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
        }
        return false;
    }

    private void startScanInternal(List<ScanFilter> filters, ScanSettings settings, BleScanCallback callback) {
        // API 21 and later use BluetoothLeScanner with the given filters and settings. Older APIs
        // call startLeScan, which takes neither, so the callback must serve both interfaces.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bluetoothAdapter.getBluetoothLeScanner().startScan(filters, settings, callback);
        } else {
            bluetoothAdapter.startLeScan(callback);
        }
    }

    /**
     * Must receive the same callback instance that started the scan, or the platform will not stop
     * it.
     */
    private void stopScanInternal(BleScanCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bluetoothAdapter.getBluetoothLeScanner().stopScan(callback);
        } else {
            bluetoothAdapter.stopLeScan(callback);
        }

    }

    /**
     * Calls the platform's non-public isConnected through reflection. Any failure, such as the
     * method being absent, is logged and treated as not connected.
     */
    private boolean isConnected(BluetoothDevice bluetoothDevice) {
        try {
            Method isConnectedMethod = bluetoothDevice.getClass().getDeclaredMethod("isConnected");
            isConnectedMethod.setAccessible(true);
            return (Boolean) isConnectedMethod.invoke(bluetoothDevice);
        } catch (Exception e) {
            Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
        }
        return false;
    }


    private boolean haveScanCache(BluetoothDevice bluetoothDevice) {
        // Counts as cached only when the device is not connected, a name for its address is stored
        // in preferences, and its type is not DEVICE_TYPE_UNKNOWN.
        return !isConnected(bluetoothDevice) && !TextUtils.isEmpty(PreferenceUtils.getDeviceName(bluetoothDevice.getAddress())) && bluetoothDevice.getType() != BluetoothDevice.DEVICE_TYPE_UNKNOWN;
    }
}
