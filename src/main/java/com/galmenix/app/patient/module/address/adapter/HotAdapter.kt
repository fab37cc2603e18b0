/*
 * Binds each popular city to a grid or list cell, showing only the city name.
 */
package com.galmenix.app.patient.module.address.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.address.viewModel.CityInfo

class HotAdapter(list: MutableList<CityInfo>)
    : BaseQuickAdapter<CityInfo, BaseViewHolder>(R.layout.hp_city_hot_item_layout, list) {

    override fun convert(holder: BaseViewHolder, item: CityInfo) {
        holder.setText(R.id.hp_city_name, item.name)
    }
}
