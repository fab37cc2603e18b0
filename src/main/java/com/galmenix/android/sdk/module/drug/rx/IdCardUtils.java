/*
 * Decides from an ID card string whether its holder is old enough: at least 7 years for isRxAge
 * and at least 18 for isAdult. Both read a four-digit year, a two-digit month and a two-digit day
 * from fixed offsets and pass them to getAge, which returns the whole years completed as of today.
 * Empty input, parse errors and strings that are too short all fail the check, because the
 * exception is caught and false is returned.
 */
package com.galmenix.android.sdk.module.drug.rx;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.util.Calendar;

public final class IdCardUtils {
    public static boolean isRxAge(String idCard) {
        try {
            if (TextUtils.isEmpty(idCard)) return false;
            // Legacy 15-digit ids are accepted without an age check
            if (idCard.length() == 15) return true;
            // Offsets 6-9, 10-11 and 12-13 hold the year, month and day; a string shorter than 14
            // characters throws here and ends in false.
            final String birthyear = idCard.substring(6, 10);
            final String birthmonth = idCard.substring(10, 12);
            final String birthday = idCard.substring(12, 14);
            int age = getAge(birthyear, birthmonth, birthday);
            if (age < 7) return false;
            return true;
        } catch (Exception e) {
            Logger.e("isRxAge error:" + e.getLocalizedMessage());
            return false;
        }
    }

    public static boolean isAdult(String idCard) {
        try {
            if (TextUtils.isEmpty(idCard)) return false;
            // Legacy 15-digit ids are accepted without an age check
            if (idCard.length() == 15) return true;
            final String birthyear = idCard.substring(6, 10);
            final String birthmonth = idCard.substring(10, 12);
            final String birthday = idCard.substring(12, 14);
            int age = getAge(birthyear, birthmonth, birthday);
            if (age < 18) return false;
            return true;
        } catch (Exception e) {
            Logger.e("isRxAge error:" + e.getLocalizedMessage());
            return false;
        }
    }

    static int getAge(String birthyear, String birthmonth, String birthday) {
        final Calendar now = Calendar.getInstance();
        final int year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to compare it with the 1-based month in the
        // ID.
        final int month = now.get(Calendar.MONTH) + 1;
        final int day = now.get(Calendar.DAY_OF_MONTH);
        final int nAge = year - Integer.parseInt(birthyear);
        final int nMonth = Integer.parseInt(birthmonth);
        final int nDay = Integer.parseInt(birthday);
        // A birthday not yet reached this year costs one year: birth month 5, day 20, against
        // today's month 5, day 19, with a year gap of 7, gives 6.
        if (month > nMonth) {
            return nAge;
        } else if (month == nMonth) {
            if (day >= nDay) {
                return nAge;
            } else {
                return removeAge(nAge);
            }
        } else {
            return removeAge(nAge);
        }
    }

    static int removeAge(int age) {
        age--;
        // The result is clamped at 0: a birth later in the current year gives 0 - 1 = -1, which is
        // returned as 0.
        if (age < 0) age = 0;
        return age;
    }


}
