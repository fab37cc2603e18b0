/*
 * Public holder for a family member's display data. The constructor sets only the name, the uuid,
 * the token and, when the url is non-empty, a thumbnail URL; every other field is left for callers
 * to fill.
 */
package com.galmenix.app.patient.module.family.viewModel;

import android.text.TextUtils;

import com.galmenix.app.patient.common.config.Thumbnail;

public class Member {
    public String mName;
    public String mRealName;
    public String mUrl;
    public String mContent;
    public long mUuid;
    public int mUnReadCount;
    public String pid;
    public String relation;
    public String sex;
    public String age;
    public boolean auth;
    public boolean isAccount;
    public String userToken;

    public Member(String name, String url, long uId, String userToken) {
        mName = name;
        if (!TextUtils.isEmpty(url)) {
            mUrl = Thumbnail.getThumbUrl(url);
        }
        mUuid = uId;
        this.userToken = userToken;
    }
}
