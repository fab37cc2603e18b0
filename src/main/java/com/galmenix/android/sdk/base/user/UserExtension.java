package com.galmenix.android.sdk.base.user;

import com.galmenix.android.sdk.module.account.VipProduct;

/**
 * The logged-in user as the SDK caches it.
 */
public class UserExtension extends HHUser {
    public String name;
    public String sex;
    public long birthday;
    public String photourl;
    public boolean isAccount;
    public int cleanVersion;
    public VipProduct product;
}
