/*
 * Groups three member actions in one controller. delSure hands off to DeleteMemberWebDC. delTemp
 * and resumeMember send MemberUpdateConfig requests that carry the member's token as
 * memberUserToken and differ only in the operation value. Each result reaches the caller only
 * through the listener passed in.
 */
package com.galmenix.app.patient.module.health.data

import android.content.Context

import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.app.patient.module.family.data.DeleteMemberWebDC

class MemberUpdateDC(val context: Context): HHDataController<HHEmptyModel>(context) {

    fun delSure(userToken:String, listener: HHDataControllerListener) {
        // A new DeleteMemberWebDC is built on each call; delete gets 0 as its second argument,
        // whereas MembersDC.delMembers passes -2.
        val dc = DeleteMemberWebDC(context)
        dc.delete(userToken, 0, listener)
    }
    fun delTemp(userToken:String, listener: HHDataControllerListener) {
        val param: ImmutableMap<String, Any> = ImmutableMap.of("memberUserToken", userToken, "operation", "TEMP_DELETE")
        val config = MemberUpdateConfig(param)
        emptyModelRequest(config, listener)
    }

    fun resumeMember(userToken: String, listener: HHDataControllerListener) {
        val param: ImmutableMap<String, Any> = ImmutableMap.of("memberUserToken", userToken, "operation", "RECOVER_DELETE")
        val config = MemberUpdateConfig(param)
        emptyModelRequest(config, listener)
    }
}
