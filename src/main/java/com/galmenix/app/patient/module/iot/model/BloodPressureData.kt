/*
 * A blood pressure reading shown as a HealthCard. Only the top-left title and the bottom-left
 * value carry text, and the card forwards to the blood pressure URL from HealthApis. A reading
 * counts as present only when both pressures are positive; otherwise the value shows as a dash
 * placeholder with the unit.
 */
package com.galmenix.app.patient.module.iot.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.module.iot.data.config.HealthApis
import com.galmenix.app.patient.module.iot.fragment.CenterVerticalSpan
import com.orhanobut.logger.Logger
import java.io.Serializable

class BloodPressureData : Serializable, HealthCard {
    var systolic = 0//收缩压
    var diastolic = 0//舒展压
    var timeShow: String? = null
    var unit: String = "mmHg"

    override fun topLeft(context: Context): CharSequence {
        // The time is appended in full-width parentheses only when timeShow is non-null and
        // non-empty.
        return context.getString(R.string.hh_iot_blood_pressure_title, if (timeShow != null && timeShow!!.isNotEmpty()) "（$timeShow）" else "")
    }

    override fun topRight(context: Context): CharSequence {
        return ""
    }

    override fun bottomLeft(context: Context): CharSequence {
        val sizeSpan = AbsoluteSizeSpan(14, true)
        // If either pressure is 0 or below, the text stays "-- mmHg"; with 120 and 80 it becomes
        // "120/80 mmHg".
        var c = "-- $unit"
        if (diastolic > 0 && systolic > 0)
            c = "$systolic/$diastolic $unit"
        val ss = SpannableString(c)
        // For non-Chinese locales the whole string is set to 14dp; for Chinese only the unit part
        // is.
        if (!AppUtils.isZhCN(context)) ss.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            c.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        else {
            // An exception from setSpan is logged, and the string is returned with whatever spans
            // were already applied.
            try {
                ss.setSpan(
                    sizeSpan,
                    c.indexOf(unit),
                    c.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // Vertical centering applies only when a pressure is exactly 0, which happens when
                // the text is the placeholder.
                if (!(diastolic != 0 && systolic != 0)) {
                    ss.setSpan(
                        CenterVerticalSpan(),
                        c.indexOf(unit),
                        c.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            } catch (e: Exception) {
                Logger.e("bottomLeft error:${e.message}")
            }
        }
        return ss
    }

    override fun bottomRight(context: Context): CharSequence {
        return ""
    }

    override fun forwardUrl(context: Context): String {
        return HealthApis.bloodPressureUrl(context)
    }

    override fun hasHealthData(): Boolean {
        return diastolic > 0 && systolic > 0
    }

    override fun background(): Int = R.drawable.hh_icon_background_blood_pressure
}
