/*
 * Holds one process-wide TimingViewModule, created and started by the first init call; later calls
 * leave it untouched.
 */
package com.galmenix.app.patient.application

import android.app.Application

import com.galmenix.app.patient.module.manager.TimingViewModule

object HHTimingManager {
    var timingViewModule: TimingViewModule? = null

    fun init(application: Application){
        if (timingViewModule == null) {
            timingViewModule = TimingViewModule(application)
            timingViewModule?.startTiming()
        }
    }

}
