/*
 * Binds place search results to rows, each showing the place name above its street address, with
 * no click handling of its own.
 */
package com.galmenix.app.patient.module.address.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.address.viewModel.HPoiInfo

class PoiAdapter(list: MutableList<HPoiInfo>) :
        BaseQuickAdapter<HPoiInfo, BaseViewHolder>(
                R.layout.hp_address_list_item_layout, list) {

    override fun convert(holder: BaseViewHolder, item: HPoiInfo) {
        holder.setText(R.id.hp_address_name, item.name)
        holder.setText(R.id.hp_address_info, item.address)
    }
}
