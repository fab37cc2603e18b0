/*
 * Serializable entry for an attached file, with helpers that classify it by suffix alone; fileType
 * is not consulted.
 */
package com.galmenix.app.patient.medicRecords.entity

import android.text.TextUtils
import java.io.Serializable

class FileDataList(
        var suffix: String?,
        var fileUrl: String?,
        var fileName: String?,
        var fileType: String?
) : Serializable {

    fun isPdf(): Boolean {
        // Lowercasing first lets "PDF" or "Pdf" match, and a null suffix gives false.
        return TextUtils.equals(suffix?.lowercase(), PDF)
    }

    fun isVideo(): Boolean {
        return TextUtils.equals(suffix?.lowercase(), VIDEO)
    }

    companion object {
        const val PDF = "pdf"
        const val VIDEO = "mp4"
    }
}
