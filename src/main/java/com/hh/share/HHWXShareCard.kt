/*
 * Implements the onShareToWXMiniProgram hook by handing title and path to
 * ShareHelper.shareInviteCard; it does nothing when context, title or path is null, and img and
 * wxAppId are not used.
 */
package com.hh.share

import android.content.Context
import android.util.Log

import com.galmenix.android.sdk.module.share.HHWXShareCardApi
import com.galmenix.app.patient.module.share.ShareHelper

class HHWXShareCard : HHWXShareCardApi() {
    override fun onShareToWXMiniProgram(
        context: Context?,
        path: String?,
        title: String?,
        img: String?,
        wxAppId: String?
    ) {
        if (context == null || title == null || path == null) {
            return
        }
        Log.i("casey","HHWXShareCard - $path")
        val shareHelper = ShareHelper(context)
        shareHelper.shareInviteCard(title, path)
    }
}
