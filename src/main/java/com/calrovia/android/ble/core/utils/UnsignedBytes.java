/*
 * Reads a signed Java byte as its unsigned value, 0 to 255, by keeping only the low eight bits.
 */
package com.calrovia.android.ble.core.utils;

public final class UnsignedBytes {

    private static final int UNSIGNED_MASK = 0xFF;

    private UnsignedBytes() {
    }

    public static int toInt(byte value) {
        return value & UNSIGNED_MASK;
    }
}
