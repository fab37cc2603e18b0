package com.galmenix.android.sdk.uikit.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Tips shown to the user: a loading dialog while work runs, and short success or error notes. In
 * an activity the notes are tip dialogs that close after 1.5 s; with no activity behind the
 * context, toasts. Each instance keeps at most one loading dialog.
 */
public class HHTips {
    private static final long TIP_MS = 1500;
    private QMUITipDialog mProgress;
    private Activity mProgressActivity;

    /**
     * Shows the loading dialog, unless one is already showing or there is no live activity. Back
     * closes it.
     */
    public HHTips showProgress(Context context) {
        Activity activity = liveActivity(context);
        if (activity == null || mProgress != null && mProgress.isShowing()) {
            return this;
        }
        mProgress = new QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mProgress.setCancelable(true);
        mProgress.show();
        mProgressActivity = activity;
        return this;
    }

    public void hideProgress(Context context) {
        if (mProgress != null && mProgress.isShowing() && liveActivity(mProgressActivity) != null) {
            mProgress.dismiss();
        }
        mProgress = null;
        mProgressActivity = null;
    }

    public void errorTips(Context context, String text) {
        tip(context, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    public void errorTips(Context context, int resId) {
        if (context != null) {
            errorTips(context, context.getString(resId));
        }
    }

    public void successTips(Context context, String text) {
        tip(context, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, text);
    }

    public void successTips(Context context, int resId) {
        if (context != null) {
            successTips(context, context.getString(resId));
        }
    }

    /**
     * Empty text shows nothing, and neither does an activity that is finishing.
     */
    private static void tip(Context context, int iconType, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Activity activity = activityOf(context);
        if (activity == null) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (liveActivity(activity) == null) {
            return;
        }
        QMUITipDialog dialog = new QMUITipDialog.Builder(activity)
                .setIconType(iconType)
                .setTipWord(text)
                .create();
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing() && liveActivity(activity) != null) {
                dialog.dismiss();
            }
        }, TIP_MS);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The activity behind context when it can still hold a dialog, else null.
     */
    private static Activity liveActivity(Context context) {
        Activity activity = activityOf(context);
        return activity == null || activity.isFinishing() || activity.isDestroyed() ? null : activity;
    }
}
