/*
 * Request config for the "/pay/updateVip" endpoint, whose JSON response is parsed as an HHModel
 * wrapping UpgradeInfo.
 */
package com.galmenix.app.patient.module.pay

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig

import java.lang.reflect.Type

class UpgradeConfig : NetConfig(null, null) {
    override fun parserJsonType(): Type? {
        return object : TypeToken<HHModel<UpgradeInfo>>() {}.type
    }

    override fun serverApiPath(): String? {
        return "/pay/updateVip"
    }
}
