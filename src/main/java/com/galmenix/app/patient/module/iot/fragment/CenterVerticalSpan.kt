package com.galmenix.app.patient.module.iot.fragment

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CenterVerticalSpan : MetricAffectingSpan() {
    /**
     * Shifts the baseline used for measuring so the text is vertically centred.
     * @param textPaint paint being measured
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        // Added rather than assigned, so shifts set by other spans stay in place.
        textPaint.baselineShift += getBaselineShift(textPaint)
    }

    /**
     * Shifts the baseline used for drawing so the text is vertically centred.
     * @param textPaint paint being drawn with
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift += getBaselineShift(textPaint)
    }

    // Half of (ascent + descent): moves the text so its middle sits on the line's centre.
    private fun getBaselineShift(tp: TextPaint): Int {
        // Half of ascent (negative) plus descent, truncated toward zero: ascent -28 and descent 7
        // give -10, which lifts the text 10 pixels.
        return ((tp.ascent() + tp.descent()) / 2f).toInt()
    }
}
