/*
 * A FrameLayout that inflates a data-bound provider layout into itself and lets callers mark it
 * selected or show its recommend section. A click on the main content selects it before the
 * caller's listener runs.
 */
package com.galmenix.app.patient.module.drug.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpDrugProviderLayoutBinding

class ProviderView : FrameLayout {
    private var mBinding: HpDrugProviderLayoutBinding? = null

    /**
     * This is the only constructor, so the view can be built only with an attribute set, as during
     * XML inflation.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.hp_drug_provider_layout, this, true
        )
    }

    fun setClickListener(listener: OnClickListener) {
        mBinding?.apply {
            // Selection is set before the caller's listener runs, and nothing here clears it, so
            // the caller must call selectedUI(false) on the others.
            hpMainContent.setOnClickListener { view ->
                selectedUI(true)
                listener.onClick(view)
            }
        }
    }

    /**
     * One flag drives both views, so their selected-state drawables change together.
     */
    fun selectedUI(flag: Boolean) {
        mBinding?.apply {
            hpMainContent?.isSelected = flag
        }
        mBinding?.apply {
            hpProviderTime?.isSelected = flag
        }
    }

    fun showOfferInfo() {
        mBinding?.apply {
            hpRecommendLayout?.visibility = View.VISIBLE
        }
    }
}
