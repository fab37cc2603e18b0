package com.galmenix.app.patient.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService;
import com.yanzhenjie.permission.bridge.BridgeService;

import org.robolectric.Robolectric;

/**
 * HPApplication as the tests and the start command run it. Robolectric calls onTerminate after
 * each test, and HPApplication's ends the process; here the call is only recorded, so a test can
 * see that the app closed itself. Robolectric binds no declared service by itself: here AndPermission's
 * bridge service is bound as the system would, so a permission request opens its BridgeActivity
 * (answered by {@code Permissions.answer} in the tests), and so is FileDownloader's download service.
 */
public class TestHPApplication extends HPApplication {
    public static boolean terminated;

    @Override
    public void onCreate() {
        super.onCreate();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(null));
        Intent download = new Intent(this, SeparateProcessService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(download, download.getComponent(),
                Robolectric.setupService(SeparateProcessService.class).onBind(download));
    }

    @Override
    public void onTerminate() {
        terminated = true;
    }
}
