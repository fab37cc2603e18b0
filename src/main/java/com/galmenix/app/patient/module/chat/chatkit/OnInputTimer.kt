/*
 * Callback that InputTimer invokes on its handler's thread after expiry.
 */
package com.galmenix.app.patient.module.chat.chatkit

interface OnInputTimer{
    fun timeout()
}
