/*
 * Fetches UpgradeInfo with an UpgradeConfig request, and callers read the result from mData once
 * the callback reports success.
 */
package com.galmenix.app.patient.module.pay

import android.content.Context

import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

class UpgradeDC(context: Context) : HHDataController<UpgradeInfo>(context) {

    fun getPayInfo(callback: HHDataControllerListener) {
        request(UpgradeConfig(), callback)
    }
}
