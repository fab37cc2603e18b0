/*
 * Shows a bottom sheet of family members, loaded through a lazily created MembersDC, and passes
 * the tapped User to a listener set by onlySelectMember. After a successful load, if self is
 * included and there are no other members, it skips the sheet and reports index 0 at once.
 * Otherwise it lists either the member list or all users, with optional relation labels. Taps
 * resolve through doCallback against the same list, and the add action starts the
 * add-family-member screen.
 */
package com.galmenix.app.patient.module.family;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.utils.RelationUtil;
import com.galmenix.app.patient.module.family.widget.OnSelectBottomListener;
import com.galmenix.app.patient.module.family.widget.SelectFromBottomBuilder;
import com.galmenix.app.patient.module.health.data.MembersDC;
import com.galmenix.app.patient.module.user.data.UserInfoDC;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.uikit.HPViewModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

public class BottomMemberSelectPop extends HPViewModel {
    private MembersDC mMembersDC;
    private OnSelectMember mSelectMember;
    private View mCallLayout;
    /**
     * Chooses which list is shown and indexed: getMemberList() when true, getAllUsers() when
     * false.
     */
    private boolean isNoSelf;
    private boolean isCloseAddMember = false;
    private boolean showRelation = false;
    private UserInfoDC userInfoDC;

    public BottomMemberSelectPop(Context context) {
        super(context);
        this.mContext = context;
    }

    public BottomMemberSelectPop setCloseAddMember() {
        this.isCloseAddMember = true;
        return this;
    }

    public BottomMemberSelectPop setShowRelation(boolean relation) {
        this.showRelation = relation;
        return this;
    }

    public BottomMemberSelectPop setNotShowSelf(boolean notShowSelf) {
        this.isNoSelf = notShowSelf;
        return this;
    }

    public interface OnSelectMember {
        void onSelect(User member);
    }

    /**
     * The listener must be set before loading so that both the shortcut and later taps can reach
     * it; a non-null listener also makes the add action pass showCall false.
     */
    public void onlySelectMember(OnSelectMember l) {
        this.mSelectMember = l;
        showMemberFromBottom();
    }

    public class CallDepId {
        public final static int CHILD = 600000;
        public final static int ALL = 600002;
    }

    public void showMemberFromBottom() {
        // The progress indicator is dismissed at the top of the callback, whether the load
        // succeeded or failed.
        this.showProgress();

        this.getMembersDC().getMembers((suc, msg) -> {
            this.dismissProgrss();
            if (suc) {
                // After a successful load with no data, nothing is shown and the listener is not
                // called.
                if (getMembersDC().mData == null) return;

                // 直接当自己呼叫
                if (!isNoSelf && (getMembersDC().mData.getMemberList() == null
                        || getMembersDC().mData.getMemberList().size() == 0)) {
                    doCallback(0);
                    return;
                }

                List<User> users;
                if (isNoSelf) {
                    // 排除本人
                    users = getMembersDC().mData.getMemberList();
                } else {
                    users = getMembersDC().mData.getAllUsers();
                }
                if (this.showRelation) {
                    for (User user : users) {
                        // Replaces each listed user's name with the relation label before the
                        // sheet is built.
                        user.name = RelationUtil.Companion.getShowName(mContext, user);
                    }
                }
                // Passes a null title; canAddMember() and isCloseAddMember are forwarded so the
                // builder can decide on the add action.
                SelectFromBottomBuilder.Companion.show(mContext, null, users, getMembersDC().mData.canAddMember(),
                        this.isCloseAddMember, new OnSelectBottomListener() {
                            @Override
                            public void onSelect(int position) {
                                doCallback(position);
                            }

                            @Override
                            public void onAddAccountMember() {
                                doAddAccountMember();
                            }
                        });
            } else {
                this.errorTips(msg);
            }
        });
    }

    final void doAddAccountMember() {
        // showCall is true only when no select listener has been stored.
        this.addMember(mSelectMember == null);
    }

    final void doCallback(int position){
        // Returns without calling the listener when data is missing or getAllUsers() is empty,
        // which also covers the shortcut in showMemberFromBottom.
        if (getMembersDC().mData == null || getMembersDC().mData.getAllUsers().isEmpty()) {
            return;
        }
        // The position is a direct index into the list chosen by isNoSelf, so it must lie within
        // the size of the list the sheet was built from.
        User member = isNoSelf ? getMembersDC().mData.getMemberList().get(position)
                : getMembersDC().mData.getAllUsers().get(position);
        if (mSelectMember != null) {
            mSelectMember.onSelect(member);
        }
    }

    /**
     * Asks for confirmation, then opens the account-member edit screen for this user and closes
     * the dialog.
     */
    private void alertEditUser(User user) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(R.string.hp_call_multi_edit_member_tips)
                .addAction(new QMUIDialogAction(mContext, R.string.hp_cancel, (dialog, index) -> dialog.dismiss()))
                .addAction(new QMUIDialogAction(mContext, R.string.hh_edit, (dialog, index) -> {
                    HPRoute.editMemberForAccount(mContext, user);
                    dialog.dismiss();
                }))
                .create()
                .show();
    }

    private void addMember(boolean showCall) {
        Intent intent = HPRoute.addFamilyMember(mContext);
        intent.putExtra("showCall", showCall);
        mContext.startActivity(intent);
    }

    /**
     * Created on first use and reused, so the load and doCallback read the same mData.
     */
    private MembersDC getMembersDC() {
        if (mMembersDC == null) {
            mMembersDC = new MembersDC(mContext);
        }
        return mMembersDC;
    }
}
