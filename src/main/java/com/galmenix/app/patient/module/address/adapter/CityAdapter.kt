/*
 * Binds city entries to a two-level RecyclerView list, where section-header entries show their
 * header text and ordinary entries show a city name. The library adapter picks the header layout
 * or the item layout for each entry and then calls the matching bind method below.
 */
package com.galmenix.app.patient.module.address.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.address.viewModel.CitySection

/**
 * The first layout is used for header entries and the second for city rows, both filled from the
 * same list.
 */
class CityAdapter(list: MutableList<CitySection>) : BaseSectionQuickAdapter<CitySection,
        BaseViewHolder>(R.layout.hp_city_section_layout, R.layout.hp_city_item_layout, list) {
    override fun convertHeader(helper: BaseViewHolder, item: CitySection) {
        helper.setText(R.id.section, item.mHeaderString)
    }

    override fun convert(holder: BaseViewHolder, item: CitySection) {
        val info = item.info
        // When info is null, null is passed to setText, so the row shows no name.
        holder.setText(R.id.content, info?.name)
    }

}
