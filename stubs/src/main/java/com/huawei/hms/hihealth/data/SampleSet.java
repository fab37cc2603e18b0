// Stand-in for Huawei Health Kit: the sample points of one read (none is ever read here).
package com.huawei.hms.hihealth.data;

import java.util.List;

public interface SampleSet {
    List<SamplePoint> getSamplePoints();

    void addSampleNoCheckLegality(SamplePoint samplePoint);
}
