/*
 * Receives Huawei HMS push callbacks: each new token is handed to HHPushManager for TIM, and token
 * failures are only logged with their message.
 */
package com.galmenix.app.patient.module.push.channel

import com.galmenix.app.patient.module.push.HHPushManager
import com.huawei.hms.push.HmsMessageService
import com.orhanobut.logger.Logger

class HUAWEIHmsMessageService: HmsMessageService() {
    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        HHPushManager.get().setPushTokenToTIM(token)
    }

    override fun onTokenError(e: Exception?) {
        super.onTokenError(e)
        Logger.e("Huawei token error ${e?.message}")
    }

}
