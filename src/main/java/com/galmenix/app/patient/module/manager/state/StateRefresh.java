package com.galmenix.app.patient.module.manager.state;

import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One-shot delayed refresh. start replaces any pending timer.
 */
class StateRefresh {
    private final OnRefresh mObserve;
    private Timer mTimer;
    StateRefresh(OnRefresh observe) {
        mObserve = observe;
    }

    void cancel(){
        try{
            if(mTimer != null){
                mTimer.cancel();
                mTimer = null;
            }
        }catch (Exception e){
            Logger.e(e.getMessage());
        }
    }

    void start(long time){
        cancel();
        // A negative delay only cancels. A delay of zero runs almost at once.
        if(time < 0) return;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so the observer must switch to the UI thread itself.
                callback();
            }
        }, time);
    }

    private void callback(){
        // Releases the spent timer before notifying, so the observer can call start again.
        cancel();
        if(mObserve != null) mObserve.onResult();
    }

    interface OnRefresh{
        void onResult();
    }
}
