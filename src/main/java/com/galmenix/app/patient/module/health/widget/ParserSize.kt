/*
 * Reads width and height query parameters from an image URL, lowercasing it first so key case does
 * not matter; a missing parameter becomes 0.
 */
package com.galmenix.app.patient.module.health.widget

import android.net.Uri
import com.galmenix.app.patient.common.image.Size
import java.util.Locale

object ParserSize {
    fun getImageSize(url: String): Size {
        val lowUrl = url.lowercase(Locale.getDefault())
        val uri = Uri.parse(lowUrl)
        val wd = uri.getQueryParameter("width")
        val hd = uri.getQueryParameter("height")
        // For ...?Width=750&HEIGHT=1334 this gives Size(750f, 1334f); a non-numeric value makes
        // toFloat throw.
        return Size(wd?.toFloat() ?: 0f, hd?.toFloat() ?: 0f)
    }
}
