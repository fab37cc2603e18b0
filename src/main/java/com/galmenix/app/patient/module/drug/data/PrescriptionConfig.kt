/*
 * Describes the request that creates a prescription for a drug order and its medical record. It
 * keeps NetConfig's default request method and parses the reply with an HHEmptyModel payload.
 */
package com.galmenix.app.patient.module.drug.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

/**
 * A null data object, or a null field inside it, sends an empty string instead, because
 * ImmutableMap.of rejects null values.
 */
class PrescriptionConfig(data: PrescriptionData?) : NetConfig(ImmutableMap.of("drugOrderId", data?.mDrugOrderId
        ?: "", "medicRecordId", data?.mRecordId ?: "")) {
    override fun serverApiPath(): String {
        return "/drug/order/createRx"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel?>>() {}.type
    }
}
