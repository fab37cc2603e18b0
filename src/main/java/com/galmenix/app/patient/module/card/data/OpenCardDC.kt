/*
 * Opens a card for an information-flow item for the logged-in user and reports the resulting
 * OpenCardModel. Both public overloads lead into open and differ only in whether the result goes
 * to a lambda or to an OpenCardLoader.OpenCardInterface. open reads the user token from UserCache
 * and hands the call to InformationFlowOpenDC. It copies that controller's mData into its own on
 * success and clears it on failure.
 */
package com.galmenix.app.patient.module.card.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.card.OpenCardLoader
import com.galmenix.app.patient.module.card.data.entity.OpenCardModel
import com.galmenix.app.patient.module.message.data.InformationFlowOpenDC
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.entity.User

/**
 * 开卡结果数据控制器
 */
class OpenCardDC(context: Context) : HHDataController<OpenCardModel>(context) {

    /**
     * 开卡，结果回调给lsn
     */
    fun getOpenCardInfo(informationId: Long, lsn: ((success: OpenCardModel?) -> Unit)? = null) {
        open(informationId, done = { result ->
            lsn?.let { it(result) }
        })
    }

    /**
     * 开卡，结果回调给openCardInterface
     */
    fun getOpenCardInfo(informationId: Long, openCardInterface: OpenCardLoader.OpenCardInterface) {
        open(informationId, done = { result ->
            openCardInterface.result(result)
        })
    }


    /**
     * 开卡
     */
    private fun open(
        informationId: Long,
        done: (result: OpenCardModel?) -> Unit
    ) {
        val user: User? = UserCache.getUserInfo(mContext)
        val userToken = user?.userToken
        // With no cached user, or with a null or empty token, no request is made and the callback
        // gets null right away.
        if (userToken.isNullOrEmpty()) {
            done(null)
            return
        }
        //调信息流开卡
        val dc = InformationFlowOpenDC(mContext)
        dc.open(userToken, informationId, object : HHDataControllerListener {
            override fun onResult(success: Boolean, msg: String?) {
                mData = if (success) dc.mData else null
                done(mData)
            }
        })

    }
}
