package com.galmenix.android.sdk.module.appoint.data;

import java.io.Serializable;

/**
 * A time a video call can be booked for, as the schedule list gives it.
 */
public class AppointTime implements Serializable {
    /**
     * The time as shown and as sent back when booking it.
     */
    public String timeScheduleDesc;
}
