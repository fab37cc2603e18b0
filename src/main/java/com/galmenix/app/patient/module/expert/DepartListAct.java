/*
 * Shows the department list, topped by a search header, and opens the expert list for a tapped
 * department. initData calls loadData, and onRefresh asks DepartmentDC for the list. On success,
 * bind builds a new adapter from the controller's cache instead of the callback result, so the
 * cache must be filled before the callback reports success. Failures go to showError.
 */
package com.galmenix.app.patient.module.expert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.galmenix.android.uikit.HHRecyclerAct;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.expert.adapter.DepartListAdapter;
import com.galmenix.app.patient.module.expert.data.DepartmentDC;
import com.galmenix.app.patient.module.expert.entity.Department;
import com.galmenix.app.patient.module.expert.widget.SuperVipNotifyView;

public class DepartListAct extends HHRecyclerAct<DepartListAdapter,DepartmentDC> {
    private SuperVipNotifyView mNotifyView;
    @Override
    protected void initView() {
        super.initView();
        disableRefresh();
        addDivier();
        // The background is set on the root of the found view, not on the view itself, so the
        // whole window gets the shared background colour.
        View root = findViewById(R.id.view).getRootView();
        root.setBackgroundColor(ContextCompat.getColor(this, R.color.hh_bg));
        mNotifyView =findViewById(R.id.super_vip);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected int bindContentlayout() {
        return R.layout.activity_expert_common_list_layout;
    }

    @Override
    protected void onItemClick(int position) {
        Department department = mAdapter.getItem(position);
        // A position without a Department item is ignored instead of routed.
        if(department==null)return;
        HPRoute.expertList(this,department.id,department.name);
    }

    @Override
    public void onRefresh() {
        // Each successful call replaces the adapter and inflates a fresh header, so repeated
        // refreshes never stack headers.
        mDataController.getDepartList((success, result) -> {
            if(success) bind();
            else showError(result);
        });
    }

    private void bind() {
        DepartListAdapter adapter = new DepartListAdapter(DepartmentDC.readFromCache(this));

        // header
        View header = LayoutInflater.from(this).inflate(R.layout.hp_expert_search_header, (ViewGroup) mRecyclerView.getParent(), false);
        header.setOnClickListener(v -> {
            HPRoute.searchExpert(this);
        });
        adapter.addHeaderView(header);

        setAdapter(adapter);
    }

    @Override
    protected DepartmentDC createDataController() {
        return new DepartmentDC(this);
    }
}
