// Stand-in for Huawei Health Kit: the data access asked for.
package com.huawei.hms.hihealth;

public class HiHealthOptions {
    private HiHealthOptions() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public HiHealthOptions build() {
            return new HiHealthOptions();
        }
    }
}
