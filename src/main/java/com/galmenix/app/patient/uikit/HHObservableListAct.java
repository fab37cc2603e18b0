/*
 * Abstract base for list screens built on an observable recycler view, with an optional
 * pull-to-refresh layout and an optional status container for loading, empty, error and content
 * states. onCreate sets the layout from bindContentlayout, then initView finds the toolbar, status
 * view, refresh layout and recycler, then initData builds the data controller, so overrides of
 * these must call super to keep that order. Whether an adapter is held decides the loading
 * feedback: with none the status view shows full loading, otherwise only the refresh spinner turns
 * on. Subclasses supply the layout, the data controller and item click handling.
 */
package com.galmenix.app.patient.uikit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.galmenix.android.uikit.HHBindActivity;
import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;
import com.galmenix.app.patient.R;

public abstract class HHObservableListAct<T extends BaseQuickAdapter,D> extends HHBindActivity implements SwipeRefreshLayout.OnRefreshListener{
    protected ProgressRelativeLayout mStatusView;
    protected T mAdapter;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected ObservableRecyclerView mRecyclerView;
    protected Toolbar mToolbar;
    protected D mDataController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindContentlayout());
        initView();
        initData();
    }

    protected void initView() {
        mToolbar = findViewById(R.id.toolbar);
        initActionBar(mToolbar);
        mStatusView = findViewById(R.id.status);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        // The recycler must be in the layout, because it is used below without a null check,
        // unlike the status and refresh views.
        mRecyclerView = findViewById(R.id.o_recycler);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.hh_refresh_color);
        }
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void addDivier() {
        mRecyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
    }

    protected void initData() {
        mDataController = createDataController();
    }

    protected abstract int bindContentlayout();
    protected abstract D createDataController();
    protected abstract void onItemClick(int position);

    protected void setAdapter(T adapter) {
        mAdapter = adapter;
        if (mAdapter != null) {
            // Item clicks are forwarded by position only, and the adapter and view arguments are
            // dropped.
            mAdapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(position));
            // The hook runs before the adapter is attached, so subclasses can configure it first.
            adapterSetting();
            mRecyclerView.setAdapter(mAdapter);
        }
        // Content is shown even when a null adapter is passed.
        showContent();
    }

    protected void adapterSetting() {

    }

    protected void showContent() {
        if (mStatusView != null)mStatusView.showContent();
    }

    /**
     * Inflates against the recycler's parent to get layout params, without attaching the view.
     */
    protected View getEmptyView(int resId) {
        return getLayoutInflater().inflate(resId,(ViewGroup) mRecyclerView.getParent(),false);
    }

    protected void showEmpty(String des) {
        if (mStatusView != null)mStatusView.showEmpty(R.drawable.hh_consulation_empty,des);
    }

    protected void showEmpty(int resId,String des) {
        if (mStatusView != null)mStatusView.showEmpty(resId,des);
    }

    /**
     * Dropping the reference makes needCreateAdapter true again, so the next doLoading shows full
     * loading, while the recycler keeps the adapter it already has.
     */
    protected void clearAdapter() {
        mAdapter = null;
    }

    /**
     * Shows loading feedback, then calls the OnRefreshListener callback that subclasses implement.
     */
    protected void loadData() {
        doLoading();
        onRefresh();
    }

    /**
     * On a first load mAdapter is null, so the status view shows loading. After setAdapter, a
     * reload only turns on the refresh spinner. With no status view, the spinner is used even on
     * the first load.
     */
    protected void doLoading() {
        if (mStatusView != null && needCreateAdapter())mStatusView.showLoading();
        else if (mSwipeRefreshLayout != null)mSwipeRefreshLayout.setRefreshing(true);
    }

    protected void closeRefresh() {
        if (mSwipeRefreshLayout != null)mSwipeRefreshLayout.setRefreshing(false);
    }

    protected void disableRefresh() {
        if (mSwipeRefreshLayout != null)mSwipeRefreshLayout.setEnabled(false);
    }

    /**
     * Without a status view, the message goes to the inherited errorTips. Otherwise an error state
     * is shown whose retry action calls loadData.
     */
    protected void showError(String error) {
        if (mStatusView == null)errorTips(error);
        else mStatusView.showError(R.drawable.hh_loading_error, error, v -> loadData());
    }

    protected boolean needCreateAdapter() {
        return mAdapter == null;
    }
}
