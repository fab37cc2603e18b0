/*
 * Shows a four-column grid of function entries and forwards taps on an entry's icon to mListener
 * with that entry's model. The first setData call sizes the icons from the screen width and
 * creates the adapter. Later calls only replace the list, so sizing stays as computed at that
 * first call. Both constructors run initView, which creates the grid that setData and getDataSize
 * use.
 */
package com.galmenix.android.uikit.widget.funcView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.uikit.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class HHKeyboardFuncView extends FrameLayout {

    private static int COLUMN = 4;

    RecyclerView mRecyclerView;

    public OnFuncViewClick mListener;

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
     * Ignores the tap when no listener or adapter is set yet; position comes from the adapter's
     * child click callback.
     */
    private void clickItem(int position) {
        if (mListener == null || mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return;
        }
        HHFuncViewAdapter adapter = (HHFuncViewAdapter) mRecyclerView.getAdapter();
        HHFuncViewModel model = adapter.getItem(position);
        mListener.onClick(model);
    }

    public void setData(List<HHFuncViewModel> data) {
        if (mRecyclerView.getAdapter() == null) {
            int pad = 15;
            int devWidth = QMUIDisplayHelper.getScreenWidth(getContext());
            // item间隔
            int interval = devWidth / pad;
            int itemPad = interval / 2;
            // item宽度
            int w = (devWidth - interval * (COLUMN + 1)) / COLUMN;
            ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
            // Side margins are applied only when the recycler sits in a RelativeLayout; otherwise
            // they are skipped.
            if (params instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) params).setMarginStart(itemPad);
                ((RelativeLayout.LayoutParams) params).setMarginEnd(itemPad);
                mRecyclerView.setLayoutParams(params);
            }
            HHFuncViewAdapter adapter = new HHFuncViewAdapter(data, w);
            adapter.addChildClick();
            adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> clickItem(position));
            mRecyclerView.setAdapter(adapter);
        }else {
            ((HHFuncViewAdapter) mRecyclerView.getAdapter()).setNewInstance(data);
        }
    }

    /**
     * Reports zero before the first setData call, since no adapter exists then.
     */
    public int getDataSize() {
        if (mRecyclerView.getAdapter() == null) {
            return 0;
        }
        return mRecyclerView.getAdapter().getItemCount();
    }
}
