/*
 * Holds only the command field of a JSON message, as NimCard parses it.
 */
package com.galmenix.app.patient.module.card

import java.io.Serializable

/**
 * description : 命令响应类
 */
class CommandJson : Serializable {
    var command: String? = null
}
