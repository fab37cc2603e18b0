/*
 * Restartable five-second countdown that delivers OnInputTimer.timeout on the handler's thread;
 * each start replaces the previous Timer, so repeated calls push the deadline back, and close
 * fires at once.
 */
package com.galmenix.app.patient.module.chat.chatkit

import android.os.Handler

import java.util.Timer
import java.util.TimerTask

/**
 * Calls [OnInputTimer.timeout] on the handler's thread once the timer has run out.
 */
class InputTimer(val handler: Handler, val callback: OnInputTimer) {
    private var mTimer : Timer?= null
    private val TIME = 5 * 1000L

    @Synchronized
    fun cancel(){
        mTimer?.cancel()
        mTimer = null
    }

    @Synchronized
    fun start(){
        cancel()
        val timer = Timer()
        mTimer = timer
        timer.schedule(object : TimerTask(){
            override fun run() {
                synchronized(this@InputTimer) {
                    // A task from a replaced timer may already be running; this identity check
                    // stops it firing a stale timeout.
                    if (mTimer !== timer) return
                    close()
                }
            }
        }, TIME)
    }

    fun close(){
        cancel()
        handler.post(object : Runnable{
            override fun run() {
                callback.timeout()
            }
        })
    }
}
