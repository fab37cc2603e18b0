/*
 * Describes the version-update request: its API path, a base URL that depends on the environment,
 * and the Gson type for parsing the reply as an HHModel wrapping HHVersionModel.
 */
package com.galmenix.app.patient.module.manager.data

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.BaseConfig
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.android.sdk.base.net.open.SDKNetConfig
import java.lang.reflect.Type

class VersionUpdate : SDKNetConfig(null, null) {
    override fun serverApiPath(): String = "/login/versionUpdate"

    /**
     * BaseConfig.isTest picks the test host, and any other build picks the production host, so
     * switching environments only changes this flag.
     */
    override fun extensionUrl(): String = if (BaseConfig.isTest) "https://test.service.example/orderapp"
    else "https://sec.service.example/orderapp"

    /**
     * The anonymous TypeToken subclass keeps the nested generic type at runtime, so Gson can build
     * HHModel<HHVersionModel> instead of a raw map.
     */
    override fun parserJsonType(): Type = object : TypeToken<HHModel<HHVersionModel>>() {}.type
}
