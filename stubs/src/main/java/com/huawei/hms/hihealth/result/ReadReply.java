// Stand-in for Huawei Health Kit: the sample sets of a read (none is ever read here).
package com.huawei.hms.hihealth.result;

import com.huawei.hms.hihealth.data.SampleSet;

import java.util.List;

public interface ReadReply {
    List<SampleSet> getSampleSets();
}
