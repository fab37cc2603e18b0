/*
 * Loads the family member list through MemberListWebDC and stores it in mData after MemberMapper
 * converts it. Callers such as SelectMemberAct read mData once their listener reports success.
 */
package com.galmenix.app.patient.module.health.data

import android.content.Context

import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.family.data.DeleteMemberWebDC
import com.galmenix.app.patient.module.family.data.MemberListWebDC
import com.galmenix.app.patient.module.health.entity.Members

class MembersDC(val context: Context): HHDataController<Members>(context) {
    private val sdkDc = MemberListWebDC(context)
    fun getMembers(listener: HHDataControllerListener) {
        sdkDc.getMembers(object: HHDataControllerListener {
            override fun onResult(success: Boolean, string: String?) {
                if (success) {
                    // mData is replaced only on success with non-null SDK data; on failure it
                    // keeps any earlier value.
                    sdkDc.mData?.let {
                        mData = MemberMapper.fromSdk(it)
                    }
                }
                // Called in every case, after mData is set, so the listener can read the new value
                // at once.
                listener.onResult(success, string)
            }
        })
    }

    fun getMembersContainDel(listener: HHDataControllerListener) {
        // Makes the same request as getMembers.
        getMembers(listener)
    }

    fun delMembers(userToken:String, listener: HHDataControllerListener) {
        // Same deletion call as MemberUpdateDC.delSure, but with -2 as the second argument.
        val dc = DeleteMemberWebDC(context)
        dc.delete(userToken, -2, listener)
    }
}
