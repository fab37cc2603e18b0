/*
 * Builds the five-step rating scale shown by the rate item views, where each entry pairs a plain
 * icon, a highlighted icon and a title with a selected flag. rateData marks at most one entry as
 * selected: the one whose position, from 1 to 5, equals rate.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context

import com.galmenix.app.patient.R

/**
 * With the default arguments, the entry has no icon resource, an empty title and is not selected.
 */
class CardRateItemVM(
    val defaultIconRes: Int = 0,
    val highlightedIconRes: Int = 0,
    val title: String = "",
    val selected: Boolean = false){
    companion object {
        /**
         * Entries are listed in order 1 to 5, and titles are read from context resources on each
         * call. For example, rate = 3 selects only the third entry. The default 0, or any value
         * outside 1..5, leaves every entry unselected.
         */
        fun rateData(context: Context, rate: Int = 0) : List<CardRateItemVM> {
            val list = arrayListOf<CardRateItemVM>()
            list.add(CardRateItemVM(R.drawable.hh_icon_feedback_rate_default_1,
                R.drawable.hh_icon_feedback_rate_highlight_1, context.getString(R.string.hh_card_rate_title_1), rate == 1))
            list.add(CardRateItemVM(R.drawable.hh_icon_feedback_rate_default_2,
                R.drawable.hh_icon_feedback_rate_highlight_2, context.getString(R.string.hh_card_rate_title_2), rate == 2))
            list.add(CardRateItemVM(R.drawable.hh_icon_feedback_rate_default_3,
                R.drawable.hh_icon_feedback_rate_highlight_3, context.getString(R.string.hh_card_rate_title_3), rate == 3))
            list.add(CardRateItemVM(R.drawable.hh_icon_feedback_rate_default_4,
                R.drawable.hh_icon_feedback_rate_highlight_4, context.getString(R.string.hh_card_rate_title_4), rate == 4))
            list.add(CardRateItemVM(R.drawable.hh_icon_feedback_rate_default_5,
                R.drawable.hh_icon_feedback_rate_highlight_5, context.getString(R.string.hh_card_rate_title_5), rate == 5))
            return list
        }
    }
}
