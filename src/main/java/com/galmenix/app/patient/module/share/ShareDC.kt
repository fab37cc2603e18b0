/*
 * Data controller for sharing. check requests the share code and passes the controller's model to
 * a callback; doShareStatistics sends a statistics request and ignores its result.
 */
package com.galmenix.app.patient.module.share

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

internal class ShareDC constructor(context: Context): HHDataController<ShareModel>(context){

    fun check(func:(data: ShareModel?)->Unit){
        request(CheckConfig(), object :HHDataControllerListener{
            override fun onResult(success: Boolean, message: String?) {
                // This runs whether or not the request succeeded, so func must be able to handle a
                // null model.
                func(mData)
            }
        })
    }

    fun doShareStatistics(){
        emptyModelRequest(ShareStatistics(), object : HHDataControllerListener {
            override fun onResult(success: Boolean, message: String?) {

            }
        })
    }
}
