/*
 * Produces time values for device messages: the current zone offset as "GMT±hh:mm", that offset as
 * a one-byte quarter-hour code, epoch seconds as four big-endian bytes, and seconds since a fixed
 * base instant as four little-endian bytes. getTimeZone chains getCurrentTimezoneOffset into
 * getTimezoneCode and then parses the hex result into a byte. MaskCode supplies the masks that
 * long2FourBytes uses to pick out each byte. Methods read the clock or the default zone at call
 * time, and none keeps state.
 */
package com.calrovia.android.ble.core.utils;

import android.text.TextUtils;

import com.annimon.stream.Optional;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

  private static final long MILLS_OF_HOUR = 60 * 60 * 1000;
  private static final long MILLS_OF_MINUTES = 60 * 1000;
  private static final int MINUTES_OF_HOUR = 60;

  private DateUtils() {

  }

  /**
   * @param timeZone Time Zone, e.g. "GMT+09:30" "GMT-11:00"
   * @return two-digit hex code of (offset in quarter hours + 48), or null
   */
  public static String getTimezoneCode(String timeZone) {

    String code = null;
    if (timeZone != null && timeZone.length() != 0) {
      try {
        boolean isNagative = timeZone.contains("-");
        // The fixed positions assume the "GMT+hh:mm" layout: characters 4–5 are the hours, and
        // everything after the colon is the minutes.
        int hour = Integer.parseInt(timeZone.substring(4, 6));
        int minutes = Integer.parseInt(timeZone.substring(7, timeZone.length()));
        if (isNagative) {
          minutes = -minutes;
          hour = -hour;
        }
        int time = hour * 60 + minutes;

        // The code is the offset in quarter hours plus 48. For "GMT+09:30", 570 minutes gives 38 +
        // 48 = 86, hex "56"; for "GMT-11:00", the result is -44 + 48 = 4, hex "04". Integer
        // division truncates toward zero.
        int index = ((time / 15) + 48);
        if (index < 0) {
          return null;
        } else {
          code = Integer.toHexString(index);
          if (code.length() < 2) {
            code = "0" + code;
          }
        }
      } catch (Exception e) {
        // A malformed string ends up here, and the method then returns null.
        Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
      }
    }
    return code;
  }

  public static String getCurrentTimezoneOffset() {
    int offsetInMillis = getCurrentTimezoneOffsetInMillis();
    // Dividing before taking the absolute value keeps the sign out of the digits. For -12600000
    // ms, the hours come out as -3 and the minutes as -210 % 60 = -30, printed as "GMT-03:30".
    String offsetHour = String.format("%02d:%02d", Math.abs(offsetInMillis / MILLS_OF_HOUR),
        Math.abs(offsetInMillis / MILLS_OF_MINUTES % MINUTES_OF_HOUR));
    return "GMT" + (offsetInMillis >= 0 ? "+" : "-") + offsetHour;
  }

  private static int getCurrentTimezoneOffsetInMillis() {
    TimeZone timeZone = TimeZone.getDefault();
    Calendar cal = Calendar.getInstance(timeZone);
    long milliDiff = cal.getTimeInMillis();

    // getOffset at the current instant includes any daylight-saving shift in effect now.
    return timeZone.getOffset(milliDiff);
  }

  public static int getCurrentYear() {
    return Calendar.getInstance().get(Calendar.YEAR);
  }

  public static int getCurrentMonth() {
    return Calendar.getInstance().get(Calendar.MONTH) + 1;

  }

  public static int getCurrentDay() {
    return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
  }

  public static int getCurrentHour() {
    return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
  }

  public static int getCurrentMin() {
    return Calendar.getInstance().get(Calendar.MINUTE);
  }

  public static int getCurrentSecond() {
    return Calendar.getInstance().get(Calendar.SECOND);
  }


  public static byte[] getUtcBytes() {

    long utc = Calendar.getInstance().getTimeInMillis() / 1000;
    // Seconds since the Unix epoch are padded to eight hex digits, so decodeHex returns four
    // big-endian bytes.
    String utcString = DataUtils.formatWithZero(Long.toHexString(utc), 8);
    return DataUtils.decodeHex(utcString.toCharArray());
  }

  public static byte getTimeZone() {

    String timeZone = getTimezoneCode(getCurrentTimezoneOffset());

    // When no code can be derived, the fallback is hex 50 = 80, which by the formula above is 32
    // quarter hours, i.e. +08:00.
    return (byte) Integer.parseInt(TextUtils.isEmpty(timeZone) ? "50" : "" + timeZone, 16);
  }

  public static byte[] getUTCbytes() {
    Calendar c = Calendar.getInstance();
    String year = c.get(Calendar.YEAR) + "";
    String month = (c.get(Calendar.MONTH) + 1) + "";
    String day = c.get(Calendar.DATE) + "";
    String hour = c.get(Calendar.HOUR_OF_DAY) + "";
    String minutes = c.get(Calendar.MINUTE) + "";
    String second = c.get(Calendar.SECOND) + "";

    // The fields are taken in the default zone without zero padding; SimpleDateFormat parsing
    // still accepts single-digit fields.
    String localTime = year + "-" + month + "-" + day + " " + hour + ":" + minutes + ":" + second;

    SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    TimeZone timeZoneSh = TimeZone.getTimeZone("Asia/Shanghai");
    // The local wall-clock fields are read as if they were in the Asia/Shanghai zone, the same
    // zone the base instant is parsed in. The result therefore counts local clock time from the
    // base, not true elapsed UTC time.
    localFormat.setTimeZone(timeZoneSh);
    Date localDate = null;
    Date base = null;
    try {
      localDate = localFormat.parse(localTime);
      base = localFormat.parse("2010-01-01 00:00:00");
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // The elapsed seconds between the two parsed instants are sent least significant byte first.
    return long2FourBytes((localDate.getTime() - base.getTime()) / 1000);
  }

  public static byte[] long2FourBytes(long data) {
    byte[] buffer = new byte[4];
    // Byte 0 holds the lowest eight bits and byte 3 holds bits 24–31. SAVE_LOW_32_BIT is the int
    // -1, which widens to a long mask of all ones, so >>> 24 followed by the byte cast keeps bits
    // 24–31.
    buffer[0] = (byte) ((data & MaskCode.SAVE_LOW_8_BIT) >>> 0);
    buffer[1] = (byte) ((data & MaskCode.SAVE_LOW_16_BIT) >>> 8);
    buffer[2] = (byte) ((data & MaskCode.SAVE_SECONDLY_HIGH_8_BIT) >>> 16);
    buffer[3] = (byte) ((data & MaskCode.SAVE_LOW_32_BIT) >>> 24);
    return buffer;
  }


  public static class MaskCode {

    public static final int SAVE_LOW_16_BIT = 0x0000FFFF;
    public static final int SAVE_HIGH_4_BIT = 0XF000;
    public static final int SAVE_12TH_BIT = 0X800;
    public static final int SAVE_13TO15_BIT = 0X7000;
    public static final int SAVE_LOW_11_BIT = 0X7FF;
    public static final int SAVE_LOW_12_BIT = 0XFFF;
    public static final int SAVE_16TH_BIT = 0X8000;
    public static final int SAVE_LOW_4_BIT = 0XF;
    public static final int SAVE_LOW_8_BIT = 0XFF;
    public static final int SAVE_HIGH_8_BIT = 0XFF000000;
    public static final int SAVE_SECONDLY_HIGH_8_BIT = 0X00FF0000;
    public static final int SAVE_SECONDLY_LOW_8_BIT = 0X0000FF00;
    public static final int SAVE_LOW_32_BIT = 0xFFFFFFFF;
  }
}
