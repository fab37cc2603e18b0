package com.galmenix.android.sdk.module.medicRecord;

/**
 * The medical-record helper of the SDK home page. The home page holds a field of this type but
 * calls nothing on it.
 */
public class RecordHelper {
}
