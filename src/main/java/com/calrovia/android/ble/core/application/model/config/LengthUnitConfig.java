/*
 * Chooses between metric and imperial length units and sends the unit's command number as one
 * byte. fromCommand maps a received number back to a unit, and defaultValue selects M.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 米制与英制
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class LengthUnitConfig extends AbstractConfig {

    /**
     * The command field is what goes on the wire, not the ordinal: M is 0 and INCH is 1.
     */
    public enum UnitType{
        M(0),INCH(1);
        private int command;
        UnitType(int command) {
            this.command = command;
        }

        public int getCommand() {
            return command;
        }

        /**
         * Unknown numbers fall back to M instead of failing, so fromCommand(5) returns M, the same
         * as fromCommand(0).
         */
        public static UnitType fromCommand(int command) {

            for (UnitType value : UnitType.values()) {
                if (value.getCommand() == command) {
                    return value;
                }
            }
            return M;
        }
    }

    private UnitType unitType;

    @Override
    public ByteBuffer createBuffer() {
        // unitType must be non-null here, or reading its command throws.
        return ByteBuffer.allocate(1).order(ByteOrder.BIG_ENDIAN)
                .put((byte) unitType.command);
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        unitType = UnitType.M;
        return Lists.newArrayList(this);
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_UNIT;
    }
}
