/*
 * Holds a daily step summary and renders it as a HealthCard: a title with an optional time,
 * calories, step count and distance, plus the step URL and background. Zero or negative numbers
 * show as "--". bottomLeft shrinks the unit text, or the whole line when AppUtils.isZhCN is false.
 */
package com.galmenix.app.patient.module.iot.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.module.iot.data.config.HealthApis
import com.galmenix.app.patient.module.iot.fragment.CenterVerticalSpan
import com.orhanobut.logger.Logger
import java.io.Serializable

class HealthRunning : Serializable ,HealthCard{
    var steps:Int=0
    var calorie:Double = 0.0
    var distance:Double = 0.0
    var stepsAvg:Int = 0
    var maxStepsByOneDay:Int = 0
    var timeShow:String ? = null

    override fun topLeft(context: Context): CharSequence {
        val prefixStr = context.getString(R.string.hh_today_step)
        return if (timeShow.isNullOrEmpty()) prefixStr else "$prefixStr（$timeShow）"
    }

    override fun topRight(context: Context): CharSequence {
        // Formats to one decimal with the default locale, e.g. 12.36 becomes "12.4"; zero or
        // negative shows "--".
        return if (calorie > 0) context.getString(R.string.hh_cost_calories,String.format("%.1f",calorie)) else context.getString(R.string.hh_cost_calories,"--")
    }

    override fun bottomLeft(context: Context): CharSequence {
        val separateStr = context.getString(R.string.hh_iot_unit_step)
        val span = AbsoluteSizeSpan(14,true);
        val post = if(steps > 0) steps.toString() else "--"
        val total = context.getString(R.string.hh_step_number, post)
        val spanString = SpannableStringBuilder(total);
        if (!AppUtils.isZhCN(context)){
            spanString.setSpan(AbsoluteSizeSpan(14,true),0,total.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            return spanString
        }

        try {
            // The size span runs from the first occurrence of the unit to the end of the text; a
            // missing unit gives index -1, which setSpan rejects and the catch logs.
            spanString.setSpan(span, total.indexOf(separateStr), total.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            if(steps <= 0){
                // Relies on the unit being the last characters of the resource text when "--" is
                // shown.
                spanString.setSpan(CenterVerticalSpan(),total.length-separateStr.length,total.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } catch (e: Exception) {
            Logger.e("bottomLeft error:${e.message}")
        }
        return spanString
    }

    override fun bottomRight(context: Context): CharSequence {
        return if (distance > 0) context.getString(R.string.hh_step_mileage,String.format("%.1f",distance)) else context.getString(R.string.hh_step_mileage,"--")
    }

    override fun forwardUrl(context: Context): String {
        return HealthApis.stepUrl(context)
    }

    override fun hasHealthData(): Boolean {
        // Only positive steps, calories or distance count here; stepsAvg, maxStepsByOneDay and
        // timeShow do not.
        if(steps > 0) return true
        if (calorie > 0) return true
        return distance > 0
    }

    override fun background(): Int {
        return R.drawable.hh_icon_background_running
    }
}
