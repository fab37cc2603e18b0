package com.galmenix.app.patient.module.drug.viewModel

import com.galmenix.android.sdk.config.NetEnvironmental

class BuyWriteUrl {
    companion object {
        fun getSuccessUrl(): String {
            // Chooses the test or production host; both URLs pass close=1 in the query.
            return if (NetEnvironmental.isTest()) {
                "https://test.pharmacy-portal.example/patient_web/drug/order.html?close=1"
            } else {
                "https://sec.pharmacy-portal.example/patient_web/drug/order.html?close=1"
            }
        }
    }
}
