// Stand-in for FlutterBoost: the container activity of a Flutter page; no Flutter engine draws in it here.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

public class FlutterBoostActivity extends Activity {

    private static final String EXTRA_BACKGROUND_MODE = "background_mode";
    private static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";
    private static final String EXTRA_UNIQUE_ID = "unique_id";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_URL_PARAM = "url_param";

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> mActivityClass;
        private FlutterActivityLaunchConfigs.BackgroundMode mBackgroundMode;
        private boolean mDestroyEngineWithActivity;
        private String mUniqueId;
        private String mUrl;
        private HashMap<String, Object> mUrlParams;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            mActivityClass = activityClass;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode mode) {
            mBackgroundMode = mode;
            return this;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroy) {
            mDestroyEngineWithActivity = destroy;
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            mUniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            mUrlParams = params == null ? null : new HashMap<>(params);
            return this;
        }

        public Intent build(Context context) {
            // Unlike FlutterBoost, this intent carries no cached engine id, and this activity
            // reads none of these extras, so they only travel with the intent.
            return new Intent(context, mActivityClass)
                    .putExtra(EXTRA_BACKGROUND_MODE, mBackgroundMode == null ? null : mBackgroundMode.name())
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, mDestroyEngineWithActivity)
                    .putExtra(EXTRA_UNIQUE_ID, mUniqueId)
                    .putExtra(EXTRA_URL, mUrl)
                    .putExtra(EXTRA_URL_PARAM, (Serializable) mUrlParams);
        }
    }
}
