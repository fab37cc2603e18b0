/*
 * Binds ServiceResultVM items to data-bound list rows. Each row's binding is created when its view
 * holder is made. convert then sets the item as the binding's viewModel and flushes pending
 * bindings, so the row shows the new item at once rather than on the next frame.
 */
package com.galmenix.app.patient.module.map.widget

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpMapServiceResultItemBinding
import com.galmenix.app.patient.module.map.viewModel.ServiceResultVM
import com.orhanobut.logger.Logger

class ResultAdapter(list: MutableList<ServiceResultVM>)
    : BaseQuickAdapter<ServiceResultVM, BaseViewHolder>(R.layout.hp_map_service_result_item
        , list) {

    override fun convert(holder: BaseViewHolder, item: ServiceResultVM) {
        holder.getBinding<HpMapServiceResultItemBinding>()?.apply {
            viewModel = item
        } ?: Logger.e("getbind is null")
        holder.getBinding<HpMapServiceResultItemBinding>()?.executePendingBindings()
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * Makes taps on each row's tel view reach the adapter's child click listener.
     */
    fun addChildClick(){
        addChildClickViewIds(R.id.tel)
    }
}
