/*
 * Dialog fragment for a single-service offer with a next button and a close button. It uses an
 * untitled window with a transparent background that stays open when the user touches outside it.
 * A caller may set a next listener through the chainable nextClickListener and then show the
 * dialog from an activity. Next runs that listener, if there is one, and then dismisses; close
 * only dismisses.
 */
package com.galmenix.app.patient.module.vip;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galmenix.app.patient.R;

/**
 * @desction : 单次服务的弹窗。
 */

public class VipOnceCallDialog extends DialogFragment {
    public final String TAG = VipOnceCallDialog.class.getSimpleName();

    private View.OnClickListener nextClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style and custom theme set here take effect when onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.hh_vip_once_dialog_style);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window.requestFeature is only allowed before content is added to the window, which is
        // why it is called here and not in onViewCreated.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the window do not dismiss it, so the user has to use one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hh_vip_once_call_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * May stay null, in which case next simply dismisses like close.
     */
    public VipOnceCallDialog nextClickListener(View.OnClickListener listener) {
        this.nextClickListener = listener;
        return this;
    }

    public void show(Activity activity) {
        show(activity.getFragmentManager(), getTag());
    }

    private void initViews(View rootView) {
        rootView.findViewById(R.id.next).setOnClickListener(v -> {
            // The listener runs before dismiss, so it still sees the dialog showing.
            if (null != nextClickListener) {
                nextClickListener.onClick(v);
            }
            getDialog().dismiss();
        });
        rootView.findViewById(R.id.close).setOnClickListener(v -> getDialog().dismiss());
    }
}
