package com.galmenix.app.patient.module.map.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R

/**
 * Place names found by the map's keyword search, one per row.
 */
class PoiAdapter(list: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.hp_city_item_layout, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.content, item)
    }
}
