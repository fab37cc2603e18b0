package com.galmenix.app.patient.module.video
import android.content.Context
class VideoPlayerAct { companion object { fun playVideo(context: Context, url: String?) {} } }
