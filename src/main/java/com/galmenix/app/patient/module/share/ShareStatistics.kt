/*
 * Request config for the share-success report: it targets the /share/success path and parses the
 * reply as HHModel of HHEmptyModel.
 */
package com.galmenix.app.patient.module.share

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig

import java.lang.reflect.Type

internal class ShareStatistics : NetConfig(null, null) {

    override fun serverApiPath(): String {
        return "/share/success"
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type at runtime for Gson.
     */
    public override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel>>() {

        }.type
    }
}
