/*
 * Backs the screen for adding a new family member or editing an existing one, exposing observable
 * fields and click listeners for data binding. The constructor reads intent extras and, when a
 * User is passed, switches to edit mode, fills the form and asynchronously loads extended card and
 * login data. A save tap validates the form with checkData, then either creates the member
 * (addMember) or updates it (updateMember). Both then submit sub-account settings only when they
 * changed, build a User from the form and finish the activity through submitSuccess. A separate
 * call path starts a call after the member is saved: it asks for camera, microphone and location
 * permissions, places the call and reports a location before finishing. Initial account flag,
 * extended login name and the member token are kept as state, and these decide which requests each
 * save sends.
 */
package com.galmenix.app.patient.module.family.viewModel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.common.collect.Lists;
import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.android.sdk.log.PointManager;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AppUtils;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.config.RelationConfig;
import com.galmenix.app.patient.common.utils.PermissionRecord;
import com.galmenix.app.patient.common.utils.TimeUtils;
import com.galmenix.app.patient.common.utils.ToastUtil;
import com.galmenix.app.patient.module.family.data.AddMemberWebDC;
import com.galmenix.app.patient.module.family.data.UpdateMemberAccountDC;
import com.galmenix.app.patient.module.family.data.UpdateUserWebDC;
import com.galmenix.app.patient.module.family.data.UserInfoExtDC;
import com.galmenix.app.patient.module.family.widget.PermissionPresent;
import com.galmenix.app.patient.module.map.OnCityCheckTX;
import com.galmenix.app.patient.module.map.TencentMapHelper;
import com.galmenix.app.patient.module.rts.viewmodel.RtsMessageVM;
import com.galmenix.app.patient.module.user.data.Location;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.module.user.viewModel.UserInfoBody;
import com.galmenix.app.patient.uikit.AgePickerBuilder;
import com.galmenix.app.patient.uikit.AgePickerView;
import com.galmenix.app.patient.uikit.HPViewModel;
import com.galmenix.app.patient.uikit.widget.qmExtension.BottomListBuilder;
import com.orhanobut.logger.Logger;
import com.tencent.map.geolocation.TencentLocation;
import com.yanzhenjie.permission.AndPermission;

import java.util.Date;
import java.util.List;

/**
 * The context passed to the constructor is an Activity; activity() casts it back to finish the
 * screen and set its result.
 */
public class AddMember extends HPViewModel {
    /**
     * Formatted birthday sent to the server; set only from a nonzero stored birthday or from the
     * picker, otherwise it stays null.
     */
    private String birthDay;
    /**
     * Login name loaded for a member who was already an account; loginPhoneForSubmit compares
     * against it to detect an unchanged phone.
     */
    private String extLoginName;

    //UI
    public final ObservableField<String> mName = new ObservableField<>();
    /**
     * Age, relation and sex start out holding their hint strings, and checkData treats "still
     * equal to the hint" as "not chosen yet".
     */
    public final ObservableField<String> mAge = new ObservableField<>();
    public final ObservableField<String> mRelation = new ObservableField<>();
    public final ObservableField<String> mSex = new ObservableField<>();
    public final ObservableField<String> mPhone = new ObservableField<>();
    /**
     * mPhoneNum is the member's own phone number and is submitted only when editing oneself;
     * mPhone is the sub-account login name.
     */
    public final ObservableField<String> mPhoneNum = new ObservableField<>();
    /**
     * mAddClick and mSaveClick both end in onlyAdd and differ only in the tracking action they
     * log.
     */
    public final View.OnClickListener mAddClick = view -> onAdd();
    public final View.OnClickListener mSaveClick = view -> onSave();
    public final View.OnClickListener mRelationClick = view -> onRelation();
    public final View.OnClickListener mSexClick = view -> onSexSelect();
    public final View.OnClickListener mDatePicker = view -> showDatePicker();
    /**
     * Set from the "hh.add.member.account" extra, or from the edited user's isAccount when that
     * extra is false.
     */
    public final ObservableBoolean showSubAccount = new ObservableBoolean(false);
    /**
     * These state flags stay true until a value is chosen or loaded, and are cleared whenever the
     * matching field gets a real value.
     */
    public final ObservableBoolean mAgeState = new ObservableBoolean(true);
    public final ObservableBoolean mRelationState = new ObservableBoolean(true);
    public final ObservableBoolean mSexState = new ObservableBoolean(true);
    public final ObservableBoolean mShowCall = new ObservableBoolean(false);
    /**
     * Forced to false in the constructor, then taken from the edited user; when true for another
     * member, updateMember sends only account settings.
     */
    public final ObservableBoolean mAuth = new ObservableBoolean(true);
    public final ObservableField<String> mIdCard = new ObservableField<>();
    public final ObservableField<String> mRealNameType = new ObservableField<>();

    /**
     * Holds the uuid and token of the edited member from initForEdit, plus the validated form
     * values copied in by checkData.
     */
    private final UserInfoBody mBody = new UserInfoBody();
    public boolean isFromEdit = false;
    private boolean updateAccountState = false;
    /**
     * The member's isAccount value at load time, used as the baseline to decide whether the
     * account request must be sent.
     */
    public boolean initAccountState = false;

    public boolean isEditSelf = false;
    public boolean isAccountLogin = false;

    /**
     * Kept in a field so the selection-change listener, which is created before build() returns,
     * can update the picker title.
     */
    private AgePickerView pvTime = null;

    /**
     * Reads the optional scene and account flag extras, then enters edit mode only if the "data"
     * extra is a User.
     */
    public AddMember(Activity context, Intent intent) {
        super(context);
        mAge.set(context.getString(R.string.hp_add_member_birthday_hint));
        mRelation.set(context.getString(R.string.hp_add_member_relation_hint));
        mSex.set(context.getString(R.string.hp_add_member_sex_hint));
        mAuth.set(false);

        if (intent != null) {
            mScene = intent.getStringExtra("scene");
            showSubAccount.set(intent.getBooleanExtra("hh.add.member.account", false));
        }
        // instanceof is false for a null extra or any other type, so a new-member screen skips
        // initForEdit.
        if (intent != null && intent.getSerializableExtra("data") instanceof User) {
            User data = (User) intent.getSerializableExtra("data");
            if (data != null) {
                initForEdit(data);
            }
        }
    }

    /**
     * Fills the form from an existing member, locks the relation and records the baseline account
     * state and token for later saves.
     */
    private void initForEdit(User data) {
        mEditingUser = data;
        User user = UserCache.getUserInfo(mContext);
        if(user != null) {
            // Compares the member with the logged-in user; isAccountLogin holds only when editing
            // oneself and that user is an account.
            isEditSelf = data.uuid == user.uuid;
            isAccountLogin = isEditSelf && data.isAccount;
        }
        mName.set(data.name);
        mRealNameType.set(data.cardTypeDesc);
        if (isAccountLogin) {
            mRelation.set(mContext.getString(R.string.hh_relation_default_self));
        } else {
            mRelation.set(RealNameHelper.getRelation(mContext, data.relation, data.pid));
        }
        mRelationState.set(false);
        // A birthday of 0 is treated as unknown, so the age keeps its hint and the user must pick
        // a date before saving.
        if (data.birthday != 0) {
            mAge.set(TimeUtils.getAgeStrByBirthday(data.birthday));
            birthDay = HHDateUtils.formatDay(data.birthday);
            mAgeState.set(false);
        }
        if (!TextUtils.isEmpty(data.sex)) {
            mSex.set(data.sex);
            mSexState.set(false);
        }
        isFromEdit = true;
        // A true intent extra takes precedence; otherwise the stored isAccount flag decides
        // whether the account section shows.
        if (!showSubAccount.get()) {
            showSubAccount.set(data.isAccount);
        }

        mPhoneNum.set(data.phoneNum);

        initAccountState = data.isAccount;

        mBody.uuid = data.uuid;
        mBody.userToken = data.userToken;

        mAuth.set(data.auth);
        if (data.auth) {
            mIdCard.set(data.hidCardInfo);
        }
        // Runs asynchronously, so card type, id card and login name may replace the values set
        // above after the form is shown.
        loadUserInfoExt(data.userToken);
    }

    private void loadUserInfoExt(String token) {
        // Without a token there is nothing to query, and the values from the passed User remain.
        if (TextUtils.isEmpty(token)) return;
        UserInfoExtDC dc = new UserInfoExtDC(mContext);
        dc.fetch(token, (isSuccess, msg) -> {
            if (!isSuccess || null == dc.mData) {
                return;
            }

            if (!TextUtils.isEmpty(dc.mData.cardTypeName)) {
                mRealNameType.set(dc.mData.cardTypeName);
            }
            if (!TextUtils.isEmpty(dc.mData.cardInfo)) {
                mIdCard.set(dc.mData.cardInfo);
            }
            // The login name is adopted only for members who were accounts at load time, and it
            // also becomes the baseline for loginPhoneForSubmit.
            if (initAccountState && !TextUtils.isEmpty(dc.mData.loginname)) {
                extLoginName = dc.mData.loginname;
                mPhone.set(extLoginName);
            }

        });
    }

    /**
     * Builds a run of num asterisks, for example 3 gives "***"; zero or a negative count gives an
     * empty builder.
     */
    private StringBuilder getMissStr(int num) {
        StringBuilder builder = new StringBuilder();
        for (int a = 0; a < num; a++) {
            builder.append("*");
        }
        return builder;
    }

    /**
     * 时间选择
     */
    private void showDatePicker() {
        // Hides the soft keyboard first so it does not cover the picker.
        HHCommonUI.closeSoftKeyboard(mContext);

        //初始定位
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        // Calendar months are zero-based, so the wheel starts at 1 January 1985.
        startDate.set(1985, 0, 1);
        //时间范围
        java.util.Calendar rangDate = java.util.Calendar.getInstance();
        // Selectable dates run from 23 January 1900 up to the current moment held by endDate, so
        // future dates cannot be picked.
        rangDate.set(1900, 0, 23);
        java.util.Calendar endDate = java.util.Calendar.getInstance();

        // On confirm, stores both the displayed age string and the formatted birthday, and clears
        // the age state flag.
        pvTime = new AgePickerBuilder(mContext, (date, v) -> { //选中事件回调
            mAge.set(TimeUtils.getAgeStrByBirthday(date.getTime()));
            birthDay = HHDateUtils.formatDay(date.getTime());
            mAgeState.set(false);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setDate(startDate)
                .setRangDate(rangDate, endDate)
                .setCancelColor(mContext.getResources().getColor(R.color.hh_black_646464))
                .setTitleSize(16)
                .setTimeSelectChangeListener(date -> {
                    // The listener may fire before build() has returned and pvTime is assigned,
                    // hence the null check.
                    if (pvTime != null)
                        pvTime.setTitleText(getAgeTitle(date));
                })
                .setDecorView(null)
                .build();
        // Sets the title for the starting date before the user moves any wheel.
        pvTime.setTitleText(getAgeTitle(startDate.getTime()));
        pvTime.show();
    }

    private String getAgeTitle(Date date) {
        // Fills the age-title resource with the age string computed from the given date's
        // millisecond value.
        return String.format(mContext.getString(R.string.hh_add_member_age_title), TimeUtils.getAgeStrByBirthday(date.getTime()));
    }

    private void onAdd() {
        PointManager.addAction(mContext, "add_member_from_call_only_save", null);
        onlyAdd();
    }

    private void onSave() {
        PointManager.addAction(mContext, "add_member_save", null);
        onlyAdd();
    }

    private void onlyAdd() {
        // isFastClick drops repeated taps, and validation runs before the progress dialog so a
        // rejected form shows no spinner.
        if (HHCommonUI.isFastClick()) return;
        if (!checkData()) return;

        showProgress();
        if (isFromEdit) {
            doUpdate();
        } else {
            doAdd();
        }
    }

    /**
     * Creates the member, then closes the progress dialog and continues into the permission and
     * call flow with the new token.
     */
    private void doAddAndCall() {
        addMember(token -> {
            dismissProgrss();
            doStartCall(token);
        });
    }

    /**
     * When editing oneself, the cached logged-in user is refreshed from the form before the call
     * starts.
     */
    private void doUpdateAndCall() {
        updateMember(token -> {
            dismissProgrss();
            if (isEditSelf) {
                User user = buildUser(token);
                UserCache.updateUser(mContext, user);
            }
            doStartCall(token);
        });
    }

    /**
     * Checks camera, microphone and location. Example: camera and audio granted but location
     * missing shows a prompt for location only, while a missing camera lists every missing
     * permission. Both prompts continue into doForCall.
     */
    private void doStartCall(String userToken) {
        boolean camera = PermissionUtils.haveCamera(mContext);
        boolean audio = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        boolean location = PermissionUtils.haveLocation(mContext);
        if (camera && audio) {
            if (location) {
                callAndSendLocation(userToken);
            } else {
                PermissionPresent.Companion.show(mContext, false, false, true, false, () -> {
                    doForCall(userToken);
                });
            }
        } else {
            PermissionPresent.Companion.show(mContext, !camera, !audio, !location, false, () -> {
                doForCall(userToken);
            });
        }
    }

    /**
     * Camera and microphone are required; if either is denied, an error is shown and the activity
     * finishes without calling.
     */
    private void callForCheckMedia(String userToken) {
        AndPermission.with(mContext)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .onGranted(permissions -> callAndSendLocation(userToken))
                .onDenied(permissions -> {
                    errorTips(permissionTips());
                    back();
                }).start();
    }

    private void back() {
        activity().finish();
    }

    /**
     * Location is requested first, but a denial is recorded and the flow still goes on to the
     * media check, so location is optional.
     */
    private void doForCall(String userToken) {
        AndPermission.with(mContext).runtime().permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> {
                    callForCheckMedia(userToken);
                })
                .onDenied(permissions -> {
                    PermissionRecord.Companion.refuseLocation(mContext);
                    callForCheckMedia(userToken);
                })
                .start();
    }

    private void callAndSendLocation(String userToken) {
        // The extension and message listener are set before the token check, so they run even when
        // the call is aborted.
        HHDoctor.setExtension(null);
        RtsMessageVM.Companion.addMessageListener();
        // With no token the call cannot start; an error is shown and the activity stays open.
        if (TextUtils.isEmpty(userToken)) {
            errorTips(mContext.getString(R.string.hp_call_permission_tips));
            return;
        }
        if (TextUtils.isEmpty(mScene)) {
            HHCall.create(mContext).call(userToken);
        } else {
            HHCall.create(mContext).callWithScene(userToken, mScene);
        }
        // Location is reported only after the call has been placed.
        sendLocation();
    }

    /**
     * Sends coordinates only when location permission exists and the location-visible record
     * allows it, otherwise "0","0". The activity finishes in both branches, but on the map branch
     * only once onLocation fires.
     */
    private void sendLocation() {
        boolean location = AppUtils.PermissionCheck.haveLocation(mContext);
        boolean locationVisible = PermissionRecord.Companion.locationIsVisible(mContext);
        if (location && locationVisible) {
            TencentMapHelper.INSTANCE.checkMap(mContext, new OnCityCheckTX() {
                @Override
                public void onLocation(double longitude, double latitude) {
                    Location.location(mContext, String.valueOf(longitude), String.valueOf(latitude));
                    back();
                }

                @Override
                public void onCityCode(String code) {
                }

                @Override
                public void onGetLocation(TencentLocation tencentLocation) {
                }
            });
        } else {
            Location.location(mContext, "0", "0");
            back();
        }
    }

    private String permissionTips() {
        return mContext.getString(R.string.hp_call_permission_tips);
    }

    private void doAdd() {
        // New members always go to the success page built from the returned token.
        addMember(token -> submitSuccess(buildUser(token)));
    }

    private void doUpdate() {
        updateMember(token -> submitSuccess(buildUser(token)));
    }

    /**
     * Success requires a non-empty token in the response; a successful request without one shows a
     * fixed error, a failed one shows the server message.
     */
    private void addMember(OnToken onToken) {
        AddMemberWebDC dc = new AddMemberWebDC(mContext);
        dc.add(trim(mName.get()), mSex.get(), birthDay, mRelation.get(), (isSuccess, msg) -> {
            if (!isSuccess || dc.mData == null || TextUtils.isEmpty(dc.mData.userToken)) {
                dismissProgrss();
                errorTips(isSuccess ? "缺少成员 token" : msg);
                return;
            }
            String userToken = dc.mData.userToken;
            // Account settings are saved before the caller receives the token, so callers see a
            // fully saved member.
            saveAccountIfNeeded(userToken, () -> onToken.onToken(userToken));
        });
    }

    private void updateMember(OnToken onToken) {
        // Edit mode takes its token from mBody, which initForEdit filled from the passed User.
        String userToken = mBody.userToken;
        if (TextUtils.isEmpty(userToken)) {
            dismissProgrss();
            errorTips("成员信息缺少 token");
            return;
        }

        // For an authenticated member other than oneself, outside call mode, the profile update is
        // skipped and only the account settings are sent.
        if (mAuth.get() && !isEditSelf && !mShowCall.get()) {
            saveAccount(userToken, () -> onToken.onToken(userToken));
            return;
        }

        // The personal phone is sent only when editing oneself; otherwise null is passed.
        new UpdateUserWebDC(mContext).update(
                userToken,
                trim(mName.get()),
                mSex.get(),
                birthDay,
                isEditSelf ? mPhoneNum.get() : null,
                mRelation.get(),
                (isSuccess, msg) -> {
                    if (!isSuccess) {
                        dismissProgrss();
                        errorTips(msg);
                        return;
                    }
                    saveAccountIfNeeded(userToken, () -> onToken.onToken(userToken));
                });
    }

    /**
     * Skips the account request when no login phone needs sending and the toggle matches its
     * initial state. Example: a member that was an account, toggle still on, login unchanged gives
     * null and equal states, so next runs directly.
     */
    private void saveAccountIfNeeded(String userToken, Runnable next) {
        if (loginPhoneForSubmit() == null && showSubAccount.get() == initAccountState) {
            next.run();
            return;
        }
        saveAccount(userToken, next);
    }

    /**
     * Relation is omitted for oneself. On failure the progress dialog is closed here; on success
     * closing it is left to next.
     */
    private void saveAccount(String userToken, Runnable next) {
        new UpdateMemberAccountDC(mContext).update(
                userToken,
                isEditSelf ? null : mRelation.get(),
                showSubAccount.get(),
                loginPhoneForSubmit(),
                (isSuccess, msg) -> {
                    if (isSuccess) {
                        next.run();
                    } else {
                        dismissProgrss();
                        errorTips(msg);
                    }
                });
    }

    /**
     * Reuses the edited User, so that object is updated in place; birthday is not copied into it.
     */
    private User buildUser(String userToken) {
        User user = mEditingUser != null ? mEditingUser : new User();
        user.userToken = userToken;
        user.name = trim(mName.get());
        user.sex = mSex.get();
        user.relation = mRelation.get();
        user.isAccount = showSubAccount.get();
        if (showSubAccount.get()) {
            user.loginname = mPhone.get();
        }
        if (isEditSelf) {
            user.phoneNum = mPhoneNum.get();
        }
        return user;
    }

    /**
     * Returns the login phone to submit, or null when the toggle is off or an existing account
     * keeps its loaded login name. A null extLoginName is compared as "", and for a new account
     * the current mPhone is returned even if null.
     */
    private String loginPhoneForSubmit() {
        if (!showSubAccount.get()) return null;
        String phone = mPhone.get();
        if (initAccountState && TextUtils.equals(phone, extLoginName == null ? "" : extLoginName)) {
            return null;
        }
        return phone;
    }

    private String trim(String s) {
        // Null passes through unchanged, so callers never trim a null value.
        return s == null ? null : s.trim();
    }

    /**
     * The list is fetched again in the click handler so that position indexes the same array that
     * was shown.
     */
    private void onRelation() {
        BottomListBuilder builder = new BottomListBuilder(mContext);
        String[] relates = getRelations(mAuth.get(), mSex.get());
        for (String r : relates) {
            builder.addItem(r);
        }
        builder.setTitle(R.string.hp_add_member_relation_title)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    String[] strs = getRelations(mAuth.get(), mSex.get());
                    mRelation.set(strs[position]);
                    // Any relation other than the "other" flag marks sex as settled.
                    if (!TextUtils.equals(mRelation.get(), RelationConfig.getOtherFlag(mContext))) {
                        mSexState.set(false);
                    }
                    mRelationState.set(false);
                    // mNext, when set, is notified after each relation choice.
                    if (mNext != null) mNext.next();
                }).build().show();
    }

    /**
     * Offers male and female; the chosen string comes from the same array, so position maps
     * directly.
     */
    private void onSexSelect() {
        BottomListBuilder builder = new BottomListBuilder(mContext);
        final String[] sexStr = {mContext.getString(R.string.hp_user_male), mContext.getString(R.string.hp_user_female)};
        for (String s : sexStr) {
            builder.addItem(s);
        }
        builder.setTitle(R.string.hp_add_member_sex_hint)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    mSex.set(sexStr[position]);
                    mSexState.set(false);
                }).build().show();
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own message; only a
     * fully valid form is copied into mBody.
     */
    private boolean checkData() {
        String name = mName.get();
        if (name != null) name = name.trim();
        if (TextUtils.isEmpty(name)) {
            errorTips(R.string.hp_add_member_name_hint);
            return false;
        }
        if (TextUtils.equals(mRelation.get(), mContext.getString(R.string.hp_add_member_relation_hint))) {
            errorTips(R.string.hp_register_relation_error);
            return false;
        }

        if (TextUtils.equals(mSex.get(), mContext.getString(R.string.hp_add_member_sex_hint))) {
            errorTips(R.string.hp_add_member_sex_hint);
            return false;
        }

        if (TextUtils.equals(mAge.get(), mContext.getString(R.string.hp_add_member_birthday_hint))) {
            errorTips(R.string.hp_add_member_birthday_hint);
            return false;
        }

        // An unchanged or disabled login phone returns null and skips the length check; a
        // submitted phone shorter than 6 characters is rejected.
        String accountPhone = loginPhoneForSubmit();
        if (accountPhone != null && accountPhone.length() < 6) {
            errorTips(R.string.hp_member_phone_error);
            return false;
        }

        // When editing oneself, the personal phone must be present and at least 6 characters long.
        if (isEditSelf && (TextUtils.isEmpty(mPhoneNum.get()) || (mPhoneNum.get().length() < 6))) {
            errorTips(R.string.hp_member_phone_no_error);
            return false;
        }

        mBody.mName = name;
        mBody.mBirthday = birthDay;
        mBody.mRelation = mRelation.get();
        mBody.mSex = mSex.get();
        if (showSubAccount.get()) {
            mBody.mPhone = mPhone.get();
        } else {
            mBody.mPhone = "";
        }

        if (isEditSelf) {
            mBody.phoneNum = mPhoneNum.get();
        } else {
            mBody.phoneNum = "";
        }

        return true;
    }

    /**
     * Guava's Lists.asList puts 0 ahead of the male relations; 0 never equals a String, so only
     * the male relations decide the result.
     */
    private String sex(String relation) {
        String module = mContext.getString(R.string.hp_user_male);
        String fmodule = mContext.getString(R.string.hp_user_female);
        List<Object> relations = Lists.asList(0, RelationConfig.getMaleRelations(mContext));
        return relations.contains(relation) ? module : fmodule;
    }

    /**
     * Returns the full relation list from RelationConfig, whatever the arguments are.
     */
    private String[] getRelations(boolean hasAuth, String sex) {
        return RelationConfig.getAllRelations(mContext);
    }

    /**
     * Returns RESULT_OK with an empty intent. Other members go to the success page, flagged as a
     * new add when not editing; oneself gets a toast. The screen then closes.
     */
    private void submitSuccess(User user) {
        dismissProgrss();
        Intent intent = new Intent();
        activity().setResult(Activity.RESULT_OK, intent);
        if (!isEditSelf) {
            HPRoute.memberAddSucPage(mContext, user, !isFromEdit);
        } else {
            ToastUtil.Companion.show(mContext, R.string.hh_add_suc_result);
        }
        activity().finish();
    }

    private Activity activity() {
        return (Activity) mContext;
    }

    /**
     * True when the chosen relation is the "other" flag.
     */
    public boolean needEdit() {
        return TextUtils.equals(mRelation.get(), RelationConfig.getOtherFlag(mContext));
    }

    /**
     * Sets both fields to empty strings rather than back to their hints.
     */
    public void clearRelation() {
        mRelation.set("");
        mSex.set("");
    }

    /**
     * No-op when the value is unchanged; otherwise updates the visible toggle and records the new
     * state.
     */
    public void setAccountState(boolean open) {
        if (open == showSubAccount.get()) return;
        Logger.e("set setAccountState" + open);
        showSubAccount.set(open);
        updateAccountState = open;
    }

    public RadioGroup.OnCheckedChangeListener sexListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Radio ids other than the two sex buttons leave mSex unchanged.
            switch (checkedId) {
                case R.id.add_member_man: {
                    mSex.set(mContext.getString(R.string.hp_user_male));
                    break;
                }
                case R.id.add_member_woman: {
                    mSex.set(mContext.getString(R.string.hp_user_female));
                    break;
                }
            }
        }
    };

    /**
     * Null for a new member; buildUser then creates a fresh User.
     */
    private User mEditingUser;
    /**
     * Optional scene from the intent; when present, the call is placed with callWithScene.
     */
    private String mScene;

    /**
     * Receives the member token once the server steps for add or update have succeeded.
     */
    private interface OnToken {
        void onToken(String token);
    }
}
