/*
 * Starts a phone call to a number, either through the dialer for the user to confirm or directly.
 */
package com.galmenix.app.patient.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class PhoneUtil {
    companion object {
        fun callPhonePage(context: Context, phoneNum: String) {
            try {
                // ACTION_DIAL only fills in the dialer; a device with no dialer is ignored.
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)))
            } catch (e: ActivityNotFoundException) {
            }
        }

        fun callPhone(context: Context, phoneNum: String) {
            // ACTION_CALL places the call at once and needs the CALL_PHONE permission; nothing
            // here catches a failure.
            context.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum)))
        }
    }
}
