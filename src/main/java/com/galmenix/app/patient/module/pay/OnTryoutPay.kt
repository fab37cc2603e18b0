/*
 * Callback interface with a single method, onBuy, taking no arguments.
 */
package com.galmenix.app.patient.module.pay

interface OnTryoutPay {

    fun onBuy()
}
