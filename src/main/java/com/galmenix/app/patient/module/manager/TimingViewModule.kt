/*
 * Publishes the current wall-clock time to an HHAppLivedData about once a second while timing
 * runs, and cancels the timer when the view model is cleared.
 */
package com.galmenix.app.patient.module.manager

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer

class TimingViewModule(application: Application):AndroidViewModel(application) {
    private var countDownTimer: CountDownTimer?=null
    private val step: Int = 1000
    private var liveData: HHAppLivedData = HHAppLivedData()

    fun startTiming(){
        getCountDownTimer().start()

    }
    fun stopTiming(){
        countDownTimer?.cancel()
    }
    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }
    private fun getCountDownTimer(): CountDownTimer {
        // One timer is created lazily and reused across start and stop calls; a Long.MAX_VALUE
        // duration with a 1000 ms step means it keeps ticking until it is cancelled and never
        // reaches onFinish in practice.
        countDownTimer = countDownTimer?:object : CountDownTimer(Long.MAX_VALUE, step.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                liveData.updateTimeMillis(System.currentTimeMillis())
            }

            override fun onFinish() {
            }
        }
        return countDownTimer!!
    }
    /**
     * Nothing here removes observers when the view model is cleared, so each addObserver needs a
     * matching removeObserver.
     */
    fun addObserver(observer: Observer<HHAppLivedData>){
        liveData.observeForever(observer)
    }

    fun removeObserver(observer: Observer<HHAppLivedData>){
        liveData.removeObserver(observer)
    }

}
