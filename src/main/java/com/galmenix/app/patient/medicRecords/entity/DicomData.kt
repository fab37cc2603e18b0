/*
 * Serializable holder for one report file: its id, thumbnail image URL, name and upload time.
 */
package com.galmenix.app.patient.medicRecords.entity

import java.io.Serializable

/**
 * 报告文件
 */
class DicomData : Serializable {
    var dicomId //id
            : Long = 0
    var smallPic //图片url
            : String? = null
    var name //报告名称
            : String? = null
    var dicomTime //上传时间
            : String? = null
}
