/*
 * Membership screen: a recycler list with a header, a buy button and a protocol checkbox.
 * setContentView binds the content view and creates the VipViewModel, and initView and initData
 * use both, so they must run after it. The intent extra "id" is passed to both the data controller
 * and the view model. A refresh asks the data controller for details. On success, doBind hands the
 * result to the view model and then either builds the adapter or replaces its list. The view model
 * is released in onDestroy.
 */
package com.galmenix.app.patient.module.vip;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.galmenix.android.uikit.HHRecyclerAct;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.UserUtil;
import com.galmenix.app.patient.databinding.ActivityVipLayoutBinding;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.vip.adapter.VipAdapter;
import com.galmenix.app.patient.module.vip.data.VipDC;
import com.galmenix.app.patient.module.vip.viewModel.VipItemInfoVM;
import com.galmenix.app.patient.module.vip.viewModel.VipViewModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * @desction : 会员卡服务界面
 */
public class VipAct extends HHRecyclerAct<VipAdapter, VipDC> {
    private ActivityVipLayoutBinding mBinding;
    private VipViewModel mViewModel;
    private Button mBuyBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds the already inflated view found by content_vip rather than inflating it again; the
        // view model is created here so it exists before initView and initData touch it.
        mBinding = DataBindingUtil.bind(findViewById(R.id.content_vip));
        mViewModel = new VipViewModel(this);
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected void initView() {
        super.initView();
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        mBuyBtn = findViewById(R.id.hp_buy_btn);
        // Members get the expiry text on the button instead of the layout's default text.
        if (UserCache.isVip(this)) {
            mBuyBtn.setText(R.string.hp_vip_exp_btn);
        }
        mBinding.checkProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change of the checkbox is forwarded, so the view model always holds the
                // current agreement state.
                mViewModel.agree(isChecked);
            }
        });
        mBinding.hhLoginProtocol.setMovementMethodDefault();
        mBinding.hhLoginProtocol.setNeedForceEventToParent(true);
        mBinding.hhLoginProtocol.setText(UserUtil.Companion.generateSp(this, getString(R.string.hp_vip_protocol_str)));
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing "id" extra yields 0; createDataController reads the same key with the same
        // default.
        mViewModel.setSelectProductId(getIntent().getIntExtra("id", 0));
        // Price updates are ignored. A product update swaps the list for the selected product's
        // items, but only once an adapter exists, so before the first doBind it does nothing.
        mViewModel.onVipInfoListener = new VipViewModel.OnVipInfoListener() {
            @Override
            public void onUpdatePrice(String price) {
            }

            @Override
            public void onUpdateProduct() {
                if (mAdapter != null) {
                    mAdapter.setNewData(mViewModel.getSelectedVipInfo());
                }
            }
        };
        loadData();
    }

    @Override
    protected VipDC createDataController() {
        return new VipDC(this, getIntent().getIntExtra("id", 0));
    }

    @Override
    protected int bindContentlayout() {
        return R.layout.activity_vip_layout;
    }

    @Override
    protected void onItemClick(int position) {
        // Positions without an item are ignored; rows whose item has a URL open it in a local web
        // page.
        if (mAdapter == null || mAdapter.getItem(position) == null) {
            return;
        }
        VipItemInfoVM data = mAdapter.getItem(position);
        if (data != null && data.haveDetail()) {
            HPRoute.localWeb(this, data.mUrl);
        }
    }

    @Override
    public void onRefresh() {
        // The progress indicator is dismissed on both outcomes; on failure the callback's data
        // goes to showError.
        mDataController.getDetail((succeed, data) -> {
            dismissProgrss();
            if (succeed) {
                doBind();
            } else {
                showError(data);
            }
        });
    }

    private void doBind() {
        mViewModel.setVipInfo(mDataController.mData);
        // The header is added only when the adapter is first created, so later refreshes keep that
        // header and only replace the rows.
        if (needCreateAdapter()) {
            VipAdapter adapter = new VipAdapter(mViewModel.getList());
            adapter.addHeaderView(mViewModel.getHeader(mRecyclerView));
            setAdapter(adapter);
        } else {
            mAdapter.setNewData(mViewModel.getList());
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before setContentView has created the view
        // model.
        if (mViewModel != null) {
            mViewModel.release();
        }
        super.onDestroy();
    }
}
