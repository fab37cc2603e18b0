/*
 * View model for a chat card that shows an appointment with a doctor. The init block maps the
 * card's status string to a state text, a step value for ExpertStepVM and the observable flags and
 * button text that the bound view reads. The click listeners act on the same order id: one opens a
 * video room through a permission-check callback, two confirm and then cancel through
 * CancelAppointDoctorDC, and one accepts through AgreeAppointDoctorDC and may then offer a
 * calendar entry. The shared videoTime drives the countdown text, the choice of cancel hint, the
 * calendar offer and the event times.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.galmenix.android.sdk.HHSdk
import com.galmenix.android.sdk.base.utils.Maps
import com.galmenix.android.sdk.log.HHStatistics
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.CalendarUtil
import com.galmenix.app.patient.common.utils.DialogManager
import com.galmenix.app.patient.common.utils.TimeUtils
import com.galmenix.app.patient.common.utils.ToastUtil
import com.galmenix.app.patient.module.agora.LoadTRTCConfig
import com.galmenix.app.patient.module.card.data.AgreeAppointDoctorDC
import com.galmenix.app.patient.module.card.data.CancelAppointDoctorDC
import com.galmenix.app.patient.module.card.data.CardParser
import com.galmenix.app.patient.module.card.data.mode.AppointDoctorCardJson
import com.galmenix.app.patient.module.card.widget.CardAppointDoctorView
import com.galmenix.app.patient.module.family.viewModel.CallPermissionCheck
import com.yanzhenjie.permission.AndPermission

class CardAppointDoctorVM(val context: Context,
                          val appointDoctorCardData: AppointDoctorCardJson
) : CardLeftMsgVM<CardAppointDoctorView>() {
    var videoStatus = "call"
    /**
     * name and flag are filled in init; flag joins the doctor's department and title with a
     * full-width bar.
     */
    var name: String?
    var flag: String?
    var videoState: String?
    var videoTime: Long = 0L
    var uuid: Long = 0L
    /**
     * Starts with the call text filled with an empty time; the "call" branch in init and
     * timeChange replace it.
     */
    var videoButtonText = ObservableField<String>(videoButtonText(""))
    var videoButtonShow = ObservableField<Boolean>(true)
    var videoButtonEnable = ObservableField<Boolean>(true)
    var cancelButtonShow = ObservableField<Boolean>(true)
    var waitAcceptShow = ObservableField<Boolean>(false)

    var stepVM: ExpertStepVM

    /**
     * These steps carry the values 10, 20 and 30, and init picks the step from them. "outTime" and
     * "call_cancel" use 50, which is above the last listed step.
     */
    var stateItems: List<CardParser.ExpertStatus> = listOf(
            CardParser.ExpertStatus(context.getString(R.string.hh_card_appoint_doctor_step1), 10),
            CardParser.ExpertStatus(context.getString(R.string.hh_card_appoint_doctor_step2), 20),
            CardParser.ExpertStatus(context.getString(R.string.hh_card_appoint_doctor_step3), 30)).toList()
    var tips:String?
    var cancelDc: CancelAppointDoctorDC
    var agreeDc: AgreeAppointDoctorDC

    init {
        cancelDc = CancelAppointDoctorDC(context)
        agreeDc = AgreeAppointDoctorDC(context)
        name = appointDoctorCardData.doctor?.name
        flag = "${appointDoctorCardData.doctor?.department}｜${appointDoctorCardData.doctor?.title}"
        videoState = appointDoctorCardData.tips
        videoTime = appointDoctorCardData.time
        // Progress value handed to the step view
        var step = 10
        // This wait text stays only for the else branch, because every named status below sets its
        // own videoState.
        videoState = context.getString(R.string.hh_card_appoint_doctor_wait)
        // For example, status "call" gives a formatted time, shows both buttons and sets step 20.
        // An unknown or null status falls to else, which hides the video button, keeps cancel and
        // leaves step at 10.
        when (appointDoctorCardData.status) {
            "summary" -> {
                videoState = context.getString(R.string.hh_card_appoint_doctor_complite)
                videoButtonShow.set(false)
                cancelButtonShow.set(false)
                waitAcceptShow.set(false)
                step = 30
            }
            "call_wait_user_accept" -> {
                videoState = TimeUtils.getAppointDoctorShow(videoTime)
                videoButtonShow.set(false)
                cancelButtonShow.set(false)
                waitAcceptShow.set(true)
                step = 20
            }
            "outTime" -> {
                videoState = TimeUtils.getAppointDoctorShow(videoTime)
                videoButtonText.set(context.getString(R.string.hh_card_appoint_doctor_service_overtime))
                videoButtonEnable.set(false)
                cancelButtonShow.set(false)
                waitAcceptShow.set(false)
                step = 50
            }
            "call_cancel" -> {
                videoState = context.getString(R.string.hh_card_appoint_doctor_service_cancel)
                videoButtonShow.set(false)
                cancelButtonShow.set(false)
                waitAcceptShow.set(false)
                step = 50
            }
            "call" -> {
                videoState = TimeUtils.getAppointDoctorShow(videoTime)
                videoButtonShow.set(true)
                cancelButtonShow.set(true)
                waitAcceptShow.set(false)
                videoButtonText.set(videoButtonText(TimeUtils.getExpertTimeSpace(videoTime)))
                step = 20
            }
            else -> {
                videoButtonShow.set(false)
                cancelButtonShow.set(true)
                waitAcceptShow.set(false)
            }
        }

        // A null status is passed on as an empty string.
        stepVM = ExpertStepVM(appointDoctorCardData.status?:"", step, stateItems)
        tips = appointDoctorCardData.tips
    }

    /**
     * Records a statistics event and loads the TRTC config before the permission check. Only the
     * callback passed to checkCallPermission opens the video room for this order id.
     */
    val videoClick = View.OnClickListener {
        HHStatistics.send(context, Maps.of("action", "call",
                "source", "appointDoctorVideo"))
        LoadTRTCConfig.load()
        CallPermissionCheck.checkCallPermission(context, call = {
            HHSdk.goVideoRoom(context, appointDoctorCardData.orderId, null, 5)
        })
    }

    /**
     * The text is rebuilt from videoTime on every call, so a caller that ticks keeps the countdown
     * current. "outTime" keeps the overtime label instead.
     */
    fun timeChange(timeMills: Long) {
        if (TextUtils.equals(appointDoctorCardData.status, "outTime")) {
            videoButtonText.set(context.getString(R.string.hh_card_appoint_doctor_service_overtime))
        } else {
            videoButtonText.set(videoButtonText(TimeUtils.getExpertTimeSpace(videoTime)))
        }
    }

    /**
     * Fills the one format argument of the call string with the given time text.
     */
    private fun videoButtonText(time: String): String {
        return String.format(context.getString(R.string.hh_card_appoint_doctor_call), time);

    }

    override fun getCardView(context: Context): CardAppointDoctorView {
        return CardAppointDoctorView(context)
    }

    override fun getLeftCardTitle(context: Context): String {
        return context.getString(R.string.hh_card_appoint_doctor_title)
    }

    override fun typeId(): Int {
        return 2000
    }

    val cancelClick = View.OnClickListener {
        val hitText: Int
        // Chooses between two hint strings depending on whether videoTime has passed. For example,
        // with videoTime at 10:00, a click at 10:05 takes the first branch.
        if (System.currentTimeMillis() > videoTime) {
            hitText = R.string.hh_dialog_appoint_doctor_start_cancel_hint
        } else {
            hitText = R.string.hh_dialog_appoint_doctor_cancel_hint
        }
        DialogManager.show2ButtonDialog(context, hitText, R.string.hh_dialog_appoint_cancel_submit, R.string.hh_dialog_appoint_cancel_cancel, {
            // Runs only after the confirm button. A null order id is sent as "". On success,
            // refreshList is invoked if it is set, then a toast is shown. On failure, errorMsg is
            // shown through toString.
            cancelDc.cancelAppoint(appointDoctorCardData.orderId ?: "", { ret, errorMsg ->
                if (ret) {
                    refreshList?.invoke()
                    ToastUtil.show(context, "取消成功")
                } else {
                    ToastUtil.show(context, errorMsg.toString())
                }
            })
        }, {

        })
    }

    val disagreeClick = View.OnClickListener {
        DialogManager.show2ButtonDialog(context, R.string.hh_dialog_appoint_disagree_hint, R.string.hh_dialog_appoint_disagree_submit, R.string.hh_dialog_appoint_disagree_cancel, {
            // This is the same cancel call with the extra "accept_fail" argument. Unlike
            // cancelClick, it does not invoke refreshList on success.
            cancelDc.cancelAppoint(appointDoctorCardData.orderId ?: "", "accept_fail", { ret, errorMsg ->
                if (ret) {
                    ToastUtil.show(context, "取消成功")
                } else {
                    ToastUtil.show(context, errorMsg.toString())
                }
            })
        }, {

        })
    }

    val agreeClick = View.OnClickListener {
        agreeDc.agreeAppoint(appointDoctorCardData.orderId ?: "", { isSuccess, errorMsg ->
            if (isSuccess){
                // The calendar is offered only when the appointment starts more than 300000 ms (5
                // minutes) from now. For example, 10 minutes ahead is 600000 ms, so the dialog is
                // shown. At 3 minutes ahead nothing happens after success.
                if (videoTime - System.currentTimeMillis() > 5 * 60 * 1000){
                    addCalendarEvent()
                }
            } else {
                ToastUtil.show(context, errorMsg.toString())
            }
        })
    }

    private fun addCalendarEvent() {
        DialogManager.show2ButtonDialog(context, R.string.hh_appoint_add_calendar_hint, R.string.hh_appoint_add_calendar_submit, R.string.hh_appoint_add_calendar_cancel, {
            try {
                // Requests calendar read and write at runtime after the user confirms. Granting
                // adds the event and denying shows an error toast. Exceptions thrown while
                // building the request are only printed.
                AndPermission.with(context).runtime()
                        .permission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        .onGranted { permissions ->
                            val title = String.format(context.getString(R.string.hh_appoint_calendar_hint), appointDoctorCardData.doctor?.name?:"")
                            // The event runs 15 minutes, so the end is videoTime + 900000 ms. The
                            // same title string is passed twice. The success toast appears only
                            // when addEvent returns true.
                            if(CalendarUtil.addEvent(context, title, title, videoTime, videoTime + 15 * 60 * 1000)) {
                                ToastUtil.showCenter(context, R.string.hh_appoint_add_calendar_success)
                            }
                        }
                        .onDenied { permissions ->
                            ToastUtil.showCenter(context, R.string.hh_appoint_add_calendar_error)
                        }
                        .start()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }, {

        })
    }

    val onClick = View.OnClickListener {

    }

}
