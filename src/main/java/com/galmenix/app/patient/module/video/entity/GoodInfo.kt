package com.galmenix.app.patient.module.video.entity

import java.io.Serializable

/** A good advertised during a live broadcast. */
class GoodInfo : Serializable {
    var title: String? = null
    var imageUrl: String? = null
    var price: String? = null
    var jumpUrl: String? = null
    /** Seconds after the live starts before the good's tip shows. */
    var startShowSeconds: Long? = null
}
