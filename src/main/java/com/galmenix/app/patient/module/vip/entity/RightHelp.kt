/*
 * Turns product rights into list item view models, either plain via convertVM or capped and styled
 * for the user home grid via getUserHomeList, where a filled grid gets one extra trailing item
 * that opens more rights.
 */
package com.galmenix.app.patient.module.vip.entity

import android.content.Context
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.module.vip.adapter.RightItemStyle
import com.galmenix.app.patient.module.vip.adapter.RightItemVM
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class RightHelp {

    companion object {
        /**
         * A null list gives an empty list rather than null, and the rights keep their order.
         */
        fun convertVM(list: List<ProductRight>?): List<RightItemVM> {
            return list?.map { right ->
                right.createVM()
            }?.toMutableList() ?: arrayListOf()
        }

        fun getUserHomeList(context: Context, list: List<ProductRight>?): List<RightItemVM> {
            val result = arrayListOf<RightItemVM>()
            // Chinese locale text is 13f and other locales get 12f; every item in the result,
            // including the extra one, shares this single style object.
            val textSize = if (AppUtils.isZhCN(context)) 13f else 12f
            val style = RightItemStyle(textSize, QMUIDisplayHelper.dp2px(context, 40))
            list?.forEachIndexed { index, right ->
                if (index < 7) {
                    val vm = right.createVM()
                    vm.style = style
                    result.add(vm)
                }
            }
            // A full first page gets an extra "see more" entry
            if (result.size == 7) {
                val vm = RightItemVM(
                    "https://public.cdn.example/app/seeMoreRights.png",
                    context.getString(R.string.hp_more_permission),
                    true
                )
                vm.isForMore = true
                vm.style = style
                result.add(vm)
            }
            return result
        }
    }

}
