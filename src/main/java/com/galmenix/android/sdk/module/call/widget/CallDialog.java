/*
 * Bottom-sheet dialog that lists family members for a call. The static show and onlySelectMember
 * factories inflate the layout, bind the members and attach a listener in that order, since
 * bindData needs the views that initUI finds. In call mode a row tap is accepted only once the
 * protocol checkbox is ticked, and the tap is then passed to DialogCallback. In select-only mode
 * the protocol area is hidden and the tapped member goes to OnOnlySelectMember. Showing slides the
 * content up; dismissing slides it down and closes the window only when that animation ends.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CallDialog extends Dialog {
    /**
     * True while the closing animation runs; dismiss ignores calls during that time.
     */
    private boolean mIsAnimating = false;
    private static final int mAnimationDuration = 200;
    private View mContentView;
    private RecyclerView mRecycler;
    private ImageView mCheckBox;
    private Members mData;
    private OnCallDialogListener mListener;
    /**
     * Set once a row has been handed to DialogCallback, so dismiss does not also report onDismiss.
     */
    private boolean mSelected;
    private boolean isOnlySelectMember = false;
    private OnOnlySelectMember mOnlySelectListener;
    private View mProtocolLayout, mBottom;

    private CallDialog(Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the decor padding and sets a full-width, content-height window pinned to the
        // bottom, so the sheet spans the screen edge to edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Keeps its own reference to the inflated root because both animations run on it and
        // initUI looks up views in it.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
        initUI();
    }

    private void initUI() {
        mBottom = mContentView.findViewById(R.id.bottom);
        View close = mContentView.findViewById(R.id.dialog_close);
        close.setOnClickListener(v -> dismiss());
        DialogCommon.protocol((TextView) mContentView.findViewById(R.id.protocol_tips));
        mRecycler = mContentView.findViewById(R.id.members);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCheckBox = mContentView.findViewById(R.id.check_protocol);
        // The checkbox is an ImageView whose selected state stands for the tick; doSelect reads it
        // before any call.
        mCheckBox.setOnClickListener(v -> mCheckBox.setSelected(!mCheckBox.isSelected()));
        mProtocolLayout = mContentView.findViewById(R.id.hh_protocol_layout);
    }

    private void bindData(Members list) {
        mData = list;
        List<MemberAdapterEntity> convert = MemberAdapterEntity.convertName(getContext(), mData, isOnlySelectMember);
        // With four or more rows the list is capped at 187dp and scrolls. With fewer rows, the
        // view with id bottom is hidden.
        if (convert.size() >= 4) {
            ViewGroup.LayoutParams layoutParams = mRecycler.getLayoutParams();
            layoutParams.height = HHDisplayHelper.dp2px(getContext(), 187);
            mRecycler.setLayoutParams(layoutParams);
        } else {
            mBottom.setVisibility(View.GONE);
        }
        MemberAdapter adapter = new MemberAdapter(convert);
        // Errors from a tap are logged rather than thrown, so one failing row does not crash the
        // dialog.
        adapter.addOnItemClickListener((adapter1, view, position) -> {
            try {
                doSelect(position);
            } catch (Exception e) {
                Logger.e("CallDialog ItemClick Error:" + e.getMessage());
            }
        });
        mRecycler.setAdapter(adapter);
    }

    private void doSelect(int i) {
        if (mData == null) {
            return;
        }
        if (isOnlySelectMember) {
            if (mOnlySelectListener != null) {
                // A position past the member list gives null, so the listener must accept a null
                // member.
                HHUserPro selectMember = mData.haveList() && i < mData.memberList.size() ? mData.memberList.get(i) : null;
                mOnlySelectListener.onSelect(selectMember);
            }
            dismiss();
            return;
        }
        // Without the tick, the tap only shows a toast and the dialog stays open.
        if (!mCheckBox.isSelected()) {
            showProtocolAlert();
            return;
        }
        // Set before calling DialogCallback so that the dismiss which follows skips onDismiss.
        // DialogCallback still receives the listener reference.
        mSelected = true;
        DialogCallback.callback(getContext(), i, mData, mListener);
        dismiss();
    }

    private void showProtocolAlert() {
        try {
            errorTips(getContext().getString(R.string.hh_call_protocol_alert));
        } catch (Exception e) {
            Log.e("HH", e.getLocalizedMessage());
        }
    }


    private void errorTips(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void show() {
        super.show();
        animateUp();
    }

    @Override
    public void dismiss() {
        // A second dismiss while closing is ignored, which keeps the listener from being told
        // twice and the animation from restarting.
        if (mIsAnimating) return;
        if (!mSelected && mListener != null) {
            // The field is cleared before onDismiss runs, so a dismiss triggered from inside the
            // callback finds no listener and cannot repeat it.
            OnCallDialogListener tmp = mListener;
            mListener = null;
            tmp.onDismiss();
        } else {
            mListener = null;
        }
        animateDown();
    }

    private void animateUp() {
        if (mContentView == null) return;
        // Moves from one full height below its place up to its place while fading in, over 200 ms;
        // fillAfter keeps the final frame.
        TranslateAnimation ta = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);

        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(ta);
        set.addAnimation(aa);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(mAnimationDuration);
        set.setFillAfter(true);
        mContentView.startAnimation(set);
    }

    private void animateDown() {
        if (mContentView == null) return;
        TranslateAnimation ta = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);

        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(ta);
        set.addAnimation(aa);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(mAnimationDuration);
        set.setFillAfter(true);
        // The window is closed only after the slide-down ends. The real dismiss is posted to the
        // view so it runs after this callback returns, and any failure there is logged.
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                mContentView.post(() -> {
                    try {
                        CallDialog.super.dismiss();
                    } catch (Exception e) {
                        Logger.e(e.toString());
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mContentView.startAnimation(set);
    }

    public CallDialog setOnlySelect() {
        isOnlySelectMember = true;
        // The view is null if this is called before setContentView; the factories call it
        // afterwards, so the area is hidden there.
        if (mProtocolLayout != null) {
            mProtocolLayout.setVisibility(View.GONE);
        }
        return this;
    }

    public static void show(Context context, Members list, OnCallDialogListener listener) {
        CallDialog dialog = new CallDialog(context);
        dialog.setContentView(R.layout.hh_call_dialog_layout);
        // The listener is set after bindData but before show, so it is in place before any row can
        // be tapped.
        dialog.bindData(list);
        dialog.mListener = listener;
        dialog.show();
    }

    public static void onlySelectMember(Context context, Members members, OnOnlySelectMember listener) {
        CallDialog dialog = new CallDialog(context);
        dialog.setContentView(R.layout.hh_call_dialog_layout);
        // Select-only mode must be set before bindData, because convertName reads it to leave out
        // the add-member row.
        dialog.setOnlySelect().bindData(members);
        dialog.mOnlySelectListener = listener;
        dialog.show();
    }

    public interface OnOnlySelectMember {
        void onSelect(HHUserPro member);
    }
}
