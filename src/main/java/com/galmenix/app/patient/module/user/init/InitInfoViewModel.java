/*
 * Collects sex and birthday for a new account, registers it, then logs in and loads startup data
 * before opening the main screen. The body arrives from the previous screen in the intent. next
 * validates sex and birthday, initBody copies them into the body, and doSubmit sends it through
 * RegisterDC. On success the returned uuid and token drive the HHDoctor login, whose success
 * registers push and runs InitLoader. Every failure hides progress and shows its message.
 */
package com.galmenix.app.patient.module.user.init;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.main.InitLoader;
import com.galmenix.app.patient.module.push.HHPushManager;
import com.galmenix.app.patient.module.user.data.RegisterDC;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.module.user.viewModel.UserInfoBody;
import com.galmenix.app.patient.uikit.HPViewModel;
import com.galmenix.sdk.uikit.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class InitInfoViewModel extends HPViewModel {

    public final ObservableField<String> mName = new ObservableField<>();
    public final ObservableField<String> mBirthday = new ObservableField<>();
    public final ObservableField<String> mHeight = new ObservableField<>();
    public final ObservableField<String> mWeight = new ObservableField<>();

    private final UserInfoBody mBody;

    public final View.OnClickListener mInitClick = v -> next();

    private RegisterDC mDc;

    /**
     * Uses the serialized body passed under "body" by the previous screen, or a fresh one when
     * there is no intent.
     */
    InitInfoViewModel(Context context, Intent intent) {
        super(context);
        if (intent != null) {
            mBody = (UserInfoBody) intent.getSerializableExtra("body");
        } else {
            mBody = new UserInfoBody();
        }
    }

    private String mSex;

    /**
     * The checks run in order, so a missing sex is reported before a missing birthday and only the
     * first failure is shown. Rapid repeat taps are ignored.
     */
    private void next() {
        if (HHCommonUI.isFastClick()) return;
        if (TextUtils.isEmpty(mSex)) {
            errorTips(R.string.hp_add_member_sex_hint);
            return;
        }

        if (TextUtils.isEmpty(mBirthday.get())) {
            errorTips(R.string.hp_birthday_hint);
            return;
        }
        initBody();
    }

    /**
     * Index 0 means male and any other index means female. The stored value is the localized
     * label, and that label is what goes into the body.
     */
    void onSexCheck(int checkId) {
        if (checkId == 0) {
            mSex = mContext.getString(R.string.hp_user_male);
        } else {
            mSex = mContext.getString(R.string.hp_user_female);
        }
    }

    private void initBody() {
        mBody.mSex = mSex;
        mBody.mBirthday = mBirthday.get();
        doSubmit();
    }

    private void doSubmit() {
        showProgress();
        mDc = new RegisterDC(mContext);
        mDc.register(mBody.getBody(), (success, msg) -> {
            if (success) {
                // A success without parsed data is still treated as a failure, because the uuid
                // and token used below come from that data.
                if (mDc.mData == null) {
                    dismissProgrss();
                    errorTips("数据解析失败");
                    return;
                }
                User user = mBody.createUser();
                user.uuid = mDc.mData.uuid;
                HHDoctor.login(mContext, mDc.mData.userToken, new HHLoginListener() {
                    @Override
                    public void onSuccess() {
                        //注册推送
                        HHPushManager.Companion.get().registerPush(mContext);
                        // The user is marked as new before startup data is loaded.
                        UserCache.isNewUser = true;
                        doInitFromNet();
                    }

                    @Override
                    public void onError(String msg) {
                        dismissProgrss();
                        errorTips(msg);
                    }
                });

                // Runs right after login is started rather than inside its callback, so the user
                // built from the body is cached whether or not login succeeds.
                UserCache.cacheInfo(user, mContext);
            } else {
                dismissProgrss();
                errorTips(msg);
            }
        });
    }

    final void doInitFromNet() {
        // Progress is hidden before either outcome. Success opens the main screen, and failure
        // only shows the message.
        InitLoader loader = new InitLoader(mContext, (success, msg) -> {
            dismissProgrss();
            if (success) {
                HPRoute.main(mContext);
            } else {
                errorTips(msg);
            }
        });
        loader.init();
    }

    public final ObservableBoolean haveBirthday = new ObservableBoolean(false);

    public final View.OnClickListener mDatePicker = v -> showDate();

    /**
     * Opens a year-month-day picker with empty labels that starts in 1985 and allows dates from
     * early 1900 up to the current moment. A pick stores the formatted day and marks the birthday
     * as set.
     */
    private void showDate() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1985, 0, 1);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(mContext,
                (date, v) -> {
                    mBirthday.set(HHDateUtils.formatDay(date));
                    haveBirthday.set(true);
                });
        builder.setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setDate(startDate)
                .setRangDate(selectedDate, endDate)
                .setDecorView(null)
                .build()
                .show();
    }
}
