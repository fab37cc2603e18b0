/*
 * Vibration modes, each with the number sent for it; only continuous, 0.
 */
package com.calrovia.android.ble.core.application.model.enums;

public enum VibrationMode {
    CONTINUOUS_VIBRATION(0);

    private final int value;

    VibrationMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
