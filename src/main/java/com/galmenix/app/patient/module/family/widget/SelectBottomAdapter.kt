/*
 * Binds each SimpleMember to a row that shows its name. setVisible(false) always hides the
 * subtitle view but keeps its layout space.
 */
package com.galmenix.app.patient.module.family.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R

class SelectBottomAdapter(data: MutableList<SimpleMember>) : BaseQuickAdapter<SimpleMember, BaseViewHolder>(R.layout.hp_select_from_bottom_item,data){
    override fun convert(holder: BaseViewHolder, item: SimpleMember) {
        holder.setText(R.id.name,item.name)
        holder.setVisible(R.id.sub_title,false)
    }
}
