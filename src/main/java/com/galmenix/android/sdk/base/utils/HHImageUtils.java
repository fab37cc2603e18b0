package com.galmenix.android.sdk.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.galmenix.android.sdk.common.HHUriUtils;

import java.io.ByteArrayOutputStream;

public final class HHImageUtils {

    private HHImageUtils() {
    }

    /**
     * JPEG bytes of the bitmap at full quality; a null bitmap gives null.
     */
    public static byte[] bitmap2byte(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * A new, not yet existing JPEG path in the temp folder, named after the current time.
     */
    public static String createImagePath(Context context) {
        return HHDirUtils.getTempPath(context, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The file path behind a picked image, or null when it cannot be found.
     */
    public static String convertUri(Uri uri, Context context) {
        return HHUriUtils.getInstance().getRealPath(context, uri);
    }
}
