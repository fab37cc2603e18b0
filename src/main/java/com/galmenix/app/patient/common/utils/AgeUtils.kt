/*
 * Turns a "y-m-d" date string into an age label measured against the current date. The label is
 * whole years once at least one year has passed, otherwise months and days, or "Today" when every
 * difference is zero. Empty input or any parse failure gives null.
 */
package com.galmenix.app.patient.common.utils

import android.text.TextUtils
import java.util.Calendar
import java.util.GregorianCalendar

class AgeUtils {
    companion object {
        fun getAgeDetail(date: String): String? {
            try {
                if (TextUtils.isEmpty(date)) {
                    return null
                }
                // At least three dash-separated integer parts are expected. Fewer parts or
                // non-numeric parts throw, and the catch below turns that into null.
                val list = date.split("-")
                val y = list[0].toInt()
                val m = list[1].toInt()
                val d = list[2].toInt()

                // Calendar months are zero-based
                val cal = GregorianCalendar(y, m - 1, d)
                val today = Calendar.getInstance()
                // Each calendar field is subtracted separately, and negative days or months are
                // then borrowed from the next larger unit.
                var d1 = today[Calendar.DAY_OF_MONTH] - cal[Calendar.DAY_OF_MONTH]
                var m1 = today[Calendar.MONTH] - cal[Calendar.MONTH]
                var y1 = today[Calendar.YEAR] - cal[Calendar.YEAR]
                // Day borrow example: day 5 today minus day 20 gives -15. One month is taken, and
                // the length of the previous month (say 30) is added, giving 15.
                if (d1 < 0) {
                    m1--
                    today.add(Calendar.MONTH, -1)
                    d1 += today.getActualMaximum(Calendar.DAY_OF_MONTH)
                }
                // Month borrow example: -2 becomes 10 and one year is taken.
                if (m1 < 0) {
                    m1 += 12
                    m1 %= 12
                    y1--
                }
                val result = StringBuffer()
                // Once at least one full year is reached, months and days are dropped from the
                // label.
                if (y1 > 0) {
                    result.append("$y1 years old")
                    return result.toString()
                }
                if (m1 > 0) {
                    result.append(m1.toString() + " Moth")
                }
                if (d1 > 0) {
                    result.append(d1.toString() + " Day")
                }
                if (y1 == 0 && m1 == 0 && d1 == 0) {
                    result.append("Today")
                }
                return result.toString()
            } catch (e: Exception) {
                return null
            }
        }

    }
}
