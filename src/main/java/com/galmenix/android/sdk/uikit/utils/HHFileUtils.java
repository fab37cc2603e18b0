/*
 * Helpers for picked files: a suffix test for video paths, a Uri-to-path lookup through the SDK's
 * Uri helper, and copying Uri content into the temp folder. copyFiles reads each Uri through the
 * context's ContentResolver, names the copy through displayName, and streams the bytes out.
 * displayName asks the provider first and falls back to the Uri's last path segment.
 */
package com.galmenix.android.sdk.uikit.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.utils.HHDirUtils;
import com.galmenix.android.sdk.common.HHUriUtils;
import com.orhanobut.logger.Logger;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HHFileUtils {
    /**
     * These are lowercase because isVideo lowercases the path first. So "CLIP.MOV" matches, but a
     * URL with a query after the suffix does not.
     */
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".webm"};

    private HHFileUtils() {
    }

    /**
     * True when the path or URL ends in a video file suffix, in any case. Null is not a video.
     */
    public static boolean isVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Locale.ROOT keeps case folding the same whatever the device locale.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : VIDEO_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static String getRealFilePath(Context context, Uri uri) {
        return HHUriUtils.getInstance().getRealPath(context, uri);
    }

    /**
     * Copies each Uri's content into the SDK's temp folder, keeping its display name, and returns
     * the new paths in order. A Uri that cannot be read is skipped.
     */
    public static List<String> copyFiles(Context context, List<Uri> uris) {
        List<String> paths = new ArrayList<>();
        if (context == null || uris == null) {
            return paths;
        }
        ContentResolver resolver = context.getContentResolver();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            // The millis and the index keep names apart even within one millisecond: a second Uri
            // named photo.jpg gets <millis>_1_photo.jpg.
            String path = HHDirUtils.getTempPath(context, System.currentTimeMillis() + "_" + i + "_" + displayName(resolver, uri));
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    // A provider that gives no stream skips this Uri, and no path is added for it.
                    continue;
                }
                try (OutputStream out = new FileOutputStream(path)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                paths.add(path);
            } catch (Exception e) {
                Logger.e("copy file error:" + e.getMessage());
            }
        }
        return paths;
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                // Only one column was asked for, so index 0 is the display name. '/' becomes '_'
                // so the name adds no folder level.
                return cursor.getString(0).replace('/', '_');
            }
        } catch (Exception e) {
            Logger.e("file name error:" + e.getMessage());
        }
        // This is used when the query fails or gives no name. With no path segment either, the
        // name is "file".
        String last = uri.getLastPathSegment();
        return TextUtils.isEmpty(last) ? "file" : last.replace('/', '_');
    }
}
