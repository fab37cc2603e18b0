/*
 * Records the microphone into one AMR-NB file at a time through a single shared recorder. start()
 * first cancels any earlier recording. A daemon timer then ticks every 100 ms and posts a status
 * step through a handler, which reports elapsed time and peak amplitude to the listener. The step
 * counts time by ticks and, at 60 seconds, stops the recorder and calls onComplete. cancel(true)
 * also deletes the file named by the last start(), while stopRecord() keeps it for getVoicePath().
 */
package com.galmenix.app.patient.module.chat.chatkit.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import com.galmenix.app.patient.common.Handlers;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class HPAudioRecorder {
    private static final long TIME_SPLIT = 100;
    /**
     * This is the limit in milliseconds. With TIME_SPLIT ticks, it is reached on the 600th tick,
     * which reports 59900 and then brings the count to 60000.
     */
    private static final long MAX_TIME = 60 * 1000;
    private static HPAudioRecorder mInstance;
    public static HPAudioRecorder createRecorder(Context context){
        synchronized (HPAudioRecorder.class){
            if(mInstance == null){
                mInstance = new HPAudioRecorder(context);
            }
            return mInstance;
        }
    }
    public interface OnAudioRecorderListener {
        void onRecording(long time);
        void onUpdateMic(double amplitude);
        void onComplete();
        void onError(String errMsg);
    }
    private final Handler mHandler;
    private HPAudioRecorder(Context context){
        cancel(false);
        mHandler = Handlers.newHandler(context);
    }

    private MediaRecorder mRecorder;
    private OnAudioRecorderListener mListener;
    private String mPath;
    private Timer mTimer;
    private long mRecordTime;

    public void clear(){
        mListener = null;
    }

    private MediaRecorder initRecorder(){
        MediaRecorder mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        return mRecorder;
    }

    public synchronized void start(String path, OnAudioRecorderListener listener){
        cancel(false);
        mListener = listener;
        mRecordTime = 0;
        try {
            mRecorder = initRecorder();
            // The listener is set before this block, so a failure in setOutputFile, prepare or
            // start reaches its onError. The timer is started only after start() succeeds.
            mRecorder.setOutputFile(path);
            mRecorder.prepare();
            mRecorder.start();
            updateMicStatus();
        } catch (Exception ex) {
            Logger.e("audio error");
            ex.printStackTrace();
            Logger.e(ex.toString());
            if(mListener!=null){
                mListener.onError(ex.toString());
            }
        }
        // mPath is assigned even when starting failed, so getVoicePath and cancel(true) refer to
        // this path either way.
        mPath = path;
    }

    public synchronized void cancel(boolean delete){
        stopRecorder();
        if(delete){
            cancelFile();
        }
        cancelTimer();
    }

    private void cancelFile(){
        if(mPath != null){
            File file = new File(mPath);
            if(file.exists()){
                file.delete();
            }
        }
    }

    private void stopRecorder(){
        // This holds the same class lock as the status step, so a tick cannot read the recorder
        // while it is being stopped and released.
        synchronized (HPAudioRecorder.class){
            try {
                if (mRecorder != null) {
                    mRecorder.stop();
                }
            }catch (Exception ex){

            }
            // A recorder that never started throws on stop; it is released all the same.
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
            }
        }
    }

    private void cancelTimer(){
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void updateMicStatus(){
        cancelTimer();
        mTimer = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mHandler.post(() -> miscStatus());
            }
        };
        mTimer.schedule(task,0, TIME_SPLIT);
    }

    private void miscStatus(){
        synchronized (HPAudioRecorder.class){
            if(mRecorder!=null){
                if(mListener!=null) {
                    // The time reported is the value before this tick is added, so the first tick,
                    // which runs at once, reports 0.
                    mListener.onRecording(mRecordTime);
                    try {
                        // getMaxAmplitude returns the peak sampled since its previous call. An
                        // exception here is only logged, so the tick still advances the count.
                        mListener.onUpdateMic(mRecorder.getMaxAmplitude());
                    } catch (Exception ex) {
                        Logger.e("mRecorder.getMaxAmplitude() error:" + ex.getMessage());
                    }
                }
                mRecordTime += TIME_SPLIT;
                if(mRecordTime >= MAX_TIME){
                    stopRecord();
                    if(mListener!=null){
                        mListener.onComplete();
                    }
                }
            }
        }
    }

    public synchronized void stopRecord(){
        if(mRecorder == null){
            return;
        }
        cancelTimer();
        stopRecorder();
    }

    public synchronized boolean onControlClick() {
        // A live timer means a recording started successfully and has not been stopped. The click
        // then stops it and returns false; otherwise it returns true and changes nothing.
        if(mTimer!=null){
            stopRecord();
            return false;
        }
        return true;
    }

    public String getVoicePath(){
        return mPath;
    }

}
