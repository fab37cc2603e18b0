/*
 * textList may be null rather than empty, and isLinkServer defaults to false when it is never set.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

/**
 * 服务表单及其结果卡片的json对象
 */
class ServiceJson : Serializable {
    var title: String? = null
    var name: String? = null
    var factory: String? = null
    var createTime: String? = null
    var forwardUrl: String? = null
    var textList: List<String>? = null
    var isLinkServer: Boolean = false
}
