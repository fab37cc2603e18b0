/*
 * RemoteConfigData parses these switches from a JSON string with Gson, and any key missing from
 * that JSON leaves the default set here.
 */
package com.galmenix.app.patient.common.config

import java.io.Serializable

class APPJsonConfig : Serializable {
    var showInviteInVideo: Boolean = true
    var delAccount: Boolean = true
    var videoShowInvite: Int = 1
    var uploadFileCopy: Boolean = false
    var videoType: String? = null
    var useNativeHomePage: Boolean = false
    var needAuthProtocol: Boolean = false
}
