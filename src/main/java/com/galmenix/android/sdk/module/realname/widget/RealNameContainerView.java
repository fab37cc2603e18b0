/*
 * Builds its two children in code: a notice TextView that starts hidden, then a RealNameView below
 * it. Apart from the notice, the public methods hand the work to that inner form and return what
 * it returns. This includes the red error tip, submit checks and release.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;

/**
 * The real-name form of the app's real-name page: a RealNameView under a yellow notice line.
 * Errors from the server show in the form's own (red) tip.
 */
public class RealNameContainerView extends LinearLayout {
    private final TextView mYellowTip;
    private final RealNameView mRealNameView;

    public RealNameContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mYellowTip = new TextView(context);
        mYellowTip.setBackgroundColor(0xFFFFF7E6);
        mYellowTip.setTextColor(0xFFFA8C16);
        // Converts 12 dp to pixels with the screen density, and the cast drops the fraction. For
        // example, a density of 2.625 gives 31.5, which becomes 31 px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mYellowTip.setPadding(padding, padding, padding, padding);
        // Stays hidden until showYellowTip gives it text. Nothing in this class hides it again.
        mYellowTip.setVisibility(GONE);
        addView(mYellowTip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The inner form gets no attributes, so XML attributes set on the container do not reach
        // it.
        mRealNameView = new RealNameView(context, null);
        addView(mRealNameView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public RealName getRealName() {
        return mRealNameView.getRealName();
    }

    public boolean canSubmit() {
        return mRealNameView.canSubmit();
    }

    /**
     * Fills the form from the member; an AnTai member's name goes straight into the real name.
     */
    public void bindInfo(RxBuy.CheckUser info) {
        // A null member leaves every field of the form as it was.
        if (info == null) return;
        mRealNameView.setPatientName(info.name);
        mRealNameView.setPhoneNum(info.phoneNum);
        if (info.isAnTai()) {
            mRealNameView.hidePatientName();
            // The patient name was already set above. For this kind of member it is hidden, and
            // the same name is used as the real name.
            mRealNameView.setRealNameValue(info.name);
        }
    }

    public void hidePhoneLayout(boolean hide) {
        // Hides or shows the parent of the phone field, so the whole row goes along with the
        // field. When the id is not found, or its parent is not a View, nothing changes.
        View phone = mRealNameView.findViewById(R.id.hh_phone_number);
        if (phone != null && phone.getParent() instanceof View) {
            ((View) phone.getParent()).setVisibility(hide ? GONE : VISIBLE);
        }
    }

    public void sendUI() {
        mRealNameView.sendUI();
    }

    public void showRedTip(String message) {
        mRealNameView.setErrorTips(message);
    }

    public void showYellowTip(String message) {
        mYellowTip.setText(message);
        mYellowTip.setVisibility(VISIBLE);
    }

    public void release() {
        mRealNameView.release();
    }
}
