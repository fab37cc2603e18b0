/*
 * Plays one voice clip at a time through a single shared MediaPlayer slot, and reports progress,
 * completion and cancellation to one listener. play() stops whatever was loaded, prepares the new
 * source synchronously and starts it along with a 100 ms daemon timer whose ticks post progress
 * updates through a handler. When a clip ends on its own, the player is released and a short end
 * sound from the raw resources is played. pause() and resume() stop and restart the progress timer
 * along with the player.
 */
package com.galmenix.app.patient.module.chat.chatkit.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.Handlers;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class HHAudioPlayer {
    /**
     * This is the process-wide instance. Only the context passed on the first getInstance call is
     * used to set up audio, load the end sound and build the handler.
     */
    private static HHAudioPlayer mPlayer;

    public static HHAudioPlayer getInstance(Context context) {
        synchronized (HHAudioPlayer.class) {
            if (mPlayer == null) {
                mPlayer = new HHAudioPlayer(context);
            }
        }
        return mPlayer;
    }

    private final Handler mHandler;

    private HHAudioPlayer(Context context) {
        initAudio(context);
        initEndAudio(context);
        mHandler = Handlers.newHandler(context);
    }

    private void initAudio(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // This is applied once when the singleton is built, not for each clip.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);

    }

    private MediaPlayer mediaPlayer;
    private HHAudioListener mListener;
    private MediaPlayer mEndPlayer;
    private String mPath;
    private Timer mTimer;

    public void clear() {
        mListener = null;
    }

    public boolean play(String path, HHAudioListener listener) {
        stop();
        mPath = path;
        // This covers the case where no player was loaded, such as after a failed play. In that
        // case stop() did not reach the old listener, so it still gets cancel() here before it is
        // replaced.
        if (mListener != null) {
            mListener.cancel();
            mListener = null;
        }
        mListener = listener;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        try {
            mediaPlayer.setDataSource(path);
            // prepare() is synchronous. Any exception from setDataSource, prepare or start lands
            // in the catch, which releases the half-built player and returns false.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(mp -> {
                // completion() releases this player and plays the end sound before the listener is
                // told finish().
                completion();
                if (mListener != null) {
                    mListener.finish();
                    mListener = null;
                }
            });
            mediaPlayer.start();
            obserProgress();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return false;
        }
    }

    /**
     * This is synchronized with updatePlayProgress, so a timer tick's check never runs while the
     * player is being released. With nothing loaded, the call only cancels the timer.
     */
    public synchronized void stop() {
        cancelObserTimer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (mListener != null) {
                mListener.cancel();
            }
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        cancelObserTimer();
    }

    public boolean resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            obserProgress();
            return true;
        }
        return false;
    }

    private void completion() {
        stop();
        playEndAudio();
    }

    private void playEndAudio() {
        // mEndPlayer is null when the end sound failed to load in initEndAudio, and then clips end
        // with no extra sound.
        if (mEndPlayer != null) {
            mEndPlayer.start();
        }
    }

    private void initEndAudio(Context context) {
        if (mEndPlayer == null) {
            mEndPlayer = new MediaPlayer();
            mEndPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.playend);
            try {
                mEndPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // Rewinding on completion lets the next start() replay the end sound from the
                // beginning without preparing it again.
                mEndPlayer.setOnCompletionListener(mp -> mEndPlayer.seekTo(0));
                afd.close();
                mEndPlayer.prepare();
            } catch (IOException ex) {
                mEndPlayer = null;
            }
        }
    }

    public String getAudioTime(String path){
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_RING);
        try {
            player.setDataSource(path);
            player.prepare();
            // Milliseconds are converted to seconds with one decimal; for example, 12345 ms
            // becomes 12.345 and is formatted as 12.3 followed by a double-prime mark. The decimal
            // separator follows the default locale. An unreadable source yields an empty string,
            // and the finally block releases the temporary player in every case.
            double time = 1.0 * player.getDuration() / 1000;
            return String.format("%.1f″", time);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }finally {
            player.release();
        }
    }

    public boolean playing(String path) {
        if (mediaPlayer != null) {
            if (TextUtils.equals(path, mPath)) {
                // A matching path that is paused returns false.
                return mediaPlayer.isPlaying();
            }
        }
        return false;
    }

    private boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void obserProgress() {
        cancelObserTimer();
        mTimer = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                updatePlayProgress();
            }
        };
        // The task fires immediately and then every 100 ms on the timer's own daemon thread.
        mTimer.schedule(task,0,100);
    }

    private void cancelObserTimer(){
        if(mTimer!=null){
            mTimer.cancel();
            mTimer = null;
        }
    }

    private synchronized void updatePlayProgress(){
        if(mListener != null && isPlaying()) {
            // The state is checked again inside the posted task because the clip may be paused,
            // stopped or replaced between the post and its run.
            mHandler.post(()-> {
                if(isPlaying() && mListener != null){
                    int currentPos = mediaPlayer.getCurrentPosition();
                    // Percent uses integer division, so 2500 ms into a 10000 ms clip gives 2500 *
                    // 100 / 10000 = 25.
                    mListener.progress(currentPos, currentPos * 100 / mediaPlayer.getDuration());
                }
            });
        }
    }

    public interface HHAudioListener {
        void finish();
        void cancel();
        void progress(int playTime, int percent);
    }
}
