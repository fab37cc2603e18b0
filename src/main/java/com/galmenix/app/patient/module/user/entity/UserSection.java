/*
 * Wraps a user-home list entry for a sectioned adapter. The no-argument constructor builds a
 * header with no item, the other builds a row holding a UserHomeItem, and getItemType returns -99
 * for headers and -100 for rows.
 */
package com.galmenix.app.patient.module.user.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.galmenix.app.patient.module.user.viewModel.UserHomeItem;

public class UserSection implements SectionEntity {

    private boolean isHeader;
    private UserHomeItem mUserInfo;

    public UserSection() {
        isHeader = true;
    }

    public UserSection(UserHomeItem info) {
        mUserInfo = info;
    }

    public UserHomeItem getUserItemInfo() {
        return mUserInfo;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        return isHeader ? -99 : -100;
    }

}
