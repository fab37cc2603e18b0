/*
 * Holds the data for a service entry that leads to an H5 page, and builds that page's address from
 * forwardUrl, the patient token and the title.
 */
package com.galmenix.app.patient.module.card.data

import android.text.TextUtils
import java.io.Serializable
import java.net.URLEncoder

class NewServiceJson : Serializable {
    /**
     * 是否跳转对接PWAServer
     */
    var isLinkServer: Boolean? = null

    /**
     * 跳转路径
     */
    var forwardUrl: String? = null

    /**
     * 跳转项目名称
     */
    var title: String? = null

    /**
     * 用户token realPatientUserToken
     */
    var realPatientUserToken: String? = null

    /**
     * 跳转按钮之前的内容
     */
    var buttonBeforeName: String? = null

    /**
     * 跳转按钮之后的文案
     */
    var buttonAfterName: String? = null

    /**
     * 内容列表
     */
    var contentList: List<String>? = null

    /**
     * H5跳转地址
     */
    val requestUrl: String
        get() {
            // URLEncoder.encode needs a non-null string, so a null or empty title becomes "". This
            // also changes the stored title.
            if (TextUtils.isEmpty(title)) {
                title = ""
            }
            // The added parameters begin with &, so forwardUrl is expected to carry a query
            // already; a title of "a b" is appended as "&title=a+b".
            return (forwardUrl + "&realPatientUserToken=" + realPatientUserToken
                    + "&title=" + URLEncoder.encode(title, "UTF-8"))
        }
}
