/*
 * Shows a titled list of report records in a health detail list. Taps on item children are sent
 * back to ReportsViewModel by adapter position.
 */
package com.galmenix.app.patient.module.health.viewModel

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.health.widget.HealthSection
import com.galmenix.app.patient.module.health.widget.report.ReportInfoView
import com.galmenix.app.patient.uikit.BindLayout

class HDetailRecords(val title: String, private val records: ReportsViewModel):HealthDetail {
    override fun layout(layout: BindLayout) {
        layout.addLayout(type(), R.layout.hp_health_detail_record)
    }

    override fun type(): Int {
        return HealthIds.record
    }

    override fun bind(holder: BaseViewHolder?) {
        holder?.getView<HealthSection>(R.id.section)?.setTitle(title)
        // This runs only when the holder contains a ReportInfoView with id R.id.record. Otherwise
        // neither the data nor the click listener is set.
        holder?.getView<ReportInfoView>(R.id.record)?.run {
            bind(records.reports)
            // A new listener is set on every bind and replaces the previous one. The clicked child
            // view is ignored, and only the position reaches records.onClick.
            getmRAdapter()?.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    records.onClick(position)
                }
            })
        }
    }
}
