/*
 * Shows a form for creating or editing a member profile with name, sex, birthday, relation and,
 * for the signed-in user only, a phone number. initData reads an HHUserPro from the "HH.USER"
 * intent extra: when present it fills the fields and the screen edits that user, otherwise the
 * screen adds a new member. Bottom sheets and a date picker set the values through the bind
 * methods, which also set the have* flags that canSubmit checks. Both buttons validate, build the
 * same map in getSubmitBody and send it through one shared HHUpdateController. On success the save
 * listener finishes the screen, and the call listener places a call before finishing.
 */
package com.galmenix.android.sdk.module.member;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.member.data.HHUpdateController;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.uikit.widget.HHEditText;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.uikit.widget.dialog.HHUIBottomSheet;
import com.galmenix.sdk.uikit.pickerview.builder.TimePickerBuilder;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

public class MemberInfoAct extends HHActivity {
    /**
     * Shared by both network listeners: the progress shown before a request is hidden in whichever
     * listener answers it.
     */
    private final HHTips mTips = new HHTips();
    private TextView mSex;
    private TextView mAge;
    private HHEditText mName;

    private HHUserPro mUserInfo;
    private HHUpdateController mDataController;

    // 编辑关系部分
    private View mRelationLayout;
    private View mRelationLine;
    private TextView mRelationText;

    // 手机号部分
    private View mPhoneLayout;
    private View mPhoneLine;
    private HHEditText mPhone;

    // 资料必填
    private boolean haveRelation;
    private boolean haveSex;
    private boolean haveAge;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_member_update_layout;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);
        findViewById(R.id.sex_layout).setOnClickListener(v -> showSex());
        findViewById(R.id.birthday_layout).setOnClickListener(v -> showDatePicker());
        mSex = findViewById(R.id.sex_text);
        mAge = findViewById(R.id.age);
        mName = findViewById(R.id.name_text);
        findViewById(R.id.save_btn).setOnClickListener(v -> doSaveClick());
        findViewById(R.id.call_btn).setOnClickListener(v -> doCallClick());
        // 编辑关系部分
        mRelationLayout = findViewById(R.id.hh_relation_layout);
        mRelationLine = findViewById(R.id.hh_relation_line);
        mRelationText = findViewById(R.id.hh_relation_text);
        // The relation views may be absent from the layout, so every use of them is null-checked.
        if (mRelationLayout != null) {
            mRelationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRelation();
                }
            });
        }
        // 手机号部分
        mPhoneLayout = findViewById(R.id.hh_phone_layout);
        mPhoneLine = findViewById(R.id.hh_phone_line);
        mPhone = findViewById(R.id.hh_phone_text);
    }

    /**
     * 隐藏与主账户的关系
     */
    private void hideRelation() {
        if (mRelationLayout != null) {
            mRelationLayout.setVisibility(View.GONE);
        }
        if (mRelationLine != null) {
            mRelationLine.setVisibility(View.GONE);
        }
    }

    /**
     * 展示关系选取
     */
    private void showRelation() {
        String[] items = getResources().getStringArray(R.array.hh_sdk_relation);
        HHUIBottomSheet.BottomListSheetBuilder builder = new HHUIBottomSheet.BottomListSheetBuilder(this);
        // A cancel entry is added after the relations, so its position equals items.length and the
        // check below drops it; with five relations, cancel sits at position 5.
        if (items != null && items.length > 0) {
            for (String text : items) {
                builder.addItem(text);
            }
        }
        builder.addItem("取消");
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            if (position >= items.length) {
                return;
            }
            String item = items[position];
            // Picking "其他" leaves sex as it was; every other relation overwrites sex before the
            // relation is bound.
            if (!TextUtils.equals(item, "其他")) {
                checkSexAfterRelation(item);
            }
            bindRelation(item);
        }).build().show();
    }

    /**
     * 选择关系后直接设置对应的性别
     */
    private void checkSexAfterRelation(String item) {
        // The result is a binary choice: any relation not listed in the male array binds the other
        // sex.
        String[] items = getResources().getStringArray(R.array.hh_sdk_relation_male);
        boolean isMale = false;
        for (String str : items) {
            if (TextUtils.equals(item, str)) {
                isMale = true;
            }
        }
        if (isMale) {
            bindSex("男");
        } else {
            bindSex("女");
        }
    }

    /**
     * 绑定关系
     */
    private void bindRelation(String relation) {
        // An empty relation is ignored, so a loaded user with no stored relation keeps
        // haveRelation false and must still pick one.
        if (mRelationText != null && !TextUtils.isEmpty(relation)) {
            mRelationText.setText(relation);
            mRelationText.setTextColor(ContextCompat.getColor(this, R.color.hp_black_33));
            haveRelation = true;
        }
    }

    private void showSex() {

        HHUIBottomSheet.BottomListSheetBuilder builder = new HHUIBottomSheet.BottomListSheetBuilder(this);
        builder.addItem("男");
        builder.addItem("女");
        builder.addItem("取消");
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            // Positions 0 and 1 are the two sex options; position 2 is the cancel entry.
            if (position >= 2) {
                return;
            }
            if (position == 0) {
                bindSex("男");
            } else {
                bindSex("女");
            }
        }).build().show();
    }

    private void bindSex(String sex) {
        // Empty input leaves haveSex false, so a loaded user without a stored sex must still
        // choose one.
        if (TextUtils.isEmpty(sex)) {
            return;
        }
        haveSex = true;
        mSex.setText(sex);
        mSex.setTextColor(ContextCompat.getColor(this, R.color.hp_black_33));
    }

    private void showDatePicker() {
        // hide input
        HHUIUtils.closeSoftKeyboard(mName);
        Calendar defaultCal = Calendar.getInstance();
        // Calendar months are zero-based, so (1985, 0, 1) is 1 January 1985; this is only where
        // the wheels start.
        defaultCal.set(1985, 0, 1);
        Calendar minDate = Calendar.getInstance();
        minDate.set(1900, 0, 23);
        // The upper bound is the current moment, so a birthday later than today cannot be picked.
        Calendar maxDate = Calendar.getInstance();
        // time selector
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
            // choose the time
            bindBirthday(HHDateUtils.formatDay(date));
        });
        // The flags show year, month and day and hide hour, minute and second; the picked date
        // goes through HHDateUtils.formatDay before display.
        builder.setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setDate(defaultCal)
                .setRangDate(minDate, maxDate)
                .setDecorView(null);
        builder.build().show();
    }

    private void bindBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return;
        }
        haveAge = true;
        mAge.setText(birthday);
        mAge.setTextColor(ContextCompat.getColor(this, R.color.hp_black_33));
    }

    private void initData() {
        Serializable ser = getIntent().getSerializableExtra("HH.USER");
        if (ser instanceof HHUserPro) {
            mUserInfo = (HHUserPro) ser;
            // This fixed prompt text is not copied into the field, so canSubmit will still demand
            // a real name.
            if (!TextUtils.isEmpty(mUserInfo.name) && !TextUtils.equals(mUserInfo.name, "请完善信息以发起呼叫")) {
                mName.setText(mUserInfo.name);
            }
            // A birthday of 0 counts as unset and leaves haveAge false.
            if (mUserInfo.birthday != 0) {
                bindBirthday(HHDateUtils.formatDay(mUserInfo.birthday));
            }
            bindSex(mUserInfo.sex);
            bindRelation(mUserInfo.relation);
            // 本人才需要
            if (isSelf(mUserInfo)) {
                // 隐藏与主账户的关系
                hideRelation();
                // 显示手机号
                if (mPhoneLayout != null) {
                    mPhoneLayout.setVisibility(View.VISIBLE);
                }
                if (mPhoneLine != null) {
                    mPhoneLine.setVisibility(View.VISIBLE);
                }
                if (mPhone != null) {
                    if (!TextUtils.isEmpty(mUserInfo.phoneNum)) {
                        mPhone.setText(mUserInfo.phoneNum);
                    }

                }
            }
        } else {
            setTitle("添加成员");
        }
    }

    /**
     * Compares the uuid as text with the cached UUID. A null user makes the field access throw,
     * and the catch returns false, so add mode never counts as self.
     */
    private boolean isSelf(HHUserPro user) {
        try {
            return TextUtils.equals(String.valueOf(user.uuid), Caches.getUUID(this));
        } catch (Exception e) {
            Logger.e("isSelf error:" + e.getMessage());
        }
        return false;
    }

    // --------------------------data control----------------------
    private HHUpdateController getController() {
        // Created lazily and then reused, so doCall reads mData from the same instance that ran
        // addMember.
        if (mDataController == null) {
            mDataController = new HHUpdateController(this);
        }
        return mDataController;
    }

    /**
     * On success the screen closes; on failure it stays open with the message, so the user can
     * retry.
     */
    private final HHDataControllerListener mNetListener = (isSuccess, msg) -> {
        mTips.hideProgress(this);
        if (isSuccess) {
            finish();
        } else {
            mTips.errorTips(MemberInfoAct.this, msg);
        }
    };

    private void doSaveClick() {
        if (!canSubmit()) {
            return;
        }
        mTips.showProgress(this);
        // A null mUserInfo means add mode, which calls addMember; otherwise the loaded user is
        // updated.
        if (mUserInfo == null) {
            getController().addMember(getSubmitBody(), mNetListener);
        } else {
            getController().update(getSubmitBody(), mNetListener);
        }
    }

    /**
     * Used only by the call button. It places the call before finishing, so the call starts from
     * this activity's context.
     */
    private final HHDataControllerListener mCallNetListener = (isSuccess, msg) -> {
        mTips.hideProgress(this);
        if (isSuccess) {
            doCall();
            finish();
        } else {
            mTips.errorTips(MemberInfoAct.this, msg);
        }
    };

    private void doCallClick() {
        if (!canSubmit()) {
            return;
        }
        mTips.showProgress(this);
        if (mUserInfo == null) {
            getController().addMember(getSubmitBody(), mCallNetListener);
        } else {
            getController().update(getSubmitBody(), mCallNetListener);
        }
    }

    private void doCall() {
        if (mUserInfo == null) {
            // In add mode there is no user until the add succeeds, so the controller's mData is
            // taken; if that is null, no call is placed.
            mUserInfo = getController().mData;
        }
        if (mUserInfo != null) {
            HHCall.create(this).call(mUserInfo.uuid);
        }
    }

    private HashMap<String, Object> getSubmitBody() {
        HashMap<String, Object> map = new HashMap<>();
        if (mName.getText() != null) {
            map.put("name", mName.getText().toString().trim());
        }
        // Sex and birthday are sent as their displayed text; canSubmit has already ensured that
        // both were set.
        map.put("sex", mSex.getText());
        map.put("birthday", mAge.getText());
        if (mUserInfo != null) {
            // The uuid is sent only when editing, and it tells the server which record update
            // changes.
            map.put("uuid", mUserInfo.uuid);
        }
        // The relation is sent only once one was picked or loaded, so the hidden row never adds an
        // entry for the signed-in user.
        if (haveRelation && mRelationText != null) {
            map.put("relation", mRelationText.getText());
        }
        // 仅本人需要
        if (mPhone != null && !TextUtils.isEmpty(mPhone.getText().toString().trim())) {
            map.put("phoneNum", mPhone.getText().toString().trim());
        }
        return map;
    }

    /**
     * Checks run in a fixed order, and the first failure shows its tip and returns false, so only
     * one message appears per tap.
     */
    private boolean canSubmit() {
        if (TextUtils.isEmpty(mName.getText())) {
            mTips.errorTips(this, "名字不能为空");
            return false;
        }

        // A relation is required only for members other than the signed-in user.
        if (!MemberInfoAct.this.isSelf(mUserInfo) && !haveRelation) {
            mTips.errorTips(this, "请选择关系");
            return false;
        }

        if (!haveSex) {
            mTips.errorTips(this, "请选择性别");
            return false;
        }

        if (!haveAge) {
            mTips.errorTips(this, "请选择生日");
            return false;
        }
        // 需要验证手机号
        if (isSelf(mUserInfo) && mPhone != null) {
            // 已填写，需要校验格式
            if (!TextUtils.isEmpty(mPhone.getText().toString())
                    && mPhone.getText().toString().trim().length() != 11) {
                mTips.errorTips(this, "请填写正确的手机号");
                return false;
            }
        }
        return true;
    }

}
