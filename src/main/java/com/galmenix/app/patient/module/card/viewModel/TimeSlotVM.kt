/*
 * Turns an appointment record's begin and end timestamps into short day and hour strings, and maps
 * its numeric status to a label string, a background drawable and a text color. Each getter parses
 * the stored "yyyy-MM-dd HH:mm:ss" text on demand with the shared formatters below, and returns an
 * empty string when the record or the timestamp is null.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.data.HealthAppointmentSuccessV2Json
import java.text.ParseException
import java.text.SimpleDateFormat

class TimeSlotVM(val data: HealthAppointmentSuccessV2Json?) {
    /**
     * SimpleDateFormat is not synchronized, so these shared instances should only be used from one
     * thread; text that does not match this pattern makes parse throw ParseException.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val timeFormat = SimpleDateFormat("HH:mm")
    private val dayFormat = SimpleDateFormat("MM月dd日")

    fun getStartDay(): String {
        val date = data?.beginTime?.let { simpleDateFormat.parse(it) }
        return date?.let { dayFormat.format(it) } ?: ""
    }

    fun getStartHour(): String {
        val date = data?.beginTime?.let { simpleDateFormat.parse(it) }
        // For a begin time ending in "09:30:00", the "HH:mm" format yields "09:30".
        return date?.let { timeFormat.format(it) } ?: ""
    }

    @Throws(ParseException::class)
    fun getEndDay(): String {
        val date = data?.endTime?.let { simpleDateFormat.parse(it) }
        return date?.let { dayFormat.format(it) } ?: ""
    }

    fun getEndHour(): String {
        val date = data?.endTime?.let { simpleDateFormat.parse(it) }
        return date?.let { timeFormat.format(it) } ?: ""
    }

    fun currentState(context: Context): String {
        return context.getString(
                when (data?.status) {
                    -2 -> R.string.hh_health_timeout
                    9 -> R.string.hh_health_already
                    1 -> R.string.hh_health_in
                    -1 -> R.string.hh_health_cancel
                    else -> R.string.hh_health_pre
                })
    }

    fun currentStateBg(): Int {
        return when (data?.status) {
            -2 -> R.drawable.hp_yellow_text_bg
            9, -1 -> R.drawable.hp_gray_text_bg
            1 -> R.drawable.hp_green_text_bg
            else -> R.drawable.hp_blue_btn_bg_normal_3
        }
    }

    fun textColor(context: Context): Int {
        return context.resources.getColor(when (data?.status) {
            -2, -1, 9 -> R.color.hp_color_b4
            else -> R.color.hp_black_32
        })
    }

}
