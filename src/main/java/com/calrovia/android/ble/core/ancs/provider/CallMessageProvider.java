/*
 * Turns phone call-state changes into CallMessage events for the receiver. It reports calls that
 * begin by ringing and drops the state changes of calls that never rang. subscribe registers a new
 * listener each time it is called. The listener's currentPhoneState carries the last ringing or
 * idle state from one callback to the next.
 */
package com.calrovia.android.ble.core.ancs.provider;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.calrovia.android.ble.core.ancs.model.CallMessage;

import io.reactivex.functions.Consumer;

public class CallMessageProvider implements ANCSMessageProvider<CallMessage> {

    private Consumer<CallMessage> receiver;

    @Override
    public void subscribe(Context context, Consumer<CallMessage> receiver) {
        this.receiver = receiver;
        //call
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(new DefaultPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void publish(CallMessage msg) {
        if (receiver != null) {
            try {
                receiver.accept(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class DefaultPhoneStateListener extends PhoneStateListener {
        /**
         * Holds only RINGING or IDLE, never OFFHOOK, so an answered incoming call still counts as
         * ringing until it goes idle.
         */
        private int currentPhoneState = TelephonyManager.CALL_STATE_IDLE;

        /**
         * Incoming call: RINGING publishes and stores RINGING; OFFHOOK passes because the stored
         * state is RINGING, and it publishes without storing; IDLE publishes and stores IDLE. An
         * outgoing call goes from IDLE to OFFHOOK to IDLE with RINGING never stored, so nothing is
         * published.
         */
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            CallMessage callMessage = new CallMessage();
            callMessage.setContact(phoneNumber);
            if (TelephonyManager.CALL_STATE_RINGING == state) {
                callMessage.setState(state);
                currentPhoneState = state;
                publish(callMessage);
            } else if (!isOutGoing(state)) {
                callMessage.setState(state);
                if (TelephonyManager.CALL_STATE_OFFHOOK != state) {
                    currentPhoneState = state;
                }
                publish(callMessage);
            }
        }

        // call out or not
        private boolean isOutGoing(int state) {
            if (TelephonyManager.CALL_STATE_RINGING != state && TelephonyManager.CALL_STATE_RINGING != currentPhoneState) {
                return true;
            }
            return false;
        }
    }
}
