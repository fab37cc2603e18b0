/*
 * Shows a tip bubble: a layout with one TextView that closes on a tap inside or outside it and can
 * appear below or above an anchor view. setMessage returns the popup, so text can be set and shown
 * in one chain. showUp also swaps the bubble background and places it by screen coordinates, using
 * the constructor's offset.
 */
package com.galmenix.app.patient.uikit.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.galmenix.app.patient.R

/**
 * offset is only used by showUp, as extra pixels subtracted from the y position.
 */
class TipsPop constructor(val context: Context,private val offset : Int) : PopupWindow() {
    private var tips : TextView? = null
    init {
        initView()
    }

    private fun initView() {
        val v = LayoutInflater.from(context).inflate(R.layout.hp_tip_view, null)
        v.setOnClickListener {
            dismiss()
        }
        tips = v.findViewById<TextView>(R.id.tips)
        contentView = v
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A non-null background lets outside touches dismiss the popup on older Android releases.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(parent : View) {
        try {
            showAsDropDown(parent)
        } catch (e : Exception) {
            Log.e("HH", e.toString())
        }
    }

    fun setMessage(text : String) : TipsPop{
        tips?.text = text
        return this
    }

    fun showDown(parent: View) {
        showAsDropDown(parent, 0, 0)
    }

    fun showUp(parent: View) {
        try {
            tips?.setBackgroundResource(R.drawable.hp_tips_bg_down_bg)
            val location = IntArray(2)
            parent.getLocationOnScreen(location)
            // Place the popup above the parent view, shifted up by the extra offset
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] - parent.height - offset)
            update()
        } catch (e: Exception) {
            Log.e("HH", e.toString())
        }
    }

}
