/*
 * Holds a heart-rate summary as nullable strings and turns it into the four corner texts, target
 * URL and background of a HealthCard. Each text method puts "--" in place of a missing value and
 * formats the values into string resources. bottomLeft also builds spans that shrink the unit
 * text, or the whole line when AppUtils.isZhCN is false. hasHealthData reports whether any field
 * holds text.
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

class HealthHeart : Serializable,HealthCard {
    var timeShow: String? = null
    var heartRate: String? = null
    var morningPulseRate:String? = null
    var morningPulseRateLevel:String? = null
    var lastNightHeartRate:String? = null
    var lastNightHeartRateLevel:String? = null

    override fun topLeft(context: Context): CharSequence {
        // A non-empty timeShow is wrapped in full-width parentheses, e.g. "（08:00）"; otherwise the
        // title gets an empty string.
        return context.getString(R.string.hh_heart_rate_title,if(timeShow.isNullOrEmpty()) "" else "（$timeShow）")
    }

    override fun topRight(context: Context): CharSequence {
        val morningPulseRate = if (morningPulseRate.isNullOrEmpty()) "--" else morningPulseRate
        val morningPulseRateLevel = if (morningPulseRateLevel.isNullOrEmpty()) "--" else morningPulseRateLevel
        return context.getString(R.string.hh_heart_rate_morning,morningPulseRate,morningPulseRateLevel)
    }

    override fun bottomLeft(context: Context): CharSequence {
        val separateStr = context.getString(R.string.hh_iot_unit_count_minute)
        val span = AbsoluteSizeSpan(14,true);
        // Removes every occurrence of the unit text from heartRate so the resource adds the unit
        // only once; a null heartRate becomes empty and then "--".
        val endStr = heartRate?.replace(separateStr,"") ?: ""
        val total = context.getString(R.string.hh_heart_rate,if(endStr.isNullOrEmpty()) "--" else endStr)
        val spanString = SpannableString(total);
        if (!AppUtils.isZhCN(context)){
            // When isZhCN is false the whole line is set to 14 dip and no unit span is applied.
            spanString.setSpan(AbsoluteSizeSpan(14,true),0,total.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            return spanString
        }
        try {
            // If the formatted text lacks the unit, indexOf gives -1 and setSpan throws; the catch
            // below logs it and the text is returned without those spans.
            spanString.setSpan(span, total.indexOf(separateStr), total.indexOf(separateStr) + separateStr.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            if(endStr.isNullOrEmpty()){
                // Assumes the unit ends the resource text, so the last unit-length characters get
                // CenterVerticalSpan when "--" is shown.
                spanString.setSpan(CenterVerticalSpan(),total.length - separateStr.length,total.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } catch (e: Exception) {
            Logger.e("bottomLeft error:${e.message}")
        }
        return spanString
    }

    override fun bottomRight(context: Context): CharSequence {
        val lastNightHeartRate = if(lastNightHeartRate.isNullOrEmpty()) "--" else lastNightHeartRate ?: ""
        val lastNightHeartRateLevel = if(lastNightHeartRateLevel.isNullOrEmpty()) "--" else lastNightHeartRateLevel ?: ""
        return context.getString(R.string.hh_heart_rate_yesterday_night,lastNightHeartRate,lastNightHeartRateLevel)
    }

    override fun forwardUrl(context: Context): String {
        return HealthApis.heartUrl(context)
    }

    override fun hasHealthData(): Boolean {
        // Any non-empty field counts, so timeShow alone is enough to report data.
        if(!heartRate.isNullOrEmpty()) return true
        if(!morningPulseRate.isNullOrEmpty()) return true
        if(!morningPulseRateLevel.isNullOrEmpty()) return true
        if(!lastNightHeartRate.isNullOrEmpty()) return true
        if(!lastNightHeartRateLevel.isNullOrEmpty()) return true
        return !timeShow.isNullOrEmpty()
    }

    override fun background(): Int {
        return R.drawable.hh_icon_background_heart
    }
}
