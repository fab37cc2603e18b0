/*
 * Decides, from message commands, whether cached messages need a refresh, checking each command
 * against the list from CardCommand.allCommand(), which the companion builds once.
 */
package com.galmenix.app.patient.message.sync

import com.galmenix.app.patient.message.cache.SendInfoObject
import com.galmenix.app.patient.module.card.data.CardCommand

/**
 * description :缓存的消息状态过滤器
 */
class MessageState {
    companion object {
        private val list = CardCommand.allCommand()

        /**
         * The parameter shadows the companion list, but needUpdate still reads the command list. A
         * null input gives true; otherwise true only when some message with a listed command has
         * isSuccess other than 1, so an empty list gives false.
         */
        fun needRefresh(list: List<SendInfoObject>?): Boolean {
            return list?.filter { message ->
                needUpdate(message.command)
            }?.any { it.isSuccess != 1 }?:true
        }

        fun needUpdate(command: String?): Boolean {
            return command != null && list.contains(command)
        }
    }
}
