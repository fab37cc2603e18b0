/*
 * Shows either a delivery address (name, phone, address) or an add-address entry, using a
 * data-bound layout inflated into this FrameLayout. Callers fill it with bind() and switch states
 * with showAddAddress() and hideAddAddress(). One click listener serves both areas.
 */
package com.galmenix.app.patient.module.drug.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpDrugOrderAddressInfoBinding

class OrderAddressView(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private var mBinding: HpDrugOrderAddressInfoBinding? = null

    init {
        initView()
    }

    private fun initView() {
        // attachToRoot true adds the layout as a child at construction, so the binding's views
        // exist before any other method runs.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_drug_order_address_info, this, true)
    }

    /**
     * A null info leaves all three texts empty but still shows the info area. It does not hide the
     * add-address entry; hideAddAddress() does that.
     */
    fun bind(info: OrderAddress?) {
        mBinding?.hpName?.text = info?.name
        mBinding?.hpPhone?.text = info?.phone
        mBinding?.hpAddress?.text = info?.address
        mBinding?.hpAddressInfoLayout?.visibility = View.VISIBLE
    }

    fun hiddenLine() {
        mBinding?.hpAddressBottom?.visibility = View.GONE
    }

    fun addAddressClick(clickListener: OnClickListener?) {
        // A null listener is ignored and any listeners already set stay in place.
        if(clickListener == null) return
        mBinding?.hpAddAddressLayout?.setOnClickListener(clickListener)
        mBinding?.hpAddressInfoLayout?.setOnClickListener(clickListener)
    }

    fun showEdit() {
        mBinding?.hpArrow?.visibility = View.VISIBLE
    }

    fun showAddAddress() {
        mBinding?.hpAddAddressLayout?.visibility = View.VISIBLE
        mBinding?.hpAddressInfoLayout?.visibility = View.GONE
    }

    fun hideAddAddress() {
        mBinding?.hpAddAddressLayout?.visibility = View.GONE
    }
}
