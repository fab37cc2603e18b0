// Stand-in for DKVideoPlayer: a video view with no player engine; it plays nothing, its play state follows the calls.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {

    public interface OnStateChangeListener {
        /** The screen mode (normal, full screen, small window); it never changes here. */
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;

    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    /**
     * Factory, URL and scale type are only stored: no engine is built and nothing is drawn or
     * scaled.
     */
    private IjkPlayerFactory mPlayerFactory;
    private String mUrl;
    private int mScreenScaleType;
    private int mPlayState = STATE_IDLE;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerFactory(IjkPlayerFactory factory) {
        mPlayerFactory = factory;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.add(listener);
    }

    public int getCurrentPlayState() {
        return mPlayState;
    }

    /**
     * Without a URL the view goes to the error state; otherwise it passes through preparing to
     * playing.
     */
    public void start() {
        if (mPlayState != STATE_IDLE && mPlayState != STATE_ERROR) return;
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        // Both states are reported back to back, with no prepared state between them, and playback
        // never buffers or completes as the library's engine would.
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (mPlayState == STATE_PREPARING || mPlayState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (mPlayState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    public void release() {
        if (mPlayState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        for (OnStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }
}
