/*
 * Binds each FuncPagerItem to one pager page inflated from the pager item layout. The page's
 * HHKeyboardFuncView receives the item's data and click listener.
 */
package com.galmenix.app.patient.module.manager.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.manager.viewmodel.FuncPagerItem
import com.galmenix.app.patient.module.manager.widget.funcView.HHKeyboardFuncView

internal class FuncPagerAdapter(data: MutableList<FuncPagerItem>) : BaseQuickAdapter<FuncPagerItem, BaseViewHolder>(R.layout.hh_message_fucview_pager_item_layout, data) {

    override fun convert(holder: BaseViewHolder, item: FuncPagerItem) {
        val funcView = holder.getViewOrNull<HHKeyboardFuncView>(R.id.hh_func_view_item)
        // The data and the listener are set only when item.data is non-null; for a null item.data
        // this method leaves the view as it is.
        item.data?.let {
            funcView?.setData(it)
            funcView?.mListener = item.itemClick
        }
    }
}
