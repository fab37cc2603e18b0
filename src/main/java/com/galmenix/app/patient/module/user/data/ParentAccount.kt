/*
 * Fetches the parent account of the current user and shows a removal alert that names it.
 * showAlert shows progress and sends ParentAccountConfig through HHNetFetch. Both callbacks
 * dismiss progress first, then either build the alert in doShowAlert or show an error tip.
 */
package com.galmenix.app.patient.module.user.data

import android.content.Context
import android.text.TextUtils
import com.galmenix.android.sdk.base.net.HHNetErrorHelper
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.android.volley.VolleyError
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.common.utils.PhoneNumber
import com.galmenix.app.patient.uikit.HPViewModel
import com.orhanobut.logger.Logger

class ParentAccount(context: Context) : HPViewModel(context) {

    fun showAlert() {
        showProgress()
        // Each call sends a fresh request, and the alert text comes from the reply.
        HHNetFetch.request(mContext, ParentAccountConfig(), Response.Listener<ParentUser> { parent ->
            dismissProgrss()
            doShowAlert(parent)
        }, Response.ErrorListener { error: VolleyError? ->
            dismissProgrss()
            errorTips(HHNetErrorHelper.getMessage(mContext, error))
        })
    }

    private fun doShowAlert(parent: ParentUser?) {
        try {
            val phone = parent?.user?.phoneNum
            val phoneFormat = PhoneNumber.format(phone)
            // An empty formatted phone adds nothing, so the alert shows only the name; with name A
            // and formatted phone F the content is A（F）.
            val phoneTip = if(TextUtils.isEmpty(phoneFormat)) "" else "（$phoneFormat）"
            val name = parent?.user?.name ?: ""
            val content = "$name$phoneTip"
            AppUtils.alertNotify(mContext, mContext.getString(R.string.hh_sub_account_remove_alert, content))
        } catch (e: Exception) {
            Logger.e("doShowAlert error:"+e.localizedMessage)
        }
    }

}
