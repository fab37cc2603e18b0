/*
 * Runs the phone-number login screen. If the user is already logged in, push is registered and the
 * main screen is opened; otherwise the launching intent may start the phone-number authentication
 * flow. The layout binds a LoginViewModel whose agreement flag follows the protocol checkbox and
 * whose country code comes from the country picker result. The protocol text gets clickable spans
 * for the user and privacy protocols. Phone-auth callbacks and the isFromPhoneAuth flag decide
 * whether back and home reopen authentication or leave the screen.
 */
package com.galmenix.app.patient.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.galmenix.android.sdk.module.protocol.ProtocolLoader;
import com.galmenix.android.uikit.HHBindActivity;
import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AppUtils;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.databinding.ActivityLoginPhoneLayoutBinding;
import com.galmenix.app.patient.module.country.code.CountryCode;
import com.galmenix.app.patient.module.country.code.data.CodeEntity;
import com.galmenix.app.patient.module.push.HHPushManager;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.viewModel.LoginViewModel;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class LoginAct extends HHBindActivity {

    private ActivityLoginPhoneLayoutBinding mBinding;

    /**
     * 是否从授权页跳转过来
     */
    private boolean isFromPhoneAuth = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both checks run before super.onCreate, and the setup below still runs in either branch.
        if (UserCache.isLogin(this)) {
            HHPushManager.Companion.get().registerPush(this);
            HPRoute.main(this);
        } else {
            checkIsForPhoneAuth(getIntent());
        }
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and pans the window rather than resizing it when the
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        disableSwipe();
        ActivityLoginPhoneLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login_phone_layout);
        mViewModel = new LoginViewModel(this);
        binding.setViewModel(mViewModel);
        // The view model learns about agreement only through this listener, so its flag mirrors
        // the checkbox.
        binding.checkProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.agree(isChecked));
        binding.countryLayout.setOnClickListener(v -> CountryCode.INSTANCE.select(this));
        binding.hhLoginProtocol.setMovementMethodDefault();
        binding.hhLoginProtocol.setNeedForceEventToParent(true);
        binding.hhLoginProtocol.setText(generateSp(getString(R.string.hp_login_protocol_str)));
        mBinding = binding;
        initToolbar();
    }

    private void initToolbar() {
        initActionBar(mBinding.toolbar);
        // Read from an intent extra; switching to manual input in the auth flow also sets it to
        // true later.
        isFromPhoneAuth = getIntent().getBooleanExtra("hh.login.from.auth", false);
        Logger.e("isFromPhoneAuth ---->" + isFromPhoneAuth);
        setTitle("");
        // The toolbar starts hidden and becomes visible only through setShowToolbar.
        mBinding.toolbar.setVisibility(View.GONE);
    }

    /**
     * Marks every occurrence of the user-protocol text, then every occurrence of the privacy text,
     * with a touchable span that is coloured normally and inverted while pressed. Example: in
     * "Agree to User Agreement and Privacy Policy" with protocol "User Agreement", indexOf finds
     * 9, so end is 9 + 14 = 23. The next search from 23 finds nothing, which ends the loop.
     */
    private SpannableString generateSp(String text) {
        String protocol = getString(R.string.hp_login_user_protocol);
        String privacy = getString(R.string.hp_login_privacy_protocol);
        SpannableString sp = new SpannableString(text);
        int normalTextColor = ContextCompat.getColor(this, R.color.hp_color);
        int pressedTextColor = ContextCompat.getColor(this, android.R.color.white);
        int normalBgColor = ContextCompat.getColor(this, android.R.color.transparent);
        int pressedBgColor = ContextCompat.getColor(this, R.color.hp_color);
        int start = 0;
        int end = 0;
        while (true) {
            start = text.indexOf(protocol, start);
            if (start > -1) {
                end = start + protocol.length();

                // INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins the span,
                // while text inserted at its end does not.
                sp.setSpan(new QMUITouchableSpan(
                                            normalTextColor,
                                            pressedTextColor,
                                            normalBgColor,
                                            pressedBgColor) {
                                        @Override
                                        public void onSpanClick(View widget) {
                                            onProtocol();
                                        }
                                    },
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Resuming the search at the end of the match keeps the same occurrence from being
                // found again.
                start = end;
            } else {
                break;
            }
        }
        // Reset so that the privacy search scans the whole text again from index 0.
        start = 0;
        end = 0;
        while (true) {
            start = text.indexOf(privacy, start);
            if (start > -1) {
                end = start + privacy.length();
                sp.setSpan(new QMUITouchableSpan(
                                            normalTextColor,
                                            pressedTextColor,
                                            normalBgColor,
                                            pressedBgColor) {
                                        @Override
                                        public void onSpanClick(View widget) {
                                            onPrivacy();
                                        }
                                    },
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                start = end;
            } else {
                break;
            }
        }
        return sp;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance checks the new intent for phone auth and clears any earlier agreement,
        // so the user must tick the protocol box again.
        checkIsForPhoneAuth(intent);
        if (mBinding != null) {
            mBinding.checkProtocol.setChecked(false);
            if (mViewModel != null) {
                mViewModel.agree(false);
            }
        }
    }

    private void onProtocol() {
        ProtocolLoader.userProtocol(this, null, "3001");
    }

    private void onPrivacy() {
        ProtocolLoader.privacy(this, "3001", getString(R.string.hp_user_home_privacy));
    }

    /**
     * A null intent or a missing extra does nothing; exceptions thrown while reading extras are
     * logged, not rethrown.
     */
    private void checkIsForPhoneAuth(Intent intent) {
        try {
            if (intent == null) {
                return;
            }
            boolean isPhoneAuth = intent.getBooleanExtra("hh.phone.auth", false);
            if (isPhoneAuth) {
                doForPhoneAuth();
            }
        } catch (Exception ex) {
            Logger.e("checkIsForPhoneAuth error:" + ex.getLocalizedMessage());
        }
    }

    /**
     * Starts a new authentication each time it is called. Cancelling closes this screen. Switching
     * to manual input shows the toolbar and sets isFromPhoneAuth, so back and home return to
     * authentication.
     */
    private void doForPhoneAuth() {
        PhoneNumberAuth phoneNumberAuth = new PhoneNumberAuth(this, new OnPhoneNumberListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onInputLogin() {

            }

            @Override
            public void onSupportAuth() {

            }

            @Override
            public void onChangeInput() {
                setShowToolbar();
            }

        });
        phoneNumberAuth.forPhoneAuth();
    }

    private void setShowToolbar() {
        try {
            isFromPhoneAuth = true;
            // The catch absorbs a failure here, for example mBinding still being null if the
            // callback arrives before the layout is bound.
            mBinding.toolbar.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Logger.e("setShowToolbar error:" + ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Once the flag is set, back reopens authentication instead of closing this screen.
        if (isFromPhoneAuth) {
            doForPhoneAuth();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful country-picker result that carries data updates the view model; every
        // other result is ignored.
        if (mViewModel == null ||
                resultCode != RESULT_OK ||
                requestCode != CountryCode.REQUEST_CODE ||
                data == null) {
            return;
        }
        // instanceof also rejects null, so the extra is known to be a CodeEntity before the cast.
        if (data.getSerializableExtra("NAME") instanceof CodeEntity) {
            CodeEntity entity = (CodeEntity) data.getSerializableExtra("NAME");
            if (entity != null) {
                // For example, a country_code of 86 is shown as +86; the country name follows the
                // Chinese or the English locale.
                mViewModel.mCountryCode.set("+" + entity.getCountry_code());
                if (AppUtils.isZhCN(this)) {
                    mViewModel.mCountryName.set(entity.getCountry_name_cn());
                } else {
                    mViewModel.mCountryName.set(entity.getCountry_name_en());
                }
                mViewModel.refresh();
                if (mBinding != null) {
                    // The keyboard is opened on the number input 500 ms after the result arrives,
                    // posted through the view's message queue.
                    mBinding.input.postDelayed(() -> HHCommonUI.openSoftKeyboard(mBinding.input), 500);
                }
            }
        }
    }

    /**
     * Assigned in onCreate, and read by the listeners and callbacks above.
     */
    LoginViewModel mViewModel;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button restarts phone auth instead of finishing. Every other item
        // returns false, so it is left unhandled here.
        if (item.getItemId() == android.R.id.home) {
            doForPhoneAuth();
            return true;
        }
        return false;
    }
}
