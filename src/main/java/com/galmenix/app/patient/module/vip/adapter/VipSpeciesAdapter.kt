/*
 * Lists product options and highlights the one whose id equals selectId by setting the selected
 * state on its container and texts. clickItem changes selectId and redraws all rows.
 */
package com.galmenix.app.patient.module.vip.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R

class VipSpeciesAdapter(list: MutableList<Species>)
    :BaseQuickAdapter<Species, BaseViewHolder>(R.layout.hp_vip_species, list) {

    /**
     * Starts at 0, so an option with id 0, the Species default, shows as selected before any
     * click.
     */
    var selectId: Int = 0

    override fun convert(holder: BaseViewHolder, item: Species) {
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.des, item.des)
        holder.setText(R.id.price, item.price)
        holder.setText(R.id.o_price, item.oPrice)
        val selected = item.id == selectId
        holder.getView<RelativeLayout>(R.id.main_layout).isSelected = selected
        holder.getView<TextView>(R.id.name).isSelected = selected
        holder.getView<TextView>(R.id.des).isSelected = selected
        holder.getView<TextView>(R.id.price).isSelected = selected
        holder.getView<TextView>(R.id.price_start).isSelected = selected
        holder.getView<TextView>(R.id.o_price).isSelected = selected
    }

    fun clickItem(position: Int) {
        selectId = getItem(position).id
        // A full refresh rebinds every row, which clears the old highlight.
        notifyDataSetChanged()
    }
}
