package com.galmenix.android.sdk.module.video.comment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog across the bottom of the screen. Its views are looked up in initUI once it is created;
 * the end listener hears of every dismissal.
 */
public abstract class HHBaseBottomDialog extends Dialog {
    protected View mContentView;
    private HHCommentEndListener mEndListener;

    public HHBaseBottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected abstract void initUI();

    /**
     * Whether a touch outside the dialog closes it.
     */
    protected boolean canTouchDismiss() {
        return false;
    }

    protected void setEndListener(HHCommentEndListener listener) {
        mEndListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(canTouchDismiss());
        initUI();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mEndListener != null) {
            mEndListener.end();
        }
    }
}
