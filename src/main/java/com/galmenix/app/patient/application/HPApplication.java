/*
 * Application entry point that wires up the app's libraries when any of its processes starts.
 * onCreate forces light mode, registers notification channels and runs appInit, which sets up the
 * RTS board, app config, the doctor SDK, database, downloader and the RTC factory in that order.
 * Foreground tracking, the network receiver and vendor push setup run only in the main process. A
 * process lifecycle observer starts a call service when the app goes to the background during a
 * call and stops it on return. onTerminate releases resources and exits the process.
 */
package com.galmenix.app.patient.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.heytap.msp.push.HeytapPushManager;
import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.net.HHNetConfig;
import com.galmenix.android.sdk.config.DeviceType;
import com.galmenix.android.sdk.config.HHSDKOptions;
import com.galmenix.android.sdk.config.Version;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.video.rtc.OnRtcRemoteListener;
import com.galmenix.android.sdk.module.video.rtc.RTC;
import com.galmenix.android.sdk.module.video.rtc.RTCCreate;
import com.galmenix.android.sdk.module.video.rtc.RTCCreateListener;
import com.galmenix.android.uikit.HHAppContext;
import com.galmenix.app.patient.common.ForegroundCallbacks;
import com.galmenix.app.patient.common.config.AppConfig;
import com.galmenix.app.patient.common.database.HpDbManager;
import com.galmenix.app.patient.common.net.NetStateChange;
import com.galmenix.app.patient.common.utils.NotificationUtil;
import com.galmenix.app.patient.module.agora.SWRTC;
import com.galmenix.app.patient.module.push.HHPushManager;
import com.galmenix.app.patient.module.rts.TRtsManager;
import com.galmenix.app.patient.module.user.helper.AccountObserver;
import com.galmenix.app.patient.service.MVideoIngService;
import com.galmenix.app.patient.uikit.notifation.notification.PugNotification;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.liulishuo.filedownloader.FileDownloader;
import com.huawei.hms.support.common.ActivityMgr;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

public class HPApplication extends Application {

    /**
     * MultiDex must be installed here, before onCreate, so classes in secondary dex files can
     * load.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        NotificationUtil.Companion.registerNotificationChanel(getBaseContext());
        appInit();
        HHAppContext.bindActivity(this);
        QMUISwipeBackActivityManager.init(this);
        // onCreate runs in every process of the app; these registrations happen only in the main
        // one.
        if (AppUtils.isMainProcess(this)) {
            ForegroundCallbacks.init(this);
            NetStateChange.registerReceiver(this);
            // HMS activity tracking is set up only when the availability check returns 0.
            if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this)  == 0){
                ActivityMgr.INST.init(this);
            }
            HeytapPushManager.init(this, true);
        }
        registerBackListener();
        HHTimingManager.INSTANCE.init(this);
    }

    /**
     * ProcessLifecycleOwner reports ON_STOP when the app's last activity stops and ON_START when
     * one starts again, so these events follow the whole app.
     */
    private void registerBackListener() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            private void onAppBackground(){
                Logger.i("application in background" + LocalState.getInstance().isCall());
                // While a call is active the service is started on entering the background; on
                // return it is stopped, which does nothing if it is not running.
                if(LocalState.getInstance().isCall()) {
                    Intent intent = new Intent(getApplicationContext(), MVideoIngService.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startService(intent);
                }
                HHPushManager.Companion.get().doBackground();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            private void onAppForeground(){
                Logger.i("application in found");
                stopService(new Intent(getApplicationContext(), MVideoIngService.class));
                HHPushManager.Companion.get().doForeground();
            }
        });
    }

    /**
     * AppConfig is initialized before initHHDoctor because that method reads the app version, push
     * config and locale from it and AppUtils.
     */
    private void appInit() {
        Log.e("HH APP","init");
        initRtsManager();
        AppConfig.init(getApplicationContext());
        initHHDoctor();
        HpDbManager.init(this);
        FileDownloader.setup(this);
        PugNotification.initChannel(this);
        RTCCreate.setListener(new RTCCreateListener() {
            @Override
            public RTC createRTC(Context context, OnRtcRemoteListener listener) {
                // Only the "SRTC" video type, in any case, gets an SWRTC instance with the remote
                // listener attached; any other type makes the factory return null.
                if(HHNetConfig.getVideoType().equalsIgnoreCase("SRTC")){
                    SWRTC rtc = new SWRTC(context);
                    rtc.addRemoteListener(listener);
                    return rtc;
                }
                return null;
            }
        });
    }

    /**
     * The common version is set before HHDoctor.init, and the SDK language is set from the device
     * locale after it.
     */
    private void initHHDoctor() {
        Version.setCommonV(AppConfig.getAppVersion());
        HHSDKOptions options = new HHSDKOptions( "3001");
        options.isDebug = false;
        options.mDeviceType = DeviceType.NORMAL;
        options.dev = false;
        options.pushConfig = AppConfig.getPushConfig();
        options.mCoopId = AppUtils.getCoopId(this);
        options.enableVideoRotateInRending = true;
        options.mOrientation = 1;
        options.applicationContext = getBaseContext();
        HHDoctor.init(this, options);
        BaseConfig.setLocal(
                AppUtils.getLocalStr(this)
        );
        AccountObserver.INSTANCE.add(this, true);
        Logger.e("local ------>" + BaseConfig.getLanguage());
    }

    private void initRtsManager() {
        TRtsManager manager = TRtsManager.Companion.shareInstance();
        // shareInstance can return null, in which case board setup is skipped.
        if (manager != null) {
            manager.initBoard(this);
        }
    }

    /**
     * Cleanup runs before System.exit(0), since nothing after the exit runs; AppUtils.exitApp
     * calls this method directly.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        NetStateChange.unregisterReceiver(this);
        HHDoctor.release(this);
        HHTimingManager.INSTANCE.getTimingViewModule().stopTiming();
        System.exit(0);
    }

}
