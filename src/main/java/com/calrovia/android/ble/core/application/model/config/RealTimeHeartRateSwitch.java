/*
 * Ties an on/off flag for real-time heart rate to the REALTIME_HR command. Equality compares only
 * this class's own field. defaultValue returns this instance without changing the flag.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class RealTimeHeartRateSwitch extends AbstractConfig {
    private boolean enable;

    @Override
    public ByteBuffer createBuffer() {
        return null;
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.REALTIME_HR;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        return Lists.newArrayList(this);
    }
}
