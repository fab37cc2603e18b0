/*
 * A LiveData that posts itself as its value, so observers read timeMillis from the emitted
 * instance.
 */
package com.galmenix.app.patient.module.manager

import androidx.lifecycle.LiveData

class HHAppLivedData : LiveData<HHAppLivedData>() {
    var timeMillis : Long = 0L

    fun updateTimeMillis(timeMillis: Long) {
        this.timeMillis = timeMillis
        this.postValue(this)
    }
}
