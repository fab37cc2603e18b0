/*
 * A grid adapter for tag strings that highlights the one selected tag. getTag records the
 * selection without redrawing any rows, and resume clears it and redraws them all.
 */
package com.galmenix.app.patient.module.map.widget

import android.text.TextUtils
import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R

internal class TagAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.hp_map_service_tag_item, data.toMutableList()) {
    private var mSelected: String? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val tag = holder.getViewOrNull<Button>(R.id.tag)
        tag?.text = item
        // Matches by text, so equal strings would all be highlighted.
        tag?.isSelected = TextUtils.equals(item, mSelected)
    }

    fun initAddChildClick() {
        // Taps on the tag button reach the owner's child-click listener.
        addChildClickViewIds(R.id.tag)
    }

    fun getTag(position: Int): String {
        mSelected = getItem(position)
        return mSelected!!
    }

    fun resume() {
        mSelected = null
        notifyDataSetChanged()
    }
}
