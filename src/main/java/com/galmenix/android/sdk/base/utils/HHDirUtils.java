package com.galmenix.android.sdk.base.utils;

import android.content.Context;

import java.io.File;

/**
 * The SDK's cache folders: the app's external cache when there is one, else its internal cache.
 * HHFileProvider shares both (res/xml/hh_sdk_file_paths.xml).
 */
public final class HHDirUtils {
    private static final String TEMP = "temp";

    private HHDirUtils() {
    }

    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Path of name inside the temp folder of the cache; the folder is created, the file is not.
     */
    public static String getTempPath(Context context, String name) {
        File dir = new File(getCacheDirectory(context), TEMP);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name).getAbsolutePath();
    }
}
