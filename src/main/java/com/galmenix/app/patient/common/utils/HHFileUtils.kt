/*
 * Offers three unrelated helpers: reading an asset file as UTF-8 text off the main thread,
 * splitting video paths out of a mixed path list, and handing a URL to whichever app can browse
 * it. getJS does its blocking reads on the IO dispatcher and switches to the main thread only to
 * log and call back, so the callback runs on the UI thread. getVideoPaths changes the list it is
 * given, so the caller is left with the non-video paths while the videos come back as the result.
 */
package com.galmenix.app.patient.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.orhanobut.logger.Logger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HHFileUtils {
    companion object {
        fun getJS(context: Context, fileName: String, callback: ((String?) -> Void?)?) {
            GlobalScope.launch(Dispatchers.IO) {
                var result: String? = null
                var ins: InputStream? = null
                var baos: ByteArrayOutputStream? = null
                try {
                    // Any IOException, such as a missing asset, leaves result null, so the
                    // callback still runs but receives null.
                    ins = context.assets.open(fileName)
                    baos = ByteArrayOutputStream()
                    val buffers = ByteArray(2048)
                    while (true) {
                        // read returns -1 at end of stream; each chunk writes only len bytes, so a
                        // short final read adds no leftover bytes from the 2048-byte buffer.
                        val len = ins.read(buffers)
                        if (len == -1)
                            break
                        baos.write(buffers, 0, len)
                    }
                    result = String(baos.toByteArray(), Charsets.UTF_8)

                } catch (e: IOException) {
                    e.printStackTrace()

                } finally {
                    try {
                        baos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        ins?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                withContext(Dispatchers.Main) {
                    Logger.e(result ?: "====")
                    callback?.invoke(result)
                }
            }
        }

        /**
         * 视频直接过滤
         */
        fun getVideoPaths(paths: MutableList<String> = mutableListOf()): List<String> {
            val videos = mutableListOf<String>()
            // Matches are collected first and removed afterwards, since removing from paths inside
            // this forEach would throw ConcurrentModificationException.
            paths.forEach { path ->
                if (com.galmenix.android.sdk.uikit.utils.HHFileUtils.isVideo(path)) {
                    videos.add(path)
                }
            }
            // remove drops one occurrence per call; a duplicated video path is collected twice, so
            // both copies leave paths.
            videos.forEach { video ->
                paths.remove(video)
            }
            return videos
        }

        fun systemDownload(context: Context, url: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Text before the first "http" is cut off; if there is no "http", indexOf gives
                // -1, substring throws, and the catch swallows it so nothing opens.
                val httpStartIndex = url.indexOf("http")
                val realUrl = url.substring(httpStartIndex)
                intent.data = Uri.parse(realUrl)
                // With no app able to handle the URL, startActivity throws
                // ActivityNotFoundException, which the catch below also swallows.
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
