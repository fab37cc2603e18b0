package com.galmenix.app.patient.module.map.viewModel

import android.app.Activity
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

/**
 * Runs one nearby-hospital search; the callback gets the results as list rows, or null and the
 * server's message on failure.
 */
class LbsDC(private val activity: Activity, private val config: LbsConfig) : HHDataController<Hospitals>(activity) {

    fun onSearch(callback: (List<ServiceResultVM>?, String?) -> Unit) {
        request(config, object : HHDataControllerListener {
            override fun onResult(success: Boolean, msg: String?) {
                if (success) {
                    callback(mData?.hospitalList?.map { SResultCreater.create(activity, it) } ?: emptyList(), msg)
                } else {
                    callback(null, msg)
                }
            }
        })
    }
}
