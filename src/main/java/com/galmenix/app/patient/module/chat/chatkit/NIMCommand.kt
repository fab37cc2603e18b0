package com.galmenix.app.patient.module.chat.chatkit

import java.io.Serializable

/**
 * Command parsed from message content.
 */
class NIMCommand : Serializable{
    /**
     * Stays -1 when the parsed content has no id field.
     */
    val id = -1L
}
