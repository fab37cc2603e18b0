/*
 * Fetches the tag list using TagsConfig. Only when the request reports success does it pass mData
 * to the given function; on failure nothing is invoked.
 */
package com.galmenix.app.patient.module.map.viewModel

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

class ServiceTagDC(context: Context) : HHDataController<ServiceTagItem>(context) {
    fun getTags(func: (ServiceTagItem) -> Unit) {
        super.request(TagsConfig(), object : HHDataControllerListener {
            override fun onResult(result: Boolean, result_message: String?) {
                if (result) {
                    func(mData);
                }
            }
        });

    }
}
