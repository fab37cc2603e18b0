/*
 * Points the network layer at the hospital registration endpoint and tells Gson to parse its reply
 * as HHModel holding a HospitalRegisterResult.
 */
package com.galmenix.app.patient.module.card.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.app.patient.module.card.data.mode.HospitalRegisterResult
import java.lang.reflect.Type

class HospitalRegisterConfig(aParams: ImmutableMap<String, Any>) :
    NetConfig(aParams, null) {
    override fun parserJsonType(): Type {
        // The anonymous TypeToken subclass keeps the generic type at runtime, which erasure would
        // otherwise drop.
        return object : TypeToken<HHModel<HospitalRegisterResult>?>() {}.type
    }

    override fun serverApiPath(): String {
        return "/hospitalInsure/order/hisRegister"
    }
}
