package com.galmenix.app.patient.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService;
import com.yanzhenjie.permission.bridge.BridgeService;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * HPApplication as the tests and the start command run it. Robolectric calls onTerminate after
 * each test, and HPApplication's ends the process; here the call is recorded, so a test can see
 * that the app closed itself, and the screens still in front are paused. Robolectric binds no declared service by itself: here AndPermission's
 * bridge service is bound as the system would, so a permission request opens its BridgeActivity
 * (answered by {@code Permissions.answer} in the tests), and so is FileDownloader's download service.
 */
public class TestHPApplication extends HPApplication {
    public static boolean terminated;
    /** The screens in front, which a test may leave open when it ends. */
    private final List<Activity> mResumed = new ArrayList<>();

    @Override
    public void onCreate() {
        // The JVM outlives each test's app: the app starts as a new process does, with no session
        // in memory from the test before (its user, token and access token would reach this test's
        // server and be refused).
        HHDoctor.logOut(this);
        UserCache.release();
        // nor a tap of the test before still inside the app's repeated-tap guard, which would
        // swallow this test's first tap (HHCommonUI.isFastClick)
        try {
            Field lastClick = HHCommonUI.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                mResumed.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                mResumed.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(null));
        Intent download = new Intent(this, SeparateProcessService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(download, download.getComponent(),
                Robolectric.setupService(SeparateProcessService.class).onBind(download));
    }

    @Override
    public void onTerminate() {
        terminated = true;
        // A screen left open would go on polling (the main screen's live header asks every 8 s) into
        // the tests after this one, with this test's user; it stops as when the user leaves it.
        for (Activity activity : new ArrayList<>(mResumed)) {
            new Instrumentation().callActivityOnPause(activity);
        }
    }
}
