/*
 * Shows a hospital success card. It inflates the layout without attaching it, then adds the root
 * itself. Through ICardView, bind passes a HospitalSuccessVM to the binding and addLongClick
 * forwards a listener to the root.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HhCardHospitalSuccessBinding
import com.galmenix.app.patient.module.card.viewModel.HospitalSuccessVM
import com.galmenix.app.patient.module.card.viewModel.ICardView

class HospitalSuccessView(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr), ICardView{
    private var mBinding: HhCardHospitalSuccessBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.hh_card_hospital_success, this, false)
        addView(mBinding?.root)
    }

    override fun bind(model: Any) {
        // Any model that is not a HospitalSuccessVM sets the binding's model to null.
        mBinding?.model = model as? HospitalSuccessVM
    }

    override fun addLongClick(click: View.OnLongClickListener?) {
        // A null listener is ignored, so any listener already set stays in place.
        click?.let { mBinding?.root?.setOnLongClickListener(it) }
    }
}
