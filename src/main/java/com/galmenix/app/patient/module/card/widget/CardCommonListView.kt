/*
 * Card view that lists plain text lines. bind clears its content container, inflates one item row
 * for each string in the CommonListVM's content, and then sets the model on the binding for the
 * remaining fields.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardCommonListBinding
import com.galmenix.app.patient.module.card.viewModel.CommonListVM
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardCommonListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ICardView {
    private var mBinding: HpCardCommonListBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_card_common_list, this, true)
    }

    override fun bind(model: Any) {
        val vm = model as? CommonListVM
        // A model of another type skips everything, so the rows from the previous bind remain.
        vm?.let {
            mBinding?.contentParent?.removeAllViews()
            // A null content list leaves the container empty.
            it.content?.forEach {
                mBinding?.contentParent?.addView(createItem(it))
            }
            mBinding?.model = vm
        }
    }

    private fun createItem(text: String): View {
        // Inflating with a null parent means the item root's layout_ attributes are not applied;
        // addView then gives it the container's default params.
        val v = LayoutInflater.from(context).inflate(R.layout.hp_card_common_list_item, null)
        // Throws if the item layout has no card_common_item view.
        val item = v.findViewById<TextView>(R.id.card_common_item)!!
        item.text = text
        return v
    }

    override fun addLongClick(click: View.OnLongClickListener?) {
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }
}
