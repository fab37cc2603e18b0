/*
 * Returns the real screen width minus 12dp, divided by size.scale(); for example, 1080px minus
 * 36px at density 3 gives 1044 over it.
 */
package com.galmenix.app.patient.common.image

import android.content.Context
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object Scale {
    fun scale(context: Context, size: Size): Float {
        return (QMUIDisplayHelper.getRealScreenSize(context)[0].minus(QMUIDisplayHelper.dp2px(context, 12))) / size.scale()
    }
}
