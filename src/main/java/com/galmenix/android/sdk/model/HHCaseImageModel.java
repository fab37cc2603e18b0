package com.galmenix.android.sdk.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * One file of a medical record: imageurl is the local path (or remote url), s3key the key the
 * upload returned, ultimemin the time of that upload.
 */
public class HHCaseImageModel implements Serializable {
    public String imageurl;
    public String smallImage;
    public String s3key;
    public String imagedesc;
    public long ultimemin;

    /**
     * Uploaded once the upload has given the file its key.
     */
    public boolean haveUpload() {
        return !TextUtils.isEmpty(s3key);
    }

    /**
     * The thumbnail, or the file itself when there is none.
     */
    public String getSmallUrl() {
        return TextUtils.isEmpty(smallImage) ? imageurl : smallImage;
    }

    public boolean isVideo() {
        if (TextUtils.isEmpty(imageurl)) return false;
        String url = imageurl.toLowerCase(Locale.ROOT);
        return url.endsWith(".mp4") || url.endsWith(".3gp") || url.endsWith(".mov")
                || url.endsWith(".avi") || url.endsWith(".mkv") || url.endsWith(".webm");
    }
}
