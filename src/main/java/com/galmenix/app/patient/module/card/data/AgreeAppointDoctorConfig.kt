/*
 * Describes the accept-appointment request for NetConfig: the server API path and the type the
 * reply is read into, an HHModel wrapping HHEmptyModel.
 */
package com.galmenix.app.patient.module.card.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig

import java.lang.reflect.Type

class AgreeAppointDoctorConfig(aParams: ImmutableMap<String, Any>) : NetConfig(aParams, null) {
    override fun parserJsonType(): Type {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which Gson needs
        // and a plain class literal would lose.
        return object : TypeToken<HHModel<HHEmptyModel>>() {}.type
    }

    override fun serverApiPath(): String {
        return "/appWeb/v1.0/orderCollect/api/acceptAppoint"
    }
}
