/*
 * A bottom-anchored dialog for typing a comment. The companion show creates it, sets the layout,
 * attaches the callback and shows it. Setting the layout inflates the view and wires the send
 * button. Showing it opens the keyboard on the input field. Send passes the typed text to onSend
 * and closes the dialog.
 */
package com.galmenix.app.patient.module.video.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StyleRes

import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.orhanobut.logger.Logger

class CommendDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {
    private lateinit var mContentView: View
    var onSend: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the decor padding and using MATCH_PARENT width lets the sheet span the full
        // screen width at the bottom.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = window?.attributes
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // initUI reads mContentView, so the layout must be set before show; without it mEditText
        // stays null and no keyboard opens.
        mContentView = LayoutInflater.from(context).inflate(layoutResID, null)
        super.setContentView(mContentView)
        initUI()
    }

    private var mEditText: EditText? = null

    private fun initUI() {
        mEditText = mContentView.findViewById(R.id.commend)
        mContentView.findViewById<TextView>(R.id.send).setOnClickListener {
            // Empty input is passed on as an empty string, and the callback runs before the dialog
            // is dismissed.
            onSend?.invoke(mEditText?.text.toString())
            this.dismiss()
        }
    }

    override fun show() {
        super.show()
        // The keyboard request is deferred by 10 ms, until after the dialog has been shown.
        mEditText?.postDelayed({
            HHCommonUI.openSoftKeyboard(mEditText)
        }, 10)
    }

    companion object {

        fun show(context: Context, callback: ((String) -> Unit)) {
            // An exception while building or showing the dialog is only logged, and no dialog
            // appears.
            try {
                val dialog = CommendDialog(context, R.style.HHUI_BottomSheet)
                dialog.setContentView(R.layout.hp_live_commend_input_layout)
                dialog.onSend = callback
                dialog.show()
            } catch (e: Exception) {
                Logger.e(e.localizedMessage ?: "")
            }

        }
    }

}
