/*
 * String codes compared against ApiMessage.contentType to choose how a message is parsed and
 * shown.
 */
package com.galmenix.app.patient.module.message

class ApiMessageType {
    companion object {
        val image = "PICTURE"
        val audio = "AUDIO"
        val video = "VIDEO"
        val file = "FILE"
        val text = "TEXT"
        val card = "card"
    }
}
