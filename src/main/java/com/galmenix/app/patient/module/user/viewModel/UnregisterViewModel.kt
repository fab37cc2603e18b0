/*
 * Asks the user to confirm account removal in a two-button dialog. Only the submit button sends
 * the unregister request, using the cached user token through a lazily created UnregisterDc. On
 * success the user sees a success tip and is routed back to login; on failure the returned message
 * is shown in a hint dialog.
 */
package com.galmenix.app.patient.module.user.viewModel

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.utils.DialogManager
import com.galmenix.app.patient.module.user.data.UnregisterDc
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.uikit.HPViewModel

class UnregisterViewModel(context: Context) : HPViewModel(context) {

	private var dc: UnregisterDc? = null

	fun unregister() {
		DialogManager.show2ButtonDialog(mContext!!,
				R.string.hh_unregister_dialog_hint,
				R.string.hh_unregister_dialog_submit,
				R.string.hh_unregister_dialog_cancel, { unRegisterAccount() }
		) { }
	}

	private fun unRegisterAccount() {
		// If no user info or token is cached, the request is sent with an empty token.
		unregisterDc.unregister(UserCache.getUserInfo(mContext)?.userToken ?: "",
				object : HHDataControllerListener {
					override fun onResult(success: Boolean, message: String?) {
						if (success) {
							successTips(mContext.getString(R.string.hh_unregister_success))
							// The account is gone: its session is cleared and the login screen shown.
							HPRoute.reLogin(mContext)
						} else {
							// A null message from the controller is shown as empty text.
							DialogManager.showHintDialog(mContext!!, message ?: "", null)
						}
					}
				})
	}

	/**
	 * Built on first access and reused afterwards, so repeated unregister attempts share one
	 * controller.
	 */
	private val unregisterDc: UnregisterDc
		get() {
			if (dc == null) {
				dc = UnregisterDc(mContext)
			}
			return dc!!
		}

}
