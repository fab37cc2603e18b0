/*
 * Backs a chat card that shows a booked expert appointment, formatting the expert name and price
 * into display strings when it is built. The order, record and medic ids are set after
 * construction and read only when a click fires, so they must be assigned before the user taps.
 * The three listeners start a wait call, share an invitation, or open the health detail.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.galmenix.android.sdk.HHSdk
import com.galmenix.android.sdk.base.utils.Maps
import com.galmenix.android.sdk.log.HHStatistics
import com.galmenix.android.sdk.log.PointManager
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.utils.DialogManager
import com.galmenix.app.patient.common.utils.TimeUtils
import com.galmenix.app.patient.module.agora.LoadTRTCConfig
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.widget.CardExpertDateView
import com.galmenix.app.patient.module.card.widget.CardExpertInfo
import com.galmenix.app.patient.module.share.ShareHelper

class CardExpertDate(
        val context: Context, val time: String, val expert: CardExpertInfo, floatPrice: Float, shareTime: Long
) : CardLeftMsgVM<CardExpertDateView>() {
    var uuid = 0L
    var medicId = 0L
    var orderId: String? = null
    var showInvite = true
    /**
     * This is an ObservableField, so bound views refresh whenever a new countdown text is set; it
     * starts at "0".
     */
    var countTime = ObservableField("0")

    var name = context.getString(R.string.hp_card_expert_date_name, expert.name)
    var price = context.getString(R.string.hp_card_expert_date_price, floatPrice)


    val waitExpertClick = View.OnClickListener {
        HHStatistics.send(context, Maps.of("action", "call", "source", "waitExpert"))
        // The TRTC config load is started before HHSdk.wait, so it begins ahead of entering the
        // wait with orderId.
        LoadTRTCConfig.load()
        HHSdk.wait(context, orderId)
    }

    val inviteVideoClick = View.OnClickListener {
        PointManager.addAction(context, "expert_video_share", null)
        // The first lambda runs on submit and shares the expert visit; the trailing empty lambda
        // is the cancel action, so cancelling only closes the dialog.
        DialogManager.show2ButtonDialog(context, R.string.hp_invite_share_hint,
                R.string.hp_invite_share_hint_submit,
                R.string.hp_invite_share_hint_cancel, {
            PointManager.addAction(context, "wmp_expert_video_select_invite_other", null)
            val helper = ShareHelper(context)
            // shareTime is formatted into expert-time text for the shared message.
            helper.shareExpertMemberWithCheck(null, orderId,
                    expert.id,
                    TimeUtils.getExpertTimeFormatString(context, shareTime))
        }) {

        }
    }

    val onClick = View.OnClickListener {
        HPRoute.healthDetail(context, uuid, medicId, orderId)
    }

    override fun typeId() = CardIds.EXPERT_DATE

    override fun getLeftCardTitle(context: Context): String {
        return context.getString(R.string.hp_card_expert_success)
    }

    override fun getCardView(context: Context): CardExpertDateView {
        return CardExpertDateView(context)
    }
}
