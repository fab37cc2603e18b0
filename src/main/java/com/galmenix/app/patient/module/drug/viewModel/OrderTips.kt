/*
 * Builds the drug-order tip text from remote configuration and turns each occurrence of the
 * configured link text into a clickable span. orderTips returns null when tips are disabled or no
 * config exists. It returns plain text when there is no link text, and the text with the link
 * words removed when neither a URL nor a phone is available. A click dials the phone when no URL
 * is set, opens http-prefixed URLs in the in-app web page, and passes any other URL to openUrl.
 */
package com.galmenix.app.patient.module.drug.viewModel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.config.RemoteConfig

import com.galmenix.app.patient.application.HPRoute
import com.qmuiteam.qmui.span.QMUITouchableSpan

class OrderTips {
    /**
     * 从配置中获取tips
     */
    companion object {
        fun orderTips(context: Context, phone: String?): SpannableString? {
            if (RemoteConfig.share.isShowDrugTips()) {
                RemoteConfig.share.getTVConfigs()?.let { config ->
                    val showText = config.drugTips ?: ""
                    // Empty link text would match at every position without advancing start, so
                    // this return has to come before the search loop.
                    if(TextUtils.isEmpty(config.drugTipsLinkText)) return SpannableString(showText)
                    val spanUrl = config.drugTipsLinkUrl
                    val spanText = config.drugTipsLinkText ?: ""

                    if (TextUtils.isEmpty(spanUrl) && TextUtils.isEmpty(phone)) {
                        // Removes every occurrence regardless of case; for example, tip "Call us
                        // now" with link "call us" leaves " now".
                        val matchText = showText.replace(spanText, "", true)
                        return SpannableString(matchText)
                    } else {
                        val spannableString = SpannableString(showText)
                        val focusedPressBgColor = ContextCompat.getColor(context, R.color.hp_color)
                        val linkTextColor = ContextCompat.getColor(context, android.R.color.white)
                        val bgColor = ContextCompat.getColor(context, android.R.color.transparent)
                        val pressedBgColor = ContextCompat.getColor(context, R.color.hp_color)
                        var start = 0
                        // 为每处链接文字设置可点击样式
                        while (true) {
                            // The search is case-sensitive and resumes after the previous match,
                            // so matches never overlap; for example, link "ab" in "abab" marks
                            // 0–2, then 2–4.
                            val indexOfLink = showText.indexOf(spanText, start, false)
                            if (indexOfLink > -1) {
                                start = indexOfLink + spanText.length
                                val span: QMUITouchableSpan = object :
                                    QMUITouchableSpan(focusedPressBgColor, linkTextColor, bgColor, pressedBgColor) {
                                    override fun onSpanClick(widget: View) {
                                        // An empty URL here means the phone was non-empty when the
                                        // span was built, because the earlier check returned
                                        // otherwise.
                                        if (TextUtils.isEmpty(spanUrl))
                                            openUrl(context, "tel://$phone")
                                        else if (spanUrl != null) {
                                            if (spanUrl.startsWith("http")) {
                                                HPRoute.localWebIgnoreParam(context, spanUrl)
                                            } else {
                                                openUrl(context, spanUrl)
                                            }
                                        }
                                    }
                                }
                                // The span covers indexOfLink up to start, exclusive; text
                                // inserted at its start joins the link, while text at its end does
                                // not.
                                spannableString.setSpan(span, indexOfLink, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            } else break
                        }
                        return spannableString
                    }
                }
            }
            return null
        }

        /**
         * Sends an ACTION_VIEW intent; if no app handles it, the exception is swallowed and the
         * click does nothing.
         */
        private fun openUrl(context: Context, url: String) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
}
