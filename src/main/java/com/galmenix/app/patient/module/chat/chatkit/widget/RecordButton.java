/*
 * Turns a TextView into a hold-to-talk button. Pressing checks the microphone permission, shows
 * RecordDialog and starts HPAudioRecorder on the cache record file; dragging outside the button,
 * with vertical slack, switches to the cancel state; releasing cancels, warns that the clip is too
 * short, or stops and sends it through OnAudioSend. isStart gates move and release handling, so a
 * press that failed the permission check ignores the rest of its gesture. The recorder's
 * onRecording callback keeps mRecordTime up to date for the too-short check, and its onComplete
 * also sends and resets.
 */
package com.galmenix.app.patient.module.chat.chatkit.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AppUtils;
import com.galmenix.app.patient.module.chat.chatkit.audio.HPAudioRecorder;
import com.galmenix.app.patient.module.chat.chatkit.audio.HPVoiceCache;
import com.galmenix.app.patient.module.family.widget.OnPermissionListener;
import com.galmenix.app.patient.module.family.widget.PermissionPresent;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

class RecordButton implements View.OnTouchListener {
    /**
     * Vertical slack in pixels above and below the button before a drag counts as cancel; see
     * wantToCancel.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    /**
     * Compared with the last time reported through onRecording; anything below it is discarded as
     * too short.
     */
    private static final long SHORT_TIME = 500;
    private final TextView mVoiceBtn;
    /**
     * Null between presses and set only by ACTION_MOVE, so a release with no movement skips the
     * cancel branch.
     */
    private RecordState mCurrentState;
    private boolean isStart;
    private final RecordDialog mRecordDialog;
    private final HPAudioRecorder mRecorder;
    private long mRecordTime = 0;
    private final OnAudioSend mSend;
    private final Runnable mDismissRunnable;

    RecordButton(TextView voiceBtn, OnAudioSend audioSend) {
        mVoiceBtn = voiceBtn;
        mVoiceBtn.setOnTouchListener(this);
        mVoiceBtn.setText(R.string.btn_text_speak);
        mRecordDialog = new RecordDialog(mVoiceBtn.getContext());
        mDismissRunnable = mRecordDialog::dismiss;
        mRecorder = HPAudioRecorder.createRecorder(mVoiceBtn.getContext());
        mSend = audioSend;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Logger.e("MotionEvent.ACTION_DOWN");
                check();
                break;
            // Only logged; it does not end the recording.
            case MotionEvent.ACTION_BUTTON_RELEASE:
                Logger.e("MotionEvent.ACTION_BUTTON_RELEASE");
                break;
            case MotionEvent.ACTION_UP:
            // A gesture cancelled by the system ends the same way as a release: cancel, short
            // warning or send.
            case MotionEvent.ACTION_CANCEL:
                Logger.e("MotionEvent.ACTION_UP");
                if (isStart) {
                    if (mCurrentState == RecordState.CANCEL) {
                        cancel();
                    } else if (isShort()) {
                        shortTips();
                    } else {
                        send();
                    }
                    // Clears the time, the state and the started flag after each outcome, so the next press
                    // starts fresh.
                    reset();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isStart) break;
                if (wantToCancel(x, y)) {
                    updateState(RecordState.CANCEL);
                } else {
                    updateState(RecordState.RECORDING);
                }
                break;
        }
        // Consuming every event keeps the move and release events of this gesture coming to this
        // listener.
        return true;
    }

    private void reset() {
        mRecordTime = 0;
        isStart = false;
        mCurrentState = null;
        mVoiceBtn.setText(R.string.btn_text_speak);
        mVoiceBtn.setBackgroundResource(R.drawable.hp_input_bg);
    }

    private void check() {
        // Without permission, cancel and reset clear any leftover state before the explanation is
        // shown; the granted action does nothing, so the user has to press again to record.
        if (!AppUtils.PermissionCheck.audio(mVoiceBtn.getContext())) {
            cancel();
            reset();
            PermissionPresent.Companion.show(mVoiceBtn.getContext(), false, true, false, false, new OnPermissionListener() {
                @Override
                public void onNext() {
                    AndPermission.with(mVoiceBtn.getContext())
                                 .runtime()
                                 .permission("android.permission.RECORD_AUDIO")
                                 .onGranted(new Action<List<String>>() {
                                     @Override
                                     public void onAction(List<String> permissions) {

                                     }
                                 }).onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Toast.makeText(mVoiceBtn.getContext(), R.string.hh_permission_audio, Toast.LENGTH_LONG).show();
                        }
                    }).start();
                }
            });
            return;
        }
        startTouch();
    }

    private void startTouch() {
        // Drops a pending dismissal left by a previous too-short warning so it cannot close the
        // new dialog.
        mVoiceBtn.removeCallbacks(mDismissRunnable);
        isStart = true;
        onTouchDown();
        mRecordDialog.show();
        record();
    }

    private void onTouchDown() {
        mVoiceBtn.setText(R.string.btn_text_speak_over);
        mVoiceBtn.setBackgroundResource(R.drawable.hp_btn_voice_press);
    }


    private void updateState(RecordState state) {
        mCurrentState = state;
        mRecordDialog.updateState(state);
        if (mCurrentState == RecordState.CANCEL) {
            mVoiceBtn.setText(R.string.btn_text_speak_cancel);
        } else {
            mVoiceBtn.setText(R.string.btn_text_speak_over);
        }
    }

    private void shortTips() {
        mRecorder.cancel(true);
        mRecordDialog.updateState(RecordState.SHORT);
        // The warning stays up one second, while onTouch calls reset right away, so the state is
        // cleared before the dialog closes.
        mVoiceBtn.postDelayed(mDismissRunnable, 1000);
    }

    private boolean wantToCancel(int x, int y) {
        // With a 300 by 120 button: (150, -50) still records, (150, -51) cancels, (150, 170)
        // records, (150, 171) cancels, and x of -1 or 301 cancels.
        return x < 0 || x > mVoiceBtn.getWidth() || y < -DISTANCE_Y_CANCEL || y > mVoiceBtn.getHeight() + DISTANCE_Y_CANCEL;
    }

    private void record() {
        mRecorder.start(HPVoiceCache.getRecordFile(mVoiceBtn.getContext()), new HPAudioRecorder.OnAudioRecorderListener() {
            @Override
            public void onComplete() {
                // When the recorder reports completion, the clip is sent and the state cleared
                // here as well, apart from any touch event.
                send();
                reset();
            }

            @Override
            public void onError(String msg) {
                // Only a toast is shown; the dialog and recording state stay as they are until
                // release.
                Toast.makeText(mVoiceBtn.getContext(), msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onUpdateMic(double db) {
                mRecordDialog.updateMic(db);
            }

            @Override
            public void onRecording(long time) {
                mRecordTime = time;
            }
        });
    }

    private boolean isShort() {
        return mRecordTime < SHORT_TIME;
    }

    private void cancel() {
        mRecorder.cancel(true);
        mRecordDialog.dismiss();
    }

    private void send() {
        mRecordDialog.dismiss();
        // The dialog closes and recording stops before the path is read, and the time sent is the
        // last one reported through onRecording.
        mRecorder.stopRecord();
        if (mSend != null)
            mSend.send(mRecorder.getVoicePath(), mRecordTime);
    }
}
