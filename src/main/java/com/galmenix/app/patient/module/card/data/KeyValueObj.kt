/*
 * Both strings are nullable and start as null until set.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

/**
 * 卡片正文中的一行: 名称 + 内容
 */
class KeyValueObj : Serializable {
    var key: String? = null
    var value: String? = null
}
