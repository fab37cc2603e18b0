package com.galmenix.android.sdk.module.video.widget.chat;

// PLACEHOLDER: to be written from its callers.
public class ChatVideoView {
}
