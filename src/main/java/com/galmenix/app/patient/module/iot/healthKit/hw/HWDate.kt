/*
 * Date helpers for reading data in steps. The last read position for each key lives in one private
 * SharedPreferences file, and most dates travel as yyyyMMdd integers. getHistoryDate supplies a
 * start, either the stored value or 15 days back, and getCurrentDate supplies today.
 * getNextEndTime limits each window to 10 days, and the setters record progress. getRateHistory
 * works the same way with epoch milliseconds.
 */
package com.galmenix.app.patient.module.iot.healthKit.hw

import android.annotation.SuppressLint
import android.content.Context
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat
import java.util.Calendar

class HWDate {
    companion object {
        private const val HW_CACHE_FILE = "hh.hw.cache.key"
        const val HW_CACHE_KEY_STEP = "hh.hw.cache.key.step.cache"
        const val HW_CACHE_KEY_RATE = "hh.hw.cache.key.rate.cache"

        /**
         * Returns the stored millisecond mark, or 24 hours before now if no positive value is
         * stored; 24*60*60*1000 = 86,400,000 fits in Int.
         */
        fun getRateHistory(context: Context) = context.getSharedPreferences(HW_CACHE_FILE, Context.MODE_PRIVATE).getLong(HW_CACHE_KEY_RATE, 0).run {
            if (this > 0) this
            else System.currentTimeMillis() - 24 * 60 * 60 * 1000
        }

        /**
         * Stored with putLong, which is the type getRateHistory reads back; reading a key with a
         * different type than it was written throws ClassCastException.
         */
        fun setLongReadFlag(context: Context, key: String, time: Long) {
            context.getSharedPreferences(HW_CACHE_FILE, Context.MODE_PRIVATE).edit().putLong(key, time).apply()
            Logger.e("setReadFlag $key  and time=$time")
        }

        /**
         * Int variant, read back by getHistoryDate through getInt, so keys passed here must not
         * also go through setLongReadFlag.
         */
        fun setReadFlag(context: Context, key: String, time: Int) {
            context.getSharedPreferences(HW_CACHE_FILE, Context.MODE_PRIVATE).edit().putInt(key, time).apply()
            Logger.e("setReadFlag $key  and time=$time")
        }

        /**
         * Returns the stored yyyyMMdd start, or the date 15 days ago when the stored value is 0 or
         * less; it returns 0 if building the value throws.
         */
        @SuppressLint("SimpleDateFormat", "WeekBasedYear")
        fun getHistoryDate(context: Context, key: String): Int {
            try {
                val cache = context.getSharedPreferences(HW_CACHE_FILE, Context.MODE_PRIVATE).getInt(key, 0).run {
                    if (this > 0) this
                    else {
                        // 15*24*60*60*1000 = 1,296,000,000 still fits in Int.
                        val long = System.currentTimeMillis() - 15 * 24 * 60 * 60 * 1000
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = long
                        val year = calendar[Calendar.YEAR]
                        val month = calendar[Calendar.MONTH] + 1
                        val day = calendar[Calendar.DAY_OF_MONTH]
                        // Month and day are zero-padded, so month 3 and day 5 give a value ending
                        // in 0305 after the four-digit year.
                        Integer.parseInt("$year" + (if (month < 10) "0$month" else "$month") + (if (day < 10) "0$day" else "$day"))
                    }
                }
                return cache
            } catch (e: Exception) {
            }
            return 0
        }

        /**
         * Today's date as a yyyyMMdd integer, built the same way as the fallback above, or 0 if
         * that throws.
         */
        @SuppressLint("WeekBasedYear", "SimpleDateFormat")
        fun getCurrentDate(): Int = try {
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH] + 1
                val day = calendar[Calendar.DAY_OF_MONTH]
                Integer.parseInt("$year" + (if (month < 10) "0$month" else "$month") + if (day < 10) "0$day" else "$day")
            } catch (e: Exception) {
                0
            }


        /**
         * When current is more than 10 days after start, returns start plus 10 days; otherwise it
         * returns current. For example, start yyyy0101 and current yyyy0120 give yyyy0111. There
         * is no try here, so a ParseException propagates to the caller.
         */
        @SuppressLint("SimpleDateFormat")
        fun getNextEndTime(start: Int, current: Int): Int {
            val sdf = SimpleDateFormat("yyyyMMdd")
            val calendar = Calendar.getInstance()
            calendar.time = sdf.parse(start.toString())
            val calendar1 = Calendar.getInstance()
            calendar1.time = sdf.parse(current.toString())
            if (calendar1.time.time - calendar.time.time > 10 * 24 * 60 * 60 * 1000) {
                calendar.add(Calendar.DATE, 10)
                return Integer.parseInt(sdf.format(calendar.time))
            }
            return current
        }

        /**
         * Calendar.add rolls across month and year ends, so one day before yyyy0301 is the last
         * day of February; if parsing fails, current is returned unchanged.
         */
        @SuppressLint("SimpleDateFormat")
        fun getDaysAgoTime(current: Int, days: Int): Int {
            try {
                val sf = SimpleDateFormat("yyyyMMdd")
                val calender = Calendar.getInstance()
                calender.time = sf.parse(current.toString())
                calender.add(Calendar.DATE, -days)
                return Integer.parseInt(sf.format(calender.time))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return current
        }
    }
}
