/*
 * Data controller typed to HHVersionModel; checkVersionUpdate sends a fresh VersionUpdate request
 * through the inherited request call and reports the outcome to the given listener.
 */
package com.galmenix.app.patient.module.manager.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

class VersionUpdateDC : HHDataController<HHVersionModel> {
    constructor(context: Context) : super(context)

    fun checkVersionUpdate(listener: HHDataControllerListener) {
        request(VersionUpdate(), listener)
    }
}
