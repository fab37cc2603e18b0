/*
 * Shows a consent dialog whose text turns the user-protocol and privacy-policy phrases into blue
 * clickable links, and records agreement in shared preferences so that showDialog returns early
 * once any value is stored. Agree stores "true", dismisses and reports true. Disagree opens
 * RejectDialog, and only when that reports false does this dialog dismiss and report false.
 * showDialog sets the layout and listener before show, so setupUI finds the views.
 */
package com.galmenix.sdk.privacysdk.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galmenix.sdk.privacysdk.HHPrivacySDK
import com.galmenix.sdk.privacysdk.R
import com.galmenix.sdk.privacysdk.config.HHPrivacySharedPreferences
import com.galmenix.sdk.privacysdk.config.HHProtocolRef
import com.galmenix.android.uikit.HHCommonUI

class HHConfirmPrivacyDialog : HHBaseDialog {
    private val title: String?
    val pid: String

    constructor(
        context: Context,
        title: String?,
        pid: String,
        content: String
    ) : super(context, content) {
        this.title = title
        this.pid = pid
    }

    override fun setupUI(root: View?) {
        super.setupUI(root)
        // A null or empty title leaves whatever title text the layout already has.
        if (!TextUtils.isEmpty(title) && root != null) {
            root.findViewById<TextView>(R.id.title)?.text = title
        }
        // If either phrase is absent, indexOf gives -1 and setSpan throws; the catch prints it,
        // and the styled text is never assigned to the view.
        try {
            val textView = root?.findViewById<View>(R.id.content) as? TextView
            setupText(textView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        root?.findViewById<Button>(R.id.not_agree)?.setOnClickListener {
            // Only a false answer from RejectDialog closes this dialog, so its ok button returns
            // the user to this consent dialog.
            notAgree(object : HHBaseDialog.HHConfirmListener {
                override fun agree(agreed: Boolean) {
                    if (!agreed) {
                        dismiss()
                        callback(false)
                    }
                }
            })
        }
        root?.findViewById<Button>(R.id.agree)
            ?.setOnClickListener {
                // Stored before dismissing, so later showDialog calls see a non-empty value and
                // skip the dialog.
                HHPrivacySharedPreferences.setValue(context, key, "true")
                dismiss()
                callback(true)
            }
    }

    private fun setupText(textView: TextView?) {
        val ssb = SpannableStringBuilder()
        val content = this.content
        ssb.append(content)
        val protocolKey = context.getString(R.string.hh_privacy_user_protocol)
        val privacyKey = context.getString(R.string.hh_privacy_user_privacy)
        // Only the first occurrence of each phrase is styled. For example, a phrase found at index
        // 5 with length 4 gives the range 5 to 9, with 9 exclusive. Exclusive-exclusive spans do
        // not grow when text is inserted at their edges.
        val start = content.indexOf(protocolKey)
        val textUserProtocolEnd =
            content.indexOf(protocolKey) + protocolKey!!.length
        val textPrivacyProtocolStart = content.indexOf(privacyKey)
        val end =
            content.indexOf(privacyKey) + privacyKey!!.length
        val colorBlue = ContextCompat.getColor(context, R.color.hh_privacy_blue)
        ssb.setSpan(
            ForegroundColorSpan(colorBlue), start, textUserProtocolEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(colorBlue), textPrivacyProtocolStart, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // updateDrawState keeps the link blue and removes the underline that ClickableSpan draws
        // by default.
        val clickSpanUser: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                forUserProtocol()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = colorBlue
                ds.isUnderlineText = false
            }
        }
        val clickSpanPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                forPrivacyProtocol()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = colorBlue
                ds.isUnderlineText = false
            }
        }
        ssb.setSpan(
            clickSpanUser, start, textUserProtocolEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            clickSpanPrivacy, textPrivacyProtocolStart, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.text = ssb
    }

    private fun forUserProtocol() {
        // Returns early when HHCommonUI.isFastClick reports true, so rapid repeated taps do not
        // open the page twice.
        if (HHCommonUI.isFastClick()) return
        HHPrivacySDK.userProtocol(context, null, pid, HHProtocolRef.D2D)
    }

    private fun forPrivacyProtocol() {
        if (HHCommonUI.isFastClick()) return
        HHPrivacySDK.privacyProtocol(context, context.getString(R.string.hh_privacy_page_title))
    }

    private fun notAgree(listener: HHBaseDialog.HHConfirmListener) {
        RejectDialog.showDialog(context, listener)
    }

    companion object {
        /**
         * Preference key for agreement; any non-empty stored value counts as agreed, not just
         * "true".
         */
        const val key = "hh_agree_protocol"

        fun showDialog(
            context: Context,
            title: String?,
            pid: String,
            content: String,
            listener: HHBaseDialog.HHConfirmListener?
        ) {
            // Already agreed once, nothing to ask
            if (!TextUtils.isEmpty(HHPrivacySharedPreferences.getValue(context, key))) return
            val dlg = HHConfirmPrivacyDialog(
                context, title, pid, content
            )
            // The layout must be set before show so that setupUI can find the title, content,
            // not_agree and agree views; any that are missing are skipped through the safe calls.
            dlg.setContentView(R.layout.dialog_confirm_protocol)
            dlg.setListener(listener)
            dlg.show()
        }
    }
}
