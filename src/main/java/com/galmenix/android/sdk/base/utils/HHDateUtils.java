package com.galmenix.android.sdk.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Date formatting in the device's time zone. Days read "yyyy-MM-dd", times "yyyy-MM-dd HH:mm".
 */
public final class HHDateUtils {
    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm";

    private HHDateUtils() {
    }

    public static String formatDay(long millis) {
        return formatDay(new Date(millis), DAY);
    }

    public static String formatDay(Date date) {
        return formatDay(date, DAY);
    }

    /**
     * A null date gives "".
     */
    public static String formatDay(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatTime(long millis) {
        return formatTime(millis, TIME);
    }

    public static String formatTime(long millis, String pattern) {
        return formatDay(new Date(millis), pattern);
    }

    /**
     * Parses text written in pattern to epoch milliseconds. Text that does not match throws
     * IllegalArgumentException.
     */
    public static long timeStr2Long(String text, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            if (date == null) {
                throw new IllegalArgumentException("bad time: " + text);
            }
            return date.getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time: " + text, e);
        }
    }

    /**
     * Splits a date into "month" (e.g. "3月") and "day" (e.g. "15"). A null date gives an empty map.
     */
    public static Map<String, String> formart(Date date) {
        Map<String, String> map = new HashMap<>();
        if (date == null) {
            return map;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        map.put("month", (calendar.get(Calendar.MONTH) + 1) + "月");
        map.put("day", String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        return map;
    }
}
