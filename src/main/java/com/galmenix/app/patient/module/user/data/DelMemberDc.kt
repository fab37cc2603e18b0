/*
 * Sends a member delete request through DeleteMemberWebDC.
 */
package com.galmenix.app.patient.module.user.data

import android.content.Context

import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.family.data.DeleteMemberWebDC

/**
 * 删除成员网络请求管理类
 */
class DelMemberDc(context: Context) {

    private val dc = DeleteMemberWebDC(context)

    /**
     * Passes the token and a fixed -2 straight to dc.delete; the result goes only to the given
     * listener, which may be null.
     */
    fun deleteAccount(userToken: String, listener: HHDataControllerListener?) {
        dc.delete(userToken, -2, listener)
    }
}
