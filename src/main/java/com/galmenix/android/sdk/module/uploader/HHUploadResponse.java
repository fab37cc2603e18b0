package com.galmenix.android.sdk.module.uploader;

import java.io.Serializable;

public class HHUploadResponse implements Serializable {
    public String fileUrl;
    /**
     * The server's key of the uploaded file.
     */
    public String file_key;
    public String filePath;
    /**
     * Epoch milliseconds taken when the instance is constructed.
     */
    public long time = System.currentTimeMillis();
}
