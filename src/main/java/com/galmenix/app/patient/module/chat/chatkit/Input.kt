/*
 * Detects typing-status commands by their parsed id of 1, and builds or detects the typing cell,
 * which takes its name and icon from ChatBuilder.
 */
package com.galmenix.app.patient.module.chat.chatkit

import com.google.gson.Gson

/**
 * Helpers for the "input" chat cell.
 */
object Input {

    fun isInput(content: String) : Boolean{
        val type = Gson().fromJson(content, NIMCommand::class.java)
        return type.id == 1L
    }

    fun addInputCell() : ChatEntity{
        val inputModel = ChatViewModel()
        inputModel.mName = ChatBuilder.getmName()
        inputModel.mIcon = ChatBuilder.getmReceiverIcon()
        return ChatEntity(EntityType.INPUTING, inputModel)
    }

    fun showInput(list: List<ChatEntity>) : Boolean{
        // Requires a non-empty list, since last() throws on an empty one.
        return list.last().itemType == EntityType.INPUTING
    }
}
