/*
 * A confirmation panel inflated from a data-binding layout. It holds two checkboxes that must both
 * be ticked before the purchase moves on, a diagnosis text, an upload checkbox and a record photo
 * view. canNext checks the diagnosis box first and shows only the first failing tip.
 */
package com.galmenix.app.patient.module.drug.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HhDrugBuyConfirmIcdLayoutBinding
import com.galmenix.app.patient.medicRecords.widget.RecordPhotoView

/**
 * Only the constructor with a non-null AttributeSet exists, so this view is created from layout
 * XML.
 */
class ConfirmIcdView (context: Context, attr: AttributeSet) : FrameLayout(context, attr) {
    private var mBinding: HhDrugBuyConfirmIcdLayoutBinding? = null
    private val mTips = HHTips()

    init {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the layout is added as a child of this frame.
        mBinding = DataBindingUtil.inflate( LayoutInflater.from(context),
                R.layout.hh_drug_buy_confirm_icd_layout, this, true)

    }

    fun getRecordView(): RecordPhotoView? {
        return mBinding?.record
    }

    fun canNext(): Boolean {
        if (!isConfirmIcd()) {
            mTips.errorTips(context, R.string.hh_buy_error_tips_icd)
            return false
        }
        if (!isConfirmTaboo()) {
            mTips.errorTips(context, R.string.hh_buy_error_tips_taboo)
            return false
        }
        return true
    }

    fun setDiagnosis(diagnosis: String?) {
        // A null diagnosis leaves the current text unchanged rather than clearing it.
        diagnosis?.apply {
            mBinding?.confirmIcdText?.apply {
                text = diagnosis
            }
        }
    }

    private fun isConfirmIcd(): Boolean {
        // A missing binding counts as not confirmed.
        return mBinding?.confirmIcd?.isChecked ?: false
    }

    private fun isConfirmTaboo(): Boolean {
        return mBinding?.confirmTaboo?.isChecked ?: false
    }

    fun checkUpload(): Boolean {
        // This is true only when the upload box exists and is unchecked.
        return mBinding?.checkUpload?.isChecked == false
    }

    fun closeCheck() {
        mBinding?.checkUpload?.isChecked = false
    }
}
