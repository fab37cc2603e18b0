/*
 * Builds the pages of the function grid. It starts from the base items that FuncHelper.moreItems
 * returns, appends one view model for each qualifying user right, and cuts the combined list into
 * pages of eight FuncPagerItem objects. Each page shares the same click listener.
 */
package com.galmenix.app.patient.module.manager.viewmodel

import android.content.Context
import android.text.TextUtils
import com.galmenix.android.sdk.module.account.UserRights
import com.galmenix.app.patient.module.chat.chatkit.FuncHelper
import com.galmenix.app.patient.module.manager.widget.funcView.HHFuncViewModel
import com.galmenix.app.patient.module.manager.widget.funcView.OnFuncViewClick
import com.orhanobut.logger.Logger

class FuncConvert {

    companion object {

        /**
         * JvmOverloads lets Java callers leave out rights; a null rights list adds nothing, so
         * only the base items are paged.
         */
        @JvmOverloads
        fun convert(context: Context, click: OnFuncViewClick?, rights: List<UserRights>? = null): List<FuncPagerItem> {
            return try {
                // Items per page.
                val size = 8
                val data = FuncHelper.moreItems(context, false)
                // A right is kept only if its serviceType is non-empty and not "common" and its
                // icon2 is non-empty; all other rights are dropped.
                val all = rights?.filter {
                    !TextUtils.isEmpty(it.serviceType) && !TextUtils.equals(it.serviceType, "common") &&
                            !TextUtils.isEmpty(it.icon2)
                }?.map {
                    convertVM(it)
                }
                // addAll requires moreItems to return a mutable list.
                all?.let { data.addAll(it) }
                val count = data.size
                // Integer division gives the number of full pages. For example, 19 items give
                // pageCount 2, with pages [0,8) and [8,16), and the 3 left over form a third page
                // [16,19).
                val pageCount = count / size
                val result = mutableListOf<FuncPagerItem>()
                if (pageCount >= 1) {
                    (0 until pageCount).forEach { index ->
                        val item = FuncPagerItem(context, data.subList(index * size, (index + 1) * size), click)
                        result.add(item)
                    }
                    if (count % size > 0) {
                        val item = FuncPagerItem(context, data.subList(pageCount * size, count), click)
                        result.add(item)
                    }
                } else {
                    val item = FuncPagerItem(context, data, click)
                    result.add(item)
                }
                result
            } catch (e: Exception) {
                Logger.e("FuncConvert Convert error:" + e.message)
                val result = mutableListOf<FuncPagerItem>()
                result.add(FuncPagerItem(context, FuncHelper.moreItems(context, false), click))
                result
            }
        }

        /**
         * The label uses title, or serviceName when title is empty; rule, forwardUrl and
         * serviceType are copied over so the click handler can use them.
         */
        private fun convertVM(it: UserRights): HHFuncViewModel {
            return HHFuncViewModel(it.icon2, if (TextUtils.isEmpty(it.title)) it.serviceName else it.title).also { m ->
                m.rule = it.rule
                m.forwardUrl = it.forwardUrl
                m.serviceType = it.serviceType
            }
        }
    }
}
