/*
 * Base for the privacy dialogs: a dialog that is centered, full-width and wrap-height, and that
 * the user cannot dismiss by Back or by touching outside, so it closes only through code. It keeps
 * the text passed in and forwards the user's agree or decline choice to an optional listener.
 * Subclasses fill the view by overriding setupUI, which setContentView calls with the inflated
 * layout.
 */
package com.galmenix.sdk.privacysdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galmenix.sdk.privacysdk.R;

public class HHBaseDialog extends Dialog {
    public interface HHConfirmListener {
        void agree(boolean agree);
    }

    private HHConfirmListener mListener;
    private View mContentView;
    private String mContent;

    public void setListener(HHConfirmListener listener) {
        this.mListener = listener;
    }

    public HHBaseDialog(Context context, String content) {
        super(context, R.style.hh_privacy_dialog);
        this.mContent = content;
        Window window = this.getWindow();
        // The padding and layout settings apply only when a window and its attributes exist.
        if (window != null) {
            if (window.getDecorView() != null) {
                // Clearing the decor padding lets MATCH_PARENT reach the screen edges.
                window.getDecorView().setPadding(0,0,0,0);
            }
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
        }
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated with no parent, so root layout parameters from the XML do not
        // apply.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID,null);
        // Runs before the view is attached to the dialog, so subclasses bind their views here.
        setupUI(mContentView);
        super.setContentView(mContentView);
    }

    /**
     * A no-op hook for subclasses to override.
     */
    public void setupUI(View root) {

    }

    public String getContent(){
        return this.mContent;
    }

    /**
     * Does nothing until setListener has given a listener.
     */
    public void callback(boolean agree) {
        if(mListener != null) {
            mListener.agree(agree);
        }
    }
}
