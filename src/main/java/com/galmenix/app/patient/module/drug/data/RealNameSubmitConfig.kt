/*
 * Posts real-name identity data to /user/saveIdCard, taking its request parameters from
 * RealNameSubmitData.getParams and expecting an HHModel with an empty body.
 */
package com.galmenix.app.patient.module.drug.data

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class RealNameSubmitConfig(data: RealNameSubmitData):NetConfig(data.getParams(), null) {
    override fun parserJsonType(): Type = object: TypeToken<HHModel<HHEmptyModel?>?>(){}.type

    override fun serverApiPath():String="/user/saveIdCard"
}
