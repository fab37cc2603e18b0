/*
 * Receives raw message strings to sync; the string may be null.
 */
package com.galmenix.app.patient.module.rts.listener

interface TRtsSyncData{
    fun syncData(data: String?)
}
