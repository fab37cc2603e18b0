/*
 * Sets up the SDK for video calls by switching the network config to the TRTC video type, then
 * copying videoShowInvite from the remote app configs into HHConfig.
 */
package com.galmenix.app.patient.module.agora

import com.galmenix.android.sdk.base.net.HHNetConfig
import com.galmenix.android.sdk.config.HHConfig
import com.galmenix.app.patient.common.config.RemoteConfig

/**
 * description : 加载音视频配置
 */
class LoadTRTCConfig {
    companion object {
        fun load() {
            HHNetConfig.updateVideoType("TRTC")
            val configs = RemoteConfig.share.getAppConfigs()
            // Falls back to 1 when the remote configs are null.
            HHConfig.videoShowInvite = configs?.videoShowInvite ?: 1
        }
    }
}
