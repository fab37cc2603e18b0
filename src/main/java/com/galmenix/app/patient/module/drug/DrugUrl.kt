/*
 * Builds drug-order URLs. getDrugUrl takes the order-detail URL for the order and the cached user
 * token, then tags it with the drug id. addUrlParams appends a whole map of query parameters.
 */
package com.galmenix.app.patient.module.drug

import android.content.Context
import android.util.Log
import com.galmenix.android.sdk.base.user.Caches
import com.galmenix.android.sdk.base.utils.HHStringUtils
import com.galmenix.android.sdk.module.medical.OrderUrls

class DrugUrl {
    companion object {
        fun getDrugUrl(context: Context, orderId: String, drugId: Long): String {
            return getAddParamUrl(OrderUrls.getOrderDetail(orderId, Caches.getUserToken(context)), drugId)
        }

        fun getAddParamUrl(url: String, drugId: Long): String {
            Log.i("DrugUrl", "informationId=$drugId")
            // Always joins with "&", so the URL must already carry a query string.
            return "$url&informationId=$drugId"
        }

        fun addUrlParams(url: String, params: Map<String, Any?>): String {
            val paraString = HHStringUtils.createLinkString(params, true)
            // For example, "a?x=1" becomes "a?x=1&k=v", and "a" becomes "a?k=v".
            return if (url.contains("?")) "$url&$paraString" else "$url?$paraString"
        }
    }
}
