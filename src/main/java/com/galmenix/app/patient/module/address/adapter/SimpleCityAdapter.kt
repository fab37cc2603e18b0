/*
 * Binds city entries to plain rows without section headers, reusing the city row layout and
 * showing only the name.
 */
package com.galmenix.app.patient.module.address.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.address.viewModel.CityInfo

class SimpleCityAdapter(list: MutableList<CityInfo>) :
        BaseQuickAdapter<CityInfo, BaseViewHolder>(R.layout.hp_city_item_layout, list) {

    override fun convert(holder: BaseViewHolder, item: CityInfo) {
        holder.setText(R.id.content, item.name)
    }
}
