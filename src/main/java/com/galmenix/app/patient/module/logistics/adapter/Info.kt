/*
 * Row model for one logistics timeline entry; its text fields default to empty strings.
 */
package com.galmenix.app.patient.module.logistics.adapter

import android.graphics.drawable.Drawable

import java.io.Serializable

class Info: Serializable {
    var info = ""
    var time = ""
    var icon: Drawable? = null
    var isFirst = false
    var hiddenLine = false
    var status = ""
}
