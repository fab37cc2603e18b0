/*
 * Common contract for notifications that serialize into a byte payload.
 */
package com.calrovia.android.ble.core.ancs.model;

public interface ANCSMessage {

    byte[] serialize();
}
