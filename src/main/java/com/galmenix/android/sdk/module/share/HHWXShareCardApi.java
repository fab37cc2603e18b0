package com.galmenix.android.sdk.module.share;

import android.content.Context;

/**
 * The app's own way to share a video invitation as a WeChat mini program card. The SDK uses it
 * when the app has the class com.hh.share.HHWXShareCard extending this one.
 */
public abstract class HHWXShareCardApi {
    public abstract void onShareToWXMiniProgram(Context context, String path, String title, String img, String wxAppId);
}
