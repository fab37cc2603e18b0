/*
 * Checks ID strings for length and derives an age from the birth date held at fixed offsets, to
 * gate features by age. isPrescriptionVisible and isAdult share one path: the length decides
 * whether getAge runs, getAge slices out year, month and day, and calendar compares them with
 * today's date. Index or number-format errors along that path are caught by the callers and turn
 * into false.
 */
package com.galmenix.app.patient.common.utils

import com.orhanobut.logger.Logger
import java.util.Calendar

object IDCard {
    private const val max = 18
    /**
     * True only for non-null strings of exactly 18 characters; the content is not checked.
     */
    fun isVisible(value: String?): Boolean {
        if (null != value)
            return value.length == max
        return false
    }

    fun isPrescriptionVisible(value: String?): Boolean {
        try {
            // A null value skips every check and returns true.
            if (null != value) {
                when (value.length) {
                    in 15 until max -> {
                        // shorter ID numbers are accepted without an age check
                    }
                    else -> {
                        // Lengths below 15 or above 18 also reach here; under 14 characters
                        // substring throws and the catch returns false, and non-digit birth fields
                        // make toInt throw with the same result.
                        val age = getAge(value)
                        if (age < 7) {
                            return false
                        }
                    }
                }
            }
            return true
        } catch (e: Exception) {
            Logger.e("isPrescriptionVisible error:${e.message}")
        }
        return false
    }

    fun isAdult(value: String?): Boolean {
        try {
            if (null != value) {
                when (value.length) {
                    in 15 until max -> {
                        // shorter ID numbers are accepted without an age check
                    }
                    else -> {
                        val age = getAge(value)
                        // Same branching as isPrescriptionVisible, with a threshold of 18 instead
                        // of 7.
                        if (age < 18) {
                            return false
                        }
                    }
                }
            }
            return true
        } catch (e: Exception) {
            Logger.e("isAdult error:${e.message}")
        }
        return false
    }

    private fun getAge(value: String?): Int {
        var age = -1
        if (null != value) {
            // Characters 6 to 9 are read as the year, 10 to 11 as the month and 12 to 13 as the
            // day.
            val year = value.substring(6, 10)
            val month = value.substring(10, 12)
            val day = value.substring(12, 14)
            age = calendar(year, month, day)
        }
        return age
    }

    private fun calendar(year: String, month: String, day: String): Int {
        val calendar = Calendar.getInstance()
        val nowYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added to match the month digits.
        val nowMonth = calendar.get(Calendar.MONTH) + 1
        val nowDay = calendar.get(Calendar.DAY_OF_MONTH)
        Logger.e("now find id year=$year month=$month day=$day  nowDay=$nowDay nowMonth=$nowMonth")
        // Example: with a year difference of 30, an earlier birth month keeps 30; the same month
        // with a later birth day, or a later birth month, gives 29.
        var age = nowYear - year.toInt()
        if (nowMonth > month.toInt()) {
            return age
        } else if (nowMonth == month.toInt()) {
            age = when {
                nowDay < day.toInt() -> removeAge(age)
                else -> age
            }
            return age
        }
        age = removeAge(age)
        return age
    }

    private fun removeAge(value: Int): Int {
        val age = value - 1
        // Takes off the birthday not yet reached this year, never going below 0.
        return if (age < 0) 0 else age
    }

    fun parser(value: String?) {

    }
}
