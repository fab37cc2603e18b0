/*
 * Describes the request to /feedback/recommendCheck, built with both NetConfig maps null, whose
 * reply parses as an HHModel with an empty payload; NpsCheck sends it.
 */
package com.galmenix.app.patient.module.nps.data

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

/**
 * 是否展示nps
 */
class CheckNpsAlert : NetConfig(null, null) {

    override fun serverApiPath(): String {
        return "/feedback/recommendCheck"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel>>() {
        }.type
    }
}
