/*
 * Builds the network request that saves one address, choosing the update path or the create path
 * from the address id. It serializes the whole address as the JSON request body. The response is
 * parsed as the saved address wrapped in the common model.
 */
package com.galmenix.app.patient.module.address.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.orhanobut.logger.Logger
import java.lang.reflect.Type

class AddressConfig(address: HAddress) : NetConfig(null, null) {

    val edit = "/drug/address/update"
    val create = "/drug/address/create"

    private var isEdit: Boolean = false

    init {
        // An id above 0 means an existing record, so id 12 goes to update, while 0 or a negative
        // id goes to create.
        isEdit = address.id > 0
        toJson(address)
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HAddress>>() {}.type
    }

    override fun serverApiPath(): String {
        return if (isEdit) edit else create
    }

    private fun toJson(address: HAddress) {
        try {
            val json = Gson().toJson(address)
            // Kotlin encodes the string as UTF-8 here. If serialization throws, the error is
            // logged and the body stays unset.
            mBodyByte = json.toByteArray()
        } catch (e: Exception) {
            Logger.e(e.message ?: "")
        }
    }

}
