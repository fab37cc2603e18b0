package com.galmenix.android.sdk.module.appoint.data;

// PLACEHOLDER: to be written from its callers.
public class TimeSlot {
}
