/*
 * Second-step dialog shown when the user declines consent: it reuses the consent layout, replaces
 * the body with a tip and relabels both buttons. It reports false for the cancel button and true
 * for the ok button, then dismisses itself.
 */
package com.galmenix.sdk.privacysdk.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.galmenix.sdk.privacysdk.R

class RejectDialog(context: Context) : HHBaseDialog(context, "") {
    override fun setupUI(root: View?) {
        super.setupUI(root)
        try {
            val textView = root?.findViewById<View>(R.id.content) as? TextView
            textView?.setText(R.string.hh_not_agree_tip)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val notAgree = root?.findViewById<Button>(R.id.not_agree)
        val agree = root?.findViewById<Button>(R.id.agree)
        notAgree?.setText(R.string.hh_privacy_button_cancel)
        agree?.setText(R.string.hh_privacy_button_ok)
        // The false result makes HHConfirmPrivacyDialog dismiss itself and report refusal, while
        // true leaves that dialog open.
        notAgree?.setOnClickListener {
            dismiss()
            callback(false)
        }
        agree?.setOnClickListener {
            dismiss()
            callback(true)
        }
    }

    companion object {
        fun showDialog(context: Context, listener: HHBaseDialog.HHConfirmListener?) {
            val dlg = RejectDialog(context)
            dlg.setContentView(R.layout.dialog_confirm_protocol)
            dlg.setListener(listener)
            dlg.show()
        }
    }
}
