/*
 * Compresses a bitmap into a JPEG file at the given path, at quality 90 by default, and reports
 * true or false.
 */
package com.galmenix.app.patient.common.image

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object SaveImageToLocal {

    /**
     * 保存位图到本地
     */
    fun bitmapSaveFile(
        data: Bitmap,
        outFile: String,
        quality: Int = 90
    ): Boolean {
        var out: FileOutputStream? = null
        try {

            val file = File(outFile)
            if (file.exists()) {
                // Removes an existing file first, so the new stream starts from empty.
                file.delete()
            }
            out = FileOutputStream(file)
            data.compress(Bitmap.CompressFormat.JPEG, quality, out)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Flush and close run on both outcomes, before the result is handed back.
            if (out != null) {
                try {
                    out.flush()
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        // Reached only after an exception.
        return false
    }
}
