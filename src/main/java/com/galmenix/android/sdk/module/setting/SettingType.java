package com.galmenix.android.sdk.module.setting;

/**
 * The rows of the SDK settings page; SECTION is a gap between groups.
 */
enum SettingType {
    VIP,
    BUY_VIP,
    SECTION,
    MEDIC,
    CODE,
    ORDER,
    ADDRESS
}
