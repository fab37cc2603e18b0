// Stand-in for Huawei Health Kit: what to read and over which time range.
package com.huawei.hms.hihealth.options;

import com.huawei.hms.hihealth.data.DataType;

import java.util.concurrent.TimeUnit;

public class ReadOptions {
    private final long startMillis;
    private final long endMillis;
    private final DataType dataType;

    private ReadOptions(Builder builder) {
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        dataType = builder.dataType;
    }

    public static class Builder {
        private long startMillis;
        private long endMillis;
        private DataType dataType;

        public Builder setTimeRange(long startTime, long endTime, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(startTime);
            endMillis = timeUnit.toMillis(endTime);
            return this;
        }

        /**
         * In this stub a later call replaces the earlier type; Health Kit's builder adds every
         * type given.
         */
        public Builder read(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public ReadOptions build() {
            return new ReadOptions(this);
        }
    }
}
