/*
 * Base row for chat messages in a health detail list. bind fills the sender name, the time and the
 * avatar shared by all messages, then hands the message body to the subclass's bindContent.
 */
package com.galmenix.app.patient.module.health.viewModel

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.image.HHImageLoader
import com.galmenix.app.patient.module.chat.chatkit.ChatViewModel

abstract class HealthChat(val chat: ChatViewModel) : HealthDetail {
    /**
     * The shared fields are bound before the body, so a subclass sees a holder whose header is
     * already filled.
     */
    override fun bind(holder: BaseViewHolder?) {
        bindCommon(holder)
        bindContent(holder)
    }

    private fun bindCommon(holder: BaseViewHolder?) {
        holder?.setText(R.id.h_chat_name, chat.mName)
        holder?.setText(R.id.h_chat_time, chat.mTime)
        val icon = holder?.getView<ImageView>(R.id.h_avater)
        // The small loading drawable is given as the placeholder for the avatar image.
        HHImageLoader.commonLoad(chat.mIcon, icon, R.drawable.hp_loading_icon_small)
    }

    abstract fun bindContent(holder: BaseViewHolder?)
}
