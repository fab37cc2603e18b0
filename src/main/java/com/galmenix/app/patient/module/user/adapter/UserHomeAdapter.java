/*
 * Binds a sectioned list of user-home rows: header rows are inflated from hp_normal_section and
 * left unchanged because convertHeader is empty, and every other row is filled from its
 * UserHomeItem with a title, an icon, an optional description, an arrow, a switch and trailing
 * text. A switch row writes each toggle back into its item and, if the item has a preference key,
 * stores "1" or "0" under that key in HHSharedPreferences. The hideIcon flag is read at bind time
 * for every row.
 */
package com.galmenix.app.patient.module.user.adapter;

import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.user.entity.UserSection;
import com.galmenix.app.patient.module.user.viewModel.UserHomeItem;

import java.util.List;

public class UserHomeAdapter extends BaseSectionQuickAdapter<UserSection, BaseViewHolder> {
    /**
     * When true, the icon is gone on every row bound afterwards; setting it does not rebind rows
     * that are already shown.
     */
    private boolean hideIcon;

    public void setHideIcon(boolean hideIcon) {
        this.hideIcon = hideIcon;
    }

    public UserHomeAdapter(List<UserSection> data) {
        super(R.layout.hp_normal_section, R.layout.hp_user_home_item, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, UserSection item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, UserSection item) {
        UserHomeItem userItemInfo = item.getUserItemInfo();
        helper.setText(R.id.title, userItemInfo.mTitle);
        helper.setImageResource(R.id.icon, userItemInfo.mIcon);
        //Nullable
        String des = userItemInfo.mDes;
        // An empty or null description hides the view through setVisible, while the arrow, switch
        // and end views below use setGone.
        helper.setVisible(R.id.des, !TextUtils.isEmpty(des));
        helper.setText(R.id.des, des);

        //arrow
        helper.setGone(R.id.arrow, !userItemInfo.showArrow);

        //switch control
        helper.setGone(R.id.switchControl, !userItemInfo.showSwitch);

        //end
        helper.setText(R.id.end, userItemInfo.mEnd);
        helper.setText(R.id.value, userItemInfo.mEndValue);

        // The whole end_content group goes away when mEnd is empty, so mEndValue is not shown even
        // if it is set.
        helper.setGone(R.id.end_content, TextUtils.isEmpty(userItemInfo.mEnd));

        helper.setGone(R.id.icon, hideIcon);

        if (userItemInfo.showSwitch) {
            SwitchCompat aSwitch = helper.findView(R.id.switchControl);
            if (aSwitch != null) {
                // The listener is cleared before setChecked because a recycled view still holds
                // the previous row's listener, and that listener would otherwise write this row's
                // state into the other item and its preference key.
                aSwitch.setOnCheckedChangeListener(null);
                aSwitch.setChecked(userItemInfo.mIsChecked);
                aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Keeping the state on the item lets a later rebind restore the switch
                        // position.
                        userItemInfo.mIsChecked = isChecked;
                        String key = userItemInfo.sharePreferenceKey();
                        if (!TextUtils.isEmpty(key)) {
                            HHSharedPreferences.putString(key, isChecked ? "1" : "0");
                        }
                    }
                });
            }
        }
    }
}
