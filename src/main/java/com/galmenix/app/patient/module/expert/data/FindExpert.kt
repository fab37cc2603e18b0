/*
 * Sends the find-expert request through the SDK's HHDataController, passing FindConfig and the
 * caller's listener to request.
 */
package com.galmenix.app.patient.module.expert.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.model.HHEmptyModel

class FindExpert(context: Context) : HHDataController<HHEmptyModel>(context) {

    fun find(call: HHDataControllerListener) {
        request(FindConfig(), call)
    }

}
