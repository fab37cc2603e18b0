/*
 * Base view model for left-side chat cards. Subclasses supply the inner view, plus hooks for the
 * optional title, tags and orange style. bindCardView wraps the inner view in a shared container
 * layout and puts the result in the row's FrameLayout. By default the wrapper is a rounded,
 * elevated CardView. cardJump opens a link either directly or after OpenCardLoader resolves it.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.databinding.HhCardContainerLayoutBinding
import com.galmenix.app.patient.module.card.OpenCardLoader

/**
 * 网络卡片 左边消息
 */
abstract class CardLeftMsgVM<V: ICardView>: ICardViewModel<V>() {

    abstract fun getCardView(context: Context): V?

    override fun bindCardView(holder: BaseViewHolder): V? {
        // A new card view and wrapper are built on every bind. The row's old children are removed
        // below, so rebinding a recycled row does not stack views.
        var cardView = getCardView(holder.itemView.context)
        var containerView = getCardViewContainer(holder.itemView.context)
        // If getCardView returns null, nothing is added and null is returned, so the row keeps its
        // previous content.
        cardView?.apply {
            var binding = DataBindingUtil.inflate<HhCardContainerLayoutBinding>(
                    LayoutInflater.from(holder.itemView.context)
                    , R.layout.hh_card_container_layout
                    , null
                    , false)

            var title = getLeftCardTitle(holder.itemView.context)
            var cardLayoutParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                var padding = getCardPadding()
                var lp = padding
                // When a title is shown, the top margin is dropped so the card sits right under
                // it. For example, padding 30 gives margins 30,0,30,30 with a title, or 30 on all
                // sides without one.
                if (!TextUtils.isEmpty(title)) lp = 0
                setMargins(padding, lp, padding, padding)
            }
            binding.hhCardContent.addView(cardView as View, cardLayoutParam)
            binding.hhCardTitle.text = title
            binding.hhCardTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
            binding.hhTag.visibility = if (isShowTag()) View.VISIBLE else View.GONE

            binding.hhTagOrange.visibility = if (isShowOrangeTag()) View.VISIBLE else View.GONE

            if (isOrangeStyle()) {
                orangeStyle(binding, holder)
            }

            setTitleBg(binding)

            // The row layout must contain a FrameLayout with the id returned by id().
            val cardContainer = holder.getView<FrameLayout>(id())
            cardContainer.removeAllViews()
            containerView?.run {
                val cardContainerLayoutParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(10, 10, 10, 10)
                }
                // The container layout was inflated without a parent, so rootView here is its
                // top-level view.
                addView(binding.hhCardContent.rootView)
                cardContainer.addView(containerView, cardContainerLayoutParam)
            } ?: run {
                cardContainer.addView(binding.hhCardContent.rootView)
            }
        }
        return cardView
    }

    /**
     * Returning null skips the CardView wrapper and its 10-pixel margins, and the layout is added
     * straight to the row.
     */
    open fun getCardViewContainer(context: Context): ViewGroup? {
        return CardView(context).run {
            radius = context.resources.getDimension(R.dimen.hh_card_radius)
            cardElevation = 5f
            this
        }
    }

    open fun getTitleBg(): String? {
        return null
    }

    /**
     * Glide loads the image only when getTitleBg returns a non-null value.
     */
    private fun setTitleBg(binding: HhCardContainerLayoutBinding) {
        getTitleBg()?.run {
            Glide.with(binding.hhCardTitleImg)
                    .load(getTitleBg())
                    .into(binding.hhCardTitleImg)
        }
    }

    private fun orangeStyle(binding: HhCardContainerLayoutBinding, holder: BaseViewHolder) {
        binding.hhCardTitle.setTextColor(holder.itemView.context.resources.getColor(
                R.color.hh_text_color_orange, null))
        binding.hhCardTitleContainer.setBackgroundResource(R.drawable.hh_card_title_bg_shape_orange)
    }

    override fun id(): Int {
        return R.id.hp_card_view_container
    }

    open fun getLeftCardTitle(context: Context): String? {return null}

    open fun isShowTag() = false

    open fun isShowOrangeTag() = false

    open fun isOrangeStyle() = false

    open fun getCardPadding() = 30

    /**
     * With linkService, OpenCardLoader resolves the URL using mMegId, or 0 when that is null, and
     * a page opens only for a non-empty result. Otherwise jumpUrl opens directly.
     */
    fun cardJump(context: Context, jumpUrl: String, linkService: Boolean) {
        if (linkService) {
            OpenCardLoader.build(context).openCardResult(mMegId ?: 0, jumpUrl, object : OpenCardLoader.OpenCardLoaderInterface {
                override fun open(result: String?) {
                    result?.apply {
                        if (!TextUtils.isEmpty(this)) {
                            HPRoute.localWeb(context, this)
                        }
                    }
                }
            })
        } else {
            HPRoute.localWeb(context, jumpUrl)
        }
    }

}
