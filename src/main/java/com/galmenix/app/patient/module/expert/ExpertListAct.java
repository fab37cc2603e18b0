/*
 * Shows the experts of one department, titled from the intent, with a search header above the
 * list. createDataController builds ExpertListDC from the "depart_id" extra, and initData starts
 * loading. On success, bindData converts the controller's data with ExpertHomeViewModel into list
 * entities and installs a new adapter. A tapped entry opens that expert's detail page.
 */
package com.galmenix.app.patient.module.expert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.galmenix.android.uikit.HHRecyclerAct;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.expert.adapter.HPExpertAdapter;
import com.galmenix.app.patient.module.expert.data.ExpertListDC;
import com.galmenix.app.patient.module.expert.viewModel.ExpertHomeViewModel;
import com.galmenix.app.patient.module.expert.widget.SuperVipNotifyView;

public class ExpertListAct extends HHRecyclerAct<HPExpertAdapter,ExpertListDC> {
    private SuperVipNotifyView mNotifyView;
    @Override
    protected void initView() {
        super.initView();
        disableRefresh();
        View root = findViewById(R.id.view).getRootView();
        root.setBackgroundColor(ContextCompat.getColor(this, R.color.hh_bg));
        mNotifyView =findViewById(R.id.super_vip);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading starts before the title is set, but the title does not depend on the response.
        loadData();
        String title = getIntent().getStringExtra("TITLE");
        setTitle(title);
    }

    @Override
    protected int bindContentlayout() {
        return R.layout.activity_expert_common_list_layout;
    }

    @Override
    protected void onItemClick(int position) {
        // The tapped item's expert id is the only value handed to the detail page.
        HPRoute.expertDetail(this,mAdapter.getItem(position).getExpertInfo().expertId);
    }

    @Override
    public void onRefresh() {
        // The guard skips a request when the controller has not been created yet.
        if(mDataController==null)return;
        mDataController.getList((success, result) -> {
            if(success) bindData();
            else showError(result);
        });
    }

    private void bindData() {
        HPExpertAdapter adapter = new HPExpertAdapter(ExpertHomeViewModel.convert(mDataController.mData));

        // header
        View header = LayoutInflater.from(this).inflate(R.layout.hp_expert_search_header, (ViewGroup) mRecyclerView.getParent(), false);
        header.setOnClickListener(v -> {
            HPRoute.searchExpert(this);
        });
        adapter.addHeaderView(header);

        setAdapter(adapter);
    }

    @Override
    protected ExpertListDC createDataController() {
        // A missing "depart_id" extra gives 0, which is still sent as the department id.
        return new ExpertListDC(this,getIntent().getIntExtra("depart_id",0));
    }
}
