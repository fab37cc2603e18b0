package com.galmenix.android.sdk.module.video.comment;

/**
 * Hears that a bottom dialog has gone.
 */
public interface HHCommentEndListener {
    void end();
}
