/*
 * Holds the display state of one row on the user home list, derived from its HomeType. TypeRes
 * maps the type to a title string, an icon drawable and a preference key, and the constructor sets
 * the row's flags from them. Most rows show an arrow and a bottom line; ORDER rows drop the bottom
 * line, and RECOMMEND rows show a switch instead of an arrow, checked from a stored preference.
 */
package com.galmenix.app.patient.module.user.viewModel;

import android.text.TextUtils;

import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.galmenix.app.patient.R;

public class UserHomeItem {
    public int mTitle;
    public int mIcon;
    public String mEnd;
    public String mEndValue;
    public boolean showArrow = true;
    public boolean showSwitch = false;
    public boolean showBottomLine = true;
    public boolean mIsChecked;
    private final HomeType mType;
    public String mDes;

    public UserHomeItem(HomeType type) {
        mType = type;
        // Both are resource ids; ORDER, for example, gives hp_orders_title and hp_user_icon_order.
        mTitle = TypeRes.getTitle(type);
        mIcon = TypeRes.getIcon(type);
        if (type == HomeType.ORDER) showBottomLine = false;
        // The preference is read for every type, but only RECOMMEND uses it; every other type
        // reads the shared key setting_default.
        String value = HHSharedPreferences.getValue(TypeRes.getSharePreferenceKey(type));
        if (type == HomeType.RECOMMEND) {
            showSwitch = true;
            showArrow = false;
            // Unset or 1 means on, so the switch starts checked when nothing has been stored yet;
            // any other stored value, such as 0, leaves it off.
            if (TextUtils.isEmpty(value) || value.equals("1")) {
                mIsChecked = true;
            }
        }
    }

    /**
     * Package-private; UserHome uses it for SHARE with an empty description.
     */
    UserHomeItem(HomeType type, String des) {
        this(type);
        mDes = des;
    }

    public String sharePreferenceKey() {
        if (mType == null) return null;
        return TypeRes.getSharePreferenceKey(mType);
    }

    public HomeType getType() {
        return mType;
    }

    /**
     * Static lookups keyed by HomeType, each falling back to a default for types it does not list.
     */
    public static class TypeRes {
        static int getTitle(HomeType type) {
            switch (type) {
                case VIP:
                    return R.string.hp_user_home_vip;
                case CHARGE:
                // CHARGE and WALLET break out to the app_name fallback, as do any types not
                // listed.
                case WALLET:
                    break;
                case REPORT:
                    return R.string.hh_user_home_item_report;
                case APPLY:
                    return R.string.hh_user_home_item_apply;
                case MEMBERS:
                    return R.string.hh_setting_members;
                case ORDER:
                    return R.string.hp_orders_title;
                case UPDATE:
                    return R.string.hp_user_home_update;
                case DETAIL:
                    return R.string.hp_user_home_detail;
                case PRIVACY:
                    return R.string.hp_user_home_privacy;
                case ABOUT:
                    return R.string.hp_user_home_about;
                case QR:
                    return R.string.hp_user_home_qr;
                case INVITATION:
                    return R.string.hp_user_home_invitation;
                case SHARE:
                    return R.string.hp_user_home_share_family;
                case ADDRESS:
                    return R.string.hp_user_address_manage_title;
                case EXPERT:
                    return R.string.hp_find_expert;
                case SERVICE:
                    return R.string.hp_user_home_service;
                case REMOVE_ACCOUNT:
                    return R.string.hp_user_home_remove_account;
                case COMPANY:
                    return R.string.hh_setting_company_pic;
                case RECOMMEND:
                    return R.string.hh_user_home_item_recommend;
                case SETTING:
                    return R.string.hp_location_setting;
                case ID_CARD:
                    return R.string.hp_user_home_id_card;
            }
            return R.string.app_name;
        }

        static int getIcon(HomeType type) {
            switch (type) {
                case SETTING:
                    return R.drawable.hp_user_icon_update;
                case VIP:
                    return R.drawable.hp_user_icon_vip;
                case ABOUT:
                    return R.drawable.hp_user_icon_about;
                case QR:
                    return R.drawable.hp_user_icon_qr;
                case ID_CARD:
                    return R.drawable.hp_user_home_icon_id_card;
                case UPDATE:
                    return R.drawable.hp_user_icon_change_phone;
                case SHARE:
                    return R.drawable.hp_user_share_icon;
                case SERVICE:
                    return R.drawable.hp_user_icon_service;
                case PRIVACY:
                    return R.drawable.hp_user_icon_privacy;
                case DETAIL:
                    return R.drawable.hp_user_icon_detail;
                case INVITATION:
                    return R.drawable.hp_user_home_invitation_icon;
                case REMOVE_ACCOUNT:
                    return R.drawable.hp_user_icon_remove_account;
                case ORDER:
                    return R.drawable.hp_user_icon_order;
                case EXPERT:
                    return R.drawable.hp_user_expert_icon;
                case ADDRESS:
                    return R.drawable.hp_user_home_address_icon;
                case MEMBERS:
                    return R.drawable.hp_user_icon_members;
                case APPLY:
                    return R.drawable.hp_user_icon_apply;
                case WALLET:
                    return R.drawable.hp_user_icon_wallet;
                case CHARGE:
                    return R.drawable.hp_user_icon_charge;
            }
            // Types without their own icon here, such as RECOMMEND, COMPANY and REPORT, get the
            // VIP icon.
            return R.drawable.hp_user_icon_vip;
        }

        public static String getSharePreferenceKey(HomeType type) {
            // Only RECOMMEND has its own key; all other types share setting_default.
            return type == HomeType.RECOMMEND ? "setting_recommend" : "setting_default";
        }
    }
}
