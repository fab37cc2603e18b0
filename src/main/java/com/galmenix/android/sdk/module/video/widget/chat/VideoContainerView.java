package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The column of small video tiles of the other members; it sits in a ScrollView.
 */
public class VideoContainerView extends LinearLayout {
    public VideoContainerView(Context context) {
        this(context, null);
    }

    public VideoContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
