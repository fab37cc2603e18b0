/*
 * Checks the typed code's form before any request, then asks ActivateDC to activate it while a
 * progress indicator shows. A failure keeps the screen open with the returned message so the user
 * can try again. A success shows the server's tips, marks the home page stale and closes.
 */
package com.galmenix.android.sdk.module.activate;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.activate.data.ActivateDC;
import com.galmenix.android.sdk.module.home.HomeRefresh;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.HHTips;

/**
 * Activates a product with a six-character code; on success the server's tips show and the home
 * page refreshes.
 */
public class ActivateAct extends HHActivity {
    private final HHTips mTips = new HHTips();
    private ActivateDC mDC;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_activate_layout;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.hh_mine_code);
        TextView code = findViewById(R.id.hh_activate_code);
        // The text is read when the button is tapped, and trimmed so that surrounding spaces do
        // not make a valid code fail the check.
        findViewById(R.id.hh_activate_btn).setOnClickListener(v -> doActivate(code.getText().toString().trim()));
    }

    private void doActivate(String code) {
        if (!ActivateDC.isInvitationCode(code)) {
            mTips.errorTips(this, getString(R.string.hh_activate_code_error));
            return;
        }
        // Created on the first well-formed code and reused on later taps, so a malformed code
        // never builds the data controller.
        if (mDC == null) mDC = new ActivateDC(this);
        mTips.showProgress(this);
        mDC.activateCode(code, (success, message) -> {
            // The progress is hidden before either branch, so a failure does not leave it showing.
            mTips.hideProgress(this);
            if (!success) {
                mTips.errorTips(this, message);
                return;
            }
            // If mData is null or has no tips, the generic success text shows instead.
            String tips = mDC.mData != null ? mDC.mData.tips : null;
            mTips.successTips(this, TextUtils.isEmpty(tips) ? getString(R.string.hh_activate_success) : tips);
            // This only sets a static flag; HomeActWeb reads it in onResume and reloads then.
            HomeRefresh.notifyRefresh();
            finish();
        });
    }
}
