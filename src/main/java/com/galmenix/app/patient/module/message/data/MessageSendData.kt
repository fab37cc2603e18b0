/*
 * Sends chat messages as text, image, audio or video. Each public method answers a null payload
 * with a null callback, then calls send. send runs UserInfoExtDC.ensureAid and reads the user
 * token and aid from UserCache. Only when both are present does it run the given action, which
 * builds an ImSendDC request. toResult turns a successful reply into a SendResult and also stores
 * it in mData. Any failure along the way reports null.
 */
package com.galmenix.app.patient.module.message.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.family.data.UserInfoExtDC
import com.galmenix.app.patient.module.message.result.SendResult
import com.galmenix.app.patient.module.user.data.UserCache

class MessageSendData(context: Context) : HHDataController<SendResult>(context) {

    fun sendText(
        message: String?,
        callBack: ((SendResult?) -> Unit)? = null
    ) {
        if (message == null) {
            callBack?.invoke(null)
            return
        }
        // The lambda runs only after the aid check passes, and it receives the user token and then
        // the aid.
        send(callBack) { userToken, aid ->
            val dc = ImSendDC(mContext)
            dc.sendText(userToken, aid, message, object : HHDataControllerListener {
                override fun onResult(ret: Boolean, msg: String?) {
                    callBack?.invoke(if (ret) toResult(dc.mData) else null)
                }
            })
        }
    }

    fun sendImage(
        url: String?,
        width: Int,
        height: Int,
        size: Int,
        md5: String,
        callBack: ((SendResult?) -> Unit)? = null
    ) {
        if (url == null) {
            callBack?.invoke(null)
            return
        }
        send(callBack) { userToken, aid ->
            val dc = ImSendDC(mContext)
            // Images go through sendFile with the pic type and a null duration.
            dc.sendFile(userToken, aid, "pic", url, null, object: HHDataControllerListener {
                override fun onResult(ret: Boolean, msg: String?) {
                    callBack?.invoke(if (ret) toResult(dc.mData) else null)
                }
            })
        }
    }

    fun sendAudio(
        url: String?,
        dur: Long,
        size: Long,
        md5: String,
        callBack: ((SendResult?) -> Unit)? = null
    ) {
        if (url == null) {
            callBack?.invoke(null)
            return
        }
        send(callBack) { userToken, aid ->
            val dc = ImSendDC(mContext)
            // Audio passes its Long duration straight through.
            dc.sendFile(userToken, aid, "audio", url, dur, object : HHDataControllerListener {
                override fun onResult(ret: Boolean, msg: String?) {
                    callBack?.invoke(if (ret) toResult(dc.mData) else null)
                }
            })
        }
    }

    fun sendVideo(
        url: String?,
        dur: Int,
        size: Long,
        ext: String,
        width: Int,
        height: Int,
        md5: String,
        callBack: ((SendResult?) -> Unit)? = null
    ) {
        if (url == null) {
            callBack?.invoke(null)
            return
        }
        send(callBack) { userToken, aid ->
            val dc = ImSendDC(mContext)
            // The Int duration is widened to Long to match the duration argument that audio also
            // uses.
            dc.sendFile(userToken, aid, "video", url, dur.toLong(), object : HHDataControllerListener {
                override fun onResult(ret: Boolean, msg: String?) {
                    callBack?.invoke(if (ret) toResult(dc.mData) else null)
                }
            })
        }
    }

    private fun send(callBack: ((SendResult?) -> Unit)?, action: (String, String) -> Unit) {
        val dc = UserInfoExtDC(mContext)
        dc.ensureAid(object : HHDataControllerListener {
            override fun onResult(ret: Boolean, msg: String?) {
                // The cache is read only after ensureAid reports back, not before it starts.
                val userInfo = UserCache.getUserInfo(mContext)
                val userToken = userInfo?.userToken
                val aid = userInfo?.aidUserToken
                // A failed ensureAid, or a token or aid that is null or empty, reports null
                // without running action.
                if (!ret || userToken.isNullOrEmpty() || aid.isNullOrEmpty()) {
                    callBack?.invoke(null)
                    return
                }
                action.invoke(userToken, aid)
            }
        })
    }

    internal fun toResult(data: ImSendDC.Result?) : SendResult? {
        // A reply that succeeded but has no body still reports null.
        if (data == null) return null
        val result = SendResult()
        // success is set to true because toResult is only reached after ret was true. thirdMsgId
        // fills id, and fills msgId when it parses as a number: "123" gives 123L, while "abc"
        // gives null.
        result.success = true
        result.id = data.thirdMsgId
        result.msgId = data.thirdMsgId?.toLongOrNull()
        mData = result
        return result
    }
}
