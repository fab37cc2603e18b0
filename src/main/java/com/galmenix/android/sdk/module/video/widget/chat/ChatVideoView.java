package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The call screen's video area, which holds the local and remote video views.
 */
public class ChatVideoView extends FrameLayout {
    public ChatVideoView(Context context) {
        super(context);
    }

    public ChatVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
