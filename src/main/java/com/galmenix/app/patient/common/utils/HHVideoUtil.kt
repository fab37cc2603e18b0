/*
 * Reads a video's duration in whole seconds and its frame width and height through
 * MediaMetadataRetriever. An instance opens the source once in its constructor and reuses it for
 * every getter, while the companion functions open, read one value and release a fresh retriever
 * on each call. In both forms a failure while reading or parsing metadata yields 0, but a failure
 * opening the source propagates to the caller.
 */
package com.galmenix.app.patient.common.utils

import android.media.MediaMetadataRetriever

class HHVideoUtil(path: String) {

    /**
     * Public and mutable; the getters use ?. so they return 0 if it has been set to null.
     */
    var mmr: MediaMetadataRetriever? = null

    init {
        mmr = MediaMetadataRetriever()
        // setDataSource throws for an unreadable path, so construction fails instead of producing
        // an instance with no source.
        mmr!!.setDataSource(path)
    }

    fun getDuration(): Int {
        var duration = 0
        try {
            // The value is milliseconds as text; dividing by 1000 truncates, so "2500" becomes 2.
            // A missing key leaves 0.
            var metaData = mmr?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (metaData != null) {
                duration = metaData.toInt()
            }
            duration /= 1000
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return duration
    }

    fun getWidth(): Int {
        var video_width = 0
        try {
            var metaData = mmr?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            if (metaData != null) {
                // Non-numeric metadata makes toInt throw; the catch keeps the default 0.
                video_width = metaData.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return video_width
    }

    fun getHeight(): Int {
        var videoHeight = 0
        try {
            var metaData = mmr?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            if (metaData != null) {
                videoHeight = metaData.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return videoHeight
    }

    companion object {
        fun getVideoDuration(path: String): Int {
            val mmr = MediaMetadataRetriever()
            // If opening fails, the retriever is released before rethrowing, so the caller gets
            // the original exception and the retriever is still freed.
            try {
                mmr.setDataSource(path)
            } catch (e: Exception) {
                mmr.release()
                throw e
            }
            var duration = 0
            try {
                var metaData = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // Same conversion as getDuration: absent metadata gives 0 and milliseconds are
                // truncated to whole seconds.
                duration = metaData?.toInt() ?: 0
                duration /= 1000
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // finally runs on success and after a parse error alike, so each call releases the
                // retriever it created.
                mmr.release()
            }

            return duration
        }

        fun getVideoWidth(path: String): Int {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(path)
            } catch (e: Exception) {
                mmr.release()
                throw e
            }
            var video_width = 0
            try {
                var metaData = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                if (metaData != null) {
                    video_width = metaData.toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mmr.release()
            }

            return video_width
        }

        fun getVideoHeight(path: String): Int {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(path)
            } catch (e: Exception) {
                mmr.release()
                throw e
            }
            var videoHeight = 0
            try {
                var metaData = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                if (metaData != null) {
                    videoHeight = metaData.toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mmr.release()
            }

            return videoHeight
        }
    }
}
