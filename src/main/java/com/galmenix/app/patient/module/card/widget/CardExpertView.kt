/*
 * Shows an expert's basic info block. bind sets a CardExpertInfo as the binding model and loads
 * its icon through HHImageLoader.loadUser. Unlike the card views, it takes a typed nullable model
 * instead of implementing ICardView.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.image.HHImageLoader
import com.galmenix.app.patient.databinding.HpCardExpertInfoBinding

class CardExpertView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {
    private var mBinding: HpCardExpertInfoBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.hp_card_expert_info,
                this,
                false
        )
        addView(mBinding?.root)
    }

    fun bind(model: CardExpertInfo?) {
        mBinding?.model = model
        // A null model clears the binding and still calls loadUser, passing a null icon.
        mBinding?.icon?.let {
            HHImageLoader.loadUser(model?.icon, it)
        }
    }

}
