/*
 * Builds the test or production addresses for the health feature and checks HHConfig.isTest() on
 * every call. It keeps three host families apart: baseUrl serves the HealthBaseConfig requests,
 * getHealthHostUrl serves the bind and data-add requests, and healthBaseUrl prefixes the step,
 * heart, sleep and blood pressure pages. Each of those pages also carries the cached user's token
 * as a query parameter.
 */
package com.galmenix.app.patient.module.iot.data.config

import android.content.Context
import com.galmenix.android.sdk.config.HHConfig
import com.galmenix.app.patient.module.user.data.UserCache

class HealthApis {
    companion object {

        private const val TestBaseUrl = "https://test.medvendor.example/familyhealth/api"
        private const val ProdBaseUrl = "https://sec.medvendor.example/familyhealth/api"

        private const val ProdHealBaseUrl = "https://hmp.medvendor.example/"
        private const val TestHealBaseUrl = "https://test.medvendor.example/"

        /**
         * Returns a fixed page address with no user token appended, unlike the pages built by
         * baseHealthUrl.
         */
        fun healthDataUrl() : String {
            return if (HHConfig.isTest()) "https://mhealth-test.medvendor.example/_cp/iot-h5/health.html" else "https://mhealth.medvendor.example/_cp/iot-h5/health.html"
        }

        fun stepUrl(context: Context) : String {
            return baseHealthUrl(context, ViewStep)
        }

        fun heartUrl(context: Context) : String {
            return baseHealthUrl(context, ViewHeart)
        }

        fun sleepUrl(context: Context) : String {
            return baseHealthUrl(context, ViewSleep)
        }

        fun bloodPressureUrl(context: Context) : String {
            return baseHealthUrl(context, ViewBloodPressure)
        }

        /**
         * Reads the cached user on each call. With no user the token is empty, so the URL ends in
         * a bare userToken= query. For example, heartUrl with token abc yields the health base,
         * then the heart page path, then ?userToken=abc.
         */
        private fun baseHealthUrl(context: Context, path: String) : String {
            val user = UserCache.getUserInfo(context)
            val userToken: String = if (user != null) user.userToken else ""
            return healthBaseUrl() + path + "?userToken=$userToken"
        }

        fun getHealthHostUrl() : String {
            return if (HHConfig.isTest()) "https://mhealth-test.medvendor.example" else "https://mhealth.medvendor.example"
        }

        private fun healthBaseUrl() : String {
            return if (HHConfig.isTest()) TestHealBaseUrl else ProdHealBaseUrl
        }

        fun baseUrl() : String {
            return if (HHConfig.isTest()) TestBaseUrl else ProdBaseUrl
        }

        private const val ViewStep = "/physical/craftsman-gh/step.html"
        private const val ViewHeart = "/physical/craftsman-gh/heart.html"
        private const val ViewSleep = "/physical/craftsman-gh/sleep.html"
        private const val ViewBloodPressure = "/physical/craftsman-gh/bloodPressure.html"
    }
}
