/*
 * Builds the retail cart payload and its URL from a card's drug JSON. create copies the order id,
 * the first medication's store, and each medication's third-party id and count into an EleData.
 * createUrl serializes that with Gson and URL-encodes it onto the fixed base URL. isVisibleEle
 * tells whether a JSON string carries a drug order id.
 */
package com.galmenix.app.patient.module.drug.ele

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.galmenix.app.patient.module.card.data.CardParser
import java.io.Serializable
import java.net.URLEncoder

class EleData : Serializable {
    var outId : String? = null
    var storeId : String? = null
    var partnerId = 100001 // 合作方ID
    var drugList: List<Any?>? = null
    companion object {
        const val url = "https://h5.ele.me/newretail/p/hehuan/?drug="

        fun create(json: CardParser.DrugJson?): EleData? {
            var data: EleData? = null
            if (json != null) {
                data = EleData()
                // For example, partnerId 100001 and drugOrderId "42" give "100001_42".
                data.outId = "${data.partnerId}_${json.drugOrderId}"
                // Only the first medication's store is used; a null or empty list leaves storeId
                // null.
                data.storeId = json.medicationList?.firstOrNull()?.storeId
                // Each medication becomes a two-element array, which Gson writes as a JSON array
                // [drugThirdId, count].
                data.drugList = json.medicationList?.map { arrayOf<Any?>(it.drugThirdId, it.count) }
            }
            return data
        }

        fun createUrl(json: CardParser.DrugJson?): String? {
            return create(json)?.let {
                url + URLEncoder.encode(Gson().toJson(it), "UTF-8")
            }
        }

        fun isVisibleEle(str: String?): Boolean {
            return if (str != null)
                // Null, malformed JSON, an empty string (which Gson parses to null) and a missing
                // or empty drugOrderId all give false.
                try { !TextUtils.isEmpty(Gson().fromJson(str, CardParser.DrugJson::class.java)?.drugOrderId) } catch (e: JsonParseException) { false }
            else false
        }
    }
}
