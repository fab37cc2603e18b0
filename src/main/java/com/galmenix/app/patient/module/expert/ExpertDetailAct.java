/*
 * Shows one expert's details in a list whose header view displays the expert model, under a
 * translucent status bar. createDataController reads the expert id from the intent, initData
 * triggers loading, and onRefresh fetches the detail. bindData wraps the controller's data in an
 * ExpertDetailViewModel, which then feeds both the description rows and the header view. Scroll
 * callbacks compare the offset with the header height to switch the toolbar title between empty
 * and the expert's name.
 */
package com.galmenix.app.patient.module.expert;

import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.expert.adapter.ExpertDetailAdapter;
import com.galmenix.app.patient.module.expert.data.ExpertDetailDC;
import com.galmenix.app.patient.module.expert.viewModel.ExpertDetailViewModel;
import com.galmenix.app.patient.module.expert.widget.ExpertDetailView;
import com.galmenix.app.patient.module.vip.viewModel.OnBuyVip;
import com.galmenix.app.patient.uikit.HHObservableListAct;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ExpertDetailAct extends HHObservableListAct<ExpertDetailAdapter,ExpertDetailDC> implements ObservableScrollViewCallbacks {
    private ExpertDetailViewModel viewModel;

    // Refreshes the VIP state of the detail model after a VIP purchase.
    private final OnBuyVip mBuyVipListener = new OnBuyVip() {
        @Override
        public void onBuy() {
            if(viewModel!=null) viewModel.updateVip();
        }
    };

    @Override
    protected void initView() {
        super.initView();
        disableRefresh();
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        setTitle("");
        mRecyclerView.setScrollViewCallbacks(this);
        // The header height in pixels comes from a dimension resource and serves as the scroll
        // threshold for the title.
        headerHeight =  getResources().getDimensionPixelSize(R.dimen.hp_expert_detail_head);
        View topView = findViewById(R.id.hp_toolbar_top);
        int statusHeight = QMUIDisplayHelper.getStatusBarHeight(this);
        // The top spacer takes the status bar height only when it is known, because the
        // translucent status bar lets content draw underneath it.
        if(statusHeight > 0)
            topView.getLayoutParams().height = statusHeight;
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected int bindContentlayout() {
        return R.layout.activity_expert_detail_layout;
    }

    @Override
    protected void onItemClick(int position) {}

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        final int headerHeight = this.headerHeight;
        // For example, with a 200 pixel header, scrollY 201 shows the name and scrollY 200 clears
        // it.
        if(scrollY > headerHeight){
            setTitle(viewModel.name);
        }else {
            setTitle("");
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onRefresh() {
       mDataController.getDetail((success, result) -> {
           if(success) bindData();
           else showError(result);
       });
    }

    private void bindData(){
        // The view model is kept in a field so scroll events and the VIP listener can reach it
        // after binding.
        viewModel = new ExpertDetailViewModel(this,mDataController.mData);
        ExpertDetailAdapter adapter = new ExpertDetailAdapter(viewModel.getDesList());
        ExpertDetailView view = new ExpertDetailView(this);
        view.bind(viewModel);
        adapter.setHeaderView(view);
        setAdapter(adapter);
    }

    @Override
    protected ExpertDetailDC createDataController() {
        return new ExpertDetailDC(this,getIntent().getStringExtra("expert_id"));
    }

    /**
     * Set once in initView and read by onScrollChanged through a local copy.
     */
    private int headerHeight;
}
