/*
 * List screen in an activity: the shared layout supplies an optional toolbar, an optional status
 * view, an optional swipe-refresh layout and a required RecyclerView. The subclass creates its
 * data controller in initData and calls setAdapter when data arrives. loadData shows a state and
 * then calls onRefresh. The first load uses the status view's full-screen loading state, and later
 * loads use the refresh spinner. An error shows a retry view that runs loadData again.
 */
package com.galmenix.android.uikit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;

/**
 * T is the list adapter; D is whatever object the subclass uses to fetch data, created once by
 * createDataController.
 */
public abstract class HHRecyclerAct<T extends BaseQuickAdapter<?, ?>, D> extends HHBindActivity implements SwipeRefreshLayout.OnRefreshListener {
    public T mAdapter;
    public D mDataController;
    protected ProgressRelativeLayout mStatusView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindContentlayout());
        initView();
        initData();
    }

    protected int bindContentlayout() {
        return R.layout.hh_recycler_layout;
    }

    protected void initView(){
        mToolbar = findViewById(R.id.toolbar);
        initActionBar(mToolbar);
        // Every view except the RecyclerView is null-checked before use, so a custom layout must
        // contain R.id.recycler.
        mStatusView = findViewById(R.id.status);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        mRecyclerView = findViewById(R.id.recycler);
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.hh_refresh_color);
        }
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void addDivier(){
        mRecyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
    }

    protected void initData(){
        mDataController = createDataController();
    }

    protected abstract D createDataController();

    /**
     * Listeners and subclass settings are applied before the adapter is attached; the content
     * state is shown even for a null adapter.
     */
    protected void setAdapter(T adapter) {
        this.mAdapter = adapter;
        if (adapter != null) {
            addAdapterItemClick(adapter);
            adapterSetting();
            mRecyclerView.setAdapter(mAdapter);
        }
        showContent();
    }

    protected void adapterSetting(){}

    private void addAdapterItemClick(T adapter) {
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            onItemClick(position);
        });
        adapter.setOnItemLongClickListener((quickAdapter, view, position) -> {
            // Consumed only when the subclass acts on it, so its release does not also click.
            return onItemLongClick(position);
        });
        // Child clicks pass the tapped view so subclasses can tell which child was pressed.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            onItemChildClick(view, position);
        });
    }

    protected boolean onItemLongClick(int position){ return false; }

    protected void onItemChildClick(View view, int position) {
    }

    protected void showContent() {
        if (mStatusView != null) {
            mStatusView.showContent();
        }
    }

    protected void showEmpty(String text) {
        if(mStatusView != null) {
            mStatusView.showEmpty(R.drawable.hh_consulation_empty, text);
        }

    }

    protected void showEmpty(int drawableId, String text) {
        if (mStatusView != null) {
            mStatusView.showEmpty(drawableId, text);
        }
    }

    /**
     * Inflates with the list's parent only to get its layout params, without attaching the view.
     */
    protected View getEmptyView(int layoutId) {
        return getLayoutInflater().inflate(layoutId, (ViewGroup) mRecyclerView.getParent(), false);
    }

    protected abstract void onItemClick(int position);

    /**
     * With the adapter gone, needCreateAdapter is true again, so the next loadData shows the
     * full-screen loading state.
     */
    protected void clearAdapter() {
        mAdapter = null;
    }

    protected void loadData(){
        doLoading();
        onRefresh();
    }

    /**
     * Picks the full-screen loading state only on a first load with a status view; otherwise it
     * falls back to the pull-to-refresh spinner, if there is one.
     */
    protected void doLoading() {
        if (mStatusView != null && needCreateAdapter()) {
            mStatusView.showLoading();
        } else if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    protected void closeRefresh(){
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Stops the user from pulling to refresh; it does not stop a spinner that is already running.
     */
    protected void disableRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    protected void showError(String errorMsg) {
        if (mStatusView == null) {
            // Without a status view the message can only be shown as a tip.
            errorTips(errorMsg);
            return;
        }
        mStatusView.showError(R.drawable.hh_loading_error, errorMsg, v -> loadData());
    }

    protected boolean needCreateAdapter(){
        return mAdapter == null;
    }
}
