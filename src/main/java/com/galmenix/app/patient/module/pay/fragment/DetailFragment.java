/*
 * Made by create with a drug flag in its arguments, the fragment sets up a DetailDC in initData.
 * Each refresh asks that DC for the flagged ledger and then shows an error, an empty page or a
 * fresh list of DetailViewModel rows.
 */
package com.galmenix.app.patient.module.pay.fragment;

import android.os.Bundle;

import com.galmenix.android.uikit.HHRecyclerFragment;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.pay.adapter.DetailAdapter;
import com.galmenix.app.patient.module.pay.data.DetailDC;
import com.galmenix.app.patient.module.pay.viewModel.DetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one account ledger (DetailDC), newest as the server orders them.
 */
public class DetailFragment extends HHRecyclerFragment<DetailAdapter> {
    private static final String IS_DRUG = "is_drug";
    private DetailDC mDC;

    static DetailFragment create(boolean isDrug) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_DRUG, isDrug);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        // onRefresh reads mDC, so it is made before the first load.
        mDC = new DetailDC(getContext());
        loadData();
    }

    @Override
    public void onRefresh() {
        // With no arguments, or no flag in them, this is false.
        boolean isDrug = getArguments() != null && getArguments().getBoolean(IS_DRUG);
        mDC.getList(isDrug, (success, message) -> {
            // Runs on every reply, success or failure, before the branches below.
            loadCallback();
            if (!success) {
                showError(message);
                return;
            }
            // Read back by the same flag the request used, so the rows match the ledger asked for.
            List<DetailDC.Detail> list = mDC.getData(isDrug);
            if (list == null || list.isEmpty()) {
                showEmpty(R.drawable.hh_consulation_empty, getString(R.string.hp_pay_detail_empty));
                return;
            }
            List<DetailViewModel> items = new ArrayList<>();
            for (DetailDC.Detail detail : list) {
                items.add(new DetailViewModel(getContext(), detail));
            }
            // Each refresh replaces the adapter rather than updating the old one.
            setAdapter(new DetailAdapter(items));
        });
    }

    @Override
    protected void onItemClick(int position) {
    }
}
