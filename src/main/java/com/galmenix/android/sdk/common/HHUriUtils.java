package com.galmenix.android.sdk.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finds the file path behind a file:// or content:// Uri, including the document Uris that the
 * system pickers return for local storage and media.
 */
public final class HHUriUtils {
    private static final HHUriUtils INSTANCE = new HHUriUtils();

    private HHUriUtils() {
    }

    public static HHUriUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The path, or null when the Uri is null or no path can be found for it.
     */
    public String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":", 2);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:DCIM/a.jpg" lies on the shared storage; other volumes have no known root.
                return split.length == 2 && "primary".equalsIgnoreCase(split[0])
                        ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            }
            if ("com.android.providers.media.documents".equals(authority) && split.length == 2) {
                Uri table;
                if ("image".equals(split[0])) {
                    table = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    table = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    table = MediaStore.Files.getContentUri("external");
                }
                return queryData(context, table, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            if (split.length == 2 && "raw".equals(split[0])) {
                return split[1];
            }
        }
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // A provider without a _data column or without read permission has no path to give.
            return null;
        }
        return null;
    }
}
