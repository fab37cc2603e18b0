/*
 * Bottom sheet shown after an appointment succeeds, showing a callback phone number that the user
 * can save to contacts or copy. All setup happens in setContentView: it sizes the window, binds
 * views, picks the action mode through bindAction, shows the default number and then asks remote
 * config for a replacement. Every exit, whether close button, cancel, acknowledge or the delayed
 * close after a save, goes through finishAndDismiss, which runs once and gives the listener its
 * single onFinished call.
 */
package com.galmenix.android.sdk.uikit.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.module.appoint.HHQueueContactHelper;
import com.galmenix.android.sdk.module.remoteConfig.SdkRuntimeConfigDC;
import com.galmenix.android.sdk.uikit.widget.HHTips;

public class HHAppointSuccessDialog extends Dialog {
    /**
     * Number shown until the remote config supplies a non-blank replacement.
     */
    public static final String DEFAULT_CALLBACK_PHONE = "400-555-0100";

    public interface OnSuccessActionListener {
        void onFinished();
    }

    private TextView phoneView;
    private TextView hintView;
    private TextView actionView;
    private String callbackPhone = DEFAULT_CALLBACK_PHONE;
    /**
     * Makes finishAndDismiss act only on its first call.
     */
    private boolean finished;
    private final HHTips tips = new HHTips();
    /**
     * Main-looper handler that holds the delayed close after a successful contact save.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSuccessActionListener finishListener;
    /**
     * Sheet height as a fraction of screen height; for example, a 2000 px tall screen gives a 1400
     * px sheet.
     */
    private static final float SHEET_HEIGHT_RATIO = 0.7f;

    public HHAppointSuccessDialog(Context context) {
        super(context, R.style.HHUI_BottomDialog);
    }

    public void setOnSuccessActionListener(OnSuccessActionListener listener) {
        this.finishListener = listener;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout must contain success_phone, success_hint and success_action, which are used
        // without null checks; success_close is optional.
        super.setContentView(layoutResID);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            lp.height = (int) (dm.heightPixels * SHEET_HEIGHT_RATIO);
            getWindow().setAttributes(lp);
        }
        phoneView = findViewById(R.id.success_phone);
        hintView = findViewById(R.id.success_hint);
        actionView = findViewById(R.id.success_action);
        View closeView = findViewById(R.id.success_close);
        if (closeView != null) {
            closeView.setOnClickListener(v -> finishAndDismiss());
        }
        bindAction();
        // The default number shows at once; loadCallbackPhone may replace it when config answers.
        phoneView.setText(getContext().getString(R.string.hh_queue_callback_phone_fmt, callbackPhone));
        loadCallbackPhone();
        setCanceledOnTouchOutside(true);
        // Back presses and outside taps cancel, and cancel is routed to finishAndDismiss so the
        // listener still fires.
        setOnCancelListener(dialog -> finishAndDismiss());
    }

    private void loadCallbackPhone() {
        final SdkRuntimeConfigDC config = new SdkRuntimeConfigDC(getContext());
        config.getConfig("app_wmp_400", new HHDataControllerListener() {
            @Override
            public void onResult(boolean isSuccess, String s) {
                // Failure, a missing item or an empty value keeps the current number.
                if (!isSuccess || config.asItem() == null || TextUtils.isEmpty(config.asItem().itemValue)) {
                    return;
                }
                // The value is trimmed, so a whitespace-only value is also ignored.
                String phone = config.asItem().itemValue.trim();
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                callbackPhone = phone;
                if (phoneView != null) {
                    phoneView.setText(getContext().getString(R.string.hh_queue_callback_phone_fmt, callbackPhone));
                }
            }
        });
    }

    private void bindAction() {
        Context context = getContext();
        // There are three modes. If the contact is already saved, the hint is hidden and a single
        // acknowledge button closes the sheet. If saving is unsupported, copy mode is used.
        // Otherwise a hint and a save-contact button are shown.
        if (HHQueueContactHelper.isSaved(context)) {
            hintView.setVisibility(View.GONE);
            actionView.setText(R.string.hh_queue_i_know);
            actionView.setOnClickListener(v -> finishAndDismiss());
        } else if (!HHQueueContactHelper.isSaveContactSupported(context)) {
            showCopyMode();
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.hh_queue_appoint_success_hint);
            actionView.setText(R.string.hh_queue_save_contact);
            actionView.setOnClickListener(v -> saveContact());
        }
    }

    /**
     * Fallback mode, also used when a save cannot start or reports failure.
     */
    private void showCopyMode() {
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(R.string.hh_queue_copy_phone_hint);
        actionView.setText(R.string.hh_queue_copy_phone);
        actionView.setOnClickListener(v -> copyPhone());
    }

    private void saveContact() {
        // Launching the contact editor needs an Activity; without one the sheet switches to copy
        // mode.
        Activity activity = HHQueueContactHelper.asActivity(getContext());
        if (activity == null) {
            showCopyMode();
            return;
        }
        // On SUCCESS a tip shows and the sheet closes after 2 s; FAILED switches to copy mode; any
        // other result leaves the sheet as it is.
        boolean opened = HHQueueContactHelper.launchInsertContact(activity, callbackPhone,
                result -> {
                    if (result == HHQueueContactHelper.SaveContactResult.SUCCESS) {
                        tips.successTips(getContext(), R.string.hh_queue_save_ok);
                        handler.postDelayed(this::finishAndDismiss, 2000L);
                    } else if (result == HHQueueContactHelper.SaveContactResult.FAILED) {
                        showCopyMode();
                    }
                });
        // When the launch reports that nothing opened, the user can still copy the number.
        if (!opened) {
            showCopyMode();
        }
    }

    private void copyPhone() {
        // Copying shows a tip but leaves the sheet open until the user closes it.
        HHQueueContactHelper.copyPhone(getContext(), callbackPhone);
        tips.successTips(getContext(), R.string.hh_queue_copied);
    }

    private void finishAndDismiss() {
        if (finished) {
            return;
        }
        finished = true;
        // Drops a pending delayed close so it cannot run after this finish.
        handler.removeCallbacksAndMessages(null);
        // dismiss is skipped when the dialog is no longer showing.
        if (isShowing()) {
            dismiss();
        }
        if (finishListener != null) {
            // The reference is cleared before the call, so the dialog holds no listener
            // afterwards.
            OnSuccessActionListener listener = finishListener;
            finishListener = null;
            listener.onFinished();
        }
    }
}
