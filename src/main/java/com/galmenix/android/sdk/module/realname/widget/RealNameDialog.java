/*
 * A bottom dialog that collects real-name details through a RealNameView and submits them. alert
 * builds it, copies the CheckUser info into the view, stores the listeners and shows it. On
 * submit, the view's input is checked and the submit button is locked, then the model is sent with
 * the stored user token through HHNetFetch. A success reports to OnRealNameListener and closes the
 * dialog; an error unlocks the button and shows the message in the view. Every dismiss also
 * releases the view.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;
import com.galmenix.android.sdk.module.video.comment.HHBaseBottomDialog;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

public class RealNameDialog extends HHBaseBottomDialog {
    private Button mSubmitBtn;
    private RealNameView mRealNameView;

    /**
     * The token comes only from bindInfo and is copied onto each submitted model; it stays null if
     * no info was bound.
     */
    private String mUserToken;
    /**
     * Kept so that a listener given before initUI runs can still be attached once the view exists.
     */
    private RealNameView.OnSelectPhotoInRealName mRealNamePhotoListener;
    public OnRealNameListener mListener;

    public RealNameDialog(Context context) {
        super(context);
        setContentView(R.layout.hh_sdk_real_name_dialog_layout);
    }

    @Override
    protected void initUI() {
        mRealNameView = findViewById(R.id.hh_real_name);
        findViewById(R.id.hh_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
            }
        });
        // 触摸时收起软键盘
        View parent = findViewById(R.id.hh_real_name_parent);
        if (parent != null) {
            // Each listener returns true, so it consumes the touch; on ACTION_DOWN it closes the
            // soft keyboard that the view's inputs may have opened.
            parent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        HHUIUtils.closeSoftKeyboard(mRealNameView);
                        Logger.e("parent setOnTouchListener");
                    }
                    return true;
                }
            });
            mRealNameView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        HHUIUtils.closeSoftKeyboard(mRealNameView);
                        Logger.e("mRealNameView setOnTouchListener");
                    }
                    return true;
                }
            });
        }
        mSubmitBtn = findViewById(R.id.hh_submit_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmitClick();
            }
        });
        // Attaches a photo listener that was stored before the view was found.
        if (mRealNamePhotoListener != null) {
            mRealNameView.setOnSelectPhotoListener(mRealNamePhotoListener);
        }
    }

    private void doSubmitClick() {
        if (mRealNameView == null || !mRealNameView.canSubmit()) {
            return;
        }
        // The button is disabled and relabelled before the request, which prevents a second
        // submission; only the error path turns it back on.
        sendBtn();
        mRealNameView.sendUI();
        RealName model = mRealNameView.getRealName();
        model.memberUserToken = mUserToken;
        HHNetFetch.request(getContext(), new RealName.RealNameSubmitConfig(model), new Response.Listener<HHEmptyModel>() {
            @Override
            public void onResponse(HHEmptyModel response) {
                if (mListener != null) {
                    mListener.onSuccess();
                    dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The view is checked again because the response may arrive after dismiss has
                // released it.
                if (mRealNameView != null) {
                    resumeBtn();
                    mRealNameView.setErrorTips(HHNetErrorHelper.getMessage(getContext(), error));
                }
            }
        });
    }

    private void sendBtn() {
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setText(getContext().getString(R.string.hh_submit_btn_doing_text));
    }

    private void resumeBtn() {
        mSubmitBtn.setEnabled(true);
        mSubmitBtn.setText(getContext().getString(R.string.hh_alert_confirm_btn));
    }

    @Override
    public void dismiss() {
        // The dialog is dismissed first and the view released after, for every dismissal: close
        // button, success, or external calls.
        super.dismiss();
        if (mRealNameView != null) {
            mRealNameView.release();
        }
    }

    public void bindInfo(RxBuy.CheckUser info) {
        if (mRealNameView != null && info != null) {
            mRealNameView.setPatientName(info.name);
            mRealNameView.setPhoneNum(info.phoneNum);
            mUserToken = info.userToken;
            // For these users the patient-name field is hidden and the given name is copied
            // straight into the real-name value.
            if (info.isAnTai()) {
                mRealNameView.hidePatientName();
                mRealNameView.setRealNameValue(info.name);
            }
        }
    }

    public void setOnPhotoListener(RealNameView.OnSelectPhotoInRealName listener) {
        mRealNamePhotoListener = listener;
        if (mRealNameView != null) {
            mRealNameView.setOnSelectPhotoListener(listener);
        }
    }

    public RealNameView getRealNameView() {
        return mRealNameView;
    }

    /**
     * Returns null if constructing or showing throws, so callers must check the result. bindInfo
     * runs right after construction and fills the view only if it was already found.
     */
    public static RealNameDialog alert(Context context, RxBuy.CheckUser info, OnRealNameListener listener, RealNameView.OnSelectPhotoInRealName photoListener) {
        try {
            RealNameDialog realNameDialog = new RealNameDialog(context);
            realNameDialog.bindInfo(info);
            realNameDialog.mListener = listener;
            realNameDialog.setOnPhotoListener(photoListener);
            realNameDialog.show();
            return realNameDialog;
        } catch (Exception e) {
            Logger.e("RealNameDialog error:" + e.getMessage());
        }
        return null;
    }

    /**
     * onCancel comes from the close button and onSuccess after a successful submit; neither fires
     * on a failed request.
     */
    public interface OnRealNameListener {
        void onSuccess();

        void onCancel();
    }
}
