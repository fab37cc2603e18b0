/*
 * Shows one drug block in a health detail list, under a section title, registered with the view
 * type HealthIds.drug.
 */
package com.galmenix.app.patient.module.health.viewModel

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.viewModel.CardDrugVM
import com.galmenix.app.patient.module.health.widget.HealthSection
import com.galmenix.app.patient.uikit.BindLayout
import com.galmenix.app.patient.uikit.widget.DrugView

class HDetailDrug(val model: CardDrugVM): HealthDetail {
    override fun layout(layout: BindLayout) {
        layout.addLayout(type(), R.layout.hp_health_detail_drug)
    }

    override fun type(): Int {
        return HealthIds.drug
    }

    override fun bind(holder: BaseViewHolder?) {
        holder?.getView<HealthSection>(R.id.section)?.setTitle(R.string.hp_health_type_title_drug)
        // Passes the whole drug collection from the card view model to DrugView in its detail
        // mode.
        holder?.getView<DrugView>(R.id.content)?.bindInDetail(model.drugs)
    }
}
