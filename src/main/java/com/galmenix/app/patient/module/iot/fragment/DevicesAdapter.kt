/*
 * Renders each HHDeviceInfo as a rounded card with name and icon. It shows either a bind button or
 * an unbind link, depending on isBind. The binding is attached once per view holder and fetched
 * again in convert on every rebind.
 */
package com.galmenix.app.patient.module.iot.fragment

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HhDeviceListItemLayoutBinding
import com.galmenix.app.patient.module.iot.vm.HHDeviceInfo
import com.galmenix.android.sdk.base.utils.HHStringUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class DevicesAdapter(data: MutableList<HHDeviceInfo>) : BaseQuickAdapter<HHDeviceInfo, BaseViewHolder>(R.layout.hh_device_list_item_layout, data) {
    init {
        // These registrations let BaseQuickAdapter route taps on the two controls to the
        // child-click listener, along with the row position.
        addChildClickViewIds(R.id.hh_bind_btn)
        addChildClickViewIds(R.id.hh_un_bind)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding?>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: HHDeviceInfo) {
        // The binding is null if binding failed at holder creation. Every use is null-aware, so
        // such a row stays unfilled rather than crashing.
        val binding: HhDeviceListItemLayoutBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.hhDeviceParent?.setRadius(QMUIDisplayHelper.dp2px(context, 6))
        binding?.hhTitle?.setText(item.name)
        binding?.hhIcon?.setImageResource(item.icon)
        binding?.hhUnBind?.setText(HHStringUtils.formatHtml(context.getString(R.string.hh_iot_un_bind_text)))
        // Both visibilities are set in each branch because recycled rows keep the previous item's
        // state.
        if (item.isBind) {
            binding?.hhUnBind?.setVisibility(View.VISIBLE)
            binding?.hhBindBtn?.setVisibility(View.GONE)
        } else {
            binding?.hhUnBind?.setVisibility(View.GONE)
            binding?.hhBindBtn?.setVisibility(View.VISIBLE)
        }
    }
}
