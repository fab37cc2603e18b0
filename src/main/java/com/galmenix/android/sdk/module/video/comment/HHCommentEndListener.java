package com.galmenix.android.sdk.module.video.comment;

// PLACEHOLDER: to be written from its callers.
public interface HHCommentEndListener {
}
