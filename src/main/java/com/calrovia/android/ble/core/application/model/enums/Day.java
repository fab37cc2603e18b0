package com.calrovia.android.ble.core.application.model.enums;

import java.util.List;

/**
 * Days of the week, one bit each in the repeat byte of alarms and reminders.
 */
public enum Day {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

    /**
     * Monday is bit 0 and Sunday bit 6; no day (or null) gives 0, a one-off.
     */
    public static byte dayByte(List<Day> days) {
        int value = 0;
        if (days != null) {
            for (Day day : days) {
                value |= 1 << day.ordinal();
            }
        }
        return (byte) value;
    }
}
