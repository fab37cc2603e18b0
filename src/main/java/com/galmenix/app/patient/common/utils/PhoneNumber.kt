/*
 * Formats phone numbers of 11 or more characters for display; shorter strings pass through
 * unchanged and null gives null.
 */
package com.galmenix.app.patient.common.utils

object PhoneNumber {
    fun format(number: String?): String? {
        if (null != number) {
            if (number.length < 11)
                return number
            // Keeps the first 3 and last 4 characters, e.g. "12345678901" becomes "123****8901".
            var start = number.substring(0, 3)
            start += "****"
            val temp = number.length - 4;
            val end = number.substring(temp, number.length)
            return start + end
        }
        return null
    }

    fun formatChina(number: String?): String? {
        if (null != number) {
            if (number.length < 11)
                return number
            var format = number.substring(0, 3)
            // Groups as 3-4-4, e.g. "123 4567 8901"; characters past the eleventh are dropped.
            return "$format ${number.subSequence(3,7)} ${number.subSequence(7,11)}"
        }
        return null
    }
}
