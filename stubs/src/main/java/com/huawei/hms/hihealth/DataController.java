// Stand-in for Huawei Health Kit: reads health data; fails without HMS Core.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.ReadReply;

public class DataController {
    DataController() {
    }

    public Task<SampleSet> readDailySummation(DataType dataType, int startDate, int endDate) {
        // Arguments are ignored; the real controller queries Health Kit instead.
        return Task.failed(ApiException.serviceMissing());
    }

    public Task<ReadReply> read(ReadOptions readOptions) {
        return Task.failed(ApiException.serviceMissing());
    }
}
