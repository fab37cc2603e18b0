/*
 * The simplest health detail row: a section header that only shows its title, under the view type
 * HealthIds.section.
 */
package com.galmenix.app.patient.module.health.viewModel

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.health.widget.HealthSection
import com.galmenix.app.patient.uikit.BindLayout

class HDetailSection(val title: String) : HealthDetail {
    override fun bind(holder: BaseViewHolder?) {
        holder?.getView<HealthSection>(R.id.section)?.setTitle(title)
    }

    override fun layout(layout: BindLayout) {
        layout.addLayout(type(), R.layout.hp_health_detail_section)
    }

    override fun type(): Int {
        return HealthIds.section
    }
}
