/*
 * Copies a PDF from a content Uri into the cache on a background coroutine, then asks the media
 * scanner to index the copy. copy only acts when the last path segment ends in pdf. When the
 * coroutine finishes without an exception, refresh rebuilds the same cache path and connects a
 * MediaScannerConnection. Once connected, the scanner scans mPath, disconnects, and posts a
 * success log through the shared handler.
 */
package com.galmenix.app.patient.common.pdf

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import com.galmenix.app.patient.common.Handlers
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LocalPdf(val context: Context) : MediaScannerConnection.MediaScannerConnectionClient {
    private var mConnection: MediaScannerConnection? = null
    /**
     * Written by refresh and read in onMediaScannerConnected; each refresh replaces both this and
     * the connection.
     */
    var mPath: String? = null

    fun refresh(path: String) {
        Logger.e("do refresh scan media path --->$path")
        mPath = path
        mConnection = MediaScannerConnection(context, this)
        mConnection?.connect()
    }

    fun copy(context: Context, uri: Uri) {
        uri.lastPathSegment?.takeIf {
            // The check ignores case, so a segment ending in PDF also passes; any other Uri is
            // skipped with no callback or log.
            it.endsWith("pdf", true)
        }?.let {
            GlobalScope.launch(Dispatchers.IO) {
                val copyContent = CopyContent(context, uri)
                copyContent.doStart {

                }
            }.invokeOnCompletion {
                if (it == null) {
                    // Rebuilt the same way CopyContent builds it, so the scan targets the file
                    // that was written.
                    val path = uri.lastPathSegment ?: "common"
                    val cachePath = PdfCache.getCacheNameFile(context, path)
                    refresh(cachePath)
                }
            }
        }
    }

    override fun onMediaScannerConnected() {
        Logger.e("scan path ---->${mPath}")
        MediaScannerConnection.scanFile(context, arrayOf(mPath), null) { _, _ ->
            mConnection?.disconnect()
            Handlers.sharedHandler(context).post {
                Logger.e("scan file success")
            }
        }
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        Logger.e("onScanCompleted")
    }
}
