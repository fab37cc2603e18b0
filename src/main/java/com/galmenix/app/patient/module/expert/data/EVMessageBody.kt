/*
 * A CheckVideoData that also carries the message's command string.
 */
package com.galmenix.app.patient.module.expert.data

class EVMessageBody : CheckVideoData() {
    var command: String? = null
}
