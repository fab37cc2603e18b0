/*
 * Two helpers around the current user. isNeedEdit returns true after prompting for profile editing
 * through a dialog whose confirm button opens HPRoute.editMember. generateSp turns every
 * occurrence of the hp_vip_user_protocol and hp_login_privacy_protocol strings inside a text into
 * touchable spans that open those documents through ProtocolLoader.
 */
package com.galmenix.app.patient.common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View

import androidx.core.content.ContextCompat

import com.galmenix.android.sdk.module.protocol.ProtocolLoader
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.entity.User
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class UserUtil {
    companion object {
        /**
         * The cached user is checked first: if it needs editing, the
         * hp_alert_edit_user_main_for_service dialog is shown and true is returned even if showing
         * it throws. Only otherwise is user checked, and only when its uuid equals the cached
         * user's; a null user returns false.
         */
        fun isNeedEdit(context: Context, user: User?): Boolean {
            val current = UserCache.getUserInfo(context)
            if (current != null && current.needEdit()) {
                try {
                    QMUIDialog.MessageDialogBuilder(context)
                        .setMessage(R.string.hp_alert_edit_user_main_for_service)
                        .addAction(
                            R.string.hh_cancel
                        ) { dialog, _ -> dialog.dismiss() }.addAction(
                            R.string.hp_alert_edit_btn
                        ) { dialog, _ ->
                            dialog.dismiss()
                            // Reads the cache again at click time rather than reusing current.
                            HPRoute.editMember(context, UserCache.getUserInfo(context))
                        }
                        .show()
                } catch (e: Exception) {
                    Logger.e(e.message!!)
                }
                return true
            }
            if (user?.uuid == UserCache.getUserInfo(context)?.uuid && user != null && user.needEdit()) {
                try {
                    QMUIDialog.MessageDialogBuilder(context).setMessage(R.string.hp_alert_edit_user_for_service)
                        .addAction(
                            R.string.hh_cancel
                        ) { dialog, _ -> dialog.dismiss() }.addAction(
                            R.string.hp_alert_edit_btn
                        ) { dialog, _ ->
                            dialog.dismiss()
                            HPRoute.editMember(context, user)
                        }
                        .show()
                } catch (e: Exception) {
                    Logger.e(e.message!!)
                    // Here a failure to show the dialog returns false, unlike the first branch,
                    // which returns true either way.
                    return false
                }
                return true
            }
            return false
        }

        /**
         * Text containing neither string comes back with no spans.
         */
        fun generateSp(context: Context, text: String): SpannableString {
            val userProtocolStr = context.getString(R.string.hp_vip_user_protocol)
            val privacyStr = context.getString(R.string.hp_login_privacy_protocol)

            val spannableString = SpannableString(text)
            val touchNormalBackgroundColor = ContextCompat.getColor(context, R.color.hp_color)
            val touchPressBackgroundColor = ContextCompat.getColor(context, android.R.color.white)
            val normalTextColor = ContextCompat.getColor(context, android.R.color.transparent)
            val touchPressTextColor = ContextCompat.getColor(context, R.color.hp_color)

            // mark every occurrence of the user protocol text
            var spanEnd = 0
            // Each search resumes at the end of the previous match, so every non-overlapping match
            // is found; e.g. a 4-character string at 10 and 30 gives spans 10..14 and 30..34, then
            // indexOf returns -1 and the loop stops.
            while (true) {
                val spanStart = text.indexOf(userProtocolStr, spanEnd)
                if (spanStart <= -1) {
                    break
                }
                spanEnd = spanStart + userProtocolStr.length
                val userProtocolSpan = object : QMUITouchableSpan(
                    touchNormalBackgroundColor,
                    touchPressBackgroundColor, normalTextColor, touchPressTextColor
                ) {
                    override fun onSpanClick(widget: View) {
                        // Both span kinds pass the code "3001"; the privacy one also passes the
                        // hp_user_home_privacy string.
                        ProtocolLoader.userProtocol(context, null, "3001")
                    }
                }
                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start join it, but
                // not text inserted at its end.
                spannableString.setSpan(userProtocolSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // mark every occurrence of the privacy protocol text
            var privacySpanEnd = 0
            while (true) {
                val privacySpanStart = text.indexOf(privacyStr, privacySpanEnd)
                // This return is the method's only exit, reached once no privacy match remains, so
                // both kinds of span are already set.
                if (privacySpanStart <= -1) {
                    return spannableString
                }
                privacySpanEnd = privacySpanStart + privacyStr.length
                spannableString.setSpan(
                    object : QMUITouchableSpan(
                        touchNormalBackgroundColor,
                        touchPressBackgroundColor, normalTextColor, touchPressTextColor
                    ) {
                        override fun onSpanClick(widget: View) {
                            ProtocolLoader.privacy(context, "3001", context.getString(R.string.hp_user_home_privacy))
                        }
                    }, privacySpanStart, privacySpanEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
