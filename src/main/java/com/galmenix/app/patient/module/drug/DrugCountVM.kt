/*
 * Backs the drug count screen. bind stores the prescription and card id from the Intent and builds
 * the tip text. A click on onClick posts the count update through HNetFetch with a progress
 * indicator. On success the returned MessageItem content is parsed into a link stored on the
 * prescription, which then goes to DrugBuy.forBuy with the card id; on failure an error tip is
 * shown. bind must run before any click, since both the request parameters and the purchase use
 * the data it stored.
 */
package com.galmenix.app.patient.module.drug

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.common.collect.ImmutableMap
import com.google.gson.Gson
import com.galmenix.android.sdk.base.net.HHNetErrorHelper
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.VolleyError
import com.galmenix.app.patient.R
import com.galmenix.app.patient.message.sync.MessageItem
import com.galmenix.app.patient.module.card.data.CardParser
import com.galmenix.app.patient.module.drug.data.PrescriptionData
import com.galmenix.app.patient.module.drug.data.UpdateDrugCount
import com.galmenix.app.patient.module.drug.ele.DrugBuy
import com.galmenix.app.patient.module.drug.ele.EleData
import com.galmenix.app.patient.uikit.HPViewModel

class DrugCountVM(context: Context) : HPViewModel(context) {
    private var mData: PrescriptionData? = null
    private var cardId = 0L
    var mDrugTips: String? = null

    val onClick = View.OnClickListener {
        doUpdateClick()
    }

    fun bind(intent: Intent?): DrugCountVM {
        mData = intent?.getSerializableExtra(DrugCountAct.KEY) as? PrescriptionData
        // Falls back to the current cardId (0 before the first bind) when the extra is absent, and
        // to 0 when the Intent is null.
        cardId = intent?.getLongExtra(DrugCountAct.DRUG_ID, cardId) ?: 0
        mData?.let {
            val count = it.mDrugCount
            val type = it.mBtnStr
            // Formats the tip from the drug count and mBtnStr, using an empty string for a null
            // mBtnStr. The tip stays null when no prescription was passed.
            mDrugTips = mContext.getString(R.string.hh_drug_add_count_btn_title, count, type ?: "")
        }
        return this
    }

    /**
     * Returns null when no prescription is bound. A null order id becomes "" and a null message id
     * becomes 0L, because Guava's ImmutableMap rejects null values.
     */
    private fun getUpdateParams(): ImmutableMap<String, Any>? {
        mData?.let {
            val drugCount = it.mDrugCount
            val orderId = it.mDrugOrderId ?: ""
            val messageId = it.mMessageId
            return ImmutableMap.of(
                "drugCount", drugCount,
                "drugOrderId", orderId,
                "informationId", messageId ?: 0L
            )
        }
        return null
    }

    private fun doUpdateClick() {
        showProgress()
        val upload = UpdateDrugCount(getUpdateParams())
        HHNetFetch.request(
            mContext, upload,
            { item: MessageItem? ->
                dismissProgrss()
                doForBuy(item)
            },
            { error: VolleyError? ->
                dismissProgrss()
                errorTips(HHNetErrorHelper.getMessage(mContext, error))
            })
    }

    private fun doForBuy(item: MessageItem?) {
        // Sets mEleData to null when the response or its content is missing, replacing any earlier
        // value.
        mData?.mEleData = updateEleData(item)
        mData?.let { DrugBuy(mContext).forBuy(it, cardId) }
    }

    private fun updateEleData(item: MessageItem?): String? {
        item?.let {
            val content = it.content
            content?.let {
                // The message content is expected to be JSON in the CardParser.DrugJson shape;
                // EleData.createUrl turns it into the stored string.
                val json = Gson().fromJson(content, CardParser.DrugJson::class.java)
                return EleData.createUrl(json)
            }
        }

        return null
    }
}
