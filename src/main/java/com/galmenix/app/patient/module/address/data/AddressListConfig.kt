/*
 * Describes the request that fetches the user's address list, sent as a GET and parsed into an
 * HAddressList wrapped in the common model.
 */
package com.galmenix.app.patient.module.address.data

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class AddressListConfig : NetConfig(null, null) {

    override fun serverApiPath(): String {
        return "/drug/address/list"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HAddressList>>() {}.type
    }

    override fun requestMethod(): Int {
        return 0 // GET
    }
}
