/*
 * Bottom dialog that lists members plus one appended extra row, reports the tapped row and its
 * matching member to a listener, and then closes. The static show methods fix the call order:
 * setContentView inflates and wires the views, bindData fills the list and the self flag, and show
 * displays the dialog. Tapping row 0 is refused with a tip while that flag is set, which by
 * default means the first member is the logged-in user. end() passes the dismissal on to the
 * listener once.
 */
package com.galmenix.android.sdk.module.video.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.module.call.widget.MemberAdapter;
import com.galmenix.android.sdk.module.i18n.HHI18n;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.video.comment.HHBaseBottomDialog;
import com.galmenix.android.sdk.module.video.comment.HHCommentEndListener;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.util.List;

public class InviteDialog extends HHBaseBottomDialog implements HHCommentEndListener {
    private RecyclerView mRecycler;
    private OnInviteDialogListener mListener;
    private View mBottom;

    private InviteDialog(Context context, OnInviteDialogListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected boolean canTouchDismiss() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the inflated view in mContentView before handing it to the base class, because initUI
     * reads its children right after.
     */
    @Override
    public void setContentView(int layoutResID) {
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
        setEndListener(this);
        initUI();
    }

    @Override
    public void initUI() {
        mBottom = mContentView.findViewById(R.id.bottom);
        mContentView.findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        mRecycler = mContentView.findViewById(R.id.members);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Members last bound; doSelect uses it to map a tapped position back to a member.
     */
    private Members mData;

    /**
     * Must run after setContentView, because it sizes mRecycler and may hide mBottom.
     */
    private void bindData(Members data) {
        mData = data;
        // The self flag is recomputed on every bind, so only a later setHasSelf call can override
        // it.
        hasSelf = isLoginUserFirst(data);

        List<MemberAdapterEntity> list = MemberAdapterEntity.convertName(
                getContext(), data, true);
        // Appends one extra row after the member rows, built from 1002 and the localized "other"
        // label.
        MemberAdapterEntity.addItem(list,
                1002,
                HHI18n.getString(getContext(), R.string.hh_members_invite_dialog_other));
        // With four or more rows, counting the appended one, the list height is fixed at 187dp;
        // with fewer rows the bottom view is hidden instead.
        if (list.size() >= 4) {
            ViewGroup.LayoutParams params = mRecycler.getLayoutParams();
            params.height = HHDisplayHelper.dp2px(getContext(), 187);
            mRecycler.setLayoutParams(params);
        } else {
            mBottom.setVisibility(View.GONE);
        }
        MemberAdapter adapter = new MemberAdapter(list);
        // A failing lookup or cast inside the click handler is logged instead of thrown.
        adapter.addOnItemClickListener((adapter1, view, position) -> {
            try {
                MemberAdapterEntity entity = (MemberAdapterEntity) adapter1.getData().get(position);
                doSelect(position, entity);
            } catch (Exception e) {
                Logger.e("CallDialog ItemClick Error:" + e.getMessage());
            }
        });
        mRecycler.setAdapter(adapter);
    }

    // 过滤自己的事件
    boolean hasSelf = true;

    private void doSelect(int position, MemberAdapterEntity entity) {
        // Row 0 is refused only while hasSelf is set, and the dialog stays open.
        if (hasSelf && position == 0) {
            HHTips tips = new HHTips();
            tips.errorTips(getContext(),
                    HHI18n.getString(getContext(), R.string.hh_sdk_multi_call_self_tips));
            return;
        }
        // With no bound data nothing is reported and the dialog also stays open.
        if (mData == null) return;

        if (mListener != null) {
            HHUserPro user = null;
            // A position at or past memberList's size gives a null user; for example, position 3
            // with three members.
            if (mData.haveList() && position < mData.memberList.size()) {
                user = mData.memberList.get(position);
            }
            mListener.onSelect(entity, user);
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static void show(Context context, Members members, OnInviteDialogListener listener) {
        InviteDialog dialog = new InviteDialog(context, listener);
        dialog.setContentView(R.layout.hh_invite_dialog_layout);
        dialog.bindData(members);
        dialog.show();

    }


    /**
     * Same as the three-argument show, but the caller's hasSelf replaces the value that bindData
     * computed from the list.
     */
    public static void show(Context context, Members members, boolean hasSelf, OnInviteDialogListener listener) {
        InviteDialog dialog = new InviteDialog(context, listener);
        dialog.setContentView(R.layout.hh_invite_dialog_layout);
        dialog.bindData(members);
        // After bindData, which sets the flag from the list.
        dialog.setHasSelf(hasSelf);
        dialog.show();

    }

    private void setHasSelf(boolean self) {
        hasSelf = self;
    }

    /**
     * True only when the first member is non-null and its uuid equals the cached logged-in user's
     * uuid; an empty or absent list gives false.
     */
    private boolean isLoginUserFirst(Members members) {
        if (members == null || !members.haveList()
                || members.memberList.get(0) == null) {
            return false;
        }
        UserExtension user = Caches.getUserInfo(getContext());
        if (user != null && user.uuid == members.memberList.get(0).uuid) {
            return true;
        }
        return false;
    }

    @Override
    public void end() {
        // Clearing the listener afterwards means a second end() call reports nothing.
        if (mListener != null) mListener.onDismiss();
        mListener = null;

    }
}
