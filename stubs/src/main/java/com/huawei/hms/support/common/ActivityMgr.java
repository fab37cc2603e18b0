// Stand-in for Huawei HMS: tracks activities for HMS screens, which cannot open here, so init keeps nothing.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    public void init(Application application) {
    }
}
