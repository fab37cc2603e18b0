/*
 * Shows the member's name and, when a guardian name is present, a second button. Each click
 * reports to one listener whether the verification is for the guardian. loadConfirmData must run
 * before getUserInfo returns anything other than null.
 */
package com.galmenix.android.sdk.module.verify.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;

/**
 * Shows whose face is to be verified and starts the verification, of the member or, for a member
 * with a guardian, of the guardian.
 */
public class FaceConfirmView extends FrameLayout {
    private final TextView mName;
    private final View mGuardian;
    private HHUserPro mUser;
    private OnStartListener mListener;

    public FaceConfirmView(Context context) {
        this(context, null);
    }

    public FaceConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view, so the child lookups below find their views in it.
        inflate(context, R.layout.hh_face_confirm_view, this);
        mName = findViewById(R.id.hh_face_confirm_name);
        mGuardian = findViewById(R.id.hh_face_confirm_guardian);
        // The start button always reports false (the member), and the guardian button reports
        // true.
        findViewById(R.id.hh_face_confirm_start).setOnClickListener(v -> start(false));
        mGuardian.setOnClickListener(v -> start(true));
    }

    public void addOnStartListener(OnStartListener listener) {
        // Holds only one listener, and a new one replaces the old.
        mListener = listener;
    }

    public HHUserPro getUserInfo() {
        return mUser;
    }

    public void loadConfirmData(HHUserPro user) {
        mUser = user;
        mName.setText(user != null ? user.name : null);
        // The guardian button is shown only for a non-empty guardianName; a null user clears the
        // name and hides the button.
        boolean hasGuardian = user != null && user.userExtra != null
                && !TextUtils.isEmpty(user.userExtra.guardianName);
        mGuardian.setVisibility(hasGuardian ? VISIBLE : GONE);
    }

    private void start(boolean isGuardian) {
        // With no listener set, clicks are ignored.
        if (mListener != null) mListener.onStart(isGuardian);
    }

    public interface OnStartListener {
        void onStart(boolean isGuardian);
    }
}
