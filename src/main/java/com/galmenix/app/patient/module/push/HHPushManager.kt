package com.galmenix.app.patient.module.push

import android.content.Context
import android.os.Build
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.huawei.hms.push.HmsMessaging
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.xiaomi.mipush.sdk.MiPushClient
import java.util.Locale

/**
 * Registers the device with its maker's push service (Xiaomi, Huawei/Honor, OPPO) and hands the
 * token that service gives to Tencent IM, which sends offline messages through it.
 */
class HHPushManager private constructor() {

    interface PushCallback {
        fun onTokenCallback(token: String?)
    }

    /** The IM business id of the push service registered with; 0 while none is. */
    private var businessId = 0L

    val pushCallback = object : PushCallback {
        override fun onTokenCallback(token: String?) {
            setPushTokenToTIM(token)
        }
    }

    fun registerPush(context: Context) {
        when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
            "xiaomi", "redmi" -> {
                businessId = PushPrivateConstants.XM_PUSH_BUZID
                MiPushClient.registerPush(context, PushPrivateConstants.XM_PUSH_APPID, PushPrivateConstants.XM_PUSH_APPKEY)
            }
            "huawei", "honor" -> {
                businessId = PushPrivateConstants.HW_BUZID
                // The token comes to HUAWEIHmsMessageService.onNewToken.
                HmsMessaging.getInstance(context).setAutoInitEnabled(true)
            }
            "oppo", "oneplus", "realme" -> {
                businessId = PushPrivateConstants.OPPO_BUZID
                HeytapPushManager.register(context, PushPrivateConstants.OPPO_PUSH_APPKEY,
                    PushPrivateConstants.OPPO_PUSH_APPSECRET, object : ICallBackResultService {
                        override fun onRegister(responseCode: Int, registerId: String?) {
                            if (responseCode == 0) pushCallback.onTokenCallback(registerId)
                        }

                        override fun onUnRegister(responseCode: Int) {
                        }
                    })
            }
            else -> Logger.i("no vendor push on ${Build.MANUFACTURER}")
        }
    }

    fun unRegisterPush(context: Context) {
        when (businessId) {
            PushPrivateConstants.XM_PUSH_BUZID -> MiPushClient.unregisterPush(context)
            PushPrivateConstants.HW_BUZID -> HmsMessaging.getInstance(context).setAutoInitEnabled(false)
            PushPrivateConstants.OPPO_BUZID -> HeytapPushManager.unRegister()
        }
        businessId = 0L
    }

    /**
     * A token that comes while no push service is registered, or an empty one, is dropped.
     */
    fun setPushTokenToTIM(token: String?) {
        if (token.isNullOrEmpty() || businessId == 0L) return
        V2TIMManager.getOfflinePushManager()
            .setOfflinePushConfig(V2TIMOfflinePushConfig(businessId, token), logResult("setOfflinePushConfig"))
    }

    /** With the app in the background, IM messages arrive as vendor push notifications. */
    fun doBackground() {
        V2TIMManager.getOfflinePushManager().doBackground(0, logResult("doBackground"))
    }

    fun doForeground() {
        V2TIMManager.getOfflinePushManager().doForeground(logResult("doForeground"))
    }

    private fun logResult(action: String) = object : V2TIMCallback {
        override fun onSuccess() {
            Logger.i("$action success")
        }

        override fun onError(code: Int, desc: String?) {
            Logger.e("$action error $code $desc")
        }
    }

    companion object {
        private val instance by lazy { HHPushManager() }

        fun get(): HHPushManager = instance
    }
}
