/*
 * Plays a looping call tone through a media player created from the given RtcEngine. The
 * constructor creates the player and registers this object as its observer. start only opens the
 * URL; playback begins in onPlayerStateChanged once opening completes. stop halts playback, and
 * release unregisters and destroys the player, so release should be the last call on an instance.
 */
package com.galmenix.app.patient.module.agora;

import io.agora.mediaplayer.Constants;
import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.IMediaPlayerObserver;
import io.agora.mediaplayer.data.PlayerUpdatedInfo;
import io.agora.mediaplayer.data.SrcInfo;
import io.agora.rtc2.RtcEngine;

public class SWCallingSound implements IMediaPlayerObserver {

    private static final String URL = "https://cdn.vendor.example/video/001/calling.mp3";
    private final RtcEngine mRtcEngine;

    private IMediaPlayer mMediaPlayer;

    public SWCallingSound(RtcEngine engine) {
        mRtcEngine = engine;
        create();
    }

    private void create() {
        mMediaPlayer = mRtcEngine.createMediaPlayer();
        mMediaPlayer.registerPlayerObserver(this);
    }

    public void start() {
        if (mMediaPlayer != null) {
            // Opens from position 0. The call returns before the media is ready, so nothing is
            // heard until the open-completed callback.
            mMediaPlayer.open(URL, 0);
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.unRegisterPlayerObserver(this);
            mMediaPlayer.destroy();
        }
    }

    /**
     * Loop count -1 repeats the tone until stop is called. play is started here because open is
     * asynchronous.
     */
    @Override
    public void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerError error) {
        if (state == Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setLoopCount(-1);
                mMediaPlayer.play();
            }
        }
    }

    /**
     * The remaining observer callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onPositionChanged(long position) {

    }

    @Override
    public void onPlayerEvent(Constants.MediaPlayerEvent eventCode, long elapsedTime, String message) {

    }

    @Override
    public void onMetaData(Constants.MediaPlayerMetadataType type, byte[] data) {

    }

    @Override
    public void onPlayBufferUpdated(long playCachedBuffer) {

    }

    @Override
    public void onPreloadEvent(String src, Constants.MediaPlayerPreloadEvent event) {

    }

    @Override
    public void onAgoraCDNTokenWillExpire() {

    }

    @Override
    public void onPlayerSrcInfoChanged(SrcInfo from, SrcInfo to) {

    }

    @Override
    public void onPlayerInfoUpdated(PlayerUpdatedInfo info) {

    }

    @Override
    public void onAudioVolumeIndication(int volume) {

    }
}
