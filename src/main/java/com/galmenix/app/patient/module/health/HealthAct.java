/*
 * Lists a member's health records from HealthDC, keyed by the "UUID" intent extra. loadData runs
 * on every resume. onRefresh fetches the records; bindData then passes them to HealthViewModel,
 * sets the title from the records' name, toggles the empty icon, and creates or refills the
 * adapter. Item taps open the detail screen and the add menu opens the create screen.
 */
package com.galmenix.app.patient.module.health;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.android.uikit.HHRecyclerAct;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.health.adapter.HealthAdapter;
import com.galmenix.app.patient.module.health.data.HealthDC;
import com.galmenix.app.patient.module.health.viewModel.HealthInfo;
import com.galmenix.app.patient.module.health.viewModel.HealthViewModel;
import com.orhanobut.logger.Logger;

public class HealthAct extends HHRecyclerAct<HealthAdapter, HealthDC> {
    @Override
    protected int bindContentlayout() {
        return R.layout.health_layout;
    }

    private HealthViewModel mViewModel;

    @Override
    protected void initView() {
        super.initView();
        // Assigned here because bindData uses this view without a null check.
        mEmptyIconView = findViewById(R.id.empty_icon);
        mViewModel = new HealthViewModel(this);
        setTitle("");
        // Adds a dp_6 bottom gap under each item.
        mRecyclerView.addItemDecoration(new HealSpace());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume means that returning from the detail or create screen also refreshes
        // the list.
        loadData();
    }

    @Override
    protected HealthDC createDataController() {
        // A missing UUID gives 0.
        return new HealthDC(this, getIntent().getLongExtra("UUID", 0));
    }

    @Override
    protected void onItemClick(int position) {
        // Ignores fast repeated taps, a missing adapter, and a position with no item.
        if (HHCommonUI.isFastClick()) return;
        if (mAdapter == null) return;
        HealthInfo info = mAdapter.getItem(position);
        if (info == null) return;
        // The detail screen receives the member uuid, the record time and its order id.
        HPRoute.healthDetail(this, mDataController.getmUuid(), info.mTime, info.getOrderId());
    }

    @Override
    public void onRefresh() {
        mDataController.getRecords((success, tips) -> {
            // Runs on both outcomes so the refresh indicator always stops.
            closeRefresh();
            if (success) {
                bindData();
            } else {
                showError(tips);
            }
        });
    }

    private ImageView mEmptyIconView;
    private void bindData() {
        mViewModel.setRecords(mDataController.getRecords());
        setTitle(getString(R.string.hp_health_title, mDataController.getRecords().name));
        if (mViewModel.getRecords().isEmpty()) {
            mEmptyIconView.setVisibility(View.VISIBLE);
        } else {
            mEmptyIconView.setVisibility(View.GONE);
        }
        // The first load creates the adapter; later loads swap its list through setNewInstance, so
        // the attached adapter stays.
        if (needCreateAdapter()) {
            setAdapter(new HealthAdapter(mViewModel.getRecords()));
        } else {
            mAdapter.setNewInstance(mViewModel.getRecords());
        }
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        Logger.e("onItemChildClick");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hp_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the UPDATE_HEALTH request triggers an immediate refresh.
        if (resultCode == Activity.RESULT_OK && HPRoute.UPDATE_HEALTH == requestCode) {
            this.onRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // Returns false for a fast repeated tap or when records are not loaded yet, because
            // the create screen needs the records' name.
            if (HHCommonUI.isFastClick()) return false;
            if (mDataController.mData == null) return false;
            HPRoute.createHealth(this, mDataController.getmUuid(), mDataController.getRecords().name);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Item decoration that sets only the bottom offset, leaving the other sides at their defaults.
     */
    class HealSpace extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp_6);
        }
    }
}
