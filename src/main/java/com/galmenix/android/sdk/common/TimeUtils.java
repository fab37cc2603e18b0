package com.galmenix.android.sdk.common;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day texts for the appointment sheet, whose tabs are today, tomorrow and the day after.
 */
public final class TimeUtils {
    private static final String DAY = "yyyy-MM-dd";
    private static final String[] DAY_NAMES = {"今天", "明天", "后天"};

    private TimeUtils() {
    }

    /**
     * The date dayIndex days from today as "yyyy-MM-dd"; 0 is today.
     */
    public static String getNextDayStr(int dayIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayIndex);
        return new SimpleDateFormat(DAY, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Shows an appointment time such as "2024-05-02 14:00-14:30" with its date named when it is
     * today, tomorrow or the day after ("明天 14:00-14:30"). Other dates and text that does not
     * start with a date come back unchanged; null gives "".
     */
    public static String appointTimeHint(String time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.getDefault());
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(time, position);
        if (date == null) {
            return time;
        }
        String rest = time.substring(position.getIndex());
        for (int i = 0; i < DAY_NAMES.length; i++) {
            if (getNextDayStr(i).equals(format.format(date))) {
                return DAY_NAMES[i] + rest;
            }
        }
        return time;
    }
}
