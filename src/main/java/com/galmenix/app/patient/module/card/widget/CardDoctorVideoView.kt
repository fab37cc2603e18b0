/*
 * Shows a recommended doctor card: bind sets a CardDoctorVideo as the layout's binding model and
 * loads its icon into the icon view through HHImageLoader.loadUser.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.image.HHImageLoader
import com.galmenix.app.patient.databinding.HpCardRecommendDoctorBinding
import com.galmenix.app.patient.module.card.viewModel.CardDoctorVideo
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardDoctorVideoView : FrameLayout, ICardView {

    private var mBinding: HpCardRecommendDoctorBinding? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Inflated unattached and added below, so the root takes this view's layout params.
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.hp_card_recommend_doctor,
                this,
                false
        )
        addView(mBinding?.root)
    }

    override fun bind(model: Any) {
        // A model of another type binds null and passes a null icon to loadUser instead of failing
        // the cast.
        val video = model as? CardDoctorVideo
        mBinding?.model = video
        mBinding?.icon?.let {
            HHImageLoader.loadUser(video?.icon, it)
        }
    }

    /**
     * A null listener is ignored.
     */
    override fun addLongClick(click: OnLongClickListener?) {
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }
}
