// Stand-in for Huawei Health Kit: the value of a field in a sample point.
package com.huawei.hms.hihealth.data;

public interface Value {
    int asIntValue();

    float asFloatValue();
}
