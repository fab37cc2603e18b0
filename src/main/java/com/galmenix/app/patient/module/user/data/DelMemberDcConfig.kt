/*
 * Request config for the member-delete call. It gives NetConfig the endpoint path and the type to
 * parse the reply into, and passes null as the second constructor argument.
 */
package com.galmenix.app.patient.module.user.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig

import java.lang.reflect.Type

/**
 * 删除成员网络请求配置类
 */
class DelMemberDcConfig(aParams: ImmutableMap<String, Any>?) : NetConfig(aParams, null) {

    override fun serverApiPath(): String {
        return "/appWeb/v1.0/user/delMember"
    }

    /**
     * The anonymous TypeToken subclass keeps the generic HHModel<HHEmptyModel> type at runtime for
     * Gson, which a plain class literal would lose.
     */
    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel>>() {

        }.type
    }

}
