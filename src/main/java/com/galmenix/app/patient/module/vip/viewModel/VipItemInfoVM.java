/*
 * Copies a ProductDes's name, content, tips, URL, link name and logo into the fields shown in one
 * list row.
 */
package com.galmenix.app.patient.module.vip.viewModel;

import android.text.TextUtils;

import com.galmenix.app.patient.module.vip.entity.ProductDes;

public class VipItemInfoVM {
    public String mTitle;
    public String mSubTitle;
    public String mDes;
    public String mUrl;
    public String mLinkName;
    public String mLogo;

    public VipItemInfoVM(ProductDes des) {
        mTitle = des.name;
        mSubTitle = des.content;
        mDes = des.tips;
        mUrl = des.drugFreeUrl;
        mLinkName = des.drugFreeUrlName;
        mLogo = des.logo;
    }

    public boolean haveDetail() {
        // True only for a non-null, non-empty URL; the adapter's link label and the activity's row
        // click both depend on it.
        return !TextUtils.isEmpty(mUrl);
    }
}
