package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galmenix.android.sdk.R;

/**
 * One member's small video tile: the video frame, or, while the member has no video, the
 * member's photo and name in its place.
 */
public class FrameVideoView extends FrameLayout {
    private final FrameLayout mVideoFrame;
    private final View mAudioLayout;
    private final ImageView mPhoto;
    private final TextView mName;

    public FrameVideoView(Context context) {
        super(context);
        inflate(context, R.layout.hh_frame_video_view, this);
        mVideoFrame = findViewById(R.id.hh_video_frame);
        mAudioLayout = findViewById(R.id.hh_video_audio_layout);
        mPhoto = findViewById(R.id.hh_video_audio_photo);
        mName = findViewById(R.id.hh_video_audio_name);
    }

    /**
     * The frame the member's video view goes into.
     */
    public FrameLayout getVideoFrame() {
        return mVideoFrame;
    }

    public void onVideo() {
        mAudioLayout.setVisibility(GONE);
        mVideoFrame.setVisibility(VISIBLE);
    }

    /**
     * Shows the photo and name instead of the video; without a photo the default one shows.
     */
    public void onAudio(String photoUrl, String name) {
        mVideoFrame.setVisibility(INVISIBLE);
        mAudioLayout.setVisibility(VISIBLE);
        mName.setText(name);
        if (TextUtils.isEmpty(photoUrl)) {
            mPhoto.setImageResource(R.drawable.hh_video_default_photo);
        } else {
            Glide.with(getContext()).load(photoUrl).placeholder(R.drawable.hh_video_default_photo).into(mPhoto);
        }
    }
}
