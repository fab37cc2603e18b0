/*
 * Describes one row of the settings list. The int row type picks which layout the adapter
 * inflates. The optional SettingType chooses the row's label string and icon, both looked up from
 * resources when the row is bound. The subtitle is set afterwards and only shown by layouts that
 * have a sub_title view.
 */
package com.galmenix.android.sdk.module.setting;

import android.content.Context;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;

public class ItemEntity implements AdapterEntity {
    /**
     * These three values double as the adapter's view types; SettingAdapter.initLayouts maps each
     * one to a layout, so a new row type needs a layout registered there too.
     */
    static final int READ = 100;
    static final int ARROW = 101;
    static final int SECTION = 102;

    private int mType;
    private SettingType mSetting;
    private String mSubTitle;

    ItemEntity(int type, SettingType setting) {
        this.mType = type;
        this.mSetting = setting;
    }

    void setSubTitle(String subTitle) {
        this.mSubTitle = subTitle;
    }

    String getSubTitle() {
        return this.mSubTitle;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    /**
     * A null setting, or one with no case here such as SECTION, yields an empty label instead of
     * failing.
     */
    String getName(Context context) {
        if (mSetting == null) return "";
        switch (mSetting) {
            case BUY_VIP:
                return context.getString(R.string.hh_mine_buy_service);
            case VIP:
                return context.getString(R.string.hh_mine_vip);
            case MEDIC:
                return context.getString(R.string.hh_mine_medic);
            case CODE:
                return context.getString(R.string.hh_mine_code);
            case ORDER:
                return context.getString(R.string.hh_mine_order);
            case ADDRESS:
                return context.getString(R.string.hh_mine_address);
        }
        return "";
    }

    /**
     * A null or unmatched setting falls back to the medic icon, so every row resolves to some
     * drawable.
     */
    int getIconId() {
        if (mSetting == null) return R.drawable.hh_setting_icon_medic;
        switch (mSetting) {
            case VIP:
                return R.drawable.hh_setting_icon_vip;
            case BUY_VIP:
                return R.drawable.hh_setting_icon_buy_vip;
            case MEDIC:
                return R.drawable.hh_setting_icon_medic;
            case CODE:
                return R.drawable.hh_setting_icon_code;
            case ORDER:
                return R.drawable.hh_setting_icon_order;
            case ADDRESS:
                return R.drawable.hh_setting_icon_address;
        }
        return R.drawable.hh_setting_icon_medic;
    }
}
