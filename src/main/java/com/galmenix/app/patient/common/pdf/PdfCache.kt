/*
 * Builds file paths inside the pdf cache directory returned by HHCacheFile. getCacheFile names a
 * URL's file by HHStringUtils.getSHA1(url), and haveCache checks that this file exists.
 * getCacheNameFile keeps only the last path component of a local name. getPathByUri resolves a
 * content Uri to a file path through HHUriUtils.
 */
package com.galmenix.app.patient.common.pdf

import android.content.Context
import android.net.Uri
import com.galmenix.android.sdk.base.utils.HHStringUtils
import com.galmenix.android.uikit.HHAppContext
import com.galmenix.app.patient.common.utils.HHCacheFile
import com.galmenix.android.sdk.common.HHUriUtils
import com.orhanobut.logger.Logger
import java.io.File

class PdfCache {
    companion object {
        private const val pdf_cache = "pdf"
        fun haveCache(context: Context, url: String) : Boolean{
            val cachePath = getCacheFile(context, url)
            return File(cachePath).exists()
        }

        fun getCacheFile(context: Context, url: String): String {
            val dir = HHCacheFile.getCacheDir(context, pdf_cache)
            Logger.e("dir --->$dir")
            // The name depends only on the url, so PdfReadAct's cache check and its download
            // target point at the same file.
            return "$dir/" + HHStringUtils.getSHA1(url)
        }

        fun getCacheNameFile(context: Context, name: String): String {
            val dir = HHCacheFile.getCacheDir(context, pdf_cache)
            Logger.e("dir --->$dir")
            // Only the final component is kept, so "a/b.pdf" becomes "b.pdf"; empty, "." and ".."
            // become "common", which keeps the file directly inside dir.
            val fileName = File(name).name.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "common"
            return "$dir/" + fileName
        }

        fun getPathByUri(context: Context, content: Uri?):String? {
            // The context is bound before the lookup; a null content skips the lookup and returns
            // null.
            HHAppContext.bindActivity(context)
            var filePath:String? = null
            content?.let {
                    filePath = HHUriUtils.getInstance().getRealPath(context, content)
            }
            return filePath
        }
    }
}
