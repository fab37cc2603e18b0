/*
 * Builds the recording Dialog on the first show, hosting a RecordView bound to a RecordViewModel,
 * and passes state and mic-level updates to that model. Before the first show, updateState and
 * updateMic do nothing because the model does not exist yet.
 */
package com.galmenix.app.patient.module.chat.chatkit.widget;

import android.app.Dialog;
import android.content.Context;

import com.galmenix.app.patient.R;

class RecordDialog {
    private final Context mContext;
    private Dialog mDialog;
    private RecordViewModel mViewModel;

    RecordDialog(Context context) {
        mContext = context;
    }

    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.hp_audioDialog);
        RecordView recordView = new RecordView(mContext);
        mViewModel = new RecordViewModel(mContext);
        recordView.bindData(mViewModel);
        mDialog.setContentView(recordView);
    }

    void show() {
        if (mDialog == null) {
            initDialog();
        } else {
            // The model keeps the last state, such as CANCEL or SHORT, from the previous press, so
            // later shows reset it; the first show gets RECORDING from the model's constructor.
            updateState(RecordState.RECORDING);
        }
        mDialog.show();
    }

    void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    void updateState(RecordState state) {
        if (mViewModel != null) {
            mViewModel.updateState(state);
        }
    }

    void updateMic(double db) {
        if (mViewModel != null) {
            mViewModel.updateMic(db);
        }
    }
}
