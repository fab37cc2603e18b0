/*
 * Turns chat messages (ApiMessage) into card view models for display. Each factory parses the
 * message's JSON content with Gson into a payload class, copies its fields into a card view model,
 * and often attaches a click listener. That listener opens a web page, starts a call, or opens an
 * activity. The factories keep no state: every call creates its own Gson instance and its own
 * card. Several cards read the message's isSuccess flag to choose between an active state and a
 * finished one.
 */
package com.galmenix.app.patient.module.card.data

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.galmenix.android.sdk.HHDoctor
import com.galmenix.android.sdk.base.utils.HHDateUtils
import com.galmenix.android.sdk.uikit.widget.HHTips
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.OpenCardLoader
import com.galmenix.app.patient.module.card.data.entity.VideoFeedbackModel
import com.galmenix.app.patient.module.card.data.mode.AppointDoctorCardJson
import com.galmenix.app.patient.module.card.viewModel.ActivityVM
import com.galmenix.app.patient.module.card.viewModel.CardAppointDoctorVM
import com.galmenix.app.patient.module.card.viewModel.CardAppointmentSuccess
import com.galmenix.app.patient.module.card.viewModel.CardBannerVM
import com.galmenix.app.patient.module.card.viewModel.CardCommon
import com.galmenix.app.patient.module.card.viewModel.CardFeedbackVM
import com.galmenix.app.patient.module.card.viewModel.CardHealthDoctorInfoVM
import com.galmenix.app.patient.module.card.viewModel.CardHealthReportVM
import com.galmenix.app.patient.module.card.viewModel.CardText
import com.galmenix.app.patient.module.card.viewModel.CommonListVM
import com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessV2VM
import com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessVM
import com.galmenix.app.patient.module.card.viewModel.HealthAppointmentVM
import com.galmenix.app.patient.module.card.viewModel.HospitalSuccessVM
import com.galmenix.app.patient.module.card.viewModel.ReportV2VM
import com.galmenix.app.patient.module.family.viewModel.Call
import com.galmenix.app.patient.module.health.OrderDoctorAct
import com.galmenix.app.patient.module.message.result.ApiMessage
import com.galmenix.app.patient.module.user.data.UserCache
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.span.QMUITouchableSpan

/**
 * Holds only a companion object, so callers use the factories as CardExtension.createX(...)
 * without creating an instance.
 */
class CardExtension {
    companion object {
        /**
         * Delegates to createServiceCard with the registration title. isIgnoreParam keeps its
         * default of false, so a click goes through HPRoute.localWeb.
         */
        fun createHaoForm(context: Context, data: ApiMessage?): CardCommon {
            return createServiceCard(context, data, context.getString(R.string.hp_card_service_guahao))
        }

        fun createActivity(context: Context, data: ApiMessage?, haveClick: Boolean): ActivityVM {
            // Gson returns null for null content, so json may be null and drugUrl is then passed
            // on as null.
            val json = Gson().fromJson(data?.content, ActivityJson::class.java)
            return ActivityVM(context, json?.drugUrl, haveClick)
        }

        /**
         * Logs the raw content at error level before parsing it.
         */
        fun createPsycholCard(context: Context, data: ApiMessage?, cardName: String?, bottomTitle: String): CardCommon {
            Logger.e("createPsycholCard json = ${data?.content}")
            val json = Gson().fromJson(data?.content, PsycholService::class.java)
            val card = CardCommon(context, cardName ?: "", CardIds.COMMON_COUPON)
            card.bottomTitle = bottomTitle
            // Takes the name from the nested doctor when it is present, otherwise from expertName.
            // If the content parses to null, json!! throws here, so this factory requires a
            // non-null payload.
            val doctor = if (json?.doctor != null) {
                json.doctor?.name
            } else {
                json!!.expertName
            }
            // Each line is a label, three spaces, and the value; a missing value leaves only the
            // label and spaces.
            card.contents = listOf(
                context.getString(R.string.hp_card_psycholform_user_title) + "   " + (json?.userName
                    ?: ""),
                context.getString(R.string.hp_card_psycholform_expert_title) + "   " + (doctor
                    ?: "")
            )
            // The URL is read when the card is clicked, not when it is built.
            card.onClick = View.OnClickListener {
                HPRoute.localWeb(context, json!!.url)
            }
            card.showDetail = true
            return card
        }

        /**
         * 服务表单
         */
        fun createServiceCard(context: Context, data: ApiMessage?, cardName: String, isIgnoreParam: Boolean = false): CardCommon {
            // Missing content yields a card with empty values, but a click then throws at json!!,
            // so a payload is needed for the card to be clickable.
            val json = Gson().fromJson(data?.content, ServiceJson::class.java)
            val card = CardCommon(context, cardName, CardIds.COMMON_COUPON)
            card.contents = listOf(
                context.getString(R.string.hp_card_service_user_title) + "   " + (json?.name ?: ""),
                context.getString(R.string.hp_card_service_cp_title) + "   " + (json?.factory
                    ?: "")
            )
            card.onClick = View.OnClickListener {
                // isIgnoreParam only chooses which HPRoute method opens forwardUrl; both receive
                // the same URL.
                if (isIgnoreParam) {
                    HPRoute.localWebIgnoreParam(context, json!!.forwardUrl)
                } else {
                    HPRoute.localWeb(context, json!!.forwardUrl)
                }
            }
            card.showDetail = true
            return card
        }

        /**
         * 服务表单结果
         */
        fun createServiceResultCard(context: Context, data: ApiMessage?): CardCommon {
            val json = Gson().fromJson(data?.content, ServiceJson::class.java)
            // json.title is read without a safe call, so this requires content that parses to a
            // non-null object.
            val card = CardCommon(context, json.title ?: "", CardIds.COMMON_COUPON)
            card.isLinkServer = json.isLinkServer
            // A non-empty textList from the payload replaces the two default lines (service name
            // and creation time).
            if (!json.textList.isNullOrEmpty()) {
                card.contents = json.textList
            } else {
                card.contents = listOf(
                    context.getString(R.string.hh_new_service_name_title) + "   " + (json?.name
                        ?: ""),
                    context.getString(R.string.hh_new_service_create_time_title) + "   " + (json?.createTime
                        ?: "")
                )
            }
            card.onClick = View.OnClickListener {
                // card.mMegId is read at click time, so an id assigned after construction is used;
                // if it is still null, 0 is passed. The loader decides which URL to open and hands
                // it back through open().
                OpenCardLoader.build(context).openCardResult(card.mMegId ?: 0L, json.forwardUrl, object : OpenCardLoader.OpenCardLoaderInterface {

                    override fun open(url: String?) {
                        // A null URL from the loader is ignored and nothing opens.
                        url?.let {
                            HPRoute.localWeb(context, it)
                        }
                    }

                })
            }
            card.showDetail = true
            return card
        }

        fun createNewServiceCard(context: Context, data: ApiMessage?): CommonListVM {
            val json = Gson().fromJson(data?.content, NewServiceJson::class.java)
            val card =
                CommonListVM(context, json.title ?: "挂号绿通", json.requestUrl, json.realPatientUserToken)
            card.content = json.contentList
            // The card is clickable only when isSuccess is exactly 0. A null message gives null,
            // which is not 0, so that card is not clickable.
            card.canClick = data?.isSuccess == 0
            card.isLinkServer = json.isLinkServer
            // A clickable card uses buttonBeforeName and a non-clickable one uses buttonAfterName.
            // Each falls back to a string resource when empty or null. For example, isSuccess 1
            // with buttonAfterName "" gives hh_new_service_disable_btn.
            card.btnTitle = if (card.canClick) {
                if (json?.buttonBeforeName.isNullOrEmpty()) {
                    context.getString(R.string.hh_new_service_commit_btn)
                } else {
                    json?.buttonBeforeName!!
                }
            } else {
                if (json?.buttonAfterName.isNullOrEmpty()) {
                    context.getString(R.string.hh_new_service_disable_btn)
                } else {
                    json?.buttonAfterName!!
                }
            }
            return card
        }

        fun appointmentSubmitInfo(context: Context, data: ApiMessage?): CardCommon {
            val json = Gson().fromJson(data?.content, AppointmentSubmitInfo::class.java)
            val card = CardCommon(context, context.getString(R.string.hh_order_success_submit), CardIds.COMMON_COUPON)
            card.contents = listOf(
                context.getString(R.string.hp_card_summary_name_title) + "   " + (json?.name ?: ""),
                context.getString(R.string.hh_new_service_create_time_title) + "   " + (json?.time
                    ?: "")
            )
            card.onClick = View.OnClickListener {
                // Opens OrderDoctorAct only when the payload and its medicRecordId are both
                // present; otherwise the click does nothing.
                json?.let {
                    json.medicRecordId?.let { medicRecordId ->
                        OrderDoctorAct.start(context, medicRecordId, json.realPatientUuid)
                    }
                }
            }
            card.showDetail = true
            return card
        }

        /**
         * 预约成功
         */
        fun appointmentSuccess(context: Context, data: ApiMessage?): CardAppointmentSuccess {
            val json = Gson().fromJson(data?.content, AppointmentSuccess::class.java)
            val name = context.getString(R.string.hp_card_summary_name_title) + "   " + (json?.appointmentUserName
                ?: "")
            // A missing time becomes 0 before formatting. The start time uses HHDateUtils' default
            // format and the end time uses "HH:mm", giving a text like "<start>-<end>".
            val timeRang = HHDateUtils.formatTime(json?.beginTime ?: 0) + "-" + HHDateUtils.formatTime(json?.endTime ?: 0, "HH:mm")
            val time = context.getString(R.string.hp_card_summary_time_title) + "   " + timeRang
            val card = CardAppointmentSuccess(time, name)
            card.startTime = json?.beginTime
            card.timeRang = timeRang
            // json!! requires a payload. From here on, json is known to be non-null.
            card.cancel = json!!.isCancel
            card.messageId = data?.id
            // A cancelled card hides its arrow and shows the payload tips instead of the detail
            // text.
            card.hideArrow = card.cancel
            card.orderId = json.coopOrderId
            card.medicId = json.medicRecordId
            card.detailStr = if (card.cancel) json.tips else  context.getString(R.string.hp_card_detail_text)
            // An unknown type matches no branch, so cardTitle keeps whatever the constructor gave
            // it.
            when (json.type) {
                AppointmentState.SUCCESS.value -> card.cardTitle = context.getString(R.string.hh_order_set_doctor_success_title)
                AppointmentState.CHANGE.value -> card.cardTitle = context.getString(R.string.hh_appoint_title_change)
                AppointmentState.CANCEL.value -> card.cardTitle = context.getString(R.string.hh_appoint_title_cancel)
            }

            // isSuccess 0 means still pending. CardUtils.isInTime(endTime) decides whether the
            // call window is still open, and enable and showDetail both follow it. Outside the
            // window, the time-out text replaces the tips.
            if (data?.isSuccess == 0) {
                val isInTime = CardUtils.isInTime(json.endTime ?: 0)
                card.bottomTips = if (isInTime) json.tips else context.getString(R.string.hh_appointment_doctor_call_time_out)
                card.enable.set(isInTime)
                card.showDetail.set(isInTime)
            } else {
                // For a finished card, any non-empty tips win. Otherwise isSuccess 1 shows the
                // success text and any other value shows the time-out text. The card is always
                // disabled.
                card.bottomTips =  if(TextUtils.isEmpty(json.tips)) {
                    if (data?.isSuccess == 1) context.getString(R.string.hh_appointment_doctor_call_success) else context.getString(R.string.hh_appointment_doctor_call_time_out)
                } else {
                    json.tips
                }

                card.showDetail.set(false)
                card.enable.set(false)
            }
            card.onClick = View.OnClickListener {
                // The handler itself checks only isCancel and beginTime. It does not read enable
                // or endTime.
                if (json.isCancel) {
                    return@OnClickListener
                }
                try {
                    val nowTime = System.currentTimeMillis()
                    // Before beginTime, the user only sees an alert with the time range and no
                    // call is made.
                    if (nowTime < (json.beginTime ?: 0)) {
                        AppUtils.alertNotify(context, context.getString(R.string.hh_appointment_doctor_time_tips, timeRang))
                    } else {
                        // The order id and message id are serialized and set as the SDK extension
                        // before the call is started.
                        val ext = Gson().toJson(SendExt(card.orderId, card.messageId))
                        HHDoctor.setExtension(ext)
                        Call(context).doCall(UserCache.getUserInfo(context))
                    }
                } catch (e: Exception) {
                    Logger.e("Card call error:${e.message}")
                    HHTips().errorTips(context, "呼叫出错:${e.message}")
                }

            }
            return card
        }

        fun createPsycholTipVM(context: Context, data: ApiMessage?): CardBannerVM {
            // json is used without null checks, so this requires a non-null payload. The same URL
            // serves both the banner and its click.
            val json = Gson().fromJson(data?.content, PsycholTips::class.java)
            val card = CardBannerVM(
                json.imageUrl,
                json.url,
                json.title,
                1,
                data?.isSuccess ?: 0,
                0f,
                0f
            )
            card.onClick = View.OnClickListener {
                HPRoute.localWeb(context, json.url)
            }
            return card
        }

        /**
         * 订单发票
         */
        fun getCardText(context: Context, content: String?): CardText {
            // Null content becomes "", which Gson also parses to null, so model stays nullable and
            // every field read below is null-safe.
            val model: CardTextCommon? = Gson().fromJson(content?:"", CardTextCommon::class.java)
            val text = CardText(context, model?.tips?:"")
            // Only a non-empty typeText turns the tips into linked text. The same typeUrl is then
            // also opened by a click on the whole view.
            if (!TextUtils.isEmpty(model?.typeText)) {
                text.formatText = createInvoiceStr(context, model?.tips?:"", model?.typeText?:"", model?.typeUrl)
                text.onClick = View.OnClickListener {
                    HPRoute.localWebIgnoreParam(context, model?.typeUrl)
                }
            }
            return text
        }

        /**
         * Marks the clickable text inside allTips so that pressing it opens url with the
         * ignore-param route. Normal text is hp_color on transparent; pressed text is white on
         * hp_color.
         */
        private fun createInvoiceStr(context: Context, allTips: String, clickTips: String, url: String?): SpannableString {
            val spannableString = SpannableString(allTips)
            // Besides skipping work, this guard is required by the loop: indexOf of an empty
            // string returns lastIndex itself, so endIndex would never advance and the loop would
            // never end.
            if (TextUtils.isEmpty(clickTips)) {
                return spannableString
            }
            val normalTextColor = ContextCompat.getColor(context, R.color.hp_color)
            val pressTextColor = ContextCompat.getColor(context, android.R.color.white)
            val normalBgColor = ContextCompat.getColor(context, android.R.color.transparent)
            val pressBgColor = ContextCompat.getColor(context, R.color.hp_color)
            var lastIndex = 0
            var index = allTips.indexOf(clickTips, lastIndex)
            // every occurrence of the clickable text gets its own span
            while (index > -1) {
                // Each search resumes at the end of the previous match, so matches never overlap.
                // For example, "apply invoice here, invoice" with "invoice" gets spans at 6–13 and
                // 20–27.
                val endIndex = index + clickTips.length
                val span = object : QMUITouchableSpan(normalTextColor, pressTextColor, normalBgColor, pressBgColor) {
                    override fun onSpanClick(widget: View) {
                        HPRoute.localWebIgnoreParam(context, url)
                    }
                }
                // INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not at
                // its end.
                spannableString.setSpan(span, index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                lastIndex = endIndex
                index = allTips.indexOf(clickTips, lastIndex)
            }
            return spannableString
        }

        /**
         * 健康报告
         */
        fun healthReport(data: ApiMessage?): CardHealthReportVM {
            // Passes the parsed payload, null if content is null, straight to the view model with
            // no defaults applied.
            val json = Gson().fromJson(data?.content, HealthReportJson::class.java)
            return CardHealthReportVM(json)
        }

        /**
         * 健康档案 - 就诊医生信息
         */
        fun healthDoctorInfo(data: ApiMessage?): CardHealthDoctorInfoVM {
            val json = Gson().fromJson(data?.content, HealthDoctorInfoJson::class.java)
            return CardHealthDoctorInfoVM(json)
        }

        /**
         * 健康档案 - 绿通预约成功
         */
        fun healthAppointmentSuccess(data: ApiMessage?): HealthAppointmentSuccessVM {
            val json = Gson().fromJson(data?.content, HealthAppointmentSuccessJson::class.java)
            // A missing isSuccess is passed as 0. The neighbouring health and report factories do
            // the same.
            return HealthAppointmentSuccessVM(json, data?.isSuccess?:0)
        }

        /**
         * 健康档案 - 绿通预约详情
         */
        fun healthAppointment(data: ApiMessage?): HealthAppointmentVM {
            val json = Gson().fromJson(data?.content, HealthAppointmentJson::class.java)
            return HealthAppointmentVM(json, data?.isSuccess?:0)
        }

        /**
         * 健康档案 - 绿通预约成功V2
         */
        fun healthAppointmentSuccessV2(data: ApiMessage?): HealthAppointmentSuccessV2VM {
            val json = Gson().fromJson(data?.content, HealthAppointmentSuccessV2Json::class.java)
            return HealthAppointmentSuccessV2VM(json, data?.isSuccess?:0)
        }

        fun reportV2(data: ApiMessage?): ReportV2VM {
            val json = Gson().fromJson(data?.content, CardParser.ReportV2Json::class.java)
            return ReportV2VM(json, data?.isSuccess?:0)
        }

        /**
         * 视频问诊反馈
         */
        fun videoFeedback(context: Context, data: ApiMessage?): CardFeedbackVM {
            val model = Gson().fromJson(data?.content, VideoFeedbackModel::class.java)
            // Unlike the health factories, orderid and isSuccess are passed as they are, so they
            // may be null.
            return CardFeedbackVM(context, model, data?.orderid, data?.isSuccess)
        }

        fun appointDoctor(context: Context, data: ApiMessage?): CardAppointDoctorVM {
            val json = Gson().fromJson(data?.content, AppointDoctorCardJson::class.java)
            val card = CardAppointDoctorVM(context, json)
            // patientUuid falls back to 0 when the message or its value is null.
            card.uuid = data?.patientUuid?:0
            return card
        }

        fun hospitalSuccessVM(context: Context, data: ApiMessage): HospitalSuccessVM? {
            // Requires a non-null message. The return type allows null, but this function always
            // returns a new instance.
            val json = Gson().fromJson(data.content, CardParser.HospitalSuccess::class.java)
            return HospitalSuccessVM(context, json)
        }

    }
}
