/*
 * Static holder for the fetched runtime configuration and the translation config. loadRemoteData
 * and loadRemoteDataWithUI fetch the full RemoteConfig through SdkRuntimeConfigDC into a shared
 * cache that the getters read, falling back to defaults while it is empty, while the language and
 * translation loaders fetch single keyed items. Calling clearData makes the next
 * loadRemoteDataWithUI fetch again.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.i18n.HHI18n;
import com.galmenix.android.sdk.module.member.data.Members;
import com.orhanobut.logger.Logger;

public final class RemoteData {

    private static RemoteConfig mCacheData = null;
    private static TranslateConfigBean mTranslateConfigCache = null;

    public static void clearData() {
        mCacheData = null;
        mTranslateConfigCache = null;
    }

    /**
     * Always refetches, even with a cache present; on success it replaces the cache, pushes values
     * into HHConfig and then calls onLoaded, and on failure passes the network code and message to
     * onLoadError.
     */
    public static void loadRemoteData(Context context, RemoteDataListener listener) {
        try {
            SdkRuntimeConfigDC dc = new SdkRuntimeConfigDC(context);
            dc.getConfig((isSuccess, msg) -> {
                if (isSuccess) {
                    RemoteConfig remoteData = dc.asRemoteConfig();
                    if (remoteData == null) {
                        // A success without a RemoteConfig body still installs a default instance,
                        // so the getters see the class defaults rather than null.
                        remoteData = new RemoteConfig();
                    }
                    mCacheData = remoteData;
                    updateRemoteConfig(remoteData);
                    if (listener != null) {
                        listener.onLoaded();
                    }
                } else if (listener != null) {
                    listener.onLoadError(dc.getNetCode(), msg);
                }
            });
        } catch (Exception e) {
            Logger.e("loadRemoteData error:" + e.getMessage());
        }
    }

    /**
     * Each value is set in its own try so a failure reading the JSON config does not stop the TV
     * setting from being applied.
     */
    private static void updateRemoteConfig(RemoteConfig remoteData) {
        try {
            HHConfig.videoShowInvite = remoteData.jsonConfig().inviteInVideo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            HHConfig.tvUnRegister = remoteData.tvConfig().isAutoUnRegister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRemoteDataWithUI(Context context, Response.Listener<RemoteConfig> listener, Response.ErrorListener error) {
        // Cache first: with a cached config the listener is answered at once without a request.
        if (mCacheData == null) {
            SdkRuntimeConfigDC dc = new SdkRuntimeConfigDC(context);
            dc.getConfig((isSuccess, msg) -> {
                if (isSuccess) {
                    RemoteConfig remoteData = dc.asRemoteConfig();
                    // A success without a body keeps the old cache, so the listener may receive
                    // null when nothing was cached.
                    if (remoteData != null)
                        mCacheData = remoteData;
                    if (listener != null)
                        listener.onResponse(mCacheData);
                } else if (error != null) {
                    error.onErrorResponse(new VolleyError(msg));
                }
            });
        } else {
            if (listener != null)
                listener.onResponse(mCacheData);
        }
    }

    /**
     * Null is ignored, so the cache cannot be cleared this way; clearData does that.
     */
    public static void updateRemoteData(RemoteConfig data) {
        if (data != null)
            mCacheData = data;
    }

    public static long getChangeDoctorTime() {
        // The server value is in seconds: 60 gives 60000 ms, while no cache or a value of 0 or
        // less gives 180000 ms.
        if (mCacheData != null && mCacheData.changeDoctorTime > 0) {
            return mCacheData.changeDoctorTime * 1000;
        } else {
            return 180 * 1000;
        }
    }

    public static boolean needAuthProtocol() {
        return mCacheData != null && mCacheData.jsonConfig() != null && mCacheData.jsonConfig().needAuthProtocol;
    }

    public static boolean isDirectCallVideo() {
        return mCacheData != null && mCacheData.jsonConfig() != null && mCacheData.jsonConfig().directCall;
    }

    /**
     * True only when direct calling is switched on remotely and the members list is a single card.
     */
    public static boolean isDirectCallSingleCard(Members members) {
        if (!isDirectCallVideo()) {
            return false;
        }
        return members != null && members.isSingleCard();
    }

    public static RemoteConfig getRemoteData() {
        return mCacheData;
    }

    public static String getVideoBackground() {
        // Falls back to a fixed image URL when no cache is loaded or the TV config has no doctor
        // video background.
        if (getRemoteData() != null && getRemoteData().tvConfig() != null && !TextUtils.isEmpty(getRemoteData().tvConfig().getDoctorVideoBg())) {
            return getRemoteData().tvConfig().getDoctorVideoBg();
        }
        return "https://images.example/20220427-142812.png";
    }


    public static void loadLanguageConfig(Context context) {
        loadLanguageConfig(context, null);
    }


    /**
     * The callback runs with a null context, after the request returns, and when starting the
     * request throws, so callers can chain on it.
     */
    public static void loadLanguageConfig(Context context, Runnable callback) {
        if (context == null) {
            if (callback != null) {
                callback.run();
            }
            return;
        }
        try {
            SdkRuntimeConfigDC dc = new SdkRuntimeConfigDC(context);
            dc.getConfig(HHConfigKey.appWmpLanguage, (isSuccess, msg) -> {
                // The user language is changed only when the item came back; otherwise the current
                // language stays.
                if (isSuccess && dc.asItem() != null) {
                    HHI18n.applyUserLanguage(dc.asItem().itemValue);
                }
                if (callback != null) {
                    callback.run();
                }
            });
        } catch (Exception e) {
            Logger.e("loadLanguageConfig error: " + e.getMessage());
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * 翻译配置结果回调
     */
    public interface TranslateConfigListener {
        void onSuccess(TranslateConfigBean config);

        void onError(String error);
    }

    /**
     * 获取翻译配置
     *
     * @param context  上下文
     * @param listener 结果回调
     */
    public static void getTranslateConfig(Context context, TranslateConfigListener listener) {
        try {
            SdkRuntimeConfigDC dc = new SdkRuntimeConfigDC(context);
            dc.getConfig(HHConfigKey.translate, (isSuccess, msg) -> {
                if (isSuccess) {
                    HHConfigResultData item = dc.asItem();
                    if (item != null && !TextUtils.isEmpty(item.itemValue)) {
                        try {
                            // The item value is itself JSON; a parsed config is cached before the
                            // listener runs, and if Gson yields null, for example for the text
                            // null, neither callback fires.
                            TranslateConfigBean config = new Gson().fromJson(item.itemValue, TranslateConfigBean.class);
                            if (config != null) {
                                mTranslateConfigCache = config;
                            }
                            if (listener != null && config != null) {
                                listener.onSuccess(config);
                            }
                        } catch (Exception e) {
                            Logger.e("Parse translate config error: " + e.getMessage());
                            if (listener != null) {
                                listener.onError("解析翻译配置失败");
                            }
                        }
                    } else if (listener != null) {
                        listener.onError("获取翻译配置失败");
                    }
                } else if (listener != null) {
                    listener.onError("获取翻译配置失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取缓存的翻译配置
     *
     * @return 翻译配置，如果缓存中没有则返回 null
     */
    public static TranslateConfigBean getCachedTranslateConfig() {
        return mTranslateConfigCache;
    }

    /**
     * 是否可以不经地址簿直接发起视频
     *
     * @param context 上下文
     * @return 始终返回 false
     */
    @Deprecated
    public static boolean shouldDirectVideoCallWithoutMemberList(Context context) {
        return false;
    }
}
