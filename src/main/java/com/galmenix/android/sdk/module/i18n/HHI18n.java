/*
 * Picks the display language, English or Simplified Chinese, and serves strings in it by wrapping
 * a Context in a copy of its Configuration with only the locale replaced. The global Resources are
 * left as they are. init loads a saved manual choice and records the language in effect.
 * applyUserLanguage and checkSystemLanguage both go through applyLanguageChange, which compares
 * against that record and then either recreates the Activity tracked by onActivityResumed and
 * onActivityPaused or, when there is none, calls the registered listeners. Every string read,
 * including the key-based t methods backed by HHI18nResourceMap, resolves the locale at call time.
 */
package com.galmenix.android.sdk.module.i18n;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * GalmeNix 国际化管理类。
 * <p>
 * 通过 {@link Configuration} 创建带目标语言的 Context 读取字符串，不修改全局 Resources。
 * 用户可手动指定语言（持久化到 SharedPreferences），未指定时跟随系统语言；仅区分中文与英文。
 * <p>
 * <b>使用约定（Activity 内）：</b><br>
 * 在 Activity 中读取字符串时，请使用本类的 {@link #wrapActivityBaseContext(Context)} 包裹后再 {@code getString}：
 * <pre>{@code
 * TextView tv = findViewById(R.id.tv);
 * tv.setText(context.getString(R.string.hh_cancel));   // ❌ 直接读系统资源，会忽略用户手动语言
 * }</pre>
 * <pre>{@code
 * Context ctx = HHI18n.wrapActivityBaseContext(activity);
 * tv.setText(ctx.getString(R.string.hh_cancel));       // ✅ 跟随用户选择语言
 * }</pre>
 *
 * 语言变化后，若存在前台 Activity，则对其调用 {@code recreate()}；否则通知已注册的 {@link HHI18nListener}。
 */
public final class HHI18n {

    /** 跟随系统 */
    public static final String LANG_AUTO = "auto";
    /** 英文 */
    public static final String LANG_EN = "en";
    /** 中文 */
    public static final String LANG_ZH_CN = "zh_CN";

    private HHI18n() {
    }

    // -------------------------------------------------------------------------
    // 持久化存储
    // -------------------------------------------------------------------------
    private static final String PREF_NAME = "hh_i18n_preference";
    /**
     * Holds the normalized manual language. When the user follows the system the key is removed
     * rather than stored as "auto", so an absent key means follow the system.
     */
    private static final String PREF_KEY_LANG = "__hh_i18n_lang";

    /**
     * Only init sets this. While it is null, persistLang does nothing, so a choice made before
     * init lives only in memory.
     */
    private static SharedPreferences sPreferences;

    /**
     * 当前用户手动指定语言，null 表示跟随系统。
     * 由 {@link #init(Context)} 读取、{@link #applyUserLanguage(String)} 写入。
     */
    private static String sManualLang;

    /**
     * 记录最近一次生效的语言，用于在系统语言 / 手动语言切换时判定是否需要重启页面。
     */
    private static String sAppliedLanguage;

    /** 在 init 时持有 Application Context，便于读取系统语言。 */
    private static Context sAppContext;

    /**
     * 当前可见 Activity 弱引用。语言变化时若当前页面存在，就重启该 Activity
     * 让资源文件里的字符串同步更新。
     */
    private static WeakReference<Activity> sResumedActivity;

    /** 保存语言切换监听器。 */
    private static final List<HHI18nListener> LISTENERS = new ArrayList<>();

    // -------------------------------------------------------------------------
    // API
    // -------------------------------------------------------------------------

    /** 读取持久化语言偏好，并记录当前生效语言。 */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        sAppContext = context.getApplicationContext();
        sPreferences = sAppContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String saved = sPreferences.getString(PREF_KEY_LANG, null);
        // An empty stored string is treated like no key and falls back to following the system.
        if (TextUtils.isEmpty(saved)) {
            sManualLang = null;
        } else {
            sManualLang = saved;
        }
        // Recording the language in effect here lets applyLanguageChange tell a real change from
        // the startup value.
        sAppliedLanguage = getCurrentLanguage();
    }

    /**
     * 包裹 Activity Base Context，使读取的文字跟随当前生效语言。
     */
    public static Context wrapActivityBaseContext(Context base) {
        return wrapContext(base);
    }

    /** 记录当前 resumed Activity，语言变化后可及时重建该页面。 */
    public static void onActivityResumed(Activity activity) {
        if (activity != null) {
            sResumedActivity = new WeakReference<>(activity);
        }
    }

    /** 清理已离开前台的 Activity 引用。 */
    public static void onActivityPaused(Activity activity) {
        // Compares identity, so a pause from an Activity other than the recorded one leaves the
        // newer reference in place.
        if (sResumedActivity != null && sResumedActivity.get() == activity) {
            sResumedActivity = null;
        }
    }

    /**
     * 存储用户选择语言并立即生效。
     * 支持 zh_CN / en / auto。
     */
    public static void applyUserLanguage(String lang) {
        // Null or blank input means auto. Surrounding spaces are trimmed, so " AUTO " also passes
        // the case-insensitive check below.
        String targetLang = TextUtils.isEmpty(lang) ? LANG_AUTO : lang.trim();
        if (LANG_AUTO.equalsIgnoreCase(targetLang)) {
            sManualLang = null;
            persistLang(null);
        } else {
            // Stores the normalized code: "en-US" becomes "en" and "fr" becomes "zh_CN", so the
            // value written here is always one of those two codes.
            sManualLang = normalizeLang(targetLang);
            persistLang(sManualLang);
        }
        applyLanguageChange();
    }

    /** 兼容旧调用方：返回与 {@link #wrapActivityBaseContext(Context)} 相同的包裹后 Context。 */
    @Deprecated
    public static Context localize(Context base) {
        return wrapContext(base);
    }

    /**
     * 添加语言变更监听器。
     */
    public static void addListener(HHI18nListener listener) {
        // Duplicate registrations are ignored, so each listener gets at most one callback per
        // change.
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    /**
     * 移除语言变更监听器。
     */
    public static void removeListener(HHI18nListener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * 获取当前生效语言（优先用户选择，其次系统语言）。
     */
    public static String getCurrentLanguage() {
        // A manual choice always wins. The system locale is read only while no choice is set.
        if (!TextUtils.isEmpty(sManualLang)) {
            return sManualLang;
        }
        return normalizeLang(getSystemLanguage());
    }

    /** 当前是否为英文环境。 */
    public static boolean isEnglish() {
        return LANG_EN.equals(getCurrentLanguage());
    }

    // -------------------------------------------------------------------------
    // HHI18nKeys 入口：通过 key 读取字符串
    // -------------------------------------------------------------------------

    /**
     * 通过稳定 i18n key 读取当前语言字符串，未映射的 key 原样返回。
     * <p>
     * 这里不依赖内置语言包，只是把稳定 key 映射到 SDK 已有资源。
     */
    public static String t(Context context, String key) {
        int resId = HHI18nResourceMap.getResId(key);
        // A key missing from HHI18nResourceMap is returned unchanged, e.g. t(ctx, "foo.bar") gives
        // "foo.bar".
        if (resId == 0) {
            return key;
        }
        return getString(context, resId);
    }

    /**
     * 带占位符的稳定 key 读取。
     */
    public static String t(Context context, String key, Object... formatArgs) {
        int resId = HHI18nResourceMap.getResId(key);
        if (resId == 0) {
            return key;
        }
        return getString(context, resId, formatArgs);
    }

    // -------------------------------------------------------------------------
    // 内部实现：所有读取统一走 resolveLocale() -> Configuration，不碰全局 Resources
    // -------------------------------------------------------------------------
    public static String getString(Context context, int resId) {
        // A null Context yields an empty string instead of an exception.
        if (context == null) {
            return "";
        }
        return wrapContext(context).getString(resId);
    }

    public static String getString(Context context, int resId, Object... formatArgs) {
        if (context == null) {
            return "";
        }
        return wrapContext(context).getString(resId, formatArgs);
    }

    private static Context wrapContext(Context context) {
        if (context == null) {
            return null;
        }
        Locale locale = resolveLocale();
        // Copying the current configuration keeps density, orientation and other settings, and
        // replaces only the locale. createConfigurationContext returns a new Context, so the one
        // passed in keeps its own resources.
        android.content.res.Configuration config = new android.content.res.Configuration(context.getResources().getConfiguration());
        // From API 24 setLocale is used. Older versions assign the locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            return context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            return context.createConfigurationContext(config);
        }
    }

    /**
     * 若用户语言跟随系统（未手动设置），检测系统语言变化并按需立即生效。
     */
    public static void checkSystemLanguage() {
        // With a manual language set, a change in the system locale cannot change the language in
        // effect, so there is nothing to check.
        if (!TextUtils.isEmpty(sManualLang)) {
            return;
        }
        applyLanguageChange();
    }

    /**
     * 语言变化时重建前台页面；没有可重建的页面时通知监听器。
     * 不调用 {@code application.updateConfiguration()}。
     */
    private static void applyLanguageChange() {
        String currentLang = getCurrentLanguage();
        // Nothing happens when the language in effect equals the last applied one, so repeated
        // calls do not recreate the page again.
        if (TextUtils.equals(currentLang, sAppliedLanguage)) {
            return;
        }
        // This is updated before recreate, so a check triggered from the recreated Activity sees
        // no change and does not repeat the recreate.
        sAppliedLanguage = currentLang;
        Activity activity = sResumedActivity != null ? sResumedActivity.get() : null;
        // Listeners are notified only when there is no live foreground Activity. When one is
        // recreated instead, listeners get no callback for that change.
        if (activity == null || activity.isFinishing()) {
            notifyLanguageChanged();
            return;
        }
        activity.recreate();
    }

    private static Locale resolveLocale() {
        // Only "en" maps to English. Every other code resolves to Simplified Chinese.
        if (LANG_EN.equals(getCurrentLanguage())) {
            return Locale.ENGLISH;
        }
        return Locale.SIMPLIFIED_CHINESE;
    }

    private static String getSystemLanguage() {
        // Before init there is no Context to read, so the system language is taken as Chinese.
        if (sAppContext == null) {
            return LANG_ZH_CN;
        }
        Locale systemLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later, the first entry of the locale list is the primary system
            // language.
            systemLocale = sAppContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            systemLocale = sAppContext.getResources().getConfiguration().locale;
        }
        if (systemLocale == null) {
            return LANG_ZH_CN;
        }
        // Returns only the language part, e.g. "en" for en_US, which normalizeLang then maps.
        return systemLocale.getLanguage();
    }

    /**
     * 统一语言码格式：任何 en* 视为英文，其余（含 zh*、空值等）一律视为中文。
     */
    private static String normalizeLang(String lang) {
        if (TextUtils.isEmpty(lang)) {
            return LANG_ZH_CN;
        }
        // Lower-casing with Locale.US keeps the prefix checks independent of the device locale.
        // For example, "EN_gb" becomes "en_gb" and maps to "en".
        String trim = lang.toLowerCase(Locale.US);
        if (trim.startsWith("en")) {
            return LANG_EN;
        }
        if (trim.startsWith("zh")) {
            return LANG_ZH_CN;
        }
        // Any other language, such as "ja", also lands on Chinese, the same result as the zh
        // branch.
        return LANG_ZH_CN;
    }

    private static void persistLang(String lang) {
        if (sPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sPreferences.edit();
        // A null or empty value removes the key, so the next init reads no choice and follows the
        // system.
        if (TextUtils.isEmpty(lang)) {
            editor.remove(PREF_KEY_LANG);
        } else {
            editor.putString(PREF_KEY_LANG, lang);
        }
        // apply() writes asynchronously, but sManualLang already holds the new value for reads in
        // this process.
        editor.apply();
    }

    private static void notifyLanguageChanged() {
        String lang = getCurrentLanguage();
        // Iterates over a copy, so a listener may add or remove listeners inside its callback
        // without disturbing the loop.
        for (HHI18nListener listener : new ArrayList<HHI18nListener>(LISTENERS)) {
            listener.onLanguageChanged(lang);
        }
    }
}
