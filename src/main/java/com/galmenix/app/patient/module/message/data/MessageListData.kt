/*
 * Loads the user's message list for a time window. Both public overloads go through load, which
 * reads the cached user token and runs InformationFlowListDC. It then stores the outcome in mData
 * and passes it to the callback. A missing token or a failed load yields null.
 */
package com.galmenix.app.patient.module.message.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.message.result.ApiMessage
import com.galmenix.app.patient.module.user.data.UserCache

class MessageListData(context: Context) : HHDataController<List<ApiMessage>>(context) {

    /**
     * Page size used by the overload that takes only an end time.
     */
    private val pageSize = 50

    fun getMessageList(
        uuid: String,
        endTime: Long,
        callBack: ((List<ApiMessage>?) -> Unit)? = null
    ) {
        load(endTime, null, pageSize, callBack)
    }

    fun getMessageList(
        uuid: String,
        startTime: Long,
        endTime: Long,
        callBack: ((List<ApiMessage>?) -> Unit)? = null
    ) {
        // A bounded start-to-end window passes 9999 as the page size instead of 50.
        load(endTime, startTime, 9999, callBack)
    }

    private fun load(
        endTime: Long,
        beginTime: Long?,
        pageSize: Int,
        callBack: ((List<ApiMessage>?) -> Unit)?
    ) {
        val userInfo = UserCache.getUserInfo(mContext)
        val token = userInfo?.userToken
        // A null or empty token ends the call at once with a null callback, and mData is left as
        // it was.
        if (token.isNullOrEmpty()) {
            callBack?.invoke(null)
            return
        }
        val dc = InformationFlowListDC(mContext)
        dc.load(token, endTime, beginTime, pageSize, "zh", object : HHDataControllerListener {
            override fun onResult(ret: Boolean, msg: String?) {
                // A failure sets mData to null, so an earlier result is not kept.
                mData = if (ret) dc.mData else null
                callBack?.invoke(mData)
            }
        })
    }
}
