/*
 * Static helpers that turn epoch milliseconds, Date objects and "yyyy-MM-dd HH:mm:ss" strings into
 * Chinese-style display text, countdowns, clock-style durations and age strings. Every formatter
 * and Calendar is created per call with the default locale and time zone, so output follows device
 * settings and no state is kept between calls. getTimeShowString is the main composite path: it
 * places a moment against local midnight, then calls isSameWeekDates, isSameYearDates,
 * getWeekOfDate or getTodayTimeBucket. It takes labels from string-array resources when those
 * arrays are long enough and falls back to built-in Chinese strings otherwise.
 */
package com.galmenix.app.patient.common.utils;

import android.content.Context;
import android.os.Build;

import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.app.patient.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class TimeUtils {

    /**
     * Formats the current moment; month and day are not zero-padded, while hour, minute and second
     * are, and hours run from 00 to 23.
     */
    public static String getNow(Context context) {
        SimpleDateFormat df; // 创建SimpleDateFormat对象并初始化
        Locale locale = Locale.getDefault();// 返回的就是一个当前语言，以及对应的国家的Locale对象
        df = new SimpleDateFormat("yyyy-M-d HH:mm:ss", locale);
        return df.format(System.currentTimeMillis());
    }

    /**
     * 将long类型转换成字符串
     *
     * @param time
     * @return
     */
    public static String getExpertTimeFormatString(Context context, long time) {
        SimpleDateFormat df; // 创建SimpleDateFormat对象并初始化
        Locale locale = Locale.getDefault();// 返回的就是一个当前语言，以及对应的国家的Locale对象
        df = new SimpleDateFormat("M月d日 HH:mm", locale);
        // time is epoch milliseconds shown in the default time zone; no year is printed.
        return df.format(time);
    }

    //将 yyyy-MM-dd HH:mm:ss 格式的时间字符串转换成需要的时间格式
    public static String getExpertTimeFormatString(String timer) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日 HH:mm",
                Locale.getDefault());
        Date reportDate;
        try {
            reportDate = format.parse(timer);
            if (reportDate != null) {
                return dateFormat.format(reportDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a failed parse, so callers get null instead of an exception.
        return null;
    }

    //将 yyyy-MM-dd HH:mm:ss 格式的时间字符串转换成毫秒
    public static Long getExpertTime2Long(String timer) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        Date reportDate;
        try {
            reportDate = format.parse(timer);
            if (reportDate != null) {
                return reportDate.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse and an input that really is epoch zero both give 0L.
        return 0L;
    }

    /**
     * Unlike the other formatters here, this one always prints the year.
     */
    public static String getTimeFormatString(long time) {
        SimpleDateFormat df; // 创建SimpleDateFormat对象并初始化
        Locale locale = Locale.getDefault();
        df = new SimpleDateFormat("yyyy年M月d日 HH:mm", locale);
        return df.format(time);
    }

    /**
     * The year is dropped when time falls in the same calendar year as now; E inserts the weekday
     * name of the default locale.
     */
    public static String getExpertShowTime(long time) {
        Date date = new Date(time);
        String format;
        if (isSameYearDates(new Date(), date)) {
            format = "M月d日(E)HH:mm";
        } else {
            format = "yyyy年M月d日(E)HH:mm";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(time);
    }

    /**
     * Produces the same text as getExpertShowTime for the same input.
     */
    public static String getAppointDoctorShow(long time) {
        Date date = new Date(time);
        String format;
        if (isSameYearDates(new Date(), date)) {
            format = "M月d日(E)HH:mm";
        } else {
            format = "yyyy年M月d日(E)HH:mm";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        new SimpleDateFormat("HH:mm", Locale.getDefault());
        return simpleDateFormat.format(time);
    }


    /**
     * Describes how far exValue lies in the future. For 90 minutes ahead, day is 0, hour is 1 and
     * minute is 30, giving "1小时30分钟后 "; for 2 days and 3 hours ahead only "2天后 " is returned.
     */
    public static String getExpertTimeSpace(long exValue) {
        long now = System.currentTimeMillis();
        long dis = exValue - now;
        long disInSecond = dis / 1000;
        long disInMinute = disInSecond / 60;
        // Integer division truncates, so less than one whole minute ahead, or any time already
        // past, yields an empty string.
        if (disInMinute <= 0) {
            return "";
        }
        // Each unit subtracts the larger units already counted, leaving hour in 0 to 23 and minute
        // in 0 to 59.
        int day = (int) (dis / (60 * 60 * 1000 * 24));
        int hour = (int) ((dis - (day * 60 * 60 * 1000 * 24)) / (60 * 60 * 1000));
        int minute = (int) ((dis - (hour * 60 * 60 * 1000) - (day * 60 * 60 * 1000 * 24)) / (60 * 1000));
        String message = "";
        // Hours and minutes are shown only below one day, and each is skipped when zero, so
        // exactly one hour ahead gives "1小时后 ".
        if (day > 0) {
            message += (day + "天");
        } else {
            if (hour > 0) {
                message += (hour + "小时");
            }
            if (minute > 0) {
                message += (minute + "分钟");
            }
        }
        message += "后 ";
        return message;
    }

    /**
     * 将传递进来的long 时间转换称XXXX(时间字符串表示) xx:xx
     *
     * @param time
     * @return
     */
    public static String getTimeShowString(Context context, long time, boolean isCut) {

        // 获取日历的实例
        Date messageDate = new Date(time);
        Date today = new Date();
        // Local midnight of today; the midnight before it is found by subtracting 24 hours of
        // milliseconds.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        Date todayStartTime = todayStart.getTime();
        Date yesterdayStartTime = new Date(
                todayStartTime.getTime() - 1000 * 60 * 60 * 24);
        Date beforeYesterdayStartTime = new Date(
                yesterdayStartTime.getTime() - 1000 * 60 * 60 * 24);
        String time_week = "";
        String time_str = "";
        String defaultDay = "昨天";
        String defaultTodayStr = "";
        // hp_day supplies the today label at index 0 and the yesterday label at index 1, used only
        // when it has at least three entries; otherwise the today label stays empty and yesterday
        // is "昨天".
        String[] dayArray = context.getResources().getStringArray(R.array.hp_day);
        if (null != dayArray && dayArray.length >= 3) {
            defaultTodayStr = dayArray[0];
            defaultDay = dayArray[1];
        }
        // Anything not before today's midnight, including future times, counts as today; a time
        // from yesterday's midnight on is yesterday; older times show a weekday within the same
        // week, else month and day, with the year added when it differs.
        if (messageDate.before(todayStartTime)) {// 在今天以前
            if (messageDate.before(yesterdayStartTime)) {// 在昨天以前
                if (isSameWeekDates(messageDate, today)) {// 在一周内显示星期
                    time_week = getWeekOfDate(context, messageDate);
                } else {// 显示具体日期
                    if (isSameYearDates(messageDate, today)) {// 在同年内
                        // MM pads the month to two digits here, unlike the M used by the other
                        // formats in this class.
                        time_week = new SimpleDateFormat("MM月d日", Locale.getDefault()).format(messageDate);
                    } else {
                        time_week = new SimpleDateFormat("yyyy年MM月d日", Locale.getDefault()).format(messageDate);
                    }
                }
            } else {// 昨天
                time_week = defaultDay;
            }
        } else {// 今天
            time_week = defaultTodayStr;
        }

        SimpleDateFormat formatTimes = new SimpleDateFormat("HH:mm",
                Locale.getDefault());
        String time_strs = formatTimes.format(messageDate);

        // With isCut, today's times become a period label such as "下午 01:05" and earlier days
        // return only the day label; without it the label, a space and HH:mm are joined, e.g. "昨天
        // 08:30" with the default label, or a leading space for today when no resource label
        // exists.
        if (isCut) {
            if (!messageDate.before(todayStartTime)) {// 今天
                time_str = getTodayTimeBucket(context, messageDate);
            }else {
                return time_week;
            }
        } else {
            time_str = time_week + " " + time_strs;
        }

        return time_str;
    }


    /**
     * 将今天的时间分为凌晨、上午、下午、晚上
     *
     * @return String
     */
    public static String getTodayTimeBucket(Context context, Date date) {
        StringBuilder timebucket = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // KK counts hours 00 to 11 for the first two periods and hh counts 01 to 12 for the last
        // two, so 00:30 prints as "凌晨 00:30" and 13:05 as "下午 01:05".
        SimpleDateFormat sdf = new SimpleDateFormat("KK:mm", Locale.getDefault());
        SimpleDateFormat sdfHH = new SimpleDateFormat("hh:mm", Locale.getDefault());
        String[] default_split = {"凌晨 ", "上午 ", "下午 ", "晚上 "};
        String[] splitDays = context.getResources().getStringArray(R.array.hp_day_split);
        // The resource array replaces the defaults only when it has at least four entries,
        // matching the four indexes used below.
        if (null != splitDays && splitDays.length >= 4) {
            default_split = splitDays;
        }
        // Periods by HOUR_OF_DAY: 0 to 4, 5 to 11, 12 to 17 and 18 to 23.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 0 && calendar.get(Calendar.HOUR_OF_DAY) < 5) {
            timebucket.append(default_split[0]);
            timebucket.append(sdf.format(date));
        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 5 && calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            timebucket.append(default_split[1]);
            timebucket.append(sdf.format(date));
        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 12 && calendar.get(Calendar.HOUR_OF_DAY) < 18) {
            timebucket.append(default_split[2]);
            timebucket.append(sdfHH.format(date));
        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 18 && calendar.get(Calendar.HOUR_OF_DAY) < 24) {
            timebucket.append(default_split[3]);
            timebucket.append(sdfHH.format(date));
        } else {
            return "";
        }
        return timebucket.toString();
    }


    /**
     * 转换为星期
     *
     * @return 星期数
     */
    public static String getWeekOfDate(Context context, Date dt) {
        // Index 0 is Sunday; the resource array is used only when it has exactly seven entries.
        String[] default_week = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        String[] days = context.getResources().getStringArray(R.array.hp_week);
        if (null != days && days.length == 7) {
            default_week = days;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives an index
        // from 0 to 6.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return default_week[w];
    }

    /**
     * 转换为具体年份
     *
     * @return 年份
     */
    public static String getYearOfDate(Context context, Date dt) {
        // Year of dt in the default time zone, as a decimal string.
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int year = cal.get(Calendar.YEAR);
        return String.valueOf(year);
    }

    /**
     * 判断2个日期是否是同一天
     *
     * @param time1
     * @param time2
     * @return 判断结果
     */
    public static boolean isSameDay(long time1, long time2) {
        Date date1 = new Date(time1);
        Date date2 = new Date(time2);
        return isSameDay(date1, date2);
    }

    /**
     * 判断2个日期是否是同一天
     *
     * @param day1
     * @param day2
     * @return 判断结果
     */
    public static boolean isSameDay(Date day1, Date day2) {
        // Both dates are read in the default time zone; YEAR is compared as well so the same
        // DAY_OF_YEAR in different years does not match.
        Calendar ca1 = Calendar.getInstance();
        Calendar ca2 = Calendar.getInstance();

        ca1.setTime(day1);
        ca2.setTime(day2);
        return ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR) && ca1.get(Calendar.DAY_OF_YEAR) == ca2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断传入的时间和当前的时间是否为一个星期内容
     *
     * @param newDate    传入的时间
     * @param targetDate 目标时间
     * @return 判断结果
     */
    public static boolean isSameWeekDates(Date newDate, Date targetDate) {
        // Compares WEEK_OF_YEAR, whose week start depends on the default locale; dates whose years
        // differ by more than one never match.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(newDate);
        cal2.setTime(targetDate);

        // Across a year boundary the week numbers are compared only when the earlier date is in
        // December (MONTH 11), where Calendar can number the last days as week 1 of the next year
        // and so equal an early-January week.
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);

        if (0 == subYear) {

            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        } else if (1 == subYear && 11 == cal2.get(Calendar.MONTH)) {
            // 如果是同一周
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        } else if (-1 == subYear && 11 == cal1.get(Calendar.MONTH)) {
            // 如果是同一周
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        }

        return false;

    }

    /**
     * 判断传入的时间和当前的时间是否为同一年份
     *
     * @param newDate    传入的时间
     * @param targetDate 目标时间
     * @return 判断结果
     */
    public static boolean isSameYearDates(Date newDate, Date targetDate) {
        // Compares the YEAR fields read in the default time zone.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(newDate);
        cal2.setTime(targetDate);

        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
            return true;
        return false;
    }

    /**
     * 将毫秒级数值转换成秒
     *
     * @param sec
     * @return long
     */
    public static long getSecondsByMilliseconds(long sec) {
        // Divides as float and rounds half up, so 1500 becomes 2 and 1499 becomes 1; the result is
        // narrowed to int before being widened back to long.
        BigDecimal b = BigDecimal.valueOf(sec / 1000f).setScale(0, RoundingMode.HALF_UP);
        return b.intValue();
    }

    /**
     * 将秒数换算成 mm:ss 或 HH:mm:ss
     *
     * @param ms
     * @return
     */
    public static String secToTime(int ms) {
        // ms is handled as a count of seconds: 75 gives "01:15" and 3725 gives "01:02:05"; zero or
        // negative input gives "00:00".
        String timeStr = "00:00";
        if (ms <= 0) return timeStr;
        int minute = ms / 60;
        String unit = unitFormat(minute);
        if (minute < 60) {
            int second = ms % 60;
            unit = unitFormat(minute);
            timeStr = unit + ":" + unitFormat(second);
        } else {
            int hours = minute / 60;
            // 100 hours or more is capped at this fixed string.
            if (hours > 99)
                return "99:59:59";
            minute = minute % 60;
            // The last part is the seconds left after whole hours and minutes; for 3725 that is
            // 3725 - 3600 - 120 = 5.
            timeStr = unitFormat(hours) + ":" + unitFormat(minute) + ":" + unitFormat(ms - hours * 3600 - minute * 60);
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero; negative values and values of 10 or more come back as plain
     * digits.
     */
    public static String unitFormat(int i) {
        String retStr;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }


    /**
     * Numeric input is parsed as a long and passed to HHDateUtils.formatTime; any other string, or
     * one that fails to parse, is returned unchanged.
     */
    public static String getStrTime(String timeStamp) {
        String timeString = timeStamp;
        long time;
        try {
            // The pattern also accepts a decimal point, which Long.parseLong rejects; that
            // exception is caught below and the original string is returned.
            if (isInteger(timeString))//强制的转化。转化失败就抓
            {
                time = Long.parseLong(timeString);
                timeString = HHDateUtils.formatTime(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

    public static boolean isInteger(String str) {
        // Optional sign, digits, at most one dot, then digits, with every part optional.
        Pattern pattern = Pattern.compile("^[-+]?[\\d]*[.]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 根据年龄生成几岁几个月几天
     * @param birthday
     * @return
     */
    public static String getAgeStrByBirthday(long birthday){
        Calendar cNow = Calendar.getInstance();//当前日期
        Calendar cBirth = Calendar.getInstance();//生日
        cBirth.setTimeInMillis(birthday);
        // Moving the birth back a day counts the birth day itself, so a birthday of today yields
        // "1天" instead of an empty string.
        cBirth.add(Calendar.DATE, -1);//生日-1天

        int age, month, day;
        // On API 26 and later java.time.Period does the calendar arithmetic; Calendar.MONTH is
        // zero-based, hence the +1 for LocalDate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            LocalDate today  = LocalDate.of(cNow.get(Calendar.YEAR),
                    cNow.get(Calendar.MONTH)+1,
                    cNow.get(Calendar.DAY_OF_MONTH));
            LocalDate birth  = LocalDate.of(cBirth.get(Calendar.YEAR),
                    cBirth.get(Calendar.MONTH)+1,
                    cBirth.get(Calendar.DAY_OF_MONTH));
            Period period = Period.between(birth, today);
            age = period.getYears();
            month = period.getMonths();
            day = period.getDays();
        }else{
            // Fallback: the year count drops by one when this year's birth month and day are not
            // yet reached, and a negative month difference wraps by adding 12.
            int year = cNow.get(Calendar.YEAR) - cBirth.get(Calendar.YEAR);
            int mon = cNow.get(Calendar.MONTH) - cBirth.get(Calendar.MONTH);
            int dat = cNow.get(Calendar.DAY_OF_MONTH) - cBirth.get(Calendar.DAY_OF_MONTH);
            if (mon < 0 || (mon == 0 && dat < 0)) {
                year--;
            }
            age = year <= 0 ? 0 : year;
            if (mon < 0) {
                mon += 12;
            }
            month = mon;
            // A negative day difference borrows a month and adds the day count of the month
            // before the current one; a birth day past that month's end counts from its last day,
            // as Period does.
            if (dat < 0) {
                // Example: shifted birth on day 20 of MONTH 0, today day 5 of MONTH 2, with 28
                // days in MONTH 1: mon is 2 and dat is -15, so month becomes 1 and dat becomes
                // max(-15 + 28, 5) = 13, giving 1个月13天 as Period does.
                month = month - 1 < 0 ? 11 : month - 1;
                cBirth.set(Calendar.MONTH, cBirth.get(Calendar.MONTH) - 1 < 0 ? 11 : cBirth.get(Calendar.MONTH) - 1);
                int today = cNow.get(Calendar.DAY_OF_MONTH);
                cNow.add(Calendar.MONTH, -1);
                int days = cNow.getActualMaximum(Calendar.DAY_OF_MONTH);
                dat = Math.max(dat + days, today);
            }
            month = month > 0 ? month : 0;
            day = dat;
        }
        StringBuilder ageStr = new StringBuilder();
        // Beyond six years only whole years are shown; younger ages list years, months and days,
        // each omitted when zero, e.g. "1岁2个月3天", and an empty string when all are zero.
        if (age > 6){
            ageStr.append(age + "岁");
            return ageStr.toString();
        }else if(age > 0 ){
            ageStr.append(age + "岁");
        }
        if (month > 0){
            ageStr.append(month + "个月");
        }
        if (day > 0){
            ageStr.append(day + "天");
        }
        return ageStr.toString();
    }
}
