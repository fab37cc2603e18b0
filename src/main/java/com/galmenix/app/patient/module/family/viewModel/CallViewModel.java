/*
 * Lets the user pick a family member and then either starts a call with that member or hands the
 * chosen user back to a listener. There are two entry paths. showMemberFromBottom loads members
 * through getMembersDC and opens a bottom sheet whose picks go to doStartCall(int). setCallLayout
 * wires a view click that loads the same members into a SelectMemberPop, whose picks go through
 * doOnSelectMember and then doStartCall(User). Both paths index into getMembersDC().mData after a
 * load. The flags isNoSelf, isCloseAddMember and showRelation, and the mSelectMember and mCallback
 * listeners, are instance state set by the setters before the sheet or popup is shown.
 */
package com.galmenix.app.patient.module.family.viewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.log.PointManager;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.config.RemoteConfig;
import com.galmenix.app.patient.common.utils.RelationUtil;
import com.galmenix.app.patient.module.family.widget.OnSelectBottomListener;
import com.galmenix.app.patient.module.family.widget.SelectFromBottomBuilder;
import com.galmenix.app.patient.module.family.widget.SelectMemberPop;
import com.galmenix.app.patient.module.health.data.MembersDC;
import com.galmenix.app.patient.module.user.data.AppointmentCheck;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.data.UserInfoDC;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.module.vip.VipOnceCallDialog;
import com.galmenix.app.patient.uikit.HPViewModel;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

public class CallViewModel extends HPViewModel {
    private SelectMemberPop mSelectMemberPop;
    private View mCallLayout;
    public class CallDepId{
        public final static int CHILD = 600000;
        public final static int ALL = 600002;
    }

    /**
     * Hooks used only when AppointmentCheck.openAppointment reports true. onAppointmentClick
     * receives the user picked in the popup in place of a direct call. onCheckIsInCall returning
     * true stops a call-layout click before any members are loaded.
     */
    public interface OnAppointmentCallback {
        void onAppointmentClick(User user);
        boolean onCheckIsInCall();
    }

    /**
     * Receiver for a picked user. When one is set, doStartCall(int) passes the user here instead
     * of creating a Call.
     */
    public interface OnSelectMember {
        void onSelect(User user);
    }
    private OnSelectMember mSelectMember;

    private OnAppointmentCallback mCallback;

    private UserInfoDC userInfoDC;
    private MembersDC mMembersDC;
    /**
     * Passed to the bottom sheet as its isCloseAddMember argument; set by setCloseAddMember or by
     * the three-argument onlySelectMember.
     */
    private boolean isCloseAddMember = false;
    /**
     * When true, the bottom sheet lists getMemberList() rather than getAllUsers(), and
     * doStartCall(int) resolves the picked index against that same list.
     */
    private boolean isNoSelf;
    /**
     * When true, the name field of each listed User is assigned RelationUtil's display name before
     * the sheet opens.
     */
    private boolean showRelation = false;

    public CallViewModel(Context context) {
        super(context);
        mContext = context;
        // The popup is built once here, so every later call-layout click reuses the same instance
        // and its handlers.
        initCallSelectPop(context);
    }

    public CallViewModel setCloseAddMember() {
        isCloseAddMember = true;
        return this;
    }

    public CallViewModel setShowRelation(boolean show){
        showRelation = show;
        return this;
    }

    /**
     * Leaves isNoSelf and isCloseAddMember as they were previously set; only the listener changes.
     */
    public void onlySelectMember(OnSelectMember onSelectMember) {
        mSelectMember = onSelectMember;
        showMemberFromBottom();
    }
    /**
     * The flags set here stay on this instance and also apply to later sheets shown by it.
     */
    public void onlySelectMember(boolean isNotSelf, boolean isCloseAddMember, OnSelectMember onSelectMember){
        isNoSelf = isNotSelf;
        this.isCloseAddMember = isCloseAddMember;
        mSelectMember = onSelectMember;
        showMemberFromBottom();
    }

    /**
     * Shows progress, loads members, then opens the sheet; a failed load shows its message through
     * errorTips. A successful load with null mData shows nothing.
     */
    public void showMemberFromBottom() {
        showProgress();
        getMembersDC().getMembers((success, msg) -> {
            dismissProgrss();
            if (success) {
                if (getMembersDC().mData == null) return;
                List<User> users = isNoSelf? getMembersDC().mData.getMemberList() : getMembersDC().mData.getAllUsers();
                if(showRelation){
                    for(User u : users){
                        u.name = RelationUtil.Companion.getShowName(mContext, u);
                    }
                }
                boolean hasDepOfAll = getMembersDC().mData.canAddMember();
                SelectFromBottomBuilder.Companion.show(
                        mContext,
                        null,
                        users,
                        hasDepOfAll,
                        isCloseAddMember,
                        new OnSelectBottomListener() {
                            @Override
                            public void onSelect(int index) {
                                doStartCall(index);
                            }

                            @Override
                            public void onAddAccountMember() {
                                doAddAccountMember();
                            }
                        });
            } else {
                errorTips(msg);
            }
        });
    }

    /**
     * The showCall extra is true only when no mSelectMember listener is set, that is, when the
     * sheet was opened for calling.
     */
    final void doAddAccountMember(){
        addMember(mSelectMember==null);
    }

    /**
     * The index comes from the bottom sheet and is looked up in the same list that
     * showMemberFromBottom chose, so isNoSelf must not change between showing the sheet and the
     * pick.
     */
    private void doStartCall(int index) {
        if (getMembersDC().mData == null || getMembersDC().mData.getAllUsers().isEmpty()) return;
        User user;
        if (isNoSelf)
            user = getMembersDC().mData.getMemberList().get(index);
        else
            user = getMembersDC().mData.getAllUsers().get(index);
        if(mSelectMember!=null){
            mSelectMember.onSelect(user);
        }else {
            new Call(mContext).doCall(user);
        }
    }

    private void alertAddAccountMember(){
        Intent intent = HPRoute.addFamilyAccountMember(mContext);
        mContext.startActivity(intent);
    }

    /**
     * Two-button dialog: cancel only dismisses, while edit routes to editMemberForAccount for the
     * user and then dismisses.
     */
    private void alertEditUser(User user){
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(R.string.hp_call_multi_edit_member_tips)
                .addAction(new QMUIDialogAction(
                        mContext,
                        R.string.hp_cancel,
                        (dialog, which) -> dialog.dismiss()
                ))
                .addAction(new QMUIDialogAction(
                        mContext,
                        R.string.hh_edit,
                        (dialog, which) -> {
                            HPRoute.editMemberForAccount(mContext, user);
                            dialog.dismiss();
                        }
                ))
                .create()
                .show();
    }

    /**
     * Popup picks go to doOnSelectMember, and any exception there is only logged. Both handlers
     * return true. Adding a member from the popup records a tracking point and always passes
     * showCall as true.
     */
    private void initCallSelectPop(final Context context) {
        mSelectMemberPop = new SelectMemberPop(context);
        mSelectMemberPop.setOnSelect(integer -> {
            //选择通话成员
            try {
                doOnSelectMember(integer);
            }catch (Exception e){
                Logger.e("doOnSelectMember error:"+e.getMessage());
            }
            return true;
        });
        mSelectMemberPop.setOnAddMember(() -> {
            PointManager.addAction(context, "add_member_from_home_call", null);
            addMember(true);
            return true;
        });
    }

    private void addMember(boolean showCall){
        Intent intent = HPRoute.addFamilyMember(mContext);
        intent.putExtra("showCall", showCall);
        mContext.startActivity(intent);
    }

    /**
     * Clicks on the given layout run doStartCall(View), which can open the member popup anchored
     * to that view.
     */
    public CallViewModel setCallLayout(View callLayout){
        mCallLayout = callLayout;
        if (mCallLayout != null) {
            mCallLayout.setOnClickListener(v -> doStartCall(mCallLayout));
        }
        return this;
    }

    /**
     * Unlike doStartCall(int), this always indexes getAllUsers, which matches the list
     * doCallDialog binds into the popup; an index at or beyond the list size is ignored. With
     * appointments open, the user goes to mCallback, and nothing happens if no callback is set;
     * otherwise the call flow starts.
     */
    private void doOnSelectMember(int index) {
        Logger.e("doOnSelectMember --->start"+index);
        if (getMembersDC().mData == null) return;
        List<User> source = getMembersDC().mData.getAllUsers();
        if (index >= source.size()) return;
        User user = source.get(index);
        if (AppointmentCheck.Companion.openAppointment(mContext)) {
            if (mCallback != null) {
                mCallback.onAppointmentClick(user);
            }
        } else {
            doStartCall(user);
        }
    }

    /**
     * Clears the SDK extension and reloads remote config, then fetches user info. If
     * alertFreeForFirst is set, VipOnceCallDialog is shown and the call starts only from its next
     * click; otherwise the call starts at once. A failure shows the tip as a short toast.
     */
    private void doStartCall(User user) {
        if(user == null) return;
        HHDoctor.setExtension(null);
        RemoteConfig.Companion.getShare().load(mContext);
        getUserInfoDC().getUserInfo(new HHDataControllerListener() {
            @Override
            public void onResult(boolean success, String tips) {
                if (success) {
                    if (getUserInfoDC().mData.alertFreeForFirst) {
                        new VipOnceCallDialog()
                                .nextClickListener((v) -> new Call(mContext).doCall(user))
                                .show((Activity) mContext);
                        return;
                    }
                    new Call(mContext).doCall(user);
                } else {
                    Toast.makeText(mContext, tips, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Calls the cached user straight away, with no member loading and no free-call check.
     */
    public void callFromCard(){
        new Call(mContext).doCall(UserCache.getUserInfo(mContext));
    }

    /**
     * Records a click point first. Both branches open the popup; the only difference is that, with
     * appointments open, a callback reporting an ongoing call cancels it.
     */
    private void doStartCall(View view) {
        PointManager.addCommonAction(mContext, "click", "index_button","video");
        if (AppointmentCheck.Companion.openAppointment(mContext)) {
            if (mCallback != null && mCallback.onCheckIsInCall()) {
                return;
            }
            doCallDialog(view);
        } else {
            doCallDialog(view);
        }
    }

    public void addAppointmentCallback(OnAppointmentCallback callback) {
        mCallback = callback;
    }

    private void doCallDialog(View view) {
        showProgress();
        getMembersDC().getMembers((success, msg) -> {
            dismissProgrss();
            if (!success) {
                errorTips(msg);
                return;
            }
            // Binds all users along with canAddMember, then anchors the popup to the clicked view.
            mSelectMemberPop.bindData(getMembersDC().mData.getAllUsers(), false, getMembersDC().mData.canAddMember()).show(view);
        });
    }

    /**
     * Created on first use; unlike getMembersDC, access is synchronized.
     */
    private synchronized UserInfoDC getUserInfoDC(){
        if(userInfoDC == null)
            userInfoDC = new UserInfoDC(mContext);
        return userInfoDC;
    }

    private MembersDC getMembersDC(){
        if(mMembersDC == null)
            mMembersDC = new MembersDC((mContext));
        return mMembersDC;
    }
}
