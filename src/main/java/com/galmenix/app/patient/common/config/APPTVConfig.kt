/*
 * Holds the drug-tip text and link fields that RemoteConfigData parses from a JSON string.
 */
package com.galmenix.app.patient.common.config

import android.text.TextUtils
import java.io.Serializable

class APPTVConfig : Serializable {
    var drugTips: String? = null
    var drugTipsLinkText: String? = null
    var drugTipsLinkUrl: String? = null

    /**
     * Returns true only when drugTips is neither null nor the empty string.
     */
    fun isShowDrugTips(): Boolean {
        return !TextUtils.isEmpty(drugTips)
    }
}
