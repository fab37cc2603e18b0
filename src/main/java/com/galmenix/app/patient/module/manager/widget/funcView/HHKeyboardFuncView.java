/*
 * Shows function entries in a four-column grid inside a frame inflated from
 * hh_message_keyboard_funcview. Icon taps reach mListener along with the tapped model. The first
 * setData call sizes the grid from the screen width and creates the adapter, and later calls only
 * replace its list. mListener is read at tap time, so it can be set before or after the data.
 */
package com.galmenix.app.patient.module.manager.widget.funcView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class HHKeyboardFuncView extends FrameLayout {
    public OnFuncViewClick mListener;
    RecyclerView mRecyclerView;
    private final static int COLUMN = 4;

    public HHKeyboardFuncView(Context context) {
        super(context, null);
        initView(context);
    }

    public HHKeyboardFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.hh_message_keyboard_funcview, this);
        mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMN));
    }

    /**
     * Does nothing when no listener is set or when setData has not yet created an adapter.
     */
    private void clickItem(int position) {
        if (mListener == null) return;
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) return;
        HHFuncViewAdapter adapter = (HHFuncViewAdapter) mRecyclerView.getAdapter();
        HHFuncViewModel item = adapter.getItem(position);
        mListener.onClick(item);
    }

    public void setData(List<HHFuncViewModel> data) {
        // The adapter is created once, so the icon size worked out here stays fixed for later
        // lists.
        if (mRecyclerView.getAdapter() == null) {
            // Screen is split into 15 units: half a unit of margin on each side, icons share what is left after 5 units
            int screenWidth = QMUIDisplayHelper.getScreenWidth(getContext());
            int unit = screenWidth / 15;
            int lr = unit / 2;
            // For example, 1080 px gives a unit of 72, side margins of 36 and an icon size of
            // (1080 - 360) / 4 = 180. That leaves 288 px, four units, for the gaps around the
            // icons.
            int si = (screenWidth - unit * 5) / 4;
            ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
            // Margins are set only under a RelativeLayout parent; other parents keep the margins
            // from the layout file.
            if (params instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) params).setMarginStart(lr);
                ((RelativeLayout.LayoutParams) params).setMarginEnd(lr);
                mRecyclerView.setLayoutParams(params);
            }
            HHFuncViewAdapter adapter = new HHFuncViewAdapter(data, si);
            adapter.addChildClick();
            adapter.setOnItemChildClickListener((adapter1, view, position) -> clickItem(position));
            mRecyclerView.setAdapter(adapter);
        } else {
            ((HHFuncViewAdapter) mRecyclerView.getAdapter()).setNewInstance(data);
        }

    }

    /**
     * Returns 0 until the first setData call has created the adapter.
     */
    public int getDataSize() {
        if (mRecyclerView.getAdapter() == null) {
            return 0;
        }
        return mRecyclerView.getAdapter().getItemCount();
    }
}
