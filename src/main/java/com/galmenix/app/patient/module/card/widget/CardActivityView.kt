/*
 * Card view that shows one image from an ActivityVM, loads it with a placeholder, forwards the
 * model's click handler, and sets its own height from the screen width. bind fills the image
 * first, then updateLayout rewrites the height on the view's current layout params.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.image.HHImageLoader
import com.galmenix.app.patient.databinding.HpCardActivityLayoutBinding
import com.galmenix.app.patient.module.card.viewModel.ActivityVM
import com.galmenix.app.patient.module.card.viewModel.ICardView
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class CardActivityView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ICardView {

    private var mBinding: HpCardActivityLayoutBinding? = null
    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_card_activity_layout, this, true)
    }

    override fun bind(model: Any) {
        (model as? ActivityVM)?.let {
            it.url?.let {
                HHImageLoader.commonLoad(it, iv = mBinding?.image, place = R.drawable.hh_loading_icon)
            }
            it.onClick?.let { mBinding?.image?.setOnClickListener(it) }
        }
        updateLayout()
    }

    private fun updateLayout() {
        try {
            // layoutParams is null until a parent assigns them, and then nothing is resized;
            // setting them back makes the view request a new layout.
            val params = layoutParams
            val displayWidth = QMUIDisplayHelper.getScreenWidth(context)
            // Example: a 1080px screen at density 3 gives 1080 - 279 = 801px, so the height
            // becomes (801 * 1.4).toInt() = 1121.
            val w = displayWidth - QMUIDisplayHelper.dp2px(context, 93)
            params?.height = (w * 1.4f).toInt()
            params?.let { layoutParams = it }
        } catch (e: Exception) {
            Logger.e("updateLayout error:"+e.localizedMessage)
        }
    }

    override fun addLongClick(click: View.OnLongClickListener?) {
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }

}
