/*
 * Builds the payload for a heart-rate detection switch whose layout depends on isFatScale, and
 * getCommand branches on the same flag. Scale devices get three bytes: the command value as a
 * big-endian short, then 1 for on or 2 for off. Other devices get the same on/off byte, followed
 * by start hour, start minute, end hour and end minute only when any of those four fields is
 * non-zero.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.a6.A6Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HeartRateSwitch extends AbstractConfig {

    private boolean enable;//(byte) 心率检测开关 1 开 2 关
    /**
     * 时间段
     */

    private short startHour,startMins;//开始 时 分
    private short endHour,endMins;//结束 时 分

    /**
     * Because Lombok handles an is-prefixed boolean specially, this field's accessors are
     * isFatScale() and setFatScale().
     */
    private boolean isFatScale;//是否秤类设备


    @Override
    public ByteBuffer createBuffer() {


        if (isFatScale) {

            // The four time fields are not written on this path.
            ByteBuffer byteBuffer = ByteBuffer.allocate(3).order(ByteOrder.BIG_ENDIAN)
                    .putShort((short) A6Command.PUSH_HEART_RATE_SWITCH_FOR_A6.getCommandValue())
                    .put((byte) (enable ? 1 : 2));
            return byteBuffer;
        }


        //是否需要设置具体时间段区间
        boolean isSetTime =  startHour > 0 || startMins > 0 || endHour > 0 || endMins > 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(1+(isSetTime?4:0)).order(ByteOrder.BIG_ENDIAN)
                .put((byte) (enable?1:2));
        if( isSetTime ){
            // Each short is cut to its low byte.
            byteBuffer.put((byte)startHour).put((byte)startMins)
                    .put((byte)endHour).put((byte)endMins);
        }

        return byteBuffer;
    }

    @Override
    public BasicCommand getCommand() {
        return isFatScale ? A6Command.PUSH_HEART_RATE_SWITCH_FOR_A6 : A5Command.PUSH_HEART_RATE_DETECTION_PEDOMETER;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        // Only the flag is set, so with untouched time fields the default payload is the single
        // byte 1.
        this.enable = true;
        return Lists.newArrayList(this);
    }
}
