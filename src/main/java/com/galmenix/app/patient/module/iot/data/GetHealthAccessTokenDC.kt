/*
 * Fetches a health access token by handing an HHGetHealthAccessToken config to the inherited
 * HHDataController request, with results typed as HHAccessData.
 */
package com.galmenix.app.patient.module.iot.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.iot.data.config.HHGetHealthAccessToken
import com.galmenix.app.patient.module.iot.model.HHAccessData

class GetHealthAccessTokenDC(context: Context) : HHDataController<HHAccessData>(context){
    fun getToken(listener: HHDataControllerListener?){
        // Each call builds a fresh config object and passes the nullable listener straight to
        // request.
        request(HHGetHealthAccessToken(),listener)
    }
}
