/*
 * Turns a drug message into a CardDrugVM for display. createVM parses the message content with
 * Gson, copies the drug list and message fields into the view model, then decides whether the
 * order can be bought. A buyable card gets the order button and success tips; otherwise
 * setBottomInfo picks the button title and, when the status is zero or below, setCannotBuyVm
 * builds system tips that may carry an underlined link for real-name checks or the sample flow.
 */
package com.galmenix.app.patient.module.card.data

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.galmenix.android.sdk.log.PointManager
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.viewModel.CardDrugVM
import com.galmenix.app.patient.module.card.viewModel.DrugInfo
import com.galmenix.app.patient.module.drug.DrugSource
import com.galmenix.app.patient.module.drug.ele.EleData
import com.galmenix.app.patient.module.message.result.ApiMessage
import com.galmenix.app.patient.module.user.data.AppointmentCheck
import com.qmuiteam.qmui.span.QMUITouchableSpan

/**
 * package：com.galmenix.app.patient.module.card.data
 */
class CardDrug {
    companion object {
        fun createVM(context: Context?, data: ApiMessage?): CardDrugVM? {
            // A missing context or message yields no view model at all.
            if (data == null || context == null) return null
            val json = Gson().fromJson<CardParser.DrugJson>(data.content, CardParser.DrugJson::class.java)
            val list = ArrayList<DrugInfo>()
            json.medicationList?.forEach {
                // The flag passed to namePro is true for a status of 0 or more; a null status
                // counts as -1, so it is false.
                list.add(DrugInfo(it.namePro((data.isSuccess ?: -1) >= 0),
                        it.countStr, it.remark, it.isShowRx()))
            }
            val orderId = json.drugOrderId
            // Buying needs status exactly 1 and a non-empty order id: status 1 with an empty id
            // still gives canBuy false.
            var canBuy = data.isSuccess == 1
            if (TextUtils.isEmpty(orderId)) {
                canBuy = false
            }
            val vm = CardDrugVM(context, canBuy, orderId)
            vm.drugs = list
            // A null message id falls back to 0.
            vm.messageId = data.id ?: 0
            vm.rx = json.isHaveRx
            vm.patientUUID = data.patientUuid
            vm.patientUserToken = data.patientUserToken
            vm.isShowTempFlag = json.isTempUser

            vm.initVM(json)

            if (DrugSource.isEle(json.source)) {
                vm.eleData = EleData.createUrl(json)
            }

            if (canBuy) {
                vm.mBtnTitle = context.getString(R.string.hp_card_drug_but_btn_order)
                vm.showBottomTips = true
                // Null or empty tips from the server are replaced by the default success text.
                vm.bottomTips = if (json.tips == null || json.tips.length == 0) context.getString(R.string.hp_drug_buy_success_tips) else json.tips
            } else {//不可购买
                setBottomInfo(context, json, vm, data.isSuccess ?: -1)
            }
            return vm
        }

        /**
         * Always sets the button title, preferring the server's buttonName. Status 2, or status 1
         * without an order id, stops here and leaves the tips fields untouched.
         */
        private fun setBottomInfo(context: Context, json: CardParser.DrugJson, vm: CardDrugVM, isSuccess: Int) {
            if (TextUtils.isEmpty(json.buttonName))
                vm.mBtnTitle = context.getString(R.string.hp_card_drug_buy_btn)
            else
                vm.mBtnTitle = json.buttonName
            // Status 0 shows cannot-buy tips without the failure flag; a negative status,
            // including a null one mapped to -1, sets isFail as well.
            if (isSuccess <= 0) {//不可以购买
                if (isSuccess < 0) {//不可以购买
                    vm.isFail = true
                }
                setCannotBuyVm(context, json, vm)
            }
        }

        /**
         * Hides bottom tips first and shows them again only if the server sent tips.
         */
        private fun setCannotBuyVm(context: Context, json: CardParser.DrugJson, vm: CardDrugVM) {
            vm.showBottomTips = false
            // Plain text is set first; it is replaced with a clickable version only in the two
            // branches below.
            vm.systemTips = createNormalSystemTips(json.systemTips)
            if (!TextUtils.isEmpty(json.systemTips)) {
                vm.showSystemTips = true
                if (!json.isAuth) {//未认证
                    vm.systemTips = createClickTipsStr(context, context.getString(R.string.hh_drug_card_real_name_tips), json.systemTips)
                    vm.mSystemTipsClick = View.OnClickListener { v ->
                        PointManager.addAction(context, "real_name_from_drug_card", null)
                        vm.checkRealName()
                    }
                } else if (!json.isUploadExamination && !AppointmentCheck.openAppointment(context)) { //未上传
                    val dealStr = context.getString(R.string.hh_card_drug_rx_sample_link)
                    vm.systemTips = createClickTipsStr(context, dealStr, json.systemTips)

                    vm.mSystemTipsClick = View.OnClickListener { v -> vm.sample() }
                }
            }
            if (!TextUtils.isEmpty(json.tips)) {
                vm.bottomTips = json.tips
                vm.showBottomTips = true
            }
        }

        private fun createNormalSystemTips(text: String?): SpannableString {
            return SpannableString(text ?: "")
        }

        /**
         * Appends the link text after a space and styles every occurrence. For tips "Abc" and
         * clickTips "Go", text is "Abc Go": the first match is at 4, end 6, and the next search
         * from 6 finds nothing. Occurrences inside tips are styled too.
         */
        private fun createClickTipsStr(context: Context, clickTips: String, tips: String): SpannableString {
            val sb = tips + " " + clickTips
            val spannableString = SpannableString(sb)
            val normalTextColor = ContextCompat.getColor(context, R.color.hp_color)
            val pressedTextColor = ContextCompat.getColor(context, android.R.color.white)
            val normalBackgroundColor = ContextCompat.getColor(context, android.R.color.transparent)
            val pressedBackgroundColor = ContextCompat.getColor(context, R.color.hp_color)
            // Style every occurrence of clickTips in the text
            var startIndex = sb.indexOf(clickTips)
            while (startIndex > -1) {
                val endIndex = startIndex + clickTips.length
                val customSpan = object : QMUITouchableSpan(normalTextColor, pressedTextColor, normalBackgroundColor, pressedBackgroundColor) {
                    override fun onSpanClick(widget: View) {
                    }
                }
                spannableString.setSpan(customSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Searching from endIndex keeps matches from overlapping.
                startIndex = sb.indexOf(clickTips, endIndex)
            }
            return spannableString
        }
    }
}
