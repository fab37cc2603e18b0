/*
 * Renders a member card from a UserCardViewModel. Construction inflates the data-binding layout,
 * gives the main panel a rounded shadow and may stretch its height to the screen width. bind then
 * hands the model to the binding, loads the avatar through Glide, sets the tips text and
 * visibility, and calls setStyle. setStyle gets a colour and drawable set for the model's
 * CardStyle from UserCardResource and applies it to the card's texts and icons. Any exception in
 * bind is only logged, so the card can be left partly bound.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpVipCardUserLayoutBinding
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class UserCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var mBinding: HpVipCardUserLayoutBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_vip_card_user_layout, this, true)
        mBinding?.hpMainContent?.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 1),
                QMUIDisplayHelper.dp2px(context, 7), 0.4f)
        // Height is the screen width minus the card margin on both sides, divided by 2.2. For
        // example, a 1080px screen with a 40px margin gives (1080 - 80) / 2.2 = 454.5, truncated
        // to 454px.
        val height = ((QMUIDisplayHelper.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.hp_vip_card_margin) * 2) / 2.2f)
                .toInt()
        // The layout's own height acts as a floor: the computed value is applied only when it is
        // larger, so narrow screens keep the dimension height.
        if (height> context.resources.getDimensionPixelSize(R.dimen.hp_user_card_height)){
            mBinding?.hpMainContent?.layoutParams?.height = height
        }
    }

    fun bind(model: UserCardViewModel) {
        try {
            // Only non-members get the name width capped at 100dp; members keep whatever width the
            // layout gives.
            if (!model.user.isMember){
                mBinding?.hpUserName?.maxWidth = QMUIDisplayHelper.dpToPx(100)
            }
            mBinding?.viewModel = model
            loadIcon(model.user.photourl)
            // The tips are hidden here, but their final visibility comes from showNewUserTips two
            // steps later, which runs after this.
            showDiscount(false)
            mBinding?.hpDiscountLayout?.hpVipDiscountTips?.text = model.mNewUserTips.get()
            mBinding?.hpDiscountLayout?.hpVipDiscountTips?.visibility = if (model.showNewUserTips.get()) View.VISIBLE else View.GONE
            setStyle(model.mStyle)
            // The buy button shows only while isVip is false.
            mBinding?.hpBuyBtn?.visibility = if (model.isVip.get()) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            Logger.e("UserCardView bind error:${e.localizedMessage}")
        }
    }

    private fun setStyle(style: CardStyle) {
        val res = UserCardResource.getResource(context, style)
        val textColor = res.textColor
        val intergralIcon = res.integralQa
        val detailIcon = res.detailIcon
        mBinding?.hpMainContent?.setBackgroundResource(res.cardBgRes)
        mBinding?.hhIcon?.setImageResource(res.cardHHIcon)
        mBinding?.hpVipIcon?.setImageResource(res.vipFlag)
        mBinding?.hpManageBtn?.setBackgroundResource(res.managerBg)
        // Non-GOLD styles replace the initView shadow with a 10dp, 0.6 one. GOLD leaves whatever
        // shadow is already set, which on a fresh view is the 7dp, 0.4 one.
        if (style != CardStyle.GOLD){
            mBinding?.hpMainContent?.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 1),
                    QMUIDisplayHelper.dp2px(context, 10), 0.6f)
        }

        mBinding?.hpUserName?.setTextColor(textColor)
        mBinding?.hpProductName?.setTextColor(textColor)
        mBinding?.hpVipDate?.setTextColor(textColor)
        mBinding?.hpManageBtn?.setTextColor(textColor)
        mBinding?.hpVipUserIntegralCount?.setTextColor(textColor)
        mBinding?.hpVipUserIntegralName?.setTextColor(textColor)
        mBinding?.hpVipUserIntegralUnit?.setTextColor(textColor)
        mBinding?.hpVipUserIntegralDetail?.setTextColor(textColor)

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first. A missing drawable falls back to 0 × 0.
        val drawable = ContextCompat.getDrawable(context, intergralIcon)
        drawable?.setBounds(0, 0,
                drawable?.intrinsicWidth ?: 0,
                drawable?.intrinsicHeight ?: 0)
        mBinding?.hpVipUserIntegralName?.setCompoundDrawables(null, null, drawable, null)

        val drawable1 = ContextCompat.getDrawable(context, detailIcon)
        drawable1?.setBounds(0, 0,
                drawable1?.intrinsicWidth ?: 0,
                drawable1?.intrinsicHeight ?: 0)
        mBinding?.hpVipUserIntegralDetail?.setCompoundDrawables(null, null, drawable1, null)
    }

    private fun showDiscount(show: Boolean) {
        mBinding?.hpDiscountLayout?.hpVipDiscountTips?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun loadIcon(url: String?) {
        // A null or empty URL skips the load, leaving the image view as it was. Otherwise the
        // placeholder shows until Glide finishes.
        if (!TextUtils.isEmpty(url) && mBinding != null) Glide.with(context)
                .load(url)
                .apply(RequestOptions().placeholder(R.drawable.hp_user_icon_photo_bg))
                .into(mBinding!!.hpIcon)
    }
}
