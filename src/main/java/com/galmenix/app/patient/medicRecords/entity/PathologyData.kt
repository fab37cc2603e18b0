/*
 * Serializable record for one pathology marker: file name, id and thumbnail picture.
 */
package com.galmenix.app.patient.medicRecords.entity

import java.io.Serializable

/**
 * 病理标记
 */
class PathologyData : Serializable {
    var fileName //文件名称
            : String? = null

    var pathologyId: Long = 0

    var smallPic //图片
            : String? = null
}
