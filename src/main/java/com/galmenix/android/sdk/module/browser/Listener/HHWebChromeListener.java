package com.galmenix.android.sdk.module.browser.Listener;

/**
 * What HHWebChromeClient reports of the page it shows.
 */
public interface HHWebChromeListener {
    void receiveTitle(String title);

    void onProgress(int progress);

    /**
     * The camera is about to write its photo to filePath.
     */
    void onPreTakePhoto(String filePath);
}
