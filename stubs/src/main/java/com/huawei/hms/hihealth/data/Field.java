// Stand-in for Huawei Health Kit: a named field of a data type.
package com.huawei.hms.hihealth.data;

public final class Field {
    private final String name;

    Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
