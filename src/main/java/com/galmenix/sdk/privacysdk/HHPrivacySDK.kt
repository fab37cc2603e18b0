/*
 * Builds agreement page URLs, opens agreement pages in HHBrowserAct and shows a privacy
 * confirmation dialog that is tied to a stored agreement flag. Each URL is a fixed host followed
 * by the string that HHNetConstants.commonParams returns for the page id and a map holding only
 * ref. The privacy variants fix the page id to "99999" and the ref to D2D. resetPrivacyState
 * removes the same preference key that alertPrivacy checks.
 */
package com.galmenix.sdk.privacysdk

import android.content.Context
import android.text.TextUtils
import com.galmenix.sdk.privacysdk.browser.HHBrowserAct
import com.galmenix.sdk.privacysdk.config.HHNetConstants
import com.galmenix.sdk.privacysdk.config.HHPrivacySharedPreferences
import com.galmenix.sdk.privacysdk.config.HHProtocolRef
import com.galmenix.sdk.privacysdk.dialog.HHBaseDialog
import com.galmenix.sdk.privacysdk.dialog.HHConfirmPrivacyDialog

class HHPrivacySDK {
    companion object {
        fun privacyProtocolUrl(context: Context): String {
            return baseUrl(context, "99999", HHProtocolRef.D2D)
        }

        fun userProtocolUrl(context: Context, pid: String, ref: HHProtocolRef): String {
            return baseUrl(context, pid, ref)
        }

        private fun baseUrl(context: Context, pid: String, ref: HHProtocolRef = HHProtocolRef.D2D): String {
            val hostUrl = "https://agreement-host.example/patient_web/agreement/index.html?"
            val params = HashMap<String, Any>()
            params.put("ref", ref.value)
            // The returned string goes straight after the host's trailing '?', so it forms the
            // whole query.
            return hostUrl + HHNetConstants.commonParams(context, params, pid)
        }

        fun userProtocol(context: Context, title: String?, pid: String, ref: HHProtocolRef = HHProtocolRef.D2D) {
            HHBrowserAct.browser(context, title, pid, ref)
        }

        fun privacyProtocol(context: Context, title: String?) {
            HHPrivacySDK.userProtocol(context, title, "99999", HHProtocolRef.D2D)
        }

        fun alertPrivacy(context: Context, title: String?, content: String, pid: String,
                         listener: HHBaseDialog.HHConfirmListener) {
            // A non-empty value under hh_agree_protocol counts as an earlier agreement and is
            // reported to the listener as agree(true).
            if (!TextUtils.isEmpty(HHPrivacySharedPreferences.getValue(context, "hh_agree_protocol"))) {
                listener.agree(true)
            }
            HHConfirmPrivacyDialog.showDialog(context, title, pid, content, listener)
        }

        fun resetPrivacyState(context: Context) {
            HHPrivacySharedPreferences.remove(context, "hh_agree_protocol")
        }
    }
}
