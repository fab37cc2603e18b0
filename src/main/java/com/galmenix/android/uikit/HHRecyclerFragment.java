/*
 * List fragment built on the base fragment's first inflate: it binds the shared list layout, shows
 * or hides the toolbar per useToolbar, and adds the default divider unless needDiver says no.
 * loadData always shows the full-screen loading state and then calls onRefresh. Subclasses call
 * setAdapter on success, loadCallback to stop the spinner, or showError, whose retry runs loadData
 * again.
 */
package com.galmenix.android.uikit;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;

public abstract class HHRecyclerFragment<T extends BaseQuickAdapter<?, ?>> extends HHFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    protected T mAdapter;
    protected ProgressRelativeLayout mStatusView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected Toolbar mToolbar;

    @Override
    protected void initView(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mStatusView = view.findViewById(R.id.status);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        mRecyclerView = view.findViewById(R.id.recycler);
        // Toolbar and RecyclerView are used without null checks, so the layout must contain both.
        mToolbar.setVisibility(useToolbar()? View.VISIBLE : View.GONE);
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.hh_refresh_color);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if(needDiver()) {
            mRecyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(getContext()));
        }
    }

    protected abstract boolean useToolbar();

    protected boolean needDiver(){
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hh_recycler_layout;
    }

    /**
     * Only item clicks are forwarded here; the long-click and child-click listeners are not
     * registered.
     */
    protected void setAdapter(T adapter) {
        this.mAdapter = adapter;
        if (adapter != null) {
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                onItemClick(position);
            });
            mRecyclerView.setAdapter(mAdapter);
        }
        if(mStatusView != null) {
            mStatusView.showContent();
        }

    }

    protected abstract void onItemClick(int position);

    protected void loadData(){
        if(mStatusView != null){
            mStatusView.showLoading();
        }
        onRefresh();
    }

    protected void loadCallback(){
        // Needs the swipe layout in the layout; it only ends the spinner.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    protected void showError(String errorMsg){
        // Needs a status view; the retry button reloads through loadData.
        mStatusView.showError(R.drawable.hh_loading_error, errorMsg, v -> loadData());
    }

    /**
     * Turns pull-to-refresh off by disabling the layout; it does not end a running spinner, which
     * loadCallback does.
     */
    protected void closeRefresh(){
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    protected void showEmpty(int drawableId, String text) {
        if(mStatusView != null) {
            mStatusView.showEmpty(drawableId, text);
        }
    }

    protected boolean needCreateAdapter(){
        return mAdapter == null;
    }
}
