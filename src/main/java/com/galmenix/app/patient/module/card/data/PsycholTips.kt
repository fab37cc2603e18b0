/*
 * A serializable holder of three nullable strings, each null until assigned.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

/**
 * 心理咨询提示卡片的json对象
 */
class PsycholTips : Serializable {
    var title: String? = null
    var imageUrl: String? = null
    var url: String? = null
}
