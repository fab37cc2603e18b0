/*
 * Holds one global tryout-purchase listener, and notification calls it if one is set.
 */
package com.galmenix.app.patient.module.pay

object TryoutObserver {
    var mObserver: OnTryoutPay? = null

    fun clear() {
        mObserver = null
    }

    fun notification() {
        mObserver?.onBuy()
    }
}
