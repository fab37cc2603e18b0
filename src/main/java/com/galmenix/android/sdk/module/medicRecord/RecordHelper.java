package com.galmenix.android.sdk.module.medicRecord;

// PLACEHOLDER: to be written from its callers.
public class RecordHelper {
}
