// Stand-in for Huawei Health Kit: the controllers; without HMS Core each of their calls fails with an ApiException.
package com.huawei.hms.hihealth;

import android.app.Activity;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public final class HuaweiHiHealth {
    private HuaweiHiHealth() {
    }

    public static SettingController getSettingController(Activity activity, AuthHuaweiId huaweiId) {
        return new SettingController();
    }

    public static DataController getDataController(Activity activity) {
        return new DataController();
    }
}
