/*
 * Runs a single delayed callback on a java.util.Timer that can be restarted or cancelled. start
 * replaces any pending timer, and when the delay expires the worker thread releases its timer and
 * notifies OnRefresh. All access to mTimer is synchronized on this object, so start and cancel
 * from other threads do not race the expiring task.
 */
package com.galmenix.app.patient.module.manager.state;

import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

class StateRefresh {
    private final OnRefresh mObserve;
    private Timer mTimer;
    StateRefresh(OnRefresh observe) {
        mObserve = observe;
    }

    /**
     * Stops a pending callback. Calling it with nothing scheduled is a no-op.
     */
    synchronized void cancel(){
        try{
            if(mTimer != null){
                mTimer.cancel();
                mTimer = null;
            }
        }catch (Exception e){
            Logger.e(e.getMessage());
        }
    }

    /**
     * Any earlier schedule is dropped first, so only the latest start fires. A negative delay only
     * cancels. A delay of 0 fires as soon as the timer thread runs. The callback runs on the
     * timer's background thread, not the UI thread.
     */
    synchronized void start(long time){
        cancel();
        if(time < 0) return;
        final Timer timer = new Timer();
        mTimer = timer;
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                release(timer);
                callback();
            }
        }, time);
    }

    private void callback(){
        // The spent timer is released before notifying, so the observer can call start again.
        if(mObserve != null) mObserve.onResult();
    }

    /**
     * Clears mTimer only if it still points at this timer. A start that replaced it in the
     * meantime keeps its own timer.
     */
    private synchronized void release(Timer timer){
        if(mTimer == timer) mTimer = null;
        timer.cancel();
    }

    interface OnRefresh{
        void onResult();
    }
}
