/*
 * Shows an appointment card as a title plus key/value rows built from the model's textList, with
 * all key labels widened to the widest key so the values align. Each bind clears the old rows, the
 * key list and the width, lets createItem inflate and measure one row per entry, then sets every
 * stored key to the final width. An empty or missing textList leaves the list empty.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardHealthAppointmentLayoutBinding
import com.galmenix.app.patient.module.card.data.KeyValueObj
import com.galmenix.app.patient.module.card.viewModel.HealthAppointmentVM
import com.galmenix.app.patient.module.card.viewModel.ICardView
import java.util.ArrayList

class CardHealthAppointmentView : FrameLayout, ICardView {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private var mBinding: HpCardHealthAppointmentLayoutBinding? = null
    private val keyViews = ArrayList<TextView>()
    /**
     * Running maximum of the key text widths in pixels, reset at the start of each bind.
     */
    private var keyWidth = 0

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.hp_card_health_appointment_layout, this, true)
    }

    override fun bind(model: Any) {
        val vm = model as? HealthAppointmentVM
        mBinding?.model = vm
        mBinding?.cardTitle?.setTitle(vm?.title)

        // Old rows, their key views and the old maximum are dropped first, so a shorter key list
        // after rebinding does not inherit the previous model's width.
        mBinding?.layoutCardList?.removeAllViews()
        keyViews.clear()
        keyWidth = 0
        vm?.data?.textList?.forEach {
            mBinding?.layoutCardList?.addView(createItem(it))
        }
        // TextView.setWidth fixes both the minimum and the maximum width, so a 40 px key padded to
        // a widest key of 90 px lines its value up with the others.
        keyViews.forEach {
            it.width = keyWidth
            it.invalidate()
        }
    }


    override fun addLongClick(click: OnLongClickListener?) {
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }

    private fun createItem(text: KeyValueObj): View {
        val view = LayoutInflater.from(context).inflate(R.layout.hp_card_health_appointment_list_item, null)

        val key = view.findViewById<TextView>(R.id.tv_card_appointment_item_key)!!
        key.text = text.key
        view.findViewById<TextView>(R.id.tv_card_appointment_item_value)!!.text = text.value

        keyWidth = Layout.getDesiredWidth(text.key, 0, text?.key?.length ?: 0, key.paint).toInt()
            .coerceAtLeast(keyWidth)
        keyViews.add(key)

        return view
    }
}
