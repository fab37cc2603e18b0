/*
 * Places Agora RTC video into Android views for a call. initRender puts full-size SurfaceViews
 * into the local, large-local and remote frames, and initVideoContainer supplies the container for
 * one FrameVideoView tile per extra remote user, tracked by uid in mVideos. A remote stream is
 * bound by setting a VideoCanvas for its numeric uid and unmuting it, and unbound with a null view
 * and a mute. On TV and sound devices without full-screen video, the main remote view is sized to
 * the stream's aspect ratio over a downloaded background and rendered in fit mode.
 */
package com.galmenix.app.patient.module.agora;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.VideoSetting;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.DeviceType;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.video.rtc.Render;
import com.galmenix.android.sdk.module.video.widget.chat.FrameVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.video.chat.ChangeVideoViewListener;
import com.orhanobut.logger.Logger;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import java.util.HashMap;

public class SWRender implements Render {
    private final Context mContext;
    private final RtcEngine mRtc;
    private SurfaceView mLocal;
    private SurfaceView mRemote;
    private FrameLayout mRemoteParent;
    private SurfaceView mLocalBig;
    /**
     * Tiles for invited remote users, keyed by uid string. Each tile's video frame holds one
     * SurfaceView as its first child, which showInviteRemote reuses.
     */
    private final HashMap<String, FrameVideoView> mVideos = new HashMap<>();
    /**
     * Container for the invite tiles, set by initVideoContainer. While it is null, no tile is
     * added or moved.
     */
    private VideoContainerView mInviteParentLayout;
    /**
     * Supplies video availability and doctor or user info for tiles. updateVideoAvailable calls it
     * whenever a tile exists for the uid, so it must be set first.
     */
    private ChangeVideoViewListener mRtcListener;
    //当前全屏显示 用户标识
    private final String floatAccount = null;

    public SWRender(Context context, RtcEngine engine) {
        mContext = context;
        mRtc = engine;
    }

    public void setChangeViewListener(ChangeVideoViewListener l) {
        mRtcListener = l;
    }

    /**
     * Each non-null frame gets a match-parent SurfaceView inserted at index 0, behind the frame's
     * other children. FrameLayout converts the RelativeLayout params into its own type on addView,
     * which setRemoteAutoSize relies on when it casts mRemote's params.
     */
    @Override
    public void initRender(FrameLayout bigLocal, FrameLayout bigLocalGoodView, FrameLayout bigRemote, FrameLayout bigRemoteMask) {
        if (bigLocal != null) {
            mLocal = new SurfaceView(mContext);
            // Draws the local preview surface above other surfaces, such as the remote one, where
            // they overlap.
            mLocal.setZOrderMediaOverlay(true);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            bigLocal.addView(this.mLocal, 0, params);
        }
        if (bigLocalGoodView != null) {
            mLocalBig = new SurfaceView(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            bigLocalGoodView.addView(this.mLocalBig, 0, params);
        }
        if (bigRemote != null) {
            // Kept so that setRemoteAutoSize and setDoctorBg can reach the remote frame later.
            mRemoteParent = bigRemote;
            mRemote = new SurfaceView(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mRemoteParent.addView(mRemote, 0, params);
        }
    }

    /**
     * Only resizes when initRender was given a remote frame.
     */
    private void initRemoteRender() {
        if (mRemoteParent != null) {
            setRemoteAutoSize();
        }
    }

    /**
     * TV、SOUND 设备在非全屏模式下，按远端画面比例调整显示大小
     */
    public void setRemoteAutoSize() {
        // Until remoteWidth is positive no stream size is known, so the layout is left as it is.
        if (VideoSetting.remoteWidth <= 0)
            return;
        if (remoteIsFidModule() && mRemote != null) {
            setDoctorBg();
            int screenWidth = HHDisplayHelper.getScreenWidth(mContext);
            int screenHeight = HHDisplayHelper.getScreenHeight(mContext);

            // Each ratio is stream size over screen size, and the larger one decides which side
            // fills the screen. For example, a 640x480 stream on a 1920x1080 screen gives 0.333
            // and 0.444, so the height matches the parent and the width becomes 640/0.444 = 1440.
            float driverWithHeightScale = (float) VideoSetting.remoteWidth / (float) screenWidth;
            float driverHeightWithHeightScale = (float) VideoSetting.remoteHeight / (float) screenHeight;
            FrameLayout.LayoutParams remoteParams = (FrameLayout.LayoutParams) mRemote.getLayoutParams();
            remoteParams.gravity = Gravity.CENTER;
            // A stream relatively wider than the screen fills the width, and its height is scaled
            // by the width ratio. For example, 1920x800 on 1920x1080 keeps a height of 800.
            if (driverWithHeightScale > driverHeightWithHeightScale) {
                remoteParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                remoteParams.height = (int) (VideoSetting.remoteHeight / driverWithHeightScale);
            } else {
                remoteParams.width = (int) (VideoSetting.remoteWidth / driverHeightWithHeightScale);
                remoteParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mRemote.setLayoutParams(remoteParams);
        }
    }

    /**
     * True on TV or sound devices when full-screen video is off. It selects auto sizing, the
     * background image and fit render mode.
     */
    private boolean remoteIsFidModule() {
        return (HHConfig.isTV() || HHConfig.getDeviceType() == DeviceType.SOUND) && !HHConfig.enableVideoFullScreen;
    }

    /**
     * Uses the remote-config background when one is present, else a fixed default URL. Exceptions
     * thrown while starting the load are printed and ignored.
     */
    private void setDoctorBg() {
        try {
            if (mRemoteParent == null)
                return;
            String url;
            if (hasDoctorVideoBg()) {
                url = RemoteData.getRemoteData().tvConfig().getDoctorVideoBg();
            } else {
                url = "https://cdn.vendor.example/20220427-142812.png";
            }

            // submit() loads without a target view, so the drawable is applied in the listener.
            // Returning false in both callbacks leaves Glide's own handling in place.
            Glide.with(mContext).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (mRemoteParent == null) {
                        return false;
                    }
                    // Posted so that setBackground runs on the frame's UI thread, since a submit()
                    // load's listener is not bound to that thread.
                    mRemoteParent.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mRemoteParent != null) {
                                mRemoteParent.setBackground(resource);
                            }
                        }
                    });
                    return false;
                }
            }).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks remote data and its TV config with null checks and requires a non-empty background
     * URL.
     */
    private boolean hasDoctorVideoBg() {
        return RemoteData.getRemoteData() != null && RemoteData.getRemoteData().tvConfig() != null
                && !TextUtils.isEmpty(RemoteData.getRemoteData().tvConfig().getDoctorVideoBg());
    }

    /**
     * Unbinds the uid's remote video by setting a canvas with no view, then mutes its stream. An
     * empty or null uid returns early, but a non-numeric uid throws NumberFormatException to the
     * caller.
     */
    public void stopRemoteRender(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        int renderId = Integer.parseInt(uid);
        VideoCanvas canvas = new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, renderId);
        mRtc.setupRemoteVideo(canvas);
        mRtc.muteRemoteVideoStream(renderId, true);
    }

    /**
     * Forgets the tile first, then stops rendering and removes the tile from the container. Errors
     * are logged, not thrown.
     */
    public void closeInviteRemote(String uid) {
        try {
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            FrameVideoView frameVideoView = mVideos.remove(uid);
            stopRemoteRender(uid);
            if (frameVideoView != null) {
                mInviteParentLayout.removeView(frameVideoView);
            }
        } catch (Exception e) {
            Logger.e("closeInviteRemote error:" + e.getMessage());
        }
    }

    /**
     * Reuses the tile's existing SurfaceView and moves the tile to position, or creates a new tile
     * when none exists. It then binds the uid's stream to that surface. A null surface, as when no
     * container is set, skips rendering.
     */
    public void showInviteRemote(String uid, int position) {
        SurfaceView surfaceView = null;
        try {
            FrameVideoView frameVideoView = mVideos.get(uid);
            if (frameVideoView != null && frameVideoView.getVideoFrame() != null
                    && frameVideoView.getVideoFrame().getChildAt(0) != null) {
                surfaceView = (SurfaceView) frameVideoView.getVideoFrame().getChildAt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (surfaceView == null) {
                surfaceView = addTXVideoView(uid, position);
            } else {
                moveVideoView(uid, position);
            }

            if (surfaceView != null) {
                startRemoteRender(uid, surfaceView);
            }
        } catch (Exception e) {
            Logger.e("showInviteRemote error:" + e.getMessage());
        }
    }

    private void startRemoteRender(String uid, SurfaceView surfaceView) {
        startRemoteRender(uid, surfaceView, VideoCanvas.RENDER_MODE_HIDDEN);
    }

    /**
     * Unbinds and mutes the uid first, so every call starts from a detached stream before the new
     * canvas is set and the stream is unmuted. A non-numeric uid is caught and logged here.
     */
    private void startRemoteRender(String uid, SurfaceView surfaceView, int renderMode) {
        if (mRtc == null)
            return;
        if (surfaceView == null)
            return;
        try {
            int renderId = Integer.parseInt(uid);
            stopRemoteRender(uid);
            VideoCanvas canvas = new VideoCanvas(surfaceView, renderMode, renderId);
            mRtc.setupRemoteVideo(canvas);
            mRtc.muteRemoteVideoStream(renderId, false);
            Logger.e("startRemoteRender  user ======" + uid + "login ==== " + Caches.getUUID(mContext));
        } catch (Exception e) {
            Logger.e("startRemoteRender error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Out-of-range positions reset to 0. When the container has other children, 0 becomes 1, so a moved
     * tile never takes the first slot. E.g. 3 children, position 5 becomes 0, then 1.
     */
    public void moveVideoView(String uid, int position) {
        FrameVideoView view = mVideos.get(uid);
        if (view != null && mInviteParentLayout != null) {
            // The count includes this tile, so after the tile is removed the clamped index is at
            // most the child count and addView accepts it.
            int maxChildCount = mInviteParentLayout.getChildCount();
            if (position > maxChildCount - 1) {
                position = 0;
            }
            if (position == 0 && mInviteParentLayout.getChildCount() > 1) {
                position = 1;
            }
            mInviteParentLayout.removeView(view);
            mInviteParentLayout.addView(view, position, HHUIUtils.getVideoParams(mContext));
        } else {
            if (view == null) {
                showInviteRemote(uid, position);
            }
        }
    }

    /**
     * Resizes the main remote view if needed, then binds the uid to it. Fit mode is used on TV or
     * sound devices outside full screen so the whole frame shows in the sized view; hidden
     * (cropping) mode is used otherwise.
     */
    public void initRemote(String uid) {
        try {
            initRemoteRender();
            int renderMode = VideoCanvas.RENDER_MODE_HIDDEN;
            if (remoteIsFidModule())
                renderMode = VideoCanvas.RENDER_MODE_FIT;
            if (mRemote != null)
                startRemoteRender(uid, mRemote, renderMode);
        } catch (Exception e) {
            Logger.e("initRemote render error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Returns null when no container is set. The tile is appended when position is 0 or less,
     * beyond the child count, or the container is empty; otherwise it is inserted at position. For
     * example, with 3 children, position 2 inserts and position 5 appends. The tile starts in
     * audio state.
     */
    private SurfaceView addTXVideoView(String userId, int position) {
        SurfaceView surfaceView = null;
        if (mInviteParentLayout != null) {
            surfaceView = new SurfaceView(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            FrameVideoView frameVideoView = new FrameVideoView(mContext);
            if (position <= 0 || mInviteParentLayout.getChildCount() <= 0 || position > mInviteParentLayout.getChildCount()) {
                mInviteParentLayout.addView(frameVideoView, HHUIUtils.getVideoParams(mContext));
            } else {
                mInviteParentLayout.addView(frameVideoView, position, HHUIUtils.getVideoParams(mContext));
            }
            frameVideoView.getVideoFrame().addView(surfaceView, params);
            mVideos.put(userId, frameVideoView);
            updateVideoAvailable(userId, false);
        }
        return surfaceView;
    }

    //转为语音模式 所有的都切换成语音
    public void updateAll2Audio(boolean audioOnly) {
        // audioOnly true puts every tile in audio state. False lets each tile show video only
        // where the listener reports video available.
        for (String key : mVideos.keySet()) {
            updateVideoAvailable(key, !audioOnly);
        }
    }

    /**
     * A tile shows video only when available is true and the listener agrees. Otherwise it shows
     * the doctor's photo and name, but when user info is found for the uid the photo becomes null
     * and the name empty.
     */
    public void updateVideoAvailable(String uid, boolean available) {
        FrameVideoView frameVideoView = mVideos.get(uid);
        if (frameVideoView != null) {
            if (!available || !mRtcListener.isVideoAvailable(uid)) {
                HHDoctorInfo doctorInfo = mRtcListener.getDoctorInfo(uid);
                HHUserPro userinfo = mRtcListener.getUserInfo(uid);
                String photoUrl = null;
                String name = "";
                if (doctorInfo != null) {
                    photoUrl = doctorInfo.photourl;
                    name = doctorInfo.name;
                }
                if (userinfo != null) {
                    photoUrl = null;
                    name = "";
                }
                frameVideoView.onAudio(photoUrl, name);
            } else {
                frameVideoView.onVideo();
            }
        }
    }

    /**
     * Hides the ScrollView holding the invite container in full screen and shows it otherwise; a
     * different parent type or an unset container is caught. The local preview (uid 0) is then
     * bound to the large view in full screen, else to the small one.
     */
    public void showLocalFullScreen(boolean fullScreen) {
        if (mLocalBig == null) return;
        try {
            ScrollView verticalScrollView = (ScrollView) mInviteParentLayout.getParent();
            verticalScrollView.setVisibility(fullScreen ? View.GONE : View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.e("showLocalFullScreen");
        VideoCanvas canvas = null;
        if (!fullScreen || mLocalBig == null)
            canvas = new VideoCanvas(mLocal, VideoCanvas.RENDER_MODE_HIDDEN, 0);
        else
            canvas = new VideoCanvas(mLocalBig, VideoCanvas.RENDER_MODE_HIDDEN, 0);
        mRtc.setupLocalVideo(canvas);
    }

    /*-----------------------------override block-----------------------------------------------------------------------*/
    @Override
    public void updateRemote(String uid) {
        // Rebinds the main remote view, the same as showRemote.
        initRemote(uid);
    }

    @Override
    public void showFloatView(boolean isShow) {

    }

    @Override
    public void showRemote(String uid) {
        initRemote(uid);
    }

    /**
     * Enables video and starts the camera preview before binding the local canvas. Does nothing
     * until initRender has created mLocal.
     */
    @Override
    public void showLocal() {
        try {
            if (mLocal != null) {
                mRtc.enableVideo();
                mRtc.startPreview();
                VideoCanvas canvas = new VideoCanvas(mLocal, VideoCanvas.RENDER_MODE_HIDDEN, 0);
                mRtc.setupLocalVideo(canvas);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }

    /**
     * A null container leaves the previous one in place.
     */
    @Override
    public void initVideoContainer(VideoContainerView container) {
        if (container != null) {
            mInviteParentLayout = container;
        }
    }

    /**
     * Returns a new SurfaceView bound to the uid in fit mode. It is not tracked in mVideos, so
     * placing it in a layout is up to the caller.
     */
    @Override
    public View createRemoteRender(String uid) {

        SurfaceView surfaceView = new SurfaceView(mContext);
        startRemoteRender(uid, surfaceView, VideoCanvas.RENDER_MODE_FIT);
        return surfaceView;
    }

}
