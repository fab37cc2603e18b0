/*
 * Turns a list of user rights into one localized membership status line for the video
 * family-doctor service. Only the first non-null entry with that service type counts. Its begin
 * and expiry strings are parsed to epoch milliseconds and compared with the current time to pick
 * one of five messages.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class HHUserRightsFormat {

    private static final String VIDEO_FAM_DOCTOR = "video_fam_doctor";

    private HHUserRightsFormat() {
    }

    public static String format(Context context, List<UserRights> rights) {
        UserRights vip = findVideoFamDoctor(rights);
        if (vip == null) {
            return context.getString(R.string.hh_vip_no_membership);
        }
        long now = System.currentTimeMillis();
        long expire = parseRightTime(vip.serviceExpTime);
        long begin = parseRightTime(vip.serviceBeginTime);
        int count = vip.serviceNum == null ? 0 : vip.serviceNum;
        // Checks run in order, so a zero or missing count, or a passed expiry, wins over a future
        // start date. An expiry that fails to parse becomes 0 and is ignored here.
        if (count == 0 || (expire > 0 && now > expire)) {
            return context.getString(R.string.hh_vip_expired);
        }
        if (begin > 0 && now < begin) {
            return context.getString(R.string.hh_vip_effective_from, toDateText(vip.serviceBeginTime));
        }
        // -1 means unlimited consultations until the expiry date
        if (count == -1) {
            return context.getString(R.string.hh_vip_expire_on, toDateText(vip.serviceExpTime));
        }
        // Any other count, positive or below -1, is shown as the number of consultations.
        return context.getString(R.string.hh_vip_consult_count, count);
    }

    private static UserRights findVideoFamDoctor(List<UserRights> rights) {
        if (rights == null || rights.isEmpty()) {
            return null;
        }
        for (UserRights item : rights) {
            if (item != null && TextUtils.equals(VIDEO_FAM_DOCTOR, item.serviceType)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Reads the first 10 characters as a date. With 19 or more characters, characters 11 to 18 are
     * read as the time, and whatever separator sits at index 10 is replaced by T. Shorter text or
     * a parse failure gives 0. Parsing uses the device's default time zone.
     */
    private static long parseRightTime(String value) {
        if (TextUtils.isEmpty(value) || value.length() < 10) {
            return 0L;
        }
        try {
            if (value.length() >= 19) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                return format.parse(value.substring(0, 10) + "T" + value.substring(11, 19)).getTime();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return format.parse(value.substring(0, 10)).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * Returns only the date part, or an empty string when the text is too short.
     */
    private static String toDateText(String value) {
        if (TextUtils.isEmpty(value) || value.length() < 10) {
            return "";
        }
        return value.substring(0, 10);
    }
}
