package com.galmenix.app.patient.common.utils;

import android.content.Context;

import com.galmenix.android.sdk.base.utils.HHDirUtils;

import java.io.File;

/**
 * Named folders inside the app's cache.
 */
public final class HHCacheFile {

    private HHCacheFile() {
    }

    /**
     * The folder's path, ending with a separator so a file name can be appended; the folder is
     * created.
     */
    public static String getCacheDir(Context context, String name) {
        File dir = new File(HHDirUtils.getCacheDirectory(context), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
