/*
 * Card view for a generic content module. bind lets a CardCommon model build its display data from
 * its contents, sets the model on the binding, and wires a click on the main content when details
 * are enabled.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardCommonModuleBinding
import com.galmenix.app.patient.module.card.viewModel.CardCommon
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardCommonView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ICardView {
    private var mBinding: HpCardCommonModuleBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate<HpCardCommonModuleBinding>(LayoutInflater.from(context), R.layout.hp_card_common_module, this, false)
        addView(mBinding?.root)
    }

    override fun bind(model: Any) {
        val common = model as? CardCommon
        // fromList runs only when contents is non-null, and it runs before the model reaches the
        // binding.
        common?.contents?.apply {
            common.fromList()
        }
        mBinding?.model = common
        // A listener is set only when showDetail is true and onClick exists; otherwise nothing is
        // set here, and a listener from an earlier bind stays.
        if (common?.showDetail == true && common.onClick != null) {
            mBinding?.mainContent?.setOnClickListener(common.onClick)
        }
    }

    override fun addLongClick(click: View.OnLongClickListener?) {
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }
}
