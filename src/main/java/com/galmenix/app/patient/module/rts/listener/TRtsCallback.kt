/*
 * Declares success and failure callbacks; a failure carries an integer code and a message.
 */
package com.galmenix.app.patient.module.rts.listener

interface TRtsCallback {
    fun onSuccess()
    fun onFailed(code:Int, message:String)
}
