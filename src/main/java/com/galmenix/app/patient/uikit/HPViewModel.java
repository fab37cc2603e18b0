/*
 * Data-binding observable base for view models that shows centred toasts and a cancelable loading
 * dialog against the context it is given. The dialog is built lazily by the first showProgress and
 * its reference is cleared by dismissProgrss, so each show after a dismiss builds a new one. Both
 * methods check for a finishing or destroyed activity and log any exception rather than throw it.
 */
package com.galmenix.app.patient.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class HPViewModel extends BaseObservable {
    private QMUITipDialog mHud;
    public Context mContext;
    public OnNext mNext;

    public HPViewModel(Context context) {
        mContext = context;
    }

    public void errorTips(String error) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(error)) return;
        Toast toast = Toast.makeText(mContext, error, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Takes a string resource id instead of text.
     */
    protected void errorTips(int error) {
        Toast toast = Toast.makeText(mContext, error, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void successTips(String tips) {
        Toast toast = Toast.makeText(mContext, tips, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected void showProgress() {
        if(mContext instanceof Activity) {
            Activity a = (Activity) mContext;
            // No dialog is created or shown for an activity that is finishing or destroyed.
            if(a.isFinishing() || a.isDestroyed()) return;
        }
        try {
            if(mHud == null)createHud();;
            mHud.show();
        }catch (Exception e){
            Logger.e(e.toString());
        }
    }

    private void createHud() {
        mHud = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mHud.setCancelable(true);
    }

    public void dismissProgrss() {
        try {
            if(mHud != null && mHud.isShowing()){
                // The dialog's context is unwrapped to reach the activity it was built from, and
                // dismiss happens only while that activity is alive.
                ContextWrapper w = (ContextWrapper) mHud.getContext();
                Context b = w.getBaseContext();
                if(b instanceof Activity) {
                    Activity a = (Activity) b;
                    if(!a.isFinishing() && !a.isDestroyed()){
                        mHud.dismiss();
                    }
                }else {
                    mHud.dismiss();
                }
            }
            // The reference is cleared even if the dialog was not showing or its activity was
            // gone, so the next showProgress builds a fresh dialog.
            mHud = null;
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Where a view model registers for the events it listens to; none by default.
     */
    public void addEvent() {
    }

    /**
     * A single no-argument callback type held in mNext, which this class never invokes itself.
     */
    public interface OnNext {
        void next();
    }
}
