/*
 * Drives phone login across two steps. The context-only constructor serves phone entry: it
 * validates the number and the agreement, requests an SMS code and opens SmsCodeAct. The intent
 * constructor reads the phone, country code and any prefilled code that smsCode put into the
 * intent; this step checks the code, then either logs in or opens RegisterAct. One SmsDC is
 * created per instance and reused for every request. A one-second timer counts down before a new
 * SMS or voice code may be requested, and release cancels it.
 */
package com.galmenix.app.patient.module.user.viewModel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.sdk.module.protocol.ProtocolLoader;
import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AppUtils;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.utils.PhoneNumber;
import com.galmenix.app.patient.main.InitLoader;
import com.galmenix.app.patient.module.push.HHPushManager;
import com.galmenix.app.patient.module.user.RegisterAct;
import com.galmenix.app.patient.module.user.SmsCodeAct;
import com.galmenix.app.patient.module.user.data.SmsDC;
import com.galmenix.app.patient.uikit.HPViewModel;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Timer;
import java.util.TimerTask;

public class LoginViewModel extends HPViewModel {

    public final ObservableField<String> mCode = new ObservableField<>("");
    public final View.OnClickListener mNextClick = v -> next();
    public final View.OnClickListener mSmsNextClick = v -> onSmsCheckNext();
    public final View.OnClickListener mRetryClick = v -> reGetSmsCode();

    /**
     * These are the extra keys shared by the intents this class builds and reads. smsCode writes
     * PARAM_PHONE and PHONE_CODE, which the intent constructor reads back, while register sends
     * the country code under TIMEZONE.
     */
    public static final String PARAM_PHONE = "phone";
    public static final String TIMEZONE = "timezone";
    public static final String PHONE_CODE = "code";
    /**
     * The countdown ticks every TIME_SPLIT milliseconds down from MAX_RETRY_TIME, so retry is
     * offered after about 60 seconds.
     */
    private static final long TIME_SPLIT = 1000;
    private static final int MAX_RETRY_TIME = 60;
    public static final String CHINA = "+86";

    /**
     * Field initializers run before this body, so mPhone already exists even though it is declared
     * below. Each phone change recomputes whether Next is enabled. Arabic locales switch the
     * default country to +966, and other non-zh-CN locales only rename the default country to
     * "China".
     */
    public LoginViewModel(Context context) {
        super(context);
        mPhone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mNextEnable.set(localPhone());
            }
        });
        if (AppUtils.isAr(context)) {
            mCountryName.set("المملكة العربية السعودية");
            mCountryCode.set("+966");
        } else if (!AppUtils.isZhCN(context)) {
            mCountryName.set("China");
        }
    }

    public LoginViewModel(Context context, Intent intent) {
        super(context);
        if (intent != null) {
            mPhone.set(intent.getStringExtra(PARAM_PHONE));
            mCountryCode.set(intent.getStringExtra("id"));
            updateSmsTips(context);
            // The listener is added before the code is set, so a code prefilled from the intent
            // already enables Next.
            mCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    mNextEnable.set(localCheckCode());
                }
            });
            mCode.set(intent.getStringExtra(PHONE_CODE));
        }
    }

    private Timer mTimer;
    private int mLastTime;
    public final ObservableField<String> mPhone = new ObservableField<>("");
    public final ObservableField<String> mPhoneTips = new ObservableField<>("");
    public final ObservableField<String> mErrorTips = new ObservableField<>("");
    public final ObservableBoolean mShowError = new ObservableBoolean(false);
    public final ObservableBoolean mRetryBtn = new ObservableBoolean(false);
    public final ObservableField<String> mRetryText = new ObservableField<>();
    public final ObservableBoolean mNextEnable = new ObservableBoolean(false);
    public final ObservableField<String> mCountryCode = new ObservableField<>(CHINA);
    public final ObservableField<String> mCountryName = new ObservableField<>("中国");
    public final ObservableBoolean showProtocolTip = new ObservableBoolean(false);
    public final ObservableBoolean mHideVmsBtn = new ObservableBoolean(false);
    public final View.OnClickListener mVmsClick = v -> getVmsCodeConfirm();

    private boolean isAgree = false;

    /**
     * The number is reformatted with formatChina only in zh-CN locales. Any exception is logged
     * and leaves the previous tip in place.
     */
    private void updateSmsTips(Context context) {
        try {
            String tempPhone = mPhone.get();
            if (AppUtils.isZhCN(context)) {
                tempPhone = PhoneNumber.INSTANCE.formatChina(mPhone.get());
            }
            String message = context.getString(R.string.hp_login_sms_code_tips,
                    mCountryCode.get() + " " + tempPhone);
            mPhoneTips.set(message);
        } catch (Exception e) {
            Logger.e("updateSmsTips error:" + e.getMessage());
        }
    }

    /**
     * Unlike the SMS tip, this always formats with formatChina. The message is both shown and
     * returned, and an exception yields an empty string.
     */
    private String updateVmsTips() {
        try {
            String message = mContext.getString(R.string.hp_login_vms_code_tips,
                    mCountryCode.get() + " " + PhoneNumber.INSTANCE.formatChina(mPhone.get()));
            mPhoneTips.set(message);
            return message;
        } catch (Exception e) {
            Logger.e("updateSmsTips error:" + e.getMessage());
            return "";
        }
    }

    /**
     * The order matters: without agreement only the protocol tip is shown, an invalid number then
     * shows an error, and only after both checks pass is the code requested.
     */
    private void next() {
        if (HHCommonUI.isFastClick()) return;
        if (!isAgree) {
            showProtocolTip.set(true);
            return;
        }
        if (!localPhone()) {
            errorTips(R.string.hp_member_phone_error);
            return;
        }
        showProgress();
        getSmsCode();
    }

    public void refresh() {
        mNextEnable.set(localPhone());
    }

    /**
     * Agreeing hides the protocol tip, while disagreeing leaves it as it is. The enabled state of
     * Next depends only on the phone, not on agreement.
     */
    public void agree(boolean isAgree) {
        this.isAgree = isAgree;
        if (isAgree) {
            showProtocolTip.set(false);
        }
        refresh();
    }

    private boolean isChina() {
        return TextUtils.equals(mCountryCode.get(), CHINA);
    }

    /**
     * With +86 the number must be exactly 11 characters, and any other code needs at least 6. So a
     * 5-character number fails everywhere, and a 12-character one fails only for +86.
     */
    private boolean localPhone() {
        String phone = mPhone.get();
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (isChina()) {
            return phone.length() == 11;
        } else {
            return phone.length() >= 6;
        }
    }

    private void onSmsCheckNext() {
        if (HHCommonUI.isFastClick()) return;
        if (!localCheckCode()) {
            setError(mContext.getString(R.string.hp_login_sms_code_hint));
            return;
        }
        checkCode(mCode.get());
    }

    private boolean localCheckCode() {
        // Valid only for exactly 4 characters; null and empty both fail.
        return !(TextUtils.isEmpty(mCode.get()) || mCode.get().length() != 4);
    }

    private void updateRetryText(int lastTime) {
        mRetryText.set(mContext.getString(R.string.hp_sms_retry, String.valueOf(lastTime)));
    }

    /**
     * reset restores 60 and hides retry, and any running timer is cancelled first so two
     * countdowns never overlap. Ticks run on a daemon timer thread. Starting from 60, the text
     * shows 59 down to 1. On the tick that finds 1, the retry button appears, the voice button is
     * shown again and the timer stops.
     */
    public void startTime() {
        reset();
        closeTime();
        mTimer = new Timer(true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mLastTime > 1) {
                    mLastTime--;
                    updateRetryText(mLastTime);
                } else {
                    mRetryBtn.set(true);
                    mRetryText.set(mContext.getString(R.string.hp_sms_retry_text));
                    mHideVmsBtn.set(false);
                    closeTime();
                }
            }
        }, TIME_SPLIT, TIME_SPLIT);
    }

    private void reset() {
        mLastTime = MAX_RETRY_TIME;
        updateRetryText(MAX_RETRY_TIME);
        mRetryBtn.set(false);
    }

    private void closeTime() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The code returned by the SMS request is passed along only when it is present, so the next
     * screen can prefill it.
     */
    private void smsCode() {
        Intent intent = new Intent(mContext, SmsCodeAct.class);
        intent.putExtra(LoginViewModel.PARAM_PHONE, mPhone.get());
        if (getSmsDataController().mData != null && !TextUtils.isEmpty(getSmsDataController().mData.getCode())) {
            intent.putExtra(LoginViewModel.PHONE_CODE, getSmsDataController().mData.getCode());
        }
        intent.putExtra("id", mCountryCode.get());
        mContext.startActivity(intent);
    }

    /**
     * Cancels the countdown. It is called before leaving for registration or the main screen.
     */
    public void release() {
        closeTime();
    }

    /**
     * Stops the countdown before handing the phone and country code to registration.
     */
    private void register() {
        release();
        Intent intent = new Intent(mContext, RegisterAct.class);
        intent.putExtra(PARAM_PHONE, mPhone.get());
        intent.putExtra(TIMEZONE, mCountryCode.get());
        mContext.startActivity(intent);
    }

    /**
     * 获取短信
     */
    private void getSmsCode() {
        // Progress is hidden before either outcome, and success opens the code screen.
        getSmsDataController().getSmsCode(mPhone.get(), mCountryCode.get(), (success, msg) -> {
            dismissProgrss();
            if (!success) {
                errorTips(msg);
            } else {
                smsCode();
            }
        });
    }

    /**
     * 重新获取验证码
     */
    private void reGetSmsCode() {
        showProgress();
        // A resend restarts the countdown and refreshes the SMS tip only after the server accepts
        // the request.
        getSmsDataController().getSmsCode(mPhone.get(), mCountryCode.get(), (success, msg) -> {
            dismissProgrss();
            if (success) {
                startTime();
                updateSmsTips(mContext);
            } else {
                errorTips(msg);
            }
        });
    }

    /**
     * 获取语音弹窗确认
     */
    private void getVmsCodeConfirm() {
        // Asks for confirmation before a voice code is requested. Any failure while building the
        // dialog is only logged.
        try {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle(R.string.hp_vms_alert_title)
                    .setMessage(mContext.getString(R.string.hp_vms_alert_message))
                    .addAction(0, R.string.hh_cancel, 0, (dialog, index) -> dialog.dismiss())
                    .addAction(R.string.hp_vms_get, (dialog, index) -> {
                        dialog.dismiss();
                        getVmsCode();
                    }).create(R.style.DialogTheme2).show();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    private void getVmsCode() {
        showProgress();
        // On success the voice button stays hidden until the countdown ends, and the voice-code
        // tip is shown as a success message.
        getSmsDataController().getVmsCode(mPhone.get(), mCountryCode.get(), (success, msg) -> {
            dismissProgrss();
            if (success) {
                startTime();
                mHideVmsBtn.set(true);
                successTips(updateVmsTips());
            } else {
                errorTips(msg);
            }
        });
    }

    /**
     * 验证验证码
     *
     * @param code ..
     */
    private void checkCode(String code) {
        showProgress();
        // Progress stays visible through login and startup loading on the isHHAccount path, and
        // every other path hides it here. A failed check also reopens the keyboard so the code can
        // be retyped.
        getSmsDataController().check(mPhone.get(), code, mCountryCode.get(), (success, msg) -> {
            if (success) {
                // When isHHAccount is true, the user logs in with the token from the check
                // response; otherwise the flow goes to registration.
                if (getSmsDataController().isHHAccount()) {
                    HHDoctor.login(mContext, getSmsDataController().mData.getUserToken(), new HHLoginListener() {
                        @Override
                        public void onSuccess() {
                            loadUserInfo();
                        }

                        @Override
                        public void onError(String msg) {
                            dismissProgrss();
                            setError(msg);
                        }
                    });
                } else {
                    dismissProgrss();
                    register();
                }
            } else {
                dismissProgrss();
                setError(msg);
                HHCommonUI.showKeyboard(mContext);
            }
        });
    }

    /**
     * The error line is shown only when the message is non-empty, so passing an empty string
     * clears it.
     */
    final void setError(String msg) {
        mErrorTips.set(msg);
        mShowError.set(!TextUtils.isEmpty(msg));
    }

    final void loadUserInfo() {
        doInitUserInfo();
    }

    /**
     * On success the timer is cancelled, the main screen is opened and push is registered. A
     * failure only shows the message.
     */
    private void doInitUserInfo() {
        InitLoader loader = new InitLoader(mContext, (success, msg) -> {
            dismissProgrss();
            if (success) {
                release();
                HPRoute.main(mContext);
                HHPushManager.Companion.get().registerPush(mContext);
            } else {
                errorTips(msg);
            }
        });
        loader.init();
    }

    private SmsDC mSmsDc;

    /**
     * The controller is created lazily and kept, so checkCode reads mData from the same controller
     * that ran the check.
     */
    private SmsDC getSmsDataController() {
        if (mSmsDc == null) {
            mSmsDc = new SmsDC(mContext);
        }
        return mSmsDc;
    }

    private void onProtocol() {
        ProtocolLoader.userProtocol(mContext, null, "3001");
    }

    private void onPrivacy() {
        ProtocolLoader.privacy(mContext, "3001", mContext.getString(R.string.hp_user_home_privacy));
    }
}
