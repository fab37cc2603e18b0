/*
 * Builds the settings screen as a RecyclerView. Feature flags and remotely loaded data decide
 * which rows appear. Each resume starts three async loads: login user, membership rights and
 * runtime config. Each successful load rebuilds the whole adapter, so rows change once late data
 * arrives. A parallel list of setting types, filled in the same order as the rows, turns a tapped
 * position into a destination: a browser page, the activation screen or the medical-record list.
 */
package com.galmenix.android.sdk.module.setting;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserInfoDC;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.HHUserRightsFormat;
import com.galmenix.android.sdk.module.account.UserRightsDC;
import com.galmenix.android.sdk.module.medicRecord.MRDetail;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.galmenix.android.sdk.module.remoteConfig.SdkRuntimeConfigDC;
import com.galmenix.android.sdk.net.HHAccessTokenManager;
import com.galmenix.android.sdk.uikit.HHActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingAct extends HHActivity {
    private RecyclerView mRecyclerView;
    // Setting type of each list position, used to resolve item clicks
    private final List<SettingType> mTypes = new ArrayList<>();
    private String mVipHint;
    private RemoteConfig mConfig;
    private HHUserPro mUserInfo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_setting_layout;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        this.mRecyclerView = findViewById(R.id.recycler);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bindAdapter();
    }

    /**
     * Creates a fresh adapter on every call and re-reads the current fields. This is how a
     * finished async load (VIP hint, config) shows up in the list. The recycler must already be
     * set up in doOnCreate.
     */
    private void bindAdapter() {
        if (mRecyclerView != null) {
            SettingAdapter adapter = new SettingAdapter(getList());
            adapter.addOnItemClickListener((adapter1, view, position) -> doItemClick(position));
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Rows and mTypes are appended in lockstep, so position i in the list always matches
     * mTypes.get(i). For example, with VIP info on, buy-service off, medical on and activate off,
     * the result is VIP(0), SECTION(1), MEDIC(2), SECTION(3). Any new row must add to both lists
     * at once.
     */
    private List<ItemEntity> getList() {
        List<ItemEntity> list = new ArrayList<>();
        mTypes.clear();
        if (HHConfig.enableVipInfo) {
            ItemEntity userView = new ItemEntity(ItemEntity.READ, SettingType.VIP);
            if (!TextUtils.isEmpty(mVipHint)) {
                userView.setSubTitle(mVipHint);
            } else {
                userView.setSubTitle(getString(R.string.hh_vip_no_membership));
            }
            list.add(userView);
            mTypes.add(SettingType.VIP);
            if (HHConfig.mMessageOptions != null && HHConfig.mMessageOptions.enableBuyService) {
                list.add(new ItemEntity(ItemEntity.ARROW, SettingType.BUY_VIP));
                mTypes.add(SettingType.BUY_VIP);
            }
        }
        if (HHConfig.enableMedical) {
            list.add(new ItemEntity(ItemEntity.SECTION, SettingType.SECTION));
            mTypes.add(SettingType.SECTION);
            list.add(new ItemEntity(ItemEntity.ARROW, SettingType.MEDIC));
            mTypes.add(SettingType.MEDIC);
        }
        // This section divider is added whatever the flags are, so the list is never empty.
        list.add(new ItemEntity(ItemEntity.SECTION, SettingType.SECTION));
        mTypes.add(SettingType.SECTION);
        if (HHConfig.enableActivate) {
            list.add(new ItemEntity(ItemEntity.ARROW, SettingType.CODE));
            mTypes.add(SettingType.CODE);
        }
        // mConfig stays null until getSdkConfig succeeds. The order and address rows therefore
        // appear only after a later rebuild.
        if (mConfig != null && mConfig.isBuyDrug) {
            list.add(new ItemEntity(ItemEntity.ARROW, SettingType.ORDER));
            mTypes.add(SettingType.ORDER);
            list.add(new ItemEntity(ItemEntity.ARROW, SettingType.ADDRESS));
            mTypes.add(SettingType.ADDRESS);
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These three calls run independently, and their callbacks can finish in any order. Each
        // success calls updateList, so the list may be rebuilt up to three times per resume.
        updateUserInfo();
        loadUserRights();
        getSdkConfig();
    }

    private void updateUserInfo() {
        HHUserInfoDC dc = new HHUserInfoDC(this);
        dc.getLoginUser((success, error) -> {
            if (success) {
                mUserInfo = dc.mData;
                updateList();
            }
        });
    }

    private void updateList() {
        bindAdapter();
    }

    private void loadUserRights() {
        UserRightsDC dc = new UserRightsDC(this);
        dc.getUserRights((success, error) -> {
            if (success) {
                mVipHint = HHUserRightsFormat.format(this, (List) dc.mData);
                updateList();
            }
        });
    }

    private void getSdkConfig() {
        // The runtime config is requested only until one load succeeds. Later resumes reuse the
        // cached value.
        if (mConfig != null) return;
        SdkRuntimeConfigDC dc = new SdkRuntimeConfigDC(this);
        dc.getConfig((success, error) -> {
            if (success) {
                mConfig = dc.asRemoteConfig();
                updateList();
            }
        });
    }

    /**
     * The stored user token is read before the async token request. When ensureToken calls back,
     * both tokens go into the medical-list URL.
     */
    private void openMedicWithToken() {
        String userToken = Caches.getUserToken(this);
        HHAccessTokenManager.ensureToken((token, error) -> {
            SDKRoute.browser(this, "档案库",
                    MRDetail.getMedicList(this,
                            userToken,
                            token));
        });
    }

    private void doItemClick(int index) {
        // Guards against positions beyond mTypes. VIP and SECTION rows have no case below, so
        // tapping them does nothing.
        if (index >= mTypes.size()) return;
        SettingType type = mTypes.get(index);
        switch (type) {
            case ADDRESS:
                SDKRoute.browser(this, "地址管理", OrderUrls.getAddressList(Caches.getUserToken(this)));
                break;
            case ORDER:
                SDKRoute.browser(this, "我的订单", OrderUrls.getOrderList(Caches.getUserToken(this)));
                break;
            case MEDIC:
                openMedicWithToken();
                break;
            case CODE:
                SDKRoute.activate(this);
                break;
            case BUY_VIP:
                SDKRoute.browser(this, OrderUrls.getBuyVipUrl(this));
                break;
        }
    }
}
