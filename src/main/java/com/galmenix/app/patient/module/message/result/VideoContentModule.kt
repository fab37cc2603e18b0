/*
 * Extends BaseImModule with one nullable Long, dur, which stays null when unset.
 */
package com.galmenix.app.patient.module.message.result

class VideoContentModule : BaseImModule() {
    var dur: Long? = null
}
