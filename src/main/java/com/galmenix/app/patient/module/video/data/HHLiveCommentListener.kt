/*
 * Receives each fetched batch of live comments as CommendData items.
 */
package com.galmenix.app.patient.module.video.data

import com.galmenix.app.patient.module.video.widget.CommendData

interface HHLiveCommentListener {
    fun onCommentCallback(data: List<CommendData>)
}
