/*
 * Serializable check result; its count gates sharing in ShareHelper.
 */
package com.galmenix.app.patient.module.share

import java.io.Serializable

class ShareModel(
    val count: Int,
    val tips: String?,
    val url: String?,
    val descn: String?
):Serializable{
}
