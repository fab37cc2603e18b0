/*
 * Time helpers for cards: expiry checks against the device clock, either from a start timestamp
 * plus a count of minutes or from a "yyyy-MM-dd HH:mm:ss" end-time string, plus formatting of an
 * appointment range. Parse failures are logged and give false or an empty string.
 */
package com.galmenix.app.patient.module.card.data;

import android.util.Log;

import com.galmenix.android.sdk.base.utils.HHDateUtils;

import java.util.Date;

public class CardUtils {
    /**
     * One minute in milliseconds, the unit that endTime multiplies the total by.
     */
    private static final long M_TIME = 60 * 1000;
    /**
     * A start or total of zero or less never counts as expired.
     */
    static boolean isExp(long beginTime, int total) {
        if (beginTime <= 0 || total <= 0) return false;
        return endTime(beginTime, total) < System.currentTimeMillis();
    }

    /**
     * True only once the clock has passed the parsed end time; an unparsable string is logged and
     * treated as not expired.
     */
    public static boolean isExp(String endTime) {
        try {
            long endTimeStamp = HHDateUtils.timeStr2Long(endTime, "yyyy-MM-dd HH:mm:ss");
            if (System.currentTimeMillis() > endTimeStamp) return true;
        }catch (Exception e) {
            Log.w("HH", e.getMessage());
        }
        return false;
    }

    static boolean isInTime(long endTimeStamp) {
        try {
            if (System.currentTimeMillis() <= endTimeStamp) return true;
        }catch (Exception e) {
            Log.w("HH", e.getMessage());
        }
        return false;
    }

    /**
     * Builds "day  HH:mm~HH:mm", with the day label from the start time; any parse or format error
     * gives "".
     */
    public static String formatAppointTime(String startTime, String endTime) {
        try {
            long startTimeStamp = HHDateUtils.timeStr2Long(startTime, "yyyy-MM-dd HH:mm:ss");
            String day = HHDateUtils.formatDay(startTimeStamp);
            String stime = HHDateUtils.formatDay(new Date(startTimeStamp), "HH:mm");
            long endTimeStamp = HHDateUtils.timeStr2Long(endTime, "yyyy-MM-dd HH:mm:ss");
            String etime = HHDateUtils.formatDay(new Date(endTimeStamp), "HH:mm");
            return day + "  " + stime + "~" + etime;
        }catch (Exception e) {
            Log.e("HH", e.getMessage());
        }
        return "";
    }

    /**
     * For example, start 1000 and total 5 give 1000 + 60000 * 5 = 301000.
     */
    static long endTime(long start, int total) {
        return start + M_TIME * total;
    }
}
