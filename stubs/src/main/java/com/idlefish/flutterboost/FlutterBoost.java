// Stand-in for FlutterBoost: the Flutter engine is not rebuilt; routes go to the app's delegate, the top activity is tracked and event listeners are kept.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final Map<String, List<EventListener>> mListeners = new HashMap<>();
    private FlutterBoostDelegate mDelegate;
    private Activity mTopActivity;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        mDelegate = delegate;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mTopActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mTopActivity == activity) mTopActivity = null;
            }
        });
        if (callback != null) callback.onStart(new FlutterEngine(application));
    }

    /**
     * The activity last created or resumed; null before setup and once it is destroyed.
     */
    public Activity currentActivity() {
        return mTopActivity;
    }

    /**
     * Opens a Flutter page through the delegate given to setup.
     */
    public void open(FlutterBoostRouteOptions options) {
        if (mDelegate != null) mDelegate.pushFlutterRoute(options);
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        List<EventListener> list = mListeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            mListeners.put(key, list);
        }
        // Listeners are only kept here; nothing in this stub calls onEvent, whereas FlutterBoost
        // invokes them for events sent from the Flutter side.
        list.add(listener);
        final List<EventListener> added = list;
        return () -> added.remove(listener);
    }
}
