/*
 * Popup window that lists members built from a Members object and reports the user's choice. The
 * constructor inflates the layout and configures the popup. bindData then fills the list, and show
 * anchors the popup below a view. Tapping a row passes the position, the bound Members and the
 * listener to DialogCallback and then dismisses the popup. Every dismissal reports onDismiss to
 * the listener.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.module.member.data.Members;
import com.orhanobut.logger.Logger;

public class HomeCallDialog extends PopupWindow {
    private Context mContext;
    private OnCallDialogListener mListener;
    private RecyclerView mRecyclerView;
    private Members mData;

    public HomeCallDialog(Context context) {
        this.mContext = context;
        // Init errors are only logged, so a popup without content can still exist. In that case
        // bindData fails inside its own try and only logs.
        try {
            doInit();
        } catch (Exception e) {
            Logger.e("doInit error:" + e.getMessage());
        }
    }

    private void doInit() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.hh_call_home_dialog_layout, null);
        if (v == null) return;
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let a tap outside the popup or the back key dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.HH_PopupAnimation);
        // This runs on every dismissal, including the one after a row is selected.
        setOnDismissListener(() -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
        });
        mRecyclerView = v.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView protocol = v.findViewById(R.id.protocol_tips);
        DialogCommon.protocol(protocol);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void show(View v) {
        try {
            // The popup drops down below the anchor view. Any failure is only logged.
            showAsDropDown(v);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }


    public HomeCallDialog addListener(OnCallDialogListener listener) {
        mListener = listener;
        return this;
    }

    public HomeCallDialog bindData(Members data) {
        try {
            // The raw Members object is kept because selection hands it, together with the tapped
            // position, to DialogCallback.
            mData = data;
            MemberAdapter adapter = new MemberAdapter(MemberAdapterEntity.convertName(mContext, data, false));
            adapter.addOnItemClickListener((a, v, position) -> {
                doSelected(position);
            });
            mRecyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return this;
    }

    /**
     * The callback runs before dismiss, so onDismiss comes after it. If the callback throws,
     * dismiss is skipped and the popup stays open.
     */
    private void doSelected(int position) {
        try {
            DialogCallback.callback(mContext, position, mData, mListener);
            dismiss();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Once the listener is cleared, later dismissals and selections no longer reach the caller.
     */
    public void clear() {
        mListener = null;
    }

    private void showProtocolAlert() {
        try {
            String info = mContext.getString(R.string.hh_call_protocol_alert);
            errorTips(info);
        } catch (Exception e) {
            Log.e("HH", e.getLocalizedMessage());
        }
    }

    private void errorTips(String info) {
        if (TextUtils.isEmpty(info)) return;
        Toast toast = Toast.makeText(mContext, info, Toast.LENGTH_SHORT);
        // The toast is placed at the top of the screen, offset 180 pixels downward.
        toast.setGravity(Gravity.TOP, 0, 180);
        toast.show();
    }
}
