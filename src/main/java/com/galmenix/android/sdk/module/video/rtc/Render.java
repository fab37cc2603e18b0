/*
 * Declares how an RTC places its streams in the call screen: the big local and remote frames and
 * their overlays go to initRender, and the column of member tiles goes to initVideoContainer.
 */
package com.galmenix.android.sdk.module.video.rtc;

import android.view.View;
import android.widget.FrameLayout;

import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;

/**
 * Puts an RTC's video streams into the call screen's views.
 */
public interface Render {
    void initRender(FrameLayout bigLocal, FrameLayout bigLocalGoodView, FrameLayout bigRemote, FrameLayout bigRemoteMask);

    void initVideoContainer(VideoContainerView container);

    void showLocal();

    void showRemote(String uid);

    void updateRemote(String uid);

    View createRemoteRender(String uid);

    void showFloatView(boolean isShow);
}
