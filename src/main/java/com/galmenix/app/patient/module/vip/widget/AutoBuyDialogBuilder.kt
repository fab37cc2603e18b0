/*
 * Builds a QMUI dialog whose content is an auto-buy tips layout with a close button, and the
 * static show call creates and displays it in one step.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.galmenix.app.patient.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView

class AutoBuyDialogBuilder(context: Context) : QMUIDialog.CustomDialogBuilder(context) {
    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        // Inflated against parent for layout params but not attached, because the builder attaches
        // the returned view itself.
        val content = LayoutInflater.from(baseContext).inflate(R.layout.hp_vip_auto_buy_tips_layout
                , parent,false)
        // The non-null assertion throws if the layout lacks the close button id.
        val btn = content.findViewById<Button>(R.id.hp_close_btn)!!
        btn.setOnClickListener {dialog.dismiss()}
        // The themed background goes on the dialog's own view, so it frames the whole content.
        parent.setBackgroundResource(R.drawable.hp_vip_auto_buy_tips_bg)
        return content
    }

    companion object {
        fun show(context: Context) {
            AutoBuyDialogBuilder(context).create().show()
        }
    }

}
