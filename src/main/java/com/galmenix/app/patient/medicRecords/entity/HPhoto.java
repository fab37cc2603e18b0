/*
 * Serializable media item that wraps a fixed URL and an optional cover URL, and decides whether
 * the item should be treated as a video.
 */
package com.galmenix.app.patient.medicRecords.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class HPhoto implements Serializable {
    private final String mUrl;
    private String mCoverUrl;
    private boolean isVideo  = false;

    public HPhoto(String path) {
        mUrl = path;
    }

    public  HPhoto(String path, String coverUrl) {
        mUrl = path;
        mCoverUrl = coverUrl;
    }

    public void setIsVideo(Boolean bl){
        isVideo = bl;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isVideo() {
        // An item is a video only when the URL is non-empty and at least one of these holds: the
        // URL ends in ".mp4", a cover URL is present, or setIsVideo marked it. For example,
        // "a.jpg" with cover "c.jpg" reports true.
        return !TextUtils.isEmpty(mUrl) && (mUrl.endsWith(".mp4") || !TextUtils.isEmpty(mCoverUrl)|| isVideo);
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }
}
