/*
 * Answers yes-or-no questions about a SendInfoObject for the card code, passing most checks to
 * CardParser and testing the summary command directly.
 */
package com.galmenix.app.patient.module.card

import android.text.TextUtils
import com.galmenix.app.patient.message.cache.SendInfoObject
import com.galmenix.app.patient.module.card.data.CardParser

/**
 * description : module类
 */
object CardModule {
    /**
     * Null data gives false before CardParser is called.
     */
    fun isAppointmentDoctor(data: SendInfoObject?): Boolean {
        return if (data == null) false else CardParser.checkAppointDoctor(data)
    }

    /**
     * 判断是否为摘要卡片
     */
    fun isSummary(data: SendInfoObject?): Boolean {
        // Null data or a null command gives false, since TextUtils.equals treats null as unequal
        // to a non-null string.
        return TextUtils.equals(data?.command, "summaryByFam")
    }

    /**
     * 判断是否可视化
     */
    fun isDoctorStateVisible(data: SendInfoObject?): Boolean {
        return CardParser.doctorStateVisible(data)
    }
}
