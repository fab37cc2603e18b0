/*
 * Describes the invitation-code activation request, parsed into the same HHModel<ActiveResult>
 * shape as the scanned-URL activation but sent to its own path.
 */
package com.galmenix.app.patient.module.qr

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.android.sdk.module.activate.data.ActiveResult
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class ActiveCode1(param: ImmutableMap<String,Any>):NetConfig(param,null) {
    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<ActiveResult>>(){}.type
    }

    override fun serverApiPath(): String {
        // Differs from ActiveCode only in this path.
        return "/product/activeCode1"
    }
}
