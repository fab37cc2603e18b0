/*
 * Binds saved delivery addresses to list rows. Each row shows the contact, a formatted address
 * line, a default badge and a selection tick. The tick depends on mSelectId, which callers set
 * before the list is rebound. Taps on the edit button are routed through the adapter's child-click
 * callback.
 */
package com.galmenix.app.patient.module.address.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.address.data.HAddress

class HAddressAdapter(data: MutableList<HAddress>) :
        BaseQuickAdapter<HAddress, BaseViewHolder>(R.layout.hp_address_item_layout, data) {

    /**
     * The row whose id equals this value shows the tick, for example 7 matches only the address
     * with id 7. The value 0 ticks no address with a positive id.
     */
    var mSelectId: Long = 0L //选择的id

    init {
        // Registers the edit button during construction, so child clicks work before the first
        // bind.
        addChildClick()
    }

    override fun convert(holder: BaseViewHolder, item: HAddress) {
        holder.setText(R.id.hp_name, item.name)
        holder.setText(R.id.hp_phone, item.phoneNum)
        var houseNum = item.houseNum
        // An empty house number becomes "", so the format string never receives null.
        if (TextUtils.isEmpty(houseNum)) houseNum = ""
        holder.setGone(R.id.hp_select_icon, item.id != mSelectId)
        // Fills three placeholders in order: address, building and house number, with null parts
        // replaced by "".
        val string = context.getString(
                R.string.hp_address_simple_info,
                item.address ?: "",
                item.buildingName ?: "",
                houseNum
        )
        holder.setText(R.id.hp_address_info, string)
        // The default badge shows only when isDefault is exactly 1.
        holder.setGone(R.id.hp_default_flag, item.isDefault != 1)
    }

    fun addChildClick() {
        addChildClickViewIds(R.id.hp_edit_btn)
    }


}
