package com.galmenix.app.patient.module.video.entity

/** A live broadcast's state as the server sends it in liveStatus. */
enum class LiveStatus(val value: Int) {
    UNSTART(0),
    START(1),
    END(2)
}
