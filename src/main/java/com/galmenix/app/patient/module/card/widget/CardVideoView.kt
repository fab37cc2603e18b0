/*
 * A card that shows a CardVideoVM. The model goes to the data-bound hp_card_video layout, while
 * the cover image is loaded separately through HHImageLoader. The layout is inflated once in the
 * constructor, and bind can be called again for each new model.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.image.HHImageLoader
import com.galmenix.app.patient.databinding.HpCardVideoBinding
import com.galmenix.app.patient.module.card.viewModel.CardVideoVM
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardVideoView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), ICardView {

    private var mBinding : HpCardVideoBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),  R.layout.hp_card_video, this, false)
        addView(mBinding?.root)
    }

    override fun bind(model: Any) {
        val vm = (model as? CardVideoVM)
        mBinding?.model = vm
        // The cover image is loaded in code rather than by the layout. The call passes the model's
        // cover, the cover view and hp_video_loading_big, and it still runs when the model is of
        // another type and vm is null.
        HHImageLoader.commonLoad(vm?.cover, mBinding?.cover, R.drawable.hp_video_loading_big)
    }

    override fun addLongClick(click: OnLongClickListener?) {
        // A null listener is skipped, so a listener set earlier is kept.
        if (click != null){
            mBinding?.root?.setOnLongClickListener(click)
        }
    }
}
