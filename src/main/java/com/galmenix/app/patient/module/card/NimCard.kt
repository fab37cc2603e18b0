/*
 * Tells whether message text is a card message by parsing its JSON command field and checking the
 * command with CardCommand.isCardCommand.
 */
package com.galmenix.app.patient.module.card

import com.google.gson.Gson
import com.galmenix.app.patient.module.card.data.CardCommand

/**
 * description : nim卡片相关
 */
object NimCard {
    fun isCardMessage(content: String?): Boolean {
        if (content == null) return false
        return try {
            CardCommand.isCardCommand(Gson().fromJson(content, CommandJson::class.java).command)
        } catch (e: Exception) {
            // Malformed JSON, or any other exception while parsing, counts as not a card.
            false
        }
    }

}
