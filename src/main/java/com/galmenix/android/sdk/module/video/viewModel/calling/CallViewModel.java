package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galmenix.android.sdk.R;

/**
 * The content of the call screen while a call is being put through. The user's choices to cancel
 * the call or to change the doctor are asked to confirm and then go to the listener.
 */
public abstract class CallViewModel {
    protected final Context mContext;
    private OnCallViewListener mListener;

    public CallViewModel(Context context) {
        mContext = context;
    }

    public abstract void initBundle(Bundle bundle);

    public abstract void initCallView();

    public abstract View getCallingContent();

    /**
     * The view that shows the doctor's picture, or null when there is none yet.
     */
    public abstract ImageView getDoctorAdView();

    public abstract void updateTips(String tips);

    public abstract void stopUI();

    public abstract void release();

    public void setListener(OnCallViewListener listener) {
        mListener = listener;
    }

    protected void clearListener() {
        mListener = null;
    }

    /**
     * The picture shown while the doctor's photo loads.
     */
    protected int defaultLoading() {
        return R.drawable.hh_video_default_photo;
    }

    protected void canclePop() {
        confirm(R.string.hh_call_cancel_confirm, () -> {
            if (mListener != null) mListener.onCancelCall();
        });
    }

    protected void showChangeDoctorPop() {
        confirm(R.string.hh_call_change_doctor_confirm, () -> {
            if (mListener != null) mListener.onChangeDoctor();
        });
    }

    private void confirm(int message, Runnable onConfirm) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setNegativeButton(R.string.hh_call_confirm_no, null)
                .setPositiveButton(R.string.hh_call_confirm_yes, (dialog, which) -> onConfirm.run())
                .show();
    }

    public interface OnCallViewListener {
        void onCancelCall();

        void onChangeDoctor();
    }
}
