/*
 * Extends BaseImModule with two nullable Int fields, w and h.
 */
package com.galmenix.app.patient.module.message.result

class ImageContentModule : BaseImModule() {
    var w: Int? = null
    var h: Int? = null
}
