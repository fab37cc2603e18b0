/*
 * Resolves voice clip locations to local cache files. An http or https URL becomes a file in an
 * audio folder of the app's cache directory, named by HHStringUtils.getSHA1 of the URL, and any
 * other string is returned as is. Recordings get names from the current millisecond time with an
 * .amr extension, and a static in-memory table keeps duration strings by id until clearCache().
 * Paths are built the same way as in HHVoiceCache, but each class keeps its own duration table.
 */
package com.galmenix.app.patient.module.chat.chatkit.audio;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.galmenix.android.sdk.base.utils.HHDirUtils;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;

/**
 * Same contract as HHVoiceCache.
 */
public class HPVoiceCache {
    private final static HashMap<String, String> mCacheVoiceTimes = new HashMap<>();

    public static void addCacheTime(String id, String time){
        mCacheVoiceTimes.put(id, time);
    }

    public static String getCacheTime(String id){
        return mCacheVoiceTimes.get(id);
    }

    private static final String VOICE_DIR = "audio";
    public static String createPath(String url, Context context) {
        if(!isNetUrl(url)){
            return url;
        }
        String dir = getVoiceCacheDir(context);
        String name = HHStringUtils.getSHA1(url);
        Logger.e(url);
        Logger.e(name);
        return dir + File.separator + name;
    }

    public static String getRecordFile(Context context) {
        // Two calls in the same millisecond produce the same name.
        String name = String.valueOf(System.currentTimeMillis());
        return getVoiceCacheDir(context) + File.separator + name + ".amr";
    }

    public static boolean existsFile(String fpath, Context context){
        if(!TextUtils.isEmpty(fpath)){
            if(isNetUrl(fpath)){
                fpath = createPath(fpath, context);
            }
            return new File(fpath).exists();
        }
        return false;
    }

    private static boolean isNetUrl(String url){
        if(!TextUtils.isEmpty(url)){
            // Only http and https prefixes count as remote. Null or empty input is treated as
            // local, so createPath returns it unchanged.
            return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
        }
        return false;
    }

    private static String getVoiceCacheDir(Context context){
        String dir = HHDirUtils.getCacheDirectory(context).getAbsolutePath() + File.separator + VOICE_DIR;
        File file = new File(dir);
        if(!file.exists()){
            file.mkdir();
        }
        return dir;
    }

    public static void clearCache() {
        mCacheVoiceTimes.clear();
    }
}
