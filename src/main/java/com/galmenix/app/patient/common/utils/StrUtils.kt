/*
 * Shortens strings to a character limit and marks the cut with an ellipsis.
 */
package com.galmenix.app.patient.common.utils

class StrUtils {

    companion object {
        fun getMaxStr(str: String, max: Int): String {
            var str = str
            var max = max
            // A limit of zero or below falls back to 4, so "abcdefg" with max 0 gives "abcd…".
            max = if (max > 0) max else 4
            if (!str.isEmpty() && str.length > max) {
                str = str.substring(0, max)
                str += "…"
            }
            return str
        }
    }
}
