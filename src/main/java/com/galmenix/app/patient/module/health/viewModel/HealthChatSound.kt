/*
 * Shows a received voice message as a chat row: a gray left bubble that loads audio from the
 * message's voice URL.
 */
package com.galmenix.app.patient.module.health.viewModel

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.chat.chatkit.ChatViewModel
import com.galmenix.app.patient.module.chat.chatkit.widget.HHVoiceView
import com.galmenix.app.patient.uikit.BindLayout

class HealthChatSound(chat: ChatViewModel) : HealthChat(chat){
    override fun bindContent(holder: BaseViewHolder?) {
        val tv = holder?.getView<HHVoiceView>(R.id.h_chat_voice)
        // The background is set before the URL is loaded, for every bind, because holders are
        // reused.
        tv?.setVoiceBg(R.drawable.hp_im_bubblue_left_gray)
        // The second argument is passed as an empty string.
        tv?.loadVoiceUrl(chat.mVoiceUrl, "")
    }

    override fun type(): Int {
        return HealthIds.chatSound
    }

    override fun layout(layout: BindLayout) {
        layout.addLayout(type(), R.layout.hp_chat_voice_receive)
    }
}
