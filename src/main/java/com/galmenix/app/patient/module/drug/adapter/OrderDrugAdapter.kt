/*
 * Lists an order's drugs with the shared drug row layout, always showing remarks and never the
 * selection checkbox, because bind receives true and false whatever the edit property holds.
 */
package com.galmenix.app.patient.module.drug.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.drug.viewModel.OrderDrug

class OrderDrugAdapter(data: MutableList<OrderDrug>, val edit: Boolean) : BaseQuickAdapter<OrderDrug, BaseViewHolder>(R.layout.hp_drug_order_item_layout, data) {
    override fun convert(holder: BaseViewHolder, item: OrderDrug) {
        DrugAdapterBind.bind(holder, item, true, false)
    }
}
