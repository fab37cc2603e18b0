package com.galmenix.app.patient.module.card.data

import java.io.Serializable
import java.util.ArrayList

/**
 * 体检报告的json对象.
 */
class HealthReportJson : Serializable {
    /**
     * 项目名称
     */
    var title: String? = null

    /**
     * 报告单版本号
     */
    var version: Int? = null

    /**
     * 正文内容
     */
    var textList: List<KeyValueObj>? = ArrayList()

    /**
     * 跳转按钮名称
     */
    var buttonName: String? = ""

    /**
     * 跳转信息流
     */
    var buttonUrl: String? = null

    /**
     * 跳转pdf
     */
    var pdfUrl: String? = null
}
