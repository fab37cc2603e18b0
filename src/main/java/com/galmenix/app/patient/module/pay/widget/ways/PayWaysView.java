/*
 * Shows payment ways in a vertical list with dividers and reports the way the user picks. Call
 * bind before select. bind builds the adapter, routes row clicks to select and stores the
 * callback. select records the row's id in the adapter and then passes the row's way to the
 * callback.
 */
package com.galmenix.app.patient.module.pay.widget.ways;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;

import java.util.List;

public class PayWaysView extends FrameLayout {

    private RecyclerView mWaysView;
    private PayWayAdapter mAdapter;
    private OnSelectWay mOnSelect;

    public PayWaysView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PayWaysView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout directly, so findViewById on the next line
        // can reach the list.
        inflate(getContext(), R.layout.hp_pay_ways, this);
        mWaysView = findViewById(R.id.ways);
        // Turned off so that an enclosing scrolling parent handles the scrolling.
        mWaysView.setNestedScrollingEnabled(false);
        mWaysView.setLayoutManager(new LinearLayoutManager(getContext()));
        mWaysView.addItemDecoration(HHCommonUI.getRecyclerDiver(getContext()));
    }

    /**
     * The position indexes the bound list; before bind, mAdapter is null and the call does
     * nothing.
     */
    public void select(int position) {
        if (mAdapter != null) {
            mAdapter.onSelected(mAdapter.getItem(position).getFlag());
            if (mOnSelect != null) mOnSelect.onSelect(mAdapter.getItem(position));
        }
    }

    public void bind(List<PayWay> ways, OnSelectWay onSelect) {
        mAdapter = new PayWayAdapter(ways);
        // A tap on a row runs the same path as a programmatic select, so the callback fires either
        // way.
        mAdapter.setOnItemClickListener((adapter, view, position) -> select(position));
        mWaysView.setAdapter(mAdapter);
        // The callback must be stored before the auto-select below, or that first selection would
        // not reach it; a null list skips the auto-select.
        mOnSelect = onSelect;
        // a single available way is selected right away
        if (ways != null && ways.size() == 1) {
            select(0);
        }
    }
}
