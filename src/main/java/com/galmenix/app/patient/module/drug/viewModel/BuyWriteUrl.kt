/*
 * Builds the pharmacy web page addresses used in the drug order flow. getSuccessUrl picks a test
 * or live order page by environment, and getUrl turns it into the form page for one order.
 */
package com.galmenix.app.patient.module.drug.viewModel

import android.content.Context
import android.net.Uri
import com.galmenix.android.sdk.base.user.Caches
import com.galmenix.android.sdk.config.NetEnvironmental
import com.galmenix.app.patient.module.drug.data.FamOrderDrugInfo

class BuyWriteUrl {
    companion object {
        fun getSuccessUrl(): String {
            return if (NetEnvironmental.isTest()) {
                "https://test.pharmacy-portal.example/patient_web/drug/order.html?close=1"
            } else {
                "https://sec.pharmacy-portal.example/patient_web/drug/order.html?close=1"
            }
        }

        /**
         * The order's medication form (epidemic drugs); the page ends on getSuccessUrl once saved.
         */
        fun getUrl(context: Context, info: FamOrderDrugInfo?): String {
            // Derives the form address by text replacement, so it relies on getSuccessUrl ending
            // in "order.html?close=1". A null info or a null token becomes an empty, encoded
            // parameter value rather than an error.
            return getSuccessUrl().replace("order.html?close=1", "write.html?drugOrderId=") +
                    Uri.encode(info?.drugOrderId ?: "") + "&userToken=" + Uri.encode(Caches.getUserToken(context) ?: "")
        }
    }
}
