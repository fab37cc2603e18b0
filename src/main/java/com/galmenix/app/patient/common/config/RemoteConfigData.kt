/*
 * Holds the body of the config response. Two of its fields are raw JSON strings that tvConfig and
 * appConfig parse with Gson on first use and then cache. A null string is parsed as "{}", which
 * gives an object that keeps its default field values.
 */
package com.galmenix.app.patient.common.config

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class RemoteConfigData : Serializable {
    var cardIdActiveShow: Int = 0
    var shareCard: Boolean = false
    var shareCardNum: Int = 0
    var appTVConfig: String? = null
    var appJsonConfig: String? = null

    /**
     * These caches are never cleared, so a later change to appTVConfig or appJsonConfig is not
     * seen after the first parse.
     */
    private var cacheTVConfig : APPTVConfig? = null
    private var cacheAPPConfig : APPJsonConfig? = null

    fun tvConfig(): APPTVConfig? {
        cacheTVConfig?.let {
            return it
        }?:run {
            val gson = Gson()
            cacheTVConfig = gson.fromJson<APPTVConfig>(appTVConfig ?: "{}", object : TypeToken<APPTVConfig>() {}.type)
            return cacheTVConfig
        }
    }

    fun appConfig(): APPJsonConfig? {
        cacheAPPConfig?.let {
            return it
        }?:run {
            val gson = Gson()
            // With a null appJsonConfig, "{}" yields an APPJsonConfig where delAccount is true and
            // videoType is null.
            cacheAPPConfig = gson.fromJson(appJsonConfig?:"{}", object : TypeToken<APPJsonConfig>(){}.type)
            return cacheAPPConfig
        }
    }
}
