/*
 * Watches network replies for 401 errors and responds by alerting the user or sending them to log
 * in again. add clears every HHNetApplicationConfig observer before adding its own, so calling it
 * again replaces the handler instead of stacking it. It also installs a user status listener that
 * only logs. showAccountError posts its reaction through a handler from Handlers, not on the
 * caller's thread.
 */
package com.galmenix.app.patient.module.user.helper

import android.content.Context
import com.galmenix.android.sdk.base.net.HHNetApplicationConfig
import com.galmenix.android.sdk.base.net.HHNetObserver
import com.galmenix.android.sdk.tim.HHUserObserver
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.Handlers
import com.galmenix.app.patient.uikit.widget.SuperAlertAct
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

object AccountObserver {
    fun add(context: Context, alert: Boolean = true) {
        HHNetApplicationConfig.clear()
        HHNetApplicationConfig.addObserver(object : HHNetObserver {
            override fun onException(errorCode: Int, errorMsg: String?) {
                // Only code 401 is handled; this observer ignores every other code.
                if (401 == errorCode) {
                    showAccountError(context, errorMsg, alert)
                }
            }
        })
        addForceOfflineListener(context)
    }

    private fun addForceOfflineListener(context: Context) {
        //      userID在其他设备登录
        HHUserObserver.setStatusListener {
            Logger.e("get addForceOffline Callback")
        }
    }

    private fun showAccountError(context: Context, error: String?, alert:Boolean) {
        Handlers.newHandler(context).post { ->
            if (alert) {
                SuperAlertAct.showSuperAlert(context, error)
            } else {
                HHCommonUI.toastTips(context, error)
                HPRoute.reLogin(context)
            }
        }
    }

    /**
     * Shows the message in a dialog whose single action closes it and routes to login; any failure
     * while building or showing it is only logged.
     */
    private fun reLoginAlert(context: Context, error: String?) {
        try {
            QMUIDialog.MessageDialogBuilder(context).setMessage(error)
                    .addAction(R.string.hp_know) { dialog, index ->
                        dialog.dismiss()
                        HPRoute.reLogin(context)
                    }.show()
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
