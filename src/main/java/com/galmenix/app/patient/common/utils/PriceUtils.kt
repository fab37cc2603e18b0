/*
 * Builds price text as a SpannableString whose first character, and for strings of four or more
 * characters the last three, are drawn smaller than the rest.
 */
package com.galmenix.app.patient.common.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan

object PriceUtils {
    /**
     * Default relative size; dealFloatEnd always uses it, even when createPriceUI is given a
     * different scale.
     */
    const val default_ = 0.7f

    fun createPriceUI(
        str: String,
        scale: Float = default_
    ) = SpannableString(str)
        .also {
            if (!TextUtils.isEmpty(str)){
                it.setSpan(RelativeSizeSpan(scale), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                dealFloatEnd(str, it)
            }
        }

    fun createRedPriceUI(
        str: String,
    ): SpannableString = SpannableString(str)
        .also {
            // Returns the empty string unstyled, since a span past its end would make setSpan
            // throw.
            if (TextUtils.isEmpty(it)) return it
            // A leading minus sign is shrunk together with the next character, e.g. "-$5.00"
            // shrinks "-$" and, through dealFloatEnd, ".00".
            if (str.startsWith("-") && str.length >= 2) {
                it.setSpan(RelativeSizeSpan(default_), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                it.setSpan(RelativeSizeSpan(default_), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            dealFloatEnd(str, it)
        }

    private fun dealFloatEnd(str: String, span: SpannableString) {
        val length = str.length
        // For "$12.50" (length 6) the span covers indexes 3 to 6, which is ".50"; strings under
        // four characters get no tail span.
        if (length >= 4) {
            span.setSpan(
                RelativeSizeSpan(default_),
                length - 3,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

}
