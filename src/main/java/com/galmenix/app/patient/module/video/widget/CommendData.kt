/*
 * Formats one comment line as styled text by putting the sender name and message into a format
 * string resource, then parsing the result as HTML.
 */
package com.galmenix.app.patient.module.video.widget

import android.content.Context
import android.text.Spanned
import android.text.TextUtils

import com.galmenix.android.sdk.base.utils.HHStringUtils
import com.galmenix.app.patient.R

class CommendData(val name: String?, val content: String?) {
    fun getSpanned(context: Context): Spanned {
        // A null name or content becomes an empty string, and escaping keeps characters such as <
        // in user text from being read as markup.
        val format = context.getString(R.string.hp_live_command_item_format,
                TextUtils.htmlEncode(name ?: ""), TextUtils.htmlEncode(content ?: ""))
        return HHStringUtils.formatHtml(format)
    }
}
