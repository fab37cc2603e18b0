/*
 * Drop-down popup with two department buttons and a multi toggle. Picking a department sends its
 * code and the toggle's state to the OnCallDept listener, then clears the toggle and closes the
 * popup. The toggle only flips when the listener allows it, and dismissal also clears it, so each
 * opening starts unselected.
 */
package com.galmenix.app.patient.module.family.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.galmenix.app.patient.R

class CallDeptPop(val context: Context, private val listener: OnCallDept?) :
    PopupWindow() {
    private var mMultiLayout: View? = null
    private var mMultiBtn: ImageView? = null

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.hp_call_dept_layout, null)
        // Department codes passed to the listener
        view.findViewById<View>(R.id.all).setOnClickListener { onCall(600002) }
        view.findViewById<View>(R.id.child).setOnClickListener { onCall(600000) }
        mMultiLayout = view.findViewById(R.id.hp_multi_layout)
        mMultiBtn = view.findViewById(R.id.hp_multi_btn)
        mMultiBtn?.setOnClickListener {
            // The toggle flips when the listener returns true or is null; only an explicit false
            // from onMultiCheck blocks it.
            if (listener?.onMultiCheck() != false) {
                val isSelected = mMultiBtn?.isSelected ?: false
                mMultiBtn?.isSelected = !isSelected
            }
        }
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A non-null background together with the focus and outside-touch flags lets a tap outside
        // dismiss the popup.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.PopupAnimation
        setOnDismissListener {
            mMultiBtn?.isSelected = false
        }
    }

    fun show(anchorView: View) {
        showAsDropDown(anchorView)
    }

    private fun onCall(dept: Int) {
        // The toggle is read before it is reset below, so the listener gets the state chosen
        // during this opening.
        val isMulti = mMultiBtn?.isSelected ?: false
        listener?.onCall(dept, isMulti)
        mMultiBtn?.isSelected = false
        dismiss()
    }
}
