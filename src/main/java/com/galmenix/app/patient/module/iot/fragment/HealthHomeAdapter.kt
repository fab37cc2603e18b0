/*
 * Binds each HealthCard to a data-bound card layout by passing the binding the context and the
 * item, so the layout's own expressions render the fields. The binding is attached once per view
 * holder and looked up again on each rebind.
 */
package com.galmenix.app.patient.module.iot.fragment

import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.databinding.HhHealthCardLayoutBinding
import com.galmenix.app.patient.module.iot.model.HealthCard

class HealthHomeAdapter(data: MutableList<HealthCard>) : BaseQuickAdapter<HealthCard, BaseViewHolder>(R.layout.hh_health_card_layout, data) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding?>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: HealthCard) {
        val binding: HhHealthCardLayoutBinding? = DataBindingUtil.getBinding(holder.itemView)
        // When AppUtils.isZhCN is false, the bottom-left view's top margin is set from
        // hp_margin_top_health. The as? cast gives null for params that are not RelativeLayout
        // params, and then the margin change is skipped.
        if (!AppUtils.isZhCN(context)) {
            val params: RelativeLayout.LayoutParams? = binding?.leftBottom?.layoutParams as? RelativeLayout.LayoutParams
            if (params != null) {
                params.topMargin = context.resources.getDimension(R.dimen.hp_margin_top_health).toInt()
                binding?.leftBottom?.layoutParams = params
            }
        }
        binding?.setContext(context)
        binding?.setData(item)
    }
}
