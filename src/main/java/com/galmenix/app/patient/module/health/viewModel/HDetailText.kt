/*
 * Shows a titled block of text that can be copied and whose links can be clicked, with an optional
 * tips line. Web links open in the app's local web page, and phone and mail links do nothing.
 */
package com.galmenix.app.patient.module.health.viewModel

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.health.widget.HealthSection
import com.galmenix.app.patient.uikit.BindLayout
import com.galmenix.app.patient.uikit.widget.LinkTextView
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView

class HDetailText(val title: String, val content: String, private val showTips:Boolean = false) : HealthDetail {

    override fun layout(layout: BindLayout) {
        layout.addLayout(type(), R.layout.hp_health_detail_text)
    }

    override fun type(): Int {
        return HealthIds.text
    }

    override fun bind(holder: BaseViewHolder?) {
        val tips = holder?.getView<TextView>(R.id.tips)
        // The tips view is set to GONE rather than INVISIBLE, so a hidden tip takes no space.
        tips?.visibility = if(showTips) View.VISIBLE else View.GONE
        val tv = holder?.getView<LinkTextView>(R.id.content)
        // This writes to the same view that tv refers to, looked up by the same id.
        holder?.setText(R.id.content, content)
        holder?.getView<HealthSection>(R.id.section)?.setTitle(title)

        // The full content string is copied on a long press. Returning false leaves the event
        // unconsumed, so other long-click handling can still run.
        tv?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                AppUtils.copy(content, tv.context)
                return false
            }
        })

        // Only web URLs are acted on. Phone and mail link callbacks are empty and do nothing.
        tv?.setOnLinkClickListener(object :QMUILinkTextView.OnLinkClickListener {
            override fun onTelLinkClick(phoneNumber: String?) {
            }

            override fun onMailLinkClick(mailAddress: String?) {
            }

            override fun onWebUrlLinkClick(url: String) {
                tv.context?.apply {
                    HPRoute.localWeb(this, url)
                }
            }
        })
    }
}
