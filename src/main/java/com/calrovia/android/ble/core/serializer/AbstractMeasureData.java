/*
 * Base type for decoded device measurements: subclasses fill themselves from raw bytes in decode
 * and report the commands that produce them, while Lombok adds accessors and field-based equality.
 */
package com.calrovia.android.ble.core.serializer;

import com.calrovia.android.ble.core.valueobject.DeviceInfo;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public abstract class AbstractMeasureData implements Serializable {
    protected String id;
    protected int utc;
    protected DeviceInfo deviceInfo;
    protected long created = System.currentTimeMillis();
    protected boolean useful = true;

    public abstract void decode(byte[] data);

    public abstract List<BasicCommand> getCommand();
}
