package com.galmenix.android.sdk.module.uploader;

/**
 * What HHUploader reports of each file, on the main thread.
 */
public interface HHUploadListener {
    /**
     * response.filePath is the local file, response.fileUrl where it now lives.
     */
    void onSuccess(HHUploadResponse response);

    void onFail(String error, String filePath);

    void onProgress(int progress, String filePath);
}
