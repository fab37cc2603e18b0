/*
 * Keeps one shared registry of bonded BLE peripherals keyed by MAC address and drives their
 * search, connection, binding, configuration and WiFi setup. init stores the application context,
 * sorts and records the bonded MACs, subscribes to ANCS notifications, registers the Bluetooth
 * broadcast receiver and starts connecting. Connection runs as repeating rounds: a targeted
 * search, a timeout that stops it, and a delay before the next round, until every bonded MAC has
 * been found. A separate user scan fills searchCache, which bind needs before it can connect to a
 * new device. Every public operation except getWeathers, getDefaultManager, getPeripheral,
 * saveBindIfNecessary, addBondedMac, markUserDisconnect, connectBondedDevices, isBluetoothEnabled,
 * setDebug and the receiver getter throws IllegalStateException until init has run.
 */
package com.calrovia.android.ble.core.application;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.BleBroadcastReceiver;
import com.calrovia.android.ble.core.BluetoothClient;
import com.calrovia.android.ble.core.a5.A5Peripheral;
import com.calrovia.android.ble.core.a6.A6Peripheral;
import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.ancs.ANCS;
import com.calrovia.android.ble.core.ancs.model.ANCSMessage;
import com.calrovia.android.ble.core.application.model.BatteryInfo;
import com.calrovia.android.ble.core.application.model.config.Weathers;
import com.calrovia.android.ble.core.application.model.enums.BindState;
import com.calrovia.android.ble.core.application.model.enums.ConfigStatus;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.application.model.enums.DeviceSource;
import com.calrovia.android.ble.core.application.model.enums.DeviceType;
import com.calrovia.android.ble.core.application.model.wifi.res.WifiConnectState;
import com.calrovia.android.ble.core.application.model.wifi.res.WifiInfo;
import com.calrovia.android.ble.core.listener.InnerConnectionStatusReceiver;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.utils.HttpsConnection;
import com.calrovia.android.ble.core.utils.Log;
import com.calrovia.android.ble.core.utils.PeripheralFactory;
import com.calrovia.android.ble.core.utils.PreferenceUtils;
import com.calrovia.android.ble.core.valueobject.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * A标准库接口类
 */
public class BleDeviceManager  implements Consumer<ANCSMessage> {
    /**
     * Devices from the most recent user scan, keyed by MAC; search clears it, so bind only accepts
     * devices seen since the last scan started.
     */
    private Map<String,Peripheral> searchCache = new HashMap<>();
    /**
     * Static and concurrent, so every manager sees the same map and callbacks on other threads can
     * write to it; holds bonded and binding peripherals by MAC.
     */
    private static Map<String, Peripheral> peripherals = new ConcurrentHashMap<>();
    private boolean initialized;
    private BluetoothClient client = BluetoothClient.getClient();
    private static BleDeviceManager defaultManager=new BleDeviceManager();
    /**
     * Delay between a round's timeout and the next connect round.
     */
    private Disposable intervalDisposable;
    /**
     * Ends the current connect round's search window.
     */
    private Disposable timeoutDisposable;
    /**
     * Subscription to the targeted search for bonded devices.
     */
    private Disposable connectDisposable;
    /**
     * Subscription to the user-started scan for new devices.
     */
    private Disposable searchDisposable;


    private Consumer<AbstractMeasureData> consumer;

    /**
     * Single fan-out receiver given to every peripheral; connection-state listeners register with
     * it.
     */
    private InnerConnectionStatusReceiver innerConnectionStatusReceiver= new InnerConnectionStatusReceiver();

    /**
     * Copy-on-write so it can be read inside search callbacks while other threads add or remove
     * MACs.
     */
    private Set<String> bondedMacs = new CopyOnWriteArraySet<>();

    private BleBroadcastReceiver bleBroadcastReceiver = new BleBroadcastReceiver();

    /**
     * Runs once; later calls do nothing until releaseResource resets initialized. The consumer
     * passed here receives measurement data from every peripheral connected afterwards.
     */
    @SuppressLint("CheckResult")
    public void init(Context context, String appId, List<String> connectedMacs, Consumer<AbstractMeasureData> consumer){
        if(!initialized){
            ApplicationContext.context = context.getApplicationContext();
            ApplicationContext.putParams("appId",appId);
            // Sorts the caller's list in place by the cached device type's ordinal, so with types
            // A and B where A comes first, MACs of type A are added first.
            Collections.sort(connectedMacs, (o1, o2)->PreferenceUtils.getDeviceType(o1).ordinal() - PreferenceUtils.getDeviceType(o2).ordinal());
            setBondedMacs(connectedMacs);
            ANCS.getInstance().subscribe(ApplicationContext.context, this);
            initialized=true;

            // API 28 is Android 9; the reflective step is limited to that level and above.
            if(Build.VERSION.SDK_INT>=28){
                closeAndroidPDialog();
            }
            this.consumer = consumer;

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);


            // The receiver handles adapter state, ACL link, bond state and screen on/off events;
            // releaseResource unregisters it.
            ApplicationContext.context.registerReceiver(bleBroadcastReceiver, intentFilter);
            // Starts connecting as soon as setup is done, but only if Bluetooth is on and at least
            // one MAC is bonded.
            connectBondedDevices();
            Log.i("sdk init");
        }
    }


    public void connectBondedDevices() {
        if(isBluetoothEnabled() && bondedMacs!=null && !bondedMacs.isEmpty()){
            Stream.of(bondedMacs).forEach(s -> {
                // Creates a placeholder peripheral only for MACs with no entry yet, so existing
                // connections are not replaced.
                if(peripherals.get(s)==null){
                    // A null result means no device type is cached for this MAC; the search round
                    // can still connect it, because found peripherals are added there.
                    Peripheral peripheral = PeripheralFactory.create(s);
                    if(peripheral!=null){
                        peripherals.put(s,peripheral);
                    }else{
                        Log.i("no device type cache device, will create after search");
                    }
                }
            });
            // A copy is passed because startConnectProcess removes MACs from its list as they are
            // found.
            List<String> arrayList= new ArrayList<>(bondedMacs);
            Log.i("connect bonded devices");
            startConnectProcess(arrayList, 0);
        }
    }

    /**
     * Disconnects and forgets every peripheral but keeps bondedMacs, so connectBondedDevices can
     * rebuild and reconnect them later.
     */
    public void markUserDisconnect(){
        Stream.of(peripherals.values()).forEach(Peripheral::disconnect);
        peripherals.clear();
    }

    /**
     * A null list leaves the current set unchanged; otherwise it is replaced, and duplicates
     * collapse because it is a set.
     */
    private void setBondedMacs(List<String> connectedMacs){
        if(connectedMacs!=null){
            bondedMacs.clear();
            bondedMacs.addAll(connectedMacs);
        }
    }

    /**
     * Receives each ANCS phone notification and forwards its serialized form to every connected
     * peripheral whose type is Bracelet; other types ignore it.
     */
    @Override
    public void accept(ANCSMessage ancsMessage) {
        if(ancsMessage==null){
            return;
        }
        if(peripherals == null){
            return;
        }
        Collection<Peripheral> collection = peripherals.values();
        for (Peripheral peripheral : collection) {
            if (peripheral.getDeviceInfo().getDeviceType() == DeviceType.Bracelet) {
                ((A5Peripheral) peripheral).sendANCSMessage(ancsMessage.serialize());
            }
        }
    }

    /**
     * One connect round: search for the MACs still in connectList, and if the window ends first,
     * wait and repeat with a larger interval count. For intervalTime 0 the window is max(5, 14) =
     * 14 s and the retry delay min(30, 9) = 9 s; the next round uses 13 s and 10 s. The window
     * reaches its 5 s floor once nextIntervalTime is 10, and the delay reaches its 30 s cap at 22.
     */
    private void startConnectProcess(List<String> connectList, int intervalTime){
        // Cancels the previous round's timeout so two rounds never overlap.
        if(timeoutDisposable!=null && !timeoutDisposable.isDisposed()){
            timeoutDisposable.dispose();
        }
        int nextIntervalTime = intervalTime + 1;
        // An empty list ends the retry loop, which is how rounds stop once every MAC has been
        // found.
        if(connectList==null || connectList.isEmpty()){
            return;
        }
        // When the window expires, the search stops and the next round is scheduled; each round
        // receives the same list, now without the MACs already found.
        timeoutDisposable =Observable.timer(Math.max(5,15-nextIntervalTime),TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    client.stopSearch();
                    if(intervalDisposable!=null && !intervalDisposable.isDisposed()){
                        intervalDisposable.dispose();
                    }
                    intervalDisposable =Observable.timer(Math.min(30,nextIntervalTime+8),TimeUnit.SECONDS)
                            .subscribe(aLong1 -> {
                                startConnectProcess(connectList, nextIntervalTime);
                            });

                });
        // Drops the previous round's search subscription before starting a new one.
        if(connectDisposable!=null && !connectDisposable.isDisposed()){
            connectDisposable.dispose();
        }
        connectDisposable = client.search(new ArrayList<>(connectList))
                .subscribe(peripheral -> {
                    Log.i("searched : "+peripheral.getId());
                    // Skips a device unbound while the search was running, so it is neither
                    // reconnected nor registered again.
                    if(!bondedMacs.contains(peripheral.getId())){
                        Log.i("搜索到可能已经被解绑的设备， 跳过连接");
                        return;
                    }
                    // Removing the MAC shrinks the shared list, so later rounds search only for
                    // devices not yet seen.
                    connectList.remove(peripheral.getId());
                    ConnectionState state = ConnectionState.CONNECTION_UNINITIALIZED;
                    // A MAC with no entry counts as uninitialized and is always connected.
                    if(peripherals.containsKey(peripheral.getId())){
                        state = peripherals.get(peripheral.getId()).getConnectionState();
                    }
                    // A connection already in progress or done is left alone, so a duplicate
                    // search hit does not start a second connection.
                    if(state == ConnectionState.CONNECT_GATT
                            || state == ConnectionState.CONNECTED
                            || state == ConnectionState.CONNECTING){
                        // 正在连接
                    } else {
                        peripheral.setConsumer(consumer);
                        peripheral.setConnectionStatusReceivers(innerConnectionStatusReceiver);
                        peripherals.put(peripheral.getId(), peripheral);
                        // Devices that disallow auto-connect are queued on the broadcast receiver,
                        // which performs the connect; the rest connect directly.
                        if(!peripheral.isAllowAutoConnect()){
                            bleBroadcastReceiver.add(peripheral.getId());
                            bleBroadcastReceiver.connect();
                        } else {
                            peripheral.connect();
                        }
                    }
                    // Checked after every hit, so the search ends on the hit that finds the last
                    // bonded device.
                    stopSearchIfNeeded();
                });
    }

    /**
     * Counts registered peripherals whose source is not INITIALIZED, and when that count equals
     * the number of bonded MACs, stops the search and cancels all three connect-round
     * subscriptions. With two bonded MACs, this happens once both have a peripheral of such a
     * source.
     */
    private void stopSearchIfNeeded(){
        List<Peripheral> unInitializedList = Stream.of(peripherals.values())
                .filter(peripheral -> peripheral.getDeviceSource() != DeviceSource.INITIALIZED)
                .collect(Collectors.toList());
        if(unInitializedList.size() == bondedMacs.size()){
            Log.i("stopSearchIfNeeded true");
            client.stopSearch();
            if(intervalDisposable!=null && !intervalDisposable.isDisposed()){
                intervalDisposable.dispose();
            }
            if(timeoutDisposable!=null && !timeoutDisposable.isDisposed()){
                timeoutDisposable.dispose();
            }
            if(connectDisposable!=null && !connectDisposable.isDisposed()){
                connectDisposable.dispose();
            }
        }
    }

    /**
     * Makes the PackageParser$Package string constructor accessible, then sets ActivityThread's
     * mHiddenApiWarningShown flag to true on the current activity thread. Each step is caught and
     * logged on its own, so a failure in one does not skip the other.
     */
    @SuppressLint("PrivateApi")
    private void closeAndroidPDialog(){
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }

    }

    /**
     * Replaces any running user scan and reports each new, unbonded device once through the
     * consumer, caching its peripheral for bind. With Bluetooth off, nothing is emitted and
     * searchCache is left empty.
     */
    public void search(int timeOut, Consumer<DeviceInfo> consumer) throws IllegalStateException{
        if(!initialized){
            throw new IllegalStateException("unInitialized");
        }
        if(searchDisposable!=null && !searchDisposable.isDisposed()){
            searchDisposable.dispose();
        }
        searchCache.clear();
        if(isBluetoothEnabled()){
            Log.i("search device, timeout mills = " + timeOut);
            // distinct drops repeated advertisements of the same peripheral, and the filter hides
            // devices that are already bonded.
            searchDisposable =client.search(timeOut)
                    .distinct()
                    .filter(peripheral -> !bondedMacs.contains(peripheral.getId()))
                    .map(peripheral -> {
                        searchCache.put(peripheral.getId(), peripheral);
                        return peripheral.getDeviceInfo();
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer);
        }
    }

    public void stopSearch() throws IllegalStateException{
        if(!initialized){
            throw new IllegalStateException("unInitialized");
        }
        Log.i("stop search");
        if(searchDisposable!=null && !searchDisposable.isDisposed()){
            searchDisposable.dispose();
        }
        // Also stops the client's search, which ends the connect round's search too, though its
        // timers keep running.
        client.stopSearch();
    }

    /**
     * 只获取已保存设备的信息
     * @return 设备信息列表
     */


    @SuppressLint("CheckResult")
    public List<DeviceInfo> getBondedDeviceInfo(){
        if(!initialized){
            throw new IllegalStateException("unInitialized");
        }
        // Only bonded MACs that have a registered peripheral are returned; MACs whose type was
        // unknown at startup appear only after a search has found them.
        if(bondedMacs==null || bondedMacs.isEmpty()){
            return Collections.emptyList();
        }
        return Stream.of(bondedMacs)
                .map(mac -> peripherals.get(mac))
                .filter(peripheral -> peripheral != null)
                .map(Peripheral::getDeviceInfo)
                .collect(Collectors.toList());
    }

    public DeviceInfo getDeviceInfoWithMac(String mac){
        if(!initialized){
            throw new IllegalStateException("unInitialized");
        }
        // A MAC that is registered but not bonded, such as a device still being bound, gives null.
        if(!bondedMacs.contains(mac)){
            return null;
        }
        Peripheral peripheral = peripherals.get(mac);
        return peripheral == null ? null : peripheral.getDeviceInfo();
    }

    /**
     * Prefers the registered peripheral and falls back to the last scan's cache, so a device can
     * be looked up before it is bound.
     */
    public Peripheral getPeripheral(String macAddress) {
        return peripherals.get(macAddress) != null ? peripherals.get(macAddress) :
                searchCache.get(macAddress);
    }

    /**
     * Connects a device from the latest scan in binding mode; bind state is reported to
     * bindReceiver, and a MAC not in searchCache is reported as INVALID_DEVICE at once.
     */
    public void bind(DeviceInfo deviceInfo, BindReceiver bindReceiver){
        if(!initialized){
            throw new IllegalStateException("unInitialized");
        }
        if(searchCache.isEmpty() || !searchCache.containsKey(deviceInfo.getMac())){
            bindReceiver.onReceiveBindState(BindState.INVALID_DEVICE);
            return;
        }
        Log.i("bind device" );
        Peripheral peripheral = searchCache.get(deviceInfo.getMac());
        // Registering the peripheral before connecting lets state queries, config and the ANCS
        // forwarding find it while binding. bondedMacs is not changed here; addBondedMac does
        // that.
        saveBindIfNecessary(deviceInfo.getMac());
        peripheral.setBindReceiver(bindReceiver);
        peripheral.setConnectionStatusReceivers(innerConnectionStatusReceiver);
        peripheral.setConsumer(consumer);
        peripheral.setBinding(true);
        peripheral.connect();
    }


    /**
     * Copies a scanned peripheral into the registry unless that MAC is already registered, so an
     * existing connection is kept.
     */
    public void saveBindIfNecessary(String mac){
        if(!peripherals.containsKey(mac) && searchCache.containsKey(mac)){
            peripherals.put(mac,searchCache.get(mac));
        }
    }

    /**
     * Empty or null MACs are ignored, and adding a MAC twice has no effect because the set ignores
     * duplicates.
     */
    public void addBondedMac(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            this.bondedMacs.add(mac);
        }
    }

    /**
     * Replaces the consumer only for peripherals wired later in bind or in a connect round;
     * peripherals wired earlier keep the one they were given.
     */
    public void registerDataReceiver(Consumer<AbstractMeasureData> consumer) throws IllegalStateException{
        if(!initialized){
            throw new IllegalStateException("unInitialized");
        }
        this.consumer = consumer;
    }


    public void registerConnectionStatusReceiver(ConnectionStateReceiver connectionStateReceiver){
        if(!initialized){
            throw new IllegalStateException("unInitialized");
        }
        innerConnectionStatusReceiver.register(connectionStateReceiver);
    }

    public void unRegisterConnectionStatusReceiver(ConnectionStateReceiver connectionStateReceiver){
        if(!initialized){
            throw new IllegalStateException("unInitialized");
        }
        innerConnectionStatusReceiver.unRegister(connectionStateReceiver);
    }

    /**
     * Removes the MAC from bondedMacs first, so a connect round already running skips it, then
     * disconnects it and drops it from the registry. The result is true on every return.
     */
    public boolean unBind(String macAddress){
        if(!initialized){
            throw new IllegalStateException("unInitialized");
        }
        boolean flag=true;
        Log.i("unbind device");
        bondedMacs.remove(macAddress);
        Peripheral peripheral = peripherals.get(macAddress);
        if(peripheral!=null){
            peripheral.disconnect();
        }
        peripherals.remove(macAddress);
        return flag;
    }

    public ConnectionState getDeviceConnectState(String mac){
        if(!initialized){
            throw new IllegalStateException("unInitialized");
        }
        if(!peripherals.containsKey(mac)){
            return ConnectionState.CONNECTION_UNINITIALIZED;
        }
        // containsKey was checked above; requireNonNull turns a concurrent removal into an
        // exception rather than a silent null.
        return Objects.requireNonNull(peripherals.get(mac)).getConnectionState();
    }

    /**
     * 发送配置信息
     * @param deviceMac 设备号
     * @param config sdk封装的config
     * @param consumer 回调函数
     */
    @SuppressLint("CheckResult")
    public void updateConfig(String deviceMac,AbstractConfig config,Consumer<ConfigStatus> consumer){
        // Statuses for a null config, an unknown MAC or a disconnected device are delivered
        // straight away on the caller's thread; otherwise the result arrives later on the main
        // thread.
        if(!initialized){
            throw new IllegalStateException("unInitialized");
        }
        Log.i("update config "+(config == null ? null : config.getCommand()));
        try {
            CountDownLatch countDownLatch=null;
            if(config==null){
                consumer.accept(ConfigStatus.UN_SUPPORT_CONFIG_ITEM);
                return;
            }
            if(!peripherals.containsKey(deviceMac)){
                consumer.accept(ConfigStatus.DEVICE_NOT_FOUND);
                return;
            }
            // The peripheral is given a one-count latch and is expected to count it down when the
            // device answers.
            countDownLatch= new CountDownLatch(1);
            // Only a device in the CONNECTED state gets the config; every other state is rejected
            // before anything is sent.
            if(peripherals.get(deviceMac).getConnectionState() != ConnectionState.CONNECTED ){
                //  只支持已经连接的设备
                consumer.accept(ConfigStatus.DEVICE_NOT_CONNECTED);
                return;
            }else{
                peripherals.get(deviceMac).updateConfig(config,countDownLatch);
            }
            // 最多等待3秒配置结果
            CountDownLatch finalCountDownLatch = countDownLatch;
            // Waits on an io thread so the caller is not blocked: a countdown within 3 s yields
            // SUCCESS, otherwise SETTING_TIMEOUT.
            Observable.create(emitter -> {
                if(!finalCountDownLatch.await(3, TimeUnit.SECONDS)){
                    emitter.onNext(ConfigStatus.SETTING_TIMEOUT);
                } else {
                    emitter.onNext(ConfigStatus.SUCCESS);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> consumer.accept((ConfigStatus) o));

        } catch (Exception e){
            // Any exception in the steps above becomes FAILED; the callback itself may throw, so
            // that call has its own catch.
            Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
            try {
                consumer.accept(ConfigStatus.FAILED);
            } catch (Exception exception){
                Log.e(exception, Optional.ofNullable(exception.getMessage()).orElse("NPE"));
            }

        }
    }

    /**
     * Forwards the pairing number only to A5 peripherals; an unknown MAC gives
     * IllegalStateException and any other type gives IllegalArgumentException.
     */
    public void inputRandomNumber(String mac, String number) {
        if (!initialized) {
            throw new IllegalStateException("unInitialized");
        }
        if (!peripherals.containsKey(mac)) {
            throw new IllegalStateException("illegal mac address");
        }
        Peripheral peripheral = peripherals.get(mac);
        if (peripheral instanceof A5Peripheral) {
            ((A5Peripheral) peripheral).writeRandomNumber(number);
        } else {
            throw new IllegalArgumentException("当前设备无需随机数配对");
        }
    }

    public void inputDeviceId(String mac, String id) {

    }

    public boolean isBluetoothEnabled(){
        return client.isBluetoothEnabled();
    }

    /**
     * Tears down everything init and the connect rounds set up, then clears initialized so init
     * can run again with a new context and MAC list.
     */
    public void releaseResource() {
        if (!peripherals.isEmpty()) {
            Stream.of(peripherals.values()).forEach(Peripheral::disconnect);
        }
        if (intervalDisposable != null) { intervalDisposable.dispose(); }
        if (timeoutDisposable != null) { timeoutDisposable.dispose(); }
        if (connectDisposable != null) { connectDisposable.dispose(); }
        if (searchDisposable != null) { searchDisposable.dispose(); }
        if (client != null) {
            client.stopSearch();
        }

        // ANCS and the broadcast receiver are released after all peripherals have been told to
        // disconnect.
        ANCS.getInstance().unsubscribe();
        ApplicationContext.context.unregisterReceiver(bleBroadcastReceiver);

        peripherals.clear();
        searchCache.clear();
        bondedMacs.clear();

        initialized = false;
    }

    public BleBroadcastReceiver getBleBroadcastReceiver(){
        return this.bleBroadcastReceiver;
    }

    /**
     * 读取电池信息
     */
    public void readBatteryInfo(String mac, Consumer<BatteryInfo> consumer) {
        if (!initialized) {
            throw new IllegalStateException("unInitialized");
        }
        // A null consumer returns silently; an unknown MAC, a non-A5 device or any exception all
        // report null.
        if (consumer == null) {
            return;
        }
        try {
            if (!peripherals.containsKey(mac)) {
                consumer.accept(null);
                return;
            }
            Peripheral peripheral = peripherals.get(mac);
            if (peripheral instanceof A5Peripheral) {
                ((A5Peripheral) peripheral).readBatteryInfo(consumer);
            } else {
                consumer.accept(null);
            }
        } catch (Exception e) {
            Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
            try {
                consumer.accept(null);
            } catch (Exception exception) {
                Log.e(exception, Optional.ofNullable(exception.getMessage()).orElse("NPE"));
            }
        }
    }


    /**
     * 设备扫描wifi
     */
    public void scanWifi(String mac, Consumer<WifiInfo> wifiConsumer) {
        if (!initialized) {
            throw new IllegalStateException("unInitialized");
        }
        if (wifiConsumer == null) {
            return;
        }
        try {
            if (!peripherals.containsKey(mac)) {
                wifiConsumer.accept(null);
                return;
            }
            Peripheral peripheral = peripherals.get(mac);
            if (peripheral == null) {
                throw new IllegalStateException("设备不存在");
            }
            // The two checks throw inside the try, so a missing or non-A6 device is reported to
            // the consumer as null rather than thrown to the caller.
            if (!(peripheral instanceof A6Peripheral)) {
                throw new IllegalStateException("当前设备不支持配置WIFI");
            }
            ((A6Peripheral) peripheral).scanWifi(wifiConsumer);
        } catch (Exception e) {
            Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
            try {
                wifiConsumer.accept(null);
            } catch (Exception exception) {
                Log.e(exception, Optional.ofNullable(exception.getMessage()).orElse("NPE"));
            }
        }
    }

    /**
     * 配置wifi
     *
     * @param mac           设备mac
     * @param password      wifi密码
     * @param ssid          wifi名称
     * @param encryptedType wifi加密类型
     * @param consumer      回调
     */
    public void configWifi(String mac, String password, byte[] ssid, int encryptedType, Consumer<WifiConnectState> consumer) {
        if (!initialized) {
            throw new IllegalStateException("unInitialized");
        }
        if (consumer == null) {
            return;
        }
        // An unknown MAC reports UNKNOWN; a device that is not A6 fails the cast, and the catch
        // below reports that as UNKNOWN too.
        try {
            if (!peripherals.containsKey(mac)) {
                consumer.accept(WifiConnectState.UNKNOWN);
                return;
            }
            ((A6Peripheral) peripherals.get(mac)).configWifi(ssid, password, encryptedType, consumer);
        } catch (Exception e) {
            Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
            try {
                consumer.accept(WifiConnectState.UNKNOWN);
            } catch (Exception exception) {
                Log.e(exception, Optional.ofNullable(exception.getMessage()).orElse("NPE"));
            }
        }
    }

    /**
     * 查询wifi连接状态
     *
     * @param mac      设备号
     * @param consumer 回调
     */
    public void getWifiConnectStatus(String mac, Consumer<WifiConnectState> consumer) {
        if (!initialized) {
            throw new IllegalStateException("unInitialized");
        }
        if (consumer == null) {
            return;
        }
        // Handles unknown and non-A6 devices the same way configWifi does, reporting UNKNOWN.
        try {
            if (!peripherals.containsKey(mac)) {
                consumer.accept(WifiConnectState.UNKNOWN);
                return;
            }
            ((A6Peripheral) peripherals.get(mac)).getWifiConnectStatus(consumer);
        } catch (Exception e) {
            Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
            try {
                consumer.accept(WifiConnectState.UNKNOWN);
            } catch (Exception exception) {
                Log.e(exception, Optional.ofNullable(exception.getMessage()).orElse("NPE"));
            }
        }
    }

    public void resetWifi(String mac) {
        if (!initialized) {
            throw new IllegalStateException("unInitialized");
        }
        // Unknown MACs and any failure, including a device that is not A6, are logged or ignored;
        // no result is reported.
        try {
            if (!peripherals.containsKey(mac)) {
                return;
            }
            ((A6Peripheral) peripherals.get(mac)).resetWifi();
        } catch (Exception e) {
            Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
        }
    }

    /**
     * Static and usable before init: posts the coordinates and adCode on an io thread and delivers
     * the parsed weather on the main thread.
     */
    @SuppressLint("CheckResult")
    public static void getWeathers(double lng, double lat, String adCode, Consumer<Weathers> consumer) {
        Observable.create((ObservableOnSubscribe<Weathers>) emitter -> {

            HttpURLConnection connection = HttpsConnection.createPostConnection("https://api.device-service.example/device-rest/api/weather/v1.0/local/weather/get");
            try {

                // The request body is a JSON object with lng, lat and adCode.
                JSONObject object = new JSONObject();
                object.put("lng", lng);
                object.put("lat", lat);
                object.put("adCode", adCode);
                HttpsConnection.setRequestBody(connection, object);
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    String responseBody = HttpsConnection.getResponseBody(connection);
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // optJSONObject gives null when the response has no "data" object, and that
                    // null is passed to Weathers.fromJSONObject.
                    jsonObject = jsonObject.optJSONObject("data");

                    emitter.onNext(Weathers.fromJSONObject(jsonObject));
                } else {
                    Log.e("Could not retrieve response code from HttpUrlConnection." + responseCode);
                    emitter.onNext(null);
                }
            } finally {
                // Runs on success, failure and exception alike, so the connection is always
                // released.
                connection.disconnect();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weathers -> {
                    if (consumer != null) {
                        consumer.accept(weathers);
                    }
                }, throwable -> {
                    // Any error from the request, the parsing or the emission reaches here, and
                    // the consumer then receives null.
                    if (consumer != null) {
                        consumer.accept(null);
                    }
                });
    }

    /**
     * Private, so getDefaultManager's eagerly created instance is the only one.
     */
    private BleDeviceManager(){

    }
    public static BleDeviceManager getDefaultManager() {

        return defaultManager;
    }


    /**
     * Turns on or off the debug output of the SDK's shared Log utility.
     */
    public void setDebug(boolean debug) {
        Log.setDebug(debug);
    }

}
