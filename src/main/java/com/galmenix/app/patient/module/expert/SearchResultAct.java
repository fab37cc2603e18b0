/*
 * Shows the experts matching a search key passed in the "key" extra. createDataController builds
 * SearchDC from that key, initData starts loading, and onRefresh runs the search. On success,
 * bindData converts the controller's data into list entities, and a tap opens that expert's detail
 * page.
 */
package com.galmenix.app.patient.module.expert;

import com.galmenix.android.uikit.HHRecyclerAct;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.expert.adapter.HPExpertAdapter;
import com.galmenix.app.patient.module.expert.data.SearchDC;
import com.galmenix.app.patient.module.expert.entity.ExpertMultiEntity;
import com.galmenix.app.patient.module.expert.viewModel.ExpertHomeViewModel;

import java.util.List;

public class SearchResultAct extends HHRecyclerAct<HPExpertAdapter,SearchDC> {
    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh is off, so the search runs only through loadData.
        disableRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void onItemClick(int position) {
        HPRoute.expertDetail(this,mAdapter.getItem(position).getExpertInfo().expertId);
    }

    @Override
    public void onRefresh() {
        // The guard skips the search when no controller exists.
        if(mDataController==null)return;
        mDataController.search((success, result) -> {
            if(success) bindData();
            else showError(result);
        });
    }

    private void bindData() {
        List<ExpertMultiEntity> results = ExpertHomeViewModel.convert(mDataController.mData);
        // An empty result shows the empty state with its message, and no adapter is set.
        if(results.isEmpty()){
            showEmpty(getString(R.string.hp_search_result_empty));
        }else{
            setAdapter(new HPExpertAdapter(results));
        }
    }

    @Override
    protected SearchDC createDataController() {
        return new SearchDC(this,getIntent().getStringExtra("key"));
    }
}
