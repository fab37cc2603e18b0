/*
 * Shows a membership success card from a CardVipSuccess and chooses between two arrangements. When
 * the model carries rights, the rights view and the new bottom section are shown. Otherwise,
 * content lines built from the model's contents are shown with the old bottom section. The binding
 * is inflated directly into this view at construction.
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
import com.galmenix.app.patient.databinding.HpCardVipSuccessLayoutBinding
import com.galmenix.app.patient.module.card.viewModel.CardVipSuccess
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardVipSuccessView(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs), ICardView {

    private var mBinding : HpCardVipSuccessLayoutBinding? = null

    init {
        initView()
    }

    private fun initView() {
        // attachToRoot is true here, so inflation already adds the layout root to this view and no
        // addView call is needed.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_card_vip_success_layout,
                this, true)
    }

    override fun bind(model: Any) {
        val success = (model as? CardVipSuccess)
        mBinding?.model = success
        bindContent(success)
    }

    private fun bindContent(vm : CardVipSuccess?) {
        // A null model and a null or empty mRights both take the content branch. With a null model
        // no lines are added, so the content area is shown empty.
        if (vm == null || vm.mRights.isNullOrEmpty()) {
            mBinding?.content?.visibility = View.VISIBLE
            mBinding?.rights?.visibility = View.GONE
            mBinding?.bottomNewLayout?.visibility = View.GONE
            mBinding?.bottomOldLayout?.visibility = View.VISIBLE
            // The content is cleared first so that repeated binds replace the lines instead of
            // appending to them. For example, binding three contents twice still leaves three
            // rows.
            mBinding?.content?.removeAllViews()
            vm?.contents?.forEach {
                mBinding?.content?.addView(createItem(it))
            }
        } else {
            mBinding?.content?.visibility = View.GONE
            mBinding?.rights?.visibility = View.VISIBLE
            // This branch does not remove content rows left by an earlier bind; it only hides
            // them.
            mBinding?.rights?.bind(vm.mRights)
            mBinding?.bottomNewLayout?.visibility = View.VISIBLE
            mBinding?.bottomOldLayout?.visibility = View.GONE
        }
    }

    /**
     * Each line inflates its own item view with no parent, so the layout params of the item's root
     * in the XML are not applied. The text is trimmed of leading and trailing whitespace, and the
     * !! throws if the item layout has no hp_vip_item view.
     */
    private fun createItem(str: String) : View {
        val view = LayoutInflater.from(context).inflate(R.layout.hp_card_vip_success_item_layout, null)
        val textView = view.findViewById<TextView>(R.id.hp_vip_item)!!
        textView.text = str.trim()
        return view
    }

    override fun addLongClick(click: OnLongClickListener?) {
        if (click != null){
            mBinding?.root?.setOnLongClickListener(click)
        }
    }

}
