/*
 * Polls the live list endpoint about every eight seconds on a GlobalScope coroutine and passes
 * each parsed LiveList to onResult. start launches the loop, stop sets the exit flag and cancels
 * the job, and resume relaunches only after a stop.
 */
package com.galmenix.app.patient.module.video.data

import android.content.Context
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.galmenix.app.patient.module.video.entity.LiveList
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckLiveStatus(val context: Context) {

    private val mConfig by lazy { CheckStatusNet() }

    /**
     * Called on every successful reply; while null, replies are ignored, so set it before start.
     */
    var onResult: ((result: LiveList) -> Unit)? = null

    private fun doRequest() {
        HHNetFetch.request(context, mConfig,
            Response.Listener<LiveList> {
                onResult?.invoke(it)
            },
            null)
    }

    /**
     * Read at the top of each loop pass; stop sets it and resume clears it before relaunching.
     */
    private var isSkip = false
    private var mJob: Job? = null
    fun start() {
        mJob = GlobalScope.launch {
            while (!isSkip) {
                doRequest()
                delay(8000)
            }
        }
    }

    fun resume(){
        if(isSkip){
            isSkip = false
            start()
        }
    }

    fun stop(){
        isSkip = true
        mJob?.cancel()
        Logger.e("check live status net is stop")
    }
}
