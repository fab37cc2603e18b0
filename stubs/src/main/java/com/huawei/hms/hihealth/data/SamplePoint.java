// Stand-in for Huawei Health Kit: one sample of health data (none is ever read here).
package com.huawei.hms.hihealth.data;

import java.util.concurrent.TimeUnit;

public interface SamplePoint {
    DataType getDataType();

    long getStartTime(TimeUnit unit);

    long getEndTime(TimeUnit unit);

    long getSamplingTime(TimeUnit unit);

    Value getFieldValue(Field field);
}
