/*
 * Binds each Info to one row of the item layout, filling the status, info and time text and the
 * icon, and showing the connecting line unless hiddenLine is set.
 */
package com.galmenix.app.patient.module.logistics.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R

class InfoAdapter(list: MutableList<Info>): BaseQuickAdapter<Info, BaseViewHolder>(R.layout.hp_logistics_info_item_layout,list) {

    override fun convert(helper: BaseViewHolder, item: Info) {
        helper.setText(R.id.logistics_status, item.status)
        helper.setText(R.id.logistics_info, item.info)
        helper.setText(R.id.logistics_time, item.time)
        helper.setVisible(R.id.hp_line, !item.hiddenLine)
        helper.setImageDrawable(R.id.hp_status_icon, item.icon)
        // An empty status removes the view from the layout instead of leaving a blank gap; the
        // else branch restores it, since the views of a recycled row may have been hidden for an
        // earlier item.
        if(TextUtils.isEmpty(item.status)) {
            helper.setGone(R.id.logistics_status, true)
        }else{
            helper.setGone(R.id.logistics_status, false)
        }
    }
}
