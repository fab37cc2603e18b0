/*
 * Holds the observable tip text, state icon, mic icon and mic-hidden flag for the recording
 * dialog. updateState maps each RecordState to its tip, icon and whether the mic is hidden;
 * updateMic maps a level to one of five mic drawables or a fallback.
 */
package com.galmenix.app.patient.module.chat.chatkit.widget;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.galmenix.app.patient.R;

public class RecordViewModel extends BaseObservable {
    public final ObservableField<String> mTips = new ObservableField<>();
    public final ObservableInt mIcon = new ObservableInt();
    public final ObservableInt mMicIcon = new ObservableInt();
    public final ObservableBoolean isHiddenMic = new ObservableBoolean(false);
    private final Context mContext;

    RecordViewModel(Context context) {
        mContext = context;
        // Starting in RECORDING gives the first shown dialog the recording tip and icon.
        updateState(RecordState.RECORDING);
    }

    void updateState(RecordState state) {
        switch (state) {
            case RECORDING:
                mTips.set(mContext.getString(R.string.hp_audio_record_recording));
                mIcon.set(R.drawable.hp_record_record);
                isHiddenMic.set(false);
                break;
            case CANCEL:
                mTips.set(mContext.getString(R.string.hp_audio_record_cancel));
                mIcon.set(R.drawable.hp_record_cancel);
                isHiddenMic.set(true);
                break;
            case SHORT:
                mTips.set(mContext.getString(R.string.hp_audio_record_short));
                mIcon.set(R.drawable.hp_record_short);
                isHiddenMic.set(true);
                break;
        }
    }

    void updateMic(double db) {
        // The cast truncates toward zero: db 0 gives 1, 16384 gives 3.5 and so 3, 26214.4 gives 5,
        // and 32768 gives 6; values down to about -6553 still give 0.
        int level = (int) ((db / 32768) * 5 + 1);
        int res = R.drawable.hp_record_mic_short;
        switch (level) {
            case 1:
                res = R.drawable.hp_record_mic_short1;
                break;
            case 2:
                res = R.drawable.hp_record_mic_short2;
                break;
            case 3:
                res = R.drawable.hp_record_mic_short3;
                break;
            case 4:
                res = R.drawable.hp_record_mic_short4;
                break;
            case 5:
                res = R.drawable.hp_record_mic_short5;
                break;
            // Covers levels 0 or below and 6 or above, such as db of 32768 or more.
            default:
                res = R.drawable.hp_record_mic_short;
                break;

        }
        mMicIcon.set(res);
    }
}
