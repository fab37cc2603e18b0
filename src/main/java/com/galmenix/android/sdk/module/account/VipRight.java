package com.galmenix.android.sdk.module.account;

/**
 * A right of the user's product, as the product lists it: the same record as UserRights.
 */
public class VipRight extends UserRights {
}
