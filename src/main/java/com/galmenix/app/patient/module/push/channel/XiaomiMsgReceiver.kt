/*
 * Listens for Xiaomi push command results and forwards the registration ID to the push callback
 * held by HHPushManager.
 */
package com.galmenix.app.patient.module.push.channel

import android.content.Context
import com.galmenix.app.patient.module.push.HHPushManager
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class XiaomiMsgReceiver : PushMessageReceiver() {
    private var mRegId: String? = null


    /**
     * Only a successful register command stores its first argument in mRegId, but the callback
     * fires for any successful command, e.g. register with arguments ["r1"] and result 0 reports
     * "r1", while a failed command reports nothing.
     */
    override fun onReceiveRegisterResult(context: Context?, miPushCommandMessage: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, miPushCommandMessage)
        val command: String? = miPushCommandMessage?.command
        val arguments: MutableList<String>? = miPushCommandMessage?.commandArguments
        val cmdArg1 = if (arguments != null && arguments.isNotEmpty()) arguments.get(0) else null
        if ("register" == command) {
            if (miPushCommandMessage?.resultCode == 0L) {
                mRegId = cmdArg1
            }
        }

        if (miPushCommandMessage != null && miPushCommandMessage.resultCode == 0L) {
            HHPushManager.get().pushCallback.onTokenCallback(mRegId)
        }

    }
}
