/*
 * Sets up the share-code request and parses its response as an HHModel that wraps a ShareModel.
 */
package com.galmenix.app.patient.module.share

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

internal class CheckConfig: NetConfig(null, null) {
    override fun serverApiPath(): String  = "/share/code"

    override fun parserJsonType(): Type = object :TypeToken<HHModel<ShareModel>>(){}.type
}
