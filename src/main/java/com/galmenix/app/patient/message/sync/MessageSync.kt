/*
 * Fetches information-flow messages with SyncConfig requests and turns the items of mData, the
 * SyncList held by HHDataController, into SendInfoObject values. A sync or syncNew request has to
 * fill mData before newMessage or getLateDrugCard return anything; until then both return an empty
 * list. doDel sends a separate delete for one item using the cached user token.
 */
package com.galmenix.app.patient.message.sync

import android.content.Context
import android.text.TextUtils
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.message.cache.SendInfoFactory
import com.galmenix.app.patient.message.cache.SendInfoObject
import com.galmenix.app.patient.module.message.data.InformationFlowDeleteDC
import com.galmenix.app.patient.module.user.data.UserCache

/**
 * description : 消息同步器
 */
class MessageSync(context: Context) : HHDataController<SyncList>(context) {
    fun sync(id: Long, type: Int, listener: HHDataControllerListener) {
        val param = ImmutableMap.of<String, Any>(
                "id", id,
                "pullType", type)
        request(SyncConfig(param), listener)
    }

    /**
     * Same list request as sync, with isFirst added to the parameters.
     */
    fun syncNew(id: Long, type: Int, isFirst: Boolean, listener: HHDataControllerListener) {
        val param = ImmutableMap.of<String, Any>(
                "id", id,
                "pullType", type,
                "isFirst", isFirst
        )
        request(SyncConfig(param), listener)
    }

    /**
     * Null when mData or its list is null; otherwise drops items whose command is null or empty,
     * so SendInfoFactory only sees items that have a command.
     */
    private fun syncList(): List<MessageItem>? {
        return if (mData == null) null else mData.list
                ?.filter { !TextUtils.isEmpty(it.command) }
    }

    fun newMessage(): List<SendInfoObject> {
        return syncList()?.map {
            SendInfoFactory.create(it)
        } ?: emptyList()
    }

    /**
     * Does nothing when no user info or token is cached; the delete is given a null listener, so
     * its result does not reach this class.
     */
    fun doDel(id: Long) {
        val info = UserCache.getUserInfo(mContext)
        val userToken  = info?.userToken
        if (userToken.isNullOrEmpty()) return
        InformationFlowDeleteDC(mContext).delete(userToken, id, null)
    }

    /**
     * Keeps only the converted messages whose command is in CardCommand.allCommand(), by way of
     * MessageState.needUpdate.
     */
    fun getLateDrugCard() = newMessage().filter {
        MessageState.needUpdate(it.command)
    }

}
