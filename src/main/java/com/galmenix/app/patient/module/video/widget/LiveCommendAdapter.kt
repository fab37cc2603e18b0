/*
 * Shows comment lines in a list, setting each Spanned item directly as the text of the row's
 * content view.
 */
package com.galmenix.app.patient.module.video.widget

import android.text.Spanned
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R

class LiveCommendAdapter(data: MutableList<Spanned>) :
        BaseQuickAdapter<Spanned, BaseViewHolder>(R.layout.hp_live_commend_item, data) {
    override fun convert(holder: BaseViewHolder, item: Spanned) {
        // getViewOrNull leaves a row without that id unbound instead of throwing.
        holder.getViewOrNull<TextView>(R.id.content)?.text = item
    }
}
