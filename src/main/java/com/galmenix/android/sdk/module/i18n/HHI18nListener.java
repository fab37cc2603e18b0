package com.galmenix.android.sdk.module.i18n;

/**
 * Called only when no live foreground activity could be recreated.
 */
@Deprecated
public interface HHI18nListener {

    /**
     * 语言变更通知
     * @param lang 当前生效语言（en 或 zh_CN，见 {@link HHI18n#getCurrentLanguage()}）
     */
    void onLanguageChanged(String lang);
}
