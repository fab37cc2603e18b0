/*
 * Banner card that sets a CardBannerVM on its binding, sizes the cover image and then loads the
 * cover URL into it. Version 2 models get a height from the model's aspect ratio against the card
 * width; all other versions use a fixed dimension.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.image.HHImageLoader
import com.galmenix.app.patient.databinding.HpCardBannerBinding
import com.galmenix.app.patient.module.card.CardUI
import com.galmenix.app.patient.module.card.viewModel.CardBannerVM
import com.galmenix.app.patient.module.card.viewModel.ICardView
import com.orhanobut.logger.Logger

class CardBannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ICardView {
    private var mBinding: HpCardBannerBinding? = null

    init {
        initView()
    }

    override fun addLongClick(click: View.OnLongClickListener?) {
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }

    private fun initView() {
        // The layout is inflated without attaching it, then added with addView, so the binding
        // root becomes a child of this FrameLayout.
        mBinding = DataBindingUtil.inflate<HpCardBannerBinding>(LayoutInflater.from(context), R.layout.hp_card_banner, this, false)
        addView(mBinding?.root)
    }

    override fun bind(model: Any) {
        val vm = model as? CardBannerVM
        mBinding?.model = vm
        Logger.i("bannerAds - version = - ${vm?.version}")
        val params = mBinding?.cover?.layoutParams
        if (vm?.version == 2) {//新版本 根据宽高比显示
            params?.apply {
                // Example: a card width of 1000 with a model height of 300 and width of 750 gives
                // 1000 * 300 / 750 = 400; a zero or negative size falls back to WRAP_CONTENT.
                height = if (vm.width > 0 && vm.height > 0) (CardUI.cardWidth(context) * vm.height / vm.width).toInt()
                else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            params?.apply {
                height = resources.getDimension(R.dimen.hh_card_banner_img).toInt()
            }
        }
        // The image is loaded after the height is set, with the large video placeholder shown
        // while it loads; a null cover is passed on to the loader as it is.
        HHImageLoader.commonLoad(vm?.cover, mBinding?.cover, R.drawable.hp_video_loading_big)
    }
}
