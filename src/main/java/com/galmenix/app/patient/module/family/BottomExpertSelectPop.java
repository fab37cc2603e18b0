/*
 * Shows a bottom sheet of family members to pick from and reports the tapped one to a listener
 * supplied by the caller. A caller configures the pop with the chained setters, then calls
 * onlySelectMember or showMemberFromBottom. The latter shows a progress indicator and loads
 * members through a lazily created MembersDC. On success it builds the list from either the member
 * list or all users, can relabel names with relations, and can append an extra "other" entry. Taps
 * go to doCallback, which maps the position back into the same list, while the add action opens
 * the add-family-member screen instead.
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

public class BottomExpertSelectPop extends HPViewModel {
    private MembersDC mMembersDC;
    private OnSelectMember mSelectMember;
    private View mCallLayout;
    /**
     * When true, the sheet lists getMemberList() instead of getAllUsers(), and doCallback indexes
     * that same list.
     */
    private boolean isNoSelf;
    /**
     * When true, a User that carries only a localized name is appended after the real members.
     */
    private boolean showOther = false;
    /**
     * Forwarded to SelectFromBottomBuilder along with canAddMember(); once set to true, nothing in
     * this class resets it.
     */
    private boolean isCloseAddMember = false;
    private String title;
    private boolean showRelation = false;
    private UserInfoDC userInfoDC;

    public BottomExpertSelectPop(Context context) {
        super(context);
        this.mContext = context;
    }

    public BottomExpertSelectPop setCloseAddMember() {
        this.isCloseAddMember = true;
        return this;
    }

    public BottomExpertSelectPop setTitle(String title) {
        this.title = title;
        return this;
    }

    public BottomExpertSelectPop setShowRelation(boolean relation) {
        this.showRelation = relation;
        return this;
    }

    public BottomExpertSelectPop showOther(boolean show) {
        this.showOther = show;
        return this;
    }

    public BottomExpertSelectPop setNotShowSelf(boolean notShowSelf) {
        this.isNoSelf = notShowSelf;
        return this;
    }

    public interface OnSelectMember {
        void onSelect(User member);
    }

    /**
     * The listener is stored before loading so doCallback can reach it, and because it is
     * non-null, doAddAccountMember then passes showCall false.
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
        // The progress indicator is dismissed first in the callback, on both success and failure.
        this.showProgress();
        this.getMembersDC().getMembers((suc, msg) -> {
            this.dismissProgrss();
            if (suc) {
                // After a successful load with no data, no sheet is shown and the listener never
                // fires.
                if (getMembersDC().mData == null) return;
                List<User> users;
                if (isNoSelf) {
                    // 排除本人
                    users = getMembersDC().mData.getMemberList();
                } else {
                    users = getMembersDC().mData.getAllUsers();
                }
                if (this.showRelation) {
                    for (User user : users) {
                        // Overwrites name on each listed User before display, so the sheet shows
                        // the relation label in place of the stored name.
                        user.name = RelationUtil.Companion.getShowName(mContext, user);
                    }
                }
                if (this.showOther) {
                    User other = new User();
                    other.name = mContext.getString(R.string.hh_select_member_other);
                    // The entry is appended after relation renaming, so its label is never passed
                    // through RelationUtil.
                    users.add(other);
                }
                // The title comes from setTitle and may be null; canAddMember() and
                // isCloseAddMember are passed through so the builder can decide whether to offer
                // the add action.
                SelectFromBottomBuilder.Companion.show(mContext, this.title, users, getMembersDC().mData.canAddMember(),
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
        // showCall is true only when no select listener is set, for example when
        // showMemberFromBottom was called directly rather than through onlySelectMember.
        this.addMember(mSelectMember == null);
    }

    final void doCallback(int position) {
        if (getMembersDC().mData == null || getMembersDC().mData.getAllUsers().isEmpty()) {
            return;
        }
        // a position past the real members (e.g. the "other" entry) yields null
        User member = null;
        // The list is picked by the current isNoSelf, the same rule used to build the sheet, so a
        // position maps to the same user; for example, with isNoSelf false and two users, position
        // 1 gives the second user.
        if (isNoSelf) {
            if (position < getMembersDC().mData.getMemberList().size())
                member = getMembersDC().mData.getMemberList().get(position);
        } else {
            if (position < getMembersDC().mData.getAllUsers().size())
                member = getMembersDC().mData.getAllUsers().get(position);
        }
        if (mSelectMember != null) {
            mSelectMember.onSelect(member);
        }
    }

    /**
     * Offers Cancel or Edit; Edit routes to the account-member edit screen for the given user and
     * then closes the dialog.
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
     * Created on first use and then kept, so repeated shows and doCallback read the same mData.
     */
    private MembersDC getMembersDC() {
        if (mMembersDC == null) {
            mMembersDC = new MembersDC(mContext);
        }
        return mMembersDC;
    }
}
