package com.galmenix.android.sdk.module.share;

import android.content.Context;

/**
 * The app's own way to open a mini program page that shares a video invitation. The SDK uses it
 * when the app has the class com.hh.share.HHWXMiniShareCard extending this one.
 */
public abstract class HHWXShareMiniCardApi {
    public abstract void onShareToWXMiniProgram(Context context, String programId, String programIdPath);
}
