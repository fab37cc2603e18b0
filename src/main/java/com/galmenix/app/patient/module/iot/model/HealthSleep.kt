/*
 * Holds one sleep reading and renders it as a health card: a fixed title, an empty top-right slot,
 * a duration line, a deep-sleep line, a background drawable and a link target. bottomLeft builds
 * localized duration text and sets text to 14sp, either across the whole string in non-Chinese
 * locales or only on the unit words in Chinese ones. hasHealthData tells callers whether any
 * displayed field carries a value.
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

class HealthSleep : Serializable, HealthCard {
    var sleepTimeHour: String? = null
    var sleepTimeMin: String? = null
    var sleepTimeStr: String? = null
    var sleepTimeLevel: String? = null
    var deepSleepRate: String? = null
    var deepSleepRateLevel: String? = null
    var timeShow: String? = null

    override fun topLeft(context: Context): CharSequence {
        return context.getString(R.string.hh_sleep_title)
    }

    override fun topRight(context: Context): CharSequence {
        return ""
    }

    override fun bottomLeft(context: Context): CharSequence {
        val hour = context.getString(R.string.hh_iot_unit_hour)
        val minute = context.getString(R.string.hh_iot_unit_minute)
        // Nulls become empty strings so the check below can pick a template from both values.
        val sleepHour:String = if(sleepTimeHour == null) "" else sleepTimeHour!!
        val sleepMinute:String = if(sleepTimeMin == null) "" else sleepTimeMin!!
        // The fixed minute-only string is used only when hour and minute are both empty; if either
        // has a value, both are passed to the formatted template.
        val sleepInfo =
            if (sleepHour.isEmpty() && sleepMinute.isEmpty()) context.getString(R.string.hh_sleep_time_minute) else context.getString(
                R.string.hh_sleep_time_hour_minute,
                sleepHour,
                sleepMinute
            )
        val span = SpannableString(sleepInfo)

        if(!AppUtils.isZhCN(context)){
            //非中文环境整体设置字号
            span.setSpan(AbsoluteSizeSpan(14,true), 0, sleepInfo.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            return span
        }


        try {
            // When the hour unit appears, the hour and minute unit words each get a 14sp span, for
            // example a 2-character unit found at index 1 gives the span 1 to 3.
            if (sleepInfo.indexOf(hour) >= 0) {
                val startPositionHour = sleepInfo.indexOf(hour)
                val endPositionHour = startPositionHour + hour.length

                // If the minute unit is absent, startMin is -1 and setSpan fails; the catch below
                // handles that case.
                val startMin = sleepInfo.indexOf(minute)
                val endMin = startMin + minute.length
                Logger.e("position ${startPositionHour} == ${endPositionHour} === ${startMin}  === ${endMin}")

                span.setSpan(
                    AbsoluteSizeSpan(14, true),
                    startPositionHour,
                    endPositionHour,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

                span.setSpan(
                    AbsoluteSizeSpan(14, true),
                    startMin,
                    endMin,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            } else {
                // Without an hour unit, the text is taken to end with the minute unit, so the last
                // minute.length characters get the span: a 5-character string with a 2-character
                // unit covers 3 to 5.
                span.setSpan(
                    AbsoluteSizeSpan(14, true),
                    sleepInfo.length - minute.length,
                    sleepInfo.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

                // The same tail range is also centred vertically by CenterVerticalSpan.
                span.setSpan(
                    CenterVerticalSpan(),
                    sleepInfo.length - minute.length,
                    sleepInfo.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        } catch ( e :Exception) {
            // On failure the span is still returned, keeping any spans already set.
            Logger.e("bottomLeft error:${e.message}")
        }

        return span
    }

    override fun bottomRight(context: Context): CharSequence {
        // A null or empty rate or level shows "--" in its slot of the formatted string.
        val deepSleepRate = if (deepSleepRate == null || deepSleepRate!!.isEmpty()) "--" else deepSleepRate
        val deepSleepRateLevel =
            if (deepSleepRateLevel == null || deepSleepRateLevel!!.isEmpty()) "--" else deepSleepRateLevel
        return context.getString(R.string.hh_health_deep_sleep, deepSleepRate, deepSleepRateLevel)
    }

    override fun background(): Int {
        return R.drawable.hh_icon_background_sleep
    }

    override fun forwardUrl(context: Context): String {
        return HealthApis.sleepUrl(context)
    }

    /**
     * True as soon as any of the five checked fields is non-empty; sleepTimeStr and timeShow are
     * not checked.
     */
    override fun hasHealthData(): Boolean {
        if (sleepTimeLevel != null && sleepTimeLevel!!.isNotEmpty()) {
            return true
        }

        if (sleepTimeHour != null && sleepTimeHour!!.isNotEmpty()) {
            return true
        }

        if (sleepTimeMin != null && sleepTimeMin!!.isNotEmpty()) {
            return true
        }

        if (deepSleepRate != null && deepSleepRate!!.isNotEmpty()) {
            return true
        }

        if (deepSleepRateLevel != null && deepSleepRateLevel!!.isNotEmpty())
            return true

        return false
    }
}
