/*
 * Compares the message ids of SendInfoObject values with the mMegId of card view models already in
 * a ChatAdapter, so that messages already shown can be found or dropped. isHaveInList checks one
 * message and removeSameId filters a whole list, both by a linear scan of the adapter data.
 */
package com.galmenix.app.patient.module.card

import com.galmenix.app.patient.message.cache.SendInfoObject
import com.galmenix.app.patient.module.chat.chatkit.ChatAdapter
import com.orhanobut.logger.Logger

/**
 * description : 消息id相关
 */
class CardMessageIds {
    companion object {
        /**
         * False for a null adapter or an empty list; otherwise true at the first card whose mMegId
         * equals the message id. When data is null, only a card with a null mMegId matches.
         */
        fun isHaveInList(data: SendInfoObject?, adapter: ChatAdapter?): Boolean {
            val list = adapter?.data
            if (list != null && list.isNotEmpty()) {
                for (item in list) {
                    val vm = item.cardVM
                    if (vm != null && vm.mMegId == data?.messageId) {
                        Logger.e("isHaveInList --->true")
                        return true
                    }
                }
                Logger.e("isHaveInList --->false")
            }
            return false
        }

        fun removeSameId(list: List<SendInfoObject>?, adapter: ChatAdapter?): List<SendInfoObject> {
            // Without an adapter nothing is filtered: the input list is returned as it is, or a
            // new empty list when the input is null.
            adapter ?: return list ?: mutableListOf()

            val syncList = mutableListOf<SendInfoObject>()
            if (list != null && list.isNotEmpty()) {
                val adapterList = adapter.data
                        .filter {
                            it.cardVM != null
                        }
                loop@
                // Each incoming item is checked against every card, so the cost is list size times
                // card count. With cards holding ids 5 and 7, an input of ids 5, 6 and 8 keeps 6
                // and 8, in their input order.
                for (item in list) {
                    var finded = false
                    lloop@
                    for (item1 in adapterList) {
                        val vm = item1.cardVM
                        // finded is reassigned for each card, so the break is needed to keep the
                        // true from the matching card; without it, a later card would reset it to
                        // false.
                        finded = vm?.mMegId == item.messageId
                        if (finded) {
                            break@lloop
                        }
                    }
                    if (!finded) {
                        syncList.add(item)
                    }
                }
            }
            Logger.e("do removeSameId old list size=${list?.size} and new size =${syncList.size}")
            return syncList
        }
    }
}
