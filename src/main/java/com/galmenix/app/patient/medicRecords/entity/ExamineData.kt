/*
 * Serializable holder for an examination's attachments. havePdf and haveVideo search the file list
 * by suffix, and checkData cleans two picture lists in place.
 */
package com.galmenix.app.patient.medicRecords.entity

import android.text.TextUtils
import com.galmenix.app.patient.module.health.entity.VideoInfo
import java.io.Serializable

class ExamineData : Serializable {
    /**
     * dicom数据
     */
    var hasDicom: Boolean = false

    var dicoms: MutableList<DicomData>? = null

    /**
     * dicom 图片
     */
    var dicomPics: MutableList<String>? = null

    /**
     * 病理标志
     */
    var hasPathology: Boolean = false

    var pathologies: MutableList<PathologyData>? = null

    /**
     * 化验单
     */
    var checkPics: MutableList<String>? = null

    /**
     * 病例
     */
    var medicRecordPics: MutableList<String>? = null

    /**
     * 视频
     */
    var video: List<VideoInfo>? = null

    /**
     * 文件列表（pdf、视频）
     */
    var fileDataList: MutableList<FileDataList>? = null

    /**
     * Gives false when fileDataList is null or has no entry whose suffix is "pdf" in any letter
     * case.
     */
    fun havePdf(): Boolean {
        return fileDataList?.any { it.isPdf() } ?: false
    }

    fun haveVideo(): Boolean {
        return fileDataList?.any { it.isVideo() } ?: false
    }

    /**
     * Only the lab sheet and record picture lists are cleaned; null or empty strings are removed,
     * and a null list stays null.
     */
    fun checkData() {
        if (checkPics != null) {
            checkPics!!.removeAll { s: String? -> TextUtils.isEmpty(s) }
        }
        if (medicRecordPics != null) {
            medicRecordPics!!.removeAll { s: String? -> TextUtils.isEmpty(s) }
        }
    }
}
