/*
 * Shows a health-report card as a title over key/value rows, aligning the values by giving every
 * key label the width of the widest key. bind resets the row container and the measuring state,
 * builds each row through createItem, which measures its key and stores the key view, and then
 * applies the final width to all stored keys.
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
import com.galmenix.app.patient.databinding.HpCardHealthReportLayoutBinding
import com.galmenix.app.patient.module.card.data.KeyValueObj
import com.galmenix.app.patient.module.card.viewModel.CardHealthReportVM
import com.galmenix.app.patient.module.card.viewModel.ICardView
import java.util.ArrayList

class CardHealthReportView : FrameLayout, ICardView {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private var mBinding: HpCardHealthReportLayoutBinding? = null
    private val keyViews = ArrayList<TextView>()
    /**
     * Widest key of the current bind, in pixels; reset at the start of each bind.
     */
    private var keyWidth = 0

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.hp_card_health_report_layout, this, true)
    }

    override fun bind(model: Any) {
        val vm = model as? CardHealthReportVM
        mBinding?.model = vm
        mBinding?.cardTitle?.setTitle(vm?.title)

        // keyViews and keyWidth must be reset before the rows are built; otherwise keys and widths
        // from the previous model would still be counted or resized.
        keyViews.clear()
        keyWidth = 0
        mBinding?.layoutCardList?.removeAllViews()
        vm?.data?.textList?.forEach {
            mBinding?.layoutCardList?.addView(createItem(it))
        }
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
        // Rows reuse the appointment list item layout and its key and value view ids.
        val view = LayoutInflater.from(context).inflate(R.layout.hp_card_health_appointment_list_item, null)

        val key = view.findViewById<TextView>(R.id.tv_card_appointment_item_key)!!
        key.text = text.key
        view.findViewById<TextView>(R.id.tv_card_appointment_item_value)!!.text = text.value

        // For keys of 70 and 110 px the running maximum ends at 110, which bind then gives to both
        // labels.
        keyWidth = Layout.getDesiredWidth(text.key, 0, text?.key?.length ?: 0, key.paint).toInt()
            .coerceAtLeast(keyWidth)
        keyViews.add(key)

        return view
    }

}
