/*
 * execute() starts one background thread that copies the uris in order into cache/hh_copy. It then
 * posts the written paths through a main-looper Handler, so the listener runs on the UI thread.
 * Paths keep the order of the input uris, minus those that failed.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies picked files (content uris, which have no path from Android 10) into the app's cache, off
 * the main thread, and hands the copies' paths to the listener on the main thread. A file that
 * cannot be read is left out.
 */
public class CopyFileTask {
    private final Context mContext;
    private final List<Uri> mUris;
    private final OnCopyResult mListener;

    public CopyFileTask(Context context, List<Uri> uris, OnCopyResult listener) {
        // The application context is kept so that the background thread holds no reference to the
        // calling activity.
        mContext = context.getApplicationContext();
        mUris = uris;
        mListener = listener;
    }

    public void execute() {
        new Thread(() -> {
            List<String> paths = copyAll();
            new Handler(Looper.getMainLooper()).post(() -> {
                // With no listener the copy still runs and its result is dropped.
                if (mListener != null) mListener.onResult(paths);
            });
        }, "hh-copy-file").start();
    }

    private List<String> copyAll() {
        List<String> paths = new ArrayList<>();
        File dir = new File(mContext.getCacheDir(), "hh_copy");
        // If the folder cannot be made, an empty list comes back and no uri is read.
        if (!dir.isDirectory() && !dir.mkdirs()) return paths;
        ContentResolver resolver = mContext.getContentResolver();
        // A null uri list gives an empty result.
        for (int i = 0; mUris != null && i < mUris.size(); i++) {
            Uri uri = mUris.get(i);
            // getType may give null or an unknown type; then the file gets no extension.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            // Example: the uri at i = 2, of type image/jpeg, copied at currentTimeMillis 5000
            // becomes 5000_2.jpg. The index keeps names apart within one run even when the clock
            // has not moved.
            File target = new File(dir, System.currentTimeMillis() + "_" + i
                    + (extension == null ? "" : "." + extension));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
                // The output file already exists at this point; when the resolver gives no stream,
                // the uri is skipped and its empty file stays.
                if (in == null) continue;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // The path is added only once the whole stream has been copied; any exception
                // skips it, and the partly written file stays.
                paths.add(target.getAbsolutePath());
            } catch (Exception e) {
                Logger.e("copy file error:" + e.getMessage());
            }
        }
        return paths;
    }

    public interface OnCopyResult {
        void onResult(List<String> paths);
    }
}
