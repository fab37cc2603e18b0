package com.galmenix.android.sdk.module.account;

import com.galmenix.android.sdk.base.user.UserExtension;

/**
 * A user's full profile (the account holder or a family member), decrypted.
 */
public class HHUserPro extends UserExtension {
    public String userToken;
    public boolean auth;
    public String relation;
    public String age;
    public String pid;
    public String cardInfo;
    public int cardType;
    /**
     * 1 listed, -2 removed for now, 0 deleted for good.
     */
    public int isExist = 1;
    public String companyName;
    public String realName;
    public boolean fillUserBaseForm;
    public HHUserExtra userExtra;
    /**
     * Whether the free first call is to be announced before the next call.
     */
    public boolean alertFreeForFirst;

    /**
     * Whether the basic information (name, sex, birthday) must be filled in first.
     */
    public boolean needAddInfo() {
        return fillUserBaseForm;
    }
}
