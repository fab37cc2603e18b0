/*
 * Builds a fixed sample logistics timeline: an in-transit entry listed twice, followed by an
 * order-submitted entry that has its connecting line hidden.
 */
package com.galmenix.app.patient.module.logistics

import android.content.Context

import androidx.core.content.ContextCompat

import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.logistics.adapter.Info

object LogisticsTest {

    fun test(context: Context): List<Info> {
        val result = arrayListOf<Info>()

        val info = Info().apply {
            this.status = "运输中"
            this.info = "已发货(包裹正在等待揽收)"
            this.time = "2019-03-11 14:14"
            this.icon = ContextCompat.getDrawable(context, R.drawable.hp_logistics_icon_trans)
        }

        // The same Info instance is added twice, so both rows share one object and a change to one
        // shows in both.
        result.add(info)
        result.add(info)

        // status stays empty here, so InfoAdapter hides the status view for this row.
        val dInfo = Info().apply {
            this.hiddenLine = true
            this.icon = ContextCompat.getDrawable(context, R.drawable.hp_logistics_icon_start)
            this.time = "2019-02-23 14:23"
            this.info = "您提交了订单"
        }
        result.add(dInfo)

        return result
    }
}
