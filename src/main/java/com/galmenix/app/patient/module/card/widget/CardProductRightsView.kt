/*
 * Shows a product's rights as a three-column grid whose items receive no touches. bind builds a
 * fresh adapter from the list converted by RightHelp.convertVM each time it gets a non-null list;
 * a null list keeps whatever adapter was set before.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardProductRightsLayoutBinding
import com.galmenix.app.patient.module.vip.adapter.ProductRightAdapter
import com.galmenix.app.patient.module.vip.adapter.RightItemDecoration
import com.galmenix.app.patient.module.vip.entity.ProductRight
import com.galmenix.app.patient.module.vip.entity.RightHelp

class CardProductRightsView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private var mBinding: HpCardProductRightsLayoutBinding? = null

    // Child list is display-only: all touches go to this view
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting every event, including the initial down, means the RecyclerView receives no
        // touch events and cannot scroll on its own.
        return true
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.hp_card_product_rights_layout,
            this,
            true
        )
        mBinding?.recycler?.layoutManager = GridLayoutManager(context, 3)
        mBinding?.recycler?.addItemDecoration(RightItemDecoration(context))
    }

    fun bind(list: List<ProductRight>?) {
        list?.let {
            // The converted list is copied into a mutable list before it is handed to the adapter.
            mBinding?.recycler?.adapter = ProductRightAdapter(RightHelp.convertVM(it).toMutableList())
        }
    }
}
