/*
 * Shows a received text chat message. Emoji and tags are rendered into a gray left bubble, and a
 * long press copies the raw text.
 */
package com.galmenix.app.patient.module.health.viewModel

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.module.chat.chatkit.ChatViewModel
import com.galmenix.app.patient.module.chat.chatkit.emoji.MoonUtil
import com.galmenix.app.patient.uikit.BindLayout

class HealthChatText(chat: ChatViewModel) : HealthChat(chat) {
    override fun bindContent(holder: BaseViewHolder?) {
        val tv = holder?.getView<TextView>(R.id.h_chat_text)
        tv?.apply {
            // The raw message text is turned into styled text directly in tv.
            MoonUtil.identifyFaceExpressionAndATags(context, tv, chat.mContent, 0)
        }
        tv?.setBackgroundResource(R.drawable.hp_im_bubblue_left_gray)
        // This copies chat.mContent, the unrendered source, rather than the styled text shown.
        // Returning false leaves the event unconsumed.
        tv?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                AppUtils.copy(chat.mContent, tv.context)
                return false
            }
        })
    }

    override fun type(): Int {
        return HealthIds.chatText
    }

    override fun layout(layout: BindLayout) {
        layout.addLayout(type(), R.layout.hp_chat_text_receive)
    }

}
