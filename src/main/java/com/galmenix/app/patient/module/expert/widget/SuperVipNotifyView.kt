/*
 * Shows a tappable banner that opens the VIP upgrade route. It is built from XML attributes and
 * inflates its layout in init. notifyText sets the banner's text, hides the whole view when the
 * text is null or empty, and shows it otherwise.
 */
package com.galmenix.app.patient.module.expert.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute

class SuperVipNotifyView(context: Context, attributes: AttributeSet)
    : FrameLayout(context, attributes) {

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.hp_super_vip_notify_layout, this)
        setOnClickListener {
            HPRoute.upgradeVip(context)
        }
    }

    fun notifyText(text: String?) {
        visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.notify_text)?.text = text
    }
}
