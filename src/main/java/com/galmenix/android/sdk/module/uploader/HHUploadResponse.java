package com.galmenix.android.sdk.module.uploader;

import java.io.Serializable;

public class HHUploadResponse implements Serializable {
    public String fileUrl;
    public String filePath;
    /**
     * Epoch milliseconds taken when the instance is constructed.
     */
    public long time = System.currentTimeMillis();
}
