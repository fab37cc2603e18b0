/*
 * Shows an appointment-success card as a title over a list of key/value rows, with every key label
 * set to the width of the widest key so the values start in one column. bind rebuilds the rows on
 * each call: createItem inflates one row per entry, records its key view and raises the shared
 * keyWidth maximum, and only after all rows exist does bind apply that width to the recorded keys.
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
import com.galmenix.app.patient.databinding.HpCardHealthAppointmentSuccessLayoutBinding
import com.galmenix.app.patient.module.card.data.KeyValueObj
import com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessVM
import com.galmenix.app.patient.module.card.viewModel.ICardView
import java.util.ArrayList

class CardHealthAppointmentSuccessView : FrameLayout, ICardView {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private var mBinding: HpCardHealthAppointmentSuccessLayoutBinding? = null
    /**
     * Key labels of the rows now shown, kept so bind can resize them after all keys are measured.
     */
    private val keyViews = ArrayList<TextView>()
    /**
     * Widest key measured so far, in pixels. It is reset at the start of each bind, so it only
     * covers keys of the current model.
     */
    private var keyWidth = 0

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.hp_card_health_appointment_success_layout, this, true)
    }

    override fun bind(model: Any) {
        val vm = model as? HealthAppointmentSuccessVM
        mBinding?.model = vm
        mBinding?.cardTitle?.setTitle(vm?.title)

        mBinding?.layoutCardList?.removeAllViews()
        keyViews.clear()
        keyWidth = 0
        vm?.data?.textList?.forEach {
            mBinding?.layoutCardList?.addView(createItem(it))
        }
        // Second pass, since the maximum is known only after every row is measured: keys measuring
        // 48, 96 and 60 px all get width 96.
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

        // Measures the key on one unwrapped line with the label's own paint and keeps the larger
        // of that and the running maximum.
        keyWidth = Layout.getDesiredWidth(text.key, 0, text?.key?.length ?: 0, key.paint).toInt()
            .coerceAtLeast(keyWidth)
        keyViews.add(key)

        return view
    }
}
