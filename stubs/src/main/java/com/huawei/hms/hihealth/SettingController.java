// Stand-in for Huawei Health Kit: asks whether the Health app shares data; fails without HMS Core.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class SettingController {
    SettingController() {
    }

    public Task<Boolean> getHealthAppAuthorization() {
        return Task.failed(ApiException.serviceMissing());
    }
}
