/*
 * A card that shows a ReportV2VM through a data-bound layout inflated at construction. It
 * implements ICardView so that a card list can bind any model and attach a long-click handler.
 * When the model sets selfSize, bind resizes the cover so that it keeps the data's proportions at
 * the card width.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardReportV2Binding
import com.galmenix.app.patient.module.card.CardUI
import com.galmenix.app.patient.module.card.viewModel.ICardView
import com.galmenix.app.patient.module.card.viewModel.ReportV2VM

class CardReportV2View(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), ICardView {

    private var mBinding: HpCardReportV2Binding? = null

    init {
        initView()
    }

    /**
     * A null listener is ignored, so any listener set earlier stays in place.
     */
    override fun addLongClick(click: OnLongClickListener?) {
        if (click != null){
            mBinding?.root?.setOnLongClickListener(click)
        }
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_card_report_v2, this, false)
        addView(mBinding?.root)
    }

    override fun bind(model: Any) {
        // A model of any other type casts to null, which clears the binding's model and skips the
        // resize.
        val vm = (model as? ReportV2VM)
        mBinding?.model = vm
        if (vm?.selfSize == true){
            val params = mBinding?.cover?.layoutParams
            // The height is the card width times data.width divided by data.length. For example, a
            // card width of 300 with width 4 and length 3 gives 400.
            params?.height = ((CardUI.cardWidth(context) * vm.data.width)/vm.data.length).toInt()
        }
    }
}
