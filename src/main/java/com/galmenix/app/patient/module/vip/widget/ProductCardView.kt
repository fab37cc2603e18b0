/*
 * Inflates the product card layout into itself and recolours it per card style. The constructor
 * inflates the binding and applies the gold slant colour and shadow. bind then attaches a
 * ProductCardVM and calls style with its mStyle, which for any style but GOLD pulls background,
 * colours and icons from ProductCardResource.create.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpVipProductCardLayoutBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ProductCardView(context: Context, attrs: AttributeSet)
    : FrameLayout(context, attrs) {

    /**
     * Set once in initView; every later use goes through safe calls.
     */
    private var mBinding: HpVipProductCardLayoutBinding? = null
    var vm: ProductCardVM? = null
    init {
        initView()
    }

    private fun initView() {
        // Passing true attaches the inflated root to this FrameLayout, so no addView is needed.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_vip_product_card_layout, this, true)
        mBinding?.hpSlant?.setColor(ContextCompat.getColor(context, R.color.hp_vip_card_gold_discount))
        // Gold shadow uses a 1dp radius, 7dp elevation and 0.4 alpha; other styles raise this to
        // 10dp and 0.6.
        mBinding?.hpMainContent?.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 1), QMUIDisplayHelper.dp2px(context, 7), 0.4f)
    }

    fun style(style: CardStyle) {
        // GOLD needs no work here because initView already set the gold slant colour and shadow.
        if (style == CardStyle.GOLD) return
        val card = ProductCardResource.create(context, style)
        mBinding?.hpMainContent?.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 1), QMUIDisplayHelper.dp2px(context, 10), 0.6f)
        mBinding?.hpMainContent?.setBackgroundResource(card.cardBgRes)

    val textColor = card.textColor
    val discountColor = card.discountColor

        mBinding?.hpVipCardTitle?.setTextColor(textColor)
        mBinding?.hpVipDes?.setTextColor(textColor)
        mBinding?.hpVipExpertDes?.setTextColor(textColor)
        mBinding?.hpVipOnceDes?.setTextColor(textColor)
        mBinding?.hpVipMembersCountDes?.setTextColor(textColor)
        mBinding?.hpPrice?.setTextColor(textColor)
        mBinding?.hpPriceStart?.setTextColor(textColor)
        mBinding?.hpPriceEnd?.setTextColor(textColor)
        mBinding?.hpRightsBtn?.setTextColor(textColor)

        mBinding?.hpDiscountPriceFlag?.setTextColor(discountColor)
        mBinding?.hpOrgPrice?.setTextColor(discountColor)
        mBinding?.hpOrgPriceUnit?.setTextColor(discountColor)
        mBinding?.hpSelectIcon?.setImageResource(card.selectedIcon)
        mBinding?.hpSlant?.setColor(discountColor)

        // One drawable is shared by all four description views. Its bounds are set by hand because
        // setCompoundDrawables draws with the drawable's current bounds.
        val desDrawable = ContextCompat.getDrawable(context, card.desIcon)
        desDrawable?.setBounds(0, 0, desDrawable.intrinsicWidth, desDrawable.intrinsicHeight)
        mBinding?.hpVipDes?.setCompoundDrawables(desDrawable, null, null, null)
        mBinding?.hpVipExpertDes?.setCompoundDrawables(desDrawable, null, null, null)
        mBinding?.hpVipOnceDes?.setCompoundDrawables(desDrawable, null, null, null)
        mBinding?.hpVipMembersCountDes?.setCompoundDrawables(desDrawable, null, null, null)

        mBinding?.hpRightsBtn?.setBackgroundResource(card.rightsBg)
    }

    /**
     * A null vm clears the binding's model and skips styling, so the previously applied colours
     * stay.
     */
    fun bind(vm: ProductCardVM?) {
        this.vm = vm
        mBinding?.viewModel = vm
        vm?.apply {
            style(mStyle)
        }
    }
}
