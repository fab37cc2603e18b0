/*
 * Drives the address list screen's server calls. getList loads all addresses into this
 * controller's HAddressList data. doDel and onSelect send id-only requests whose replies carry no
 * payload, and the listener learns only success or failure.
 */
package com.galmenix.app.patient.module.address.data

import android.content.Context
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

class AddressDC(context: Context) : HHDataController<HAddressList>(context) {

    fun getList(listener: HHDataControllerListener) {
        request(AddressListConfig(), listener)
    }

    fun doDel(id: Long, listener: HHDataControllerListener) {
        val param = ImmutableMap.of<String, Any>("id", id)
        // This uses the empty-model path because DelConfig parses an empty body, and this
        // controller's data type is the list.
        emptyModelRequest(DelConfig(param), listener)
    }

    fun onSelect(id: Long, listener: HHDataControllerListener) {
        emptyModelRequest(SelectAddress(id), listener)
    }

}
