/*
 * A QMUIDialog that, in onCreate, sets its window width to 66% of the screen width in portrait or
 * of the screen height otherwise, and centres it.
 */
package com.galmenix.app.patient.common

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.galmenix.app.patient.common.utils.ScreenUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class BaseCenterDialog(context: Context) : QMUIDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTVDialog()
    }

    private fun initTVDialog() {
        window?.apply {
            val lp = attributes
            val width = if (ScreenUtil.isPortrait(context)) {
                QMUIDisplayHelper.getScreenWidth(context)
            } else {
                QMUIDisplayHelper.getScreenHeight(context)
            }
            // Example: a portrait screen 1080 pixels wide gives (1080 * 0.66).toInt() = 712.
            lp.width = (width * 0.66).toInt()
            lp.gravity = Gravity.CENTER
            // Reassigning attributes pushes the changed layout params to the window.
            attributes = lp
        }
    }

}
