/*
 * Backs one expert video consultation card. It copies the doctor, price, time and tips out of the
 * parsed card data, and sets three observable flags once in init from the order's status and type.
 * The card view binds to the getters, including three click listeners that wait for the call,
 * invite someone else to the video, or follow the card's jump link. timeChange rebuilds the call
 * button label from the stored appointment time, so it must be called again each time the
 * remaining time should refresh.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.galmenix.android.sdk.HHSdk
import com.galmenix.android.sdk.base.utils.Maps
import com.galmenix.android.sdk.log.HHStatistics
import com.galmenix.android.sdk.log.PointManager
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.utils.DialogManager
import com.galmenix.app.patient.common.utils.TimeUtils
import com.galmenix.app.patient.module.agora.LoadTRTCConfig
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.data.CardParser
import com.galmenix.app.patient.module.card.widget.CardExpertInfo
import com.galmenix.app.patient.module.card.widget.CardExpertVideoCardView
import com.galmenix.app.patient.module.family.viewModel.CallPermissionCheck
import com.galmenix.app.patient.module.share.ShareHelper

/**
 * The expert supplies the name and id, and the card data supplies everything else, including the
 * order id used by both the call and the invite.
 */
class CardExpertVideoCardVM(val context: Context, val expert: CardExpertInfo, val expertCardData: CardParser.ExpertVideoJson) :
    CardLeftMsgVM<CardExpertVideoCardView>() {
    override fun typeId() = CardIds.EXPERT_DATE

    private var uuid: Long = 0
    /**
     * Starts as "call", the status value that turns on the invite button in init; changing it
     * later does not recompute showInvite.
     */
    private var videoStatus: String = "call"
    private var showInvite = androidx.databinding.ObservableField<Boolean>(false)
    private var videoStatesShow = ObservableField<Boolean>(false)
    private var showTextExpertDetail = ObservableField<Boolean>(false)
    /**
     * Until timeChange runs, the label is the call string formatted with an empty time.
     */
    private var videoButtonText = ObservableField<String>(videoButtonText(""))
    private var textExpertButtonText =
        ObservableField<String>(context.getString(R.string.hh_card_expert_text_detail_btn))
    private var videoTime = expertCardData.time
    private var name: String? = expert.name
    private var price: String? = context.getString(R.string.hp_card_expert_date_price, expertCardData.price)
    private var flag: String? = "${expertCardData.doctor.department}｜${expertCardData.doctor.title}"
    private var hospitalName: String? = expertCardData.doctor.hospital
    /**
     * A null tips value becomes an empty string, so init only ever trims text.
     */
    private var videoState: String? = expertCardData.tips ?: ""
    /**
     * Built once from the status, its number and its list, and only replaced through setStepVM.
     */
    private var stepVM = ExpertStepVM(expertCardData.status, expertCardData.statusNum, expertCardData.statusList)
    override fun getCardView(context: Context): CardExpertVideoCardView {
        return CardExpertVideoCardView(context)
    }

    init {
        // Tips made only of whitespace count as empty, so "  " hides the state line.
        videoStatesShow.set(!TextUtils.isEmpty(videoState?.trim()))
        videoTime = expertCardData.time
        // The invite button shows only while the order status equals videoStatus, which is "call"
        // at this point.
        showInvite.set(TextUtils.equals(expertCardData.status, videoStatus))
        // Both conditions are needed: a "normal" order that has reached "summary". A normal order
        // still in "call" leaves the button hidden.
        showTextExpertDetail.set(
            TextUtils.equals(
                expertCardData.orderType,
                "normal"
            ) && TextUtils.equals(expertCardData.status, "summary")
        )
    }

    override fun getCardPadding(): Int {
        return 0
    }

    override fun getLeftCardTitle(context: Context): String? = expertCardData.title

    fun getVideoStatus(): String = videoStatus
    fun setVideoStatus(videoStatus: String) {
        this.videoStatus = videoStatus
    }

    fun getName(): String? = name
    fun setName(name: String?) {
        this.name = name
    }

    fun getPrice(): String? = price
    fun setPrice(price: String?) {
        this.price = price
    }

    fun getFlag(): String? = flag
    fun setFlag(flag: String?) {
        this.flag = flag
    }

    fun getHospitalName(): String? = hospitalName
    fun setHospitalName(hospitalName: String?) {
        this.hospitalName = hospitalName
    }

    fun getVideoState(): String? = videoState
    fun setVideoState(videoState: String?) {
        this.videoState = videoState
    }

    fun getUuid(): Long = uuid
    fun setUuid(uuid: Long) {
        this.uuid = uuid
    }

    fun getShowInvite(): ObservableField<Boolean> = showInvite
    /**
     * These setters replace the observable object itself, so a binding already observing the old
     * instance keeps the old value until it binds the new one.
     */
    fun setShowInvite(showInvite: ObservableField<Boolean>) {
        this.showInvite = showInvite
    }

    fun getVideoStatesShow(): ObservableField<Boolean> = videoStatesShow
    fun setVideoStatesShow(videoStatesShow: ObservableField<Boolean>) {
        this.videoStatesShow = videoStatesShow
    }

    fun getShowTextExpertDetail(): ObservableField<Boolean> = showTextExpertDetail
    fun setShowTextExpertDetail(showTextExpertDetail: ObservableField<Boolean>) {
        this.showTextExpertDetail = showTextExpertDetail
    }

    fun getVideoButtonText(): ObservableField<String> = videoButtonText
    fun setVideoButtonText(videoButtonText: ObservableField<String>) {
        this.videoButtonText = videoButtonText
    }

    fun getTextExpertButtonText(): ObservableField<String> = textExpertButtonText
    fun setTextExpertButtonText(textExpertButtonText: ObservableField<String>) {
        this.textExpertButtonText = textExpertButtonText
    }

    fun getVideoTime(): Long = videoTime
    fun setVideoTime(videoTime: Long) {
        this.videoTime = videoTime
    }

    fun getStepVM(): ExpertStepVM = stepVM
    fun setStepVM(stepVM: ExpertStepVM) {
        this.stepVM = stepVM
    }

    /**
     * Builds the label's time part by passing videoTime to TimeUtils.getExpertTimeSpace, then sets
     * the observable so a bound view updates at once.
     */
    fun timeChange(timeMills: Long) {
        val spaceStr = TimeUtils.getExpertTimeSpace(videoTime)
        videoButtonText.set(videoButtonText(spaceStr))
    }

    /**
     * The given time text is the only format argument passed to the call label resource.
     */
    private fun videoButtonText(time: String): String {
        return String.format(context.getString(R.string.hh_card_expert_call), time)
    }

    /**
     * Sends a call statistic and loads the TRTC config before the permission check, so both run
     * whatever the permission result.
     */
    private val waitExpertClick = View.OnClickListener {
        HHStatistics.send(context, Maps.of("action", "call", "source", "waitExpert"))
        LoadTRTCConfig.load()
        // HHSdk.wait with this order id runs only from inside the permission check's callback.
        CallPermissionCheck.checkCallPermission(context) {
            HHSdk.wait(context, expertCardData.orderId)
        }
    }

    /**
     * Opens a confirm dialog in which only the confirm action shares, and the cancel action does
     * nothing.
     */
    private val inviteVideoClick = View.OnClickListener {
        PointManager.addAction(context, "expert_video_share", null)
        DialogManager.show2ButtonDialog(
            context, R.string.hp_invite_share_hint,
            R.string.hp_invite_share_hint_submit,
            R.string.hp_invite_share_hint_cancel,
            {
                PointManager.addAction(context, "wmp_expert_video_select_invite_other", null)
                // Shares with no first argument, the order id, the expert id and the appointment
                // time formatted as text.
                ShareHelper(context).shareExpertMemberWithCheck(
                    null,
                    expertCardData.orderId,
                    expert.id,
                    TimeUtils.getExpertTimeFormatString(context, expertCardData.time)
                )
            },
            {}
        )
    }

    fun getWaitExpertClick(): View.OnClickListener {
        return waitExpertClick
    }

    fun getInviteVideoClick(): View.OnClickListener {
        return inviteVideoClick
    }

    /**
     * Tapping the card body follows its jump link, passing the isLinkServer flag to cardJump
     * unchanged.
     */
    private val onClick = View.OnClickListener {
        cardJump(context, expertCardData.jumpUrl, expertCardData.isLinkServer)
    }

    fun getOnClick(): View.OnClickListener {
        return onClick
    }
}
