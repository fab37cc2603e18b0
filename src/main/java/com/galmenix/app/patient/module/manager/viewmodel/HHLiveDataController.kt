/*
 * Data controller for HomeData that fetches the home endpoint and reports the result through a
 * simple boolean and message callback.
 */
package com.galmenix.app.patient.module.manager.viewmodel

import android.content.Context
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.manager.data.HomeData

class HHLiveDataController : HHDataController<HomeData> {
    constructor(context: Context) : super(context)

    fun getData(callback: (Boolean, String?) -> Unit) {
        // Asks for page 1 with page size 1, so at most one entry per page is requested.
        val params = ImmutableMap.of<String, Any>("pageNo", 1, "pageSize", 1)
        this.request(HomeNetConfig(params), object : HHDataControllerListener {
            override fun onResult(result: Boolean, error: String?) {
                // On success, the parsed HomeData is available from the inherited mData, which
                // HHLiveViewModel reads.
                callback.invoke(result, error)
            }

        })
    }
}
