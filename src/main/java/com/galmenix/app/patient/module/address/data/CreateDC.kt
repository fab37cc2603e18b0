/*
 * Saves one address through AddressConfig, which makes it a create or an update depending on the
 * id.
 */
package com.galmenix.app.patient.module.address.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

class CreateDC(context: Context) : HHDataController<HAddress>(context) {

    fun add(info: HAddress, listener: HHDataControllerListener) {
        // The saved address from the reply becomes this controller's data.
        request(AddressConfig(info), listener)
    }

}
