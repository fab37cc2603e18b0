/*
 * Builds the web addresses for a record detail page and a summary page, using test or production
 * hosts from NetEnvironmental each time one is built.
 */
package com.galmenix.app.patient.module.health.viewModel

import com.galmenix.android.sdk.base.BaseConfig
import com.galmenix.android.sdk.config.NetEnvironmental

object HealthUrl {
    /**
     * The summary bases have no query string, so summaryDetail starts its parameters with "?". The
     * detail bases already carry "?module=detail", so getDetail appends with "&".
     */
    private const val summary = "https://mhealth.medical-service.example/familymhealthh5/common-page/record-detail.html"
    private const val summary_test = "https://mhealth-test.medical-service.example/familymhealthh5/common-page/record-detail.html"
    private const val detail = "https://e.medical-service.example/ehrweb/view/?module=detail"
    private const val detail_test = "https://test.medical-service.example/ehrweb/view/?module=detail"

    /**
     * A null token becomes an empty value. For example, uuid 5, mrid 7 and token null give a URL
     * ending in "patient=5&userToken=&mrid=7".
     */
    fun getDetail(uuid: Long, mrid: Long, userToken:String?): String {
        return (if(NetEnvironmental.isTest()) detail_test else detail) +
                "&appId=YOUR_APP_ID&" + "patient=${uuid}&" +
                "userToken=" + (userToken?:"") + "&" +
                "mrid=${mrid}"
    }

    /**
     * The product id and the language are read from BaseConfig at call time and are added as the
     * last two parameters.
     */
    fun summaryDetail(userToken: String, patientUserToken: String, medicRecordId: Long): String {
        return (if(NetEnvironmental.isTest()) summary_test else summary) +
                "?userToken=" + userToken + "&" +
                "realUserToken=$patientUserToken&" +
                "medicRecordId=$medicRecordId&" +
                "sdkProductId=${BaseConfig.getPid()}&language=${BaseConfig.getLanguage()}"
    }
}
