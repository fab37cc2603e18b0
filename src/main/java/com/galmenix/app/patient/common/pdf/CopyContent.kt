/*
 * Copies the content behind a Uri into the pdf cache directory. The file is named after the Uri's
 * last path segment, and the cache path is then passed to an optional callback. doStart does the
 * whole copy on the calling thread. Errors are logged and swallowed, so the callback only fires
 * after a complete copy.
 */
package com.galmenix.app.patient.common.pdf

import android.content.Context
import android.net.Uri
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class CopyContent(val context: Context, val uri: Uri) {

    fun doStart(callback: ((String) -> Unit)?) {
        var stream: InputStream? = null
        try {
            stream = context.contentResolver.openInputStream(uri)
            if (stream != null) {
                Logger.e("do copy inputStream")
                // A Uri with no path segment falls back to "common", so all such copies share one
                // cache file.
                val path = uri.lastPathSegment ?: "common"
                val cachePath = PdfCache.getCacheNameFile(context, path)
                Logger.e("cache path --->$cachePath")
                val cacheFile = File(cachePath)
                if (cacheFile.exists()) {
                    cacheFile.delete()
                }
                FileOutputStream(cacheFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length = 0
                    // Reads until read returns -1; a zero-length read writes nothing and the loop
                    // goes on.
                    while (length != -1) {
                        length =  stream.read(buffer)
                        if (length > 0) {
                            outputStream.write(buffer, 0, length)
                        }
                    }
                }
                callback?.invoke(cachePath)
                Logger.e("copy content provider success")
            }
        } catch (e: Exception) {
            Logger.e(e.localizedMessage ?: "")
        } finally {
            // Runs on every path, including after a failed copy or an exception thrown by
            // openInputStream.
            stream?.close()
        }
    }
}
