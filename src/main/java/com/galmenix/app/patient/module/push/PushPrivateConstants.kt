package com.galmenix.app.patient.module.push

/**
 * 保存华为离线、vivo、oppo、小米推送的参数信息
 * **/
object PushPrivateConstants {
    /**
     * 华为离线推送 buzId 值
     * **/
    const val HW_BUZID = 29487L

    /**
     * VIVO离线推送分配的 buzId 值
     * **/
    const val VIVO_BUZID = 29488L

    /**
     *OPPO离线推送分配的 buzId 值
     * **/
    const val OPPO_BUZID = 29489L

    /**
     *
     * 小米离线推送分配的 buzId 值
     * **/
    const val XM_PUSH_BUZID = 29486L

    /**
     * 小米离线推送 appkey 信息
     * **/
    const val XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY"

    /**
     * 小米离线推送 appid 信息
     * **/
    const val XM_PUSH_APPID = "YOUR_XM_PUSH_APPID"

    /**
     * oppo离线推送 appKey
     * **/
    const val OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY"

    /**
     * oppo离线推送 appSecret
     * **/
    const val OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET"
}
