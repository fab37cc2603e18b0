// Stand-in for Huawei Health Kit: a kind of health data and its fields.
package com.huawei.hms.hihealth.data;

import java.util.Collections;
import java.util.List;

/**
 * Only two of Health Kit's many data types exist in this stub.
 */
public final class DataType {
    public static final DataType DT_CONTINUOUS_STEPS_DELTA = new DataType("continuous.steps.delta", new Field("steps", Field.FORMAT_INT32));
    public static final DataType DT_INSTANTANEOUS_HEART_RATE = new DataType("instantaneous.heart_rate", new Field("bpm", Field.FORMAT_FLOAT));

    private final String name;
    private final List<Field> fields;

    private DataType(String name, Field field) {
        this.name = name;
        this.fields = Collections.singletonList(field);
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }
}
