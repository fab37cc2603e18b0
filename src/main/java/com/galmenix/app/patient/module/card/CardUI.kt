/*
 * Computes card width in pixels as screen width less 93dp and 20dp; at density 3 a 1080px screen
 * gives 1080 − 279 − 60 = 741.
 */
package com.galmenix.app.patient.module.card

import android.content.Context
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * description :卡片UI配置
 */
object CardUI {
    fun cardWidth(context: Context): Int {
        return QMUIDisplayHelper.getScreenWidth(context) -
                QMUIDisplayHelper.dp2px(context, 93) -
                QMUIDisplayHelper.dp2px(context, 20)
    }
}
