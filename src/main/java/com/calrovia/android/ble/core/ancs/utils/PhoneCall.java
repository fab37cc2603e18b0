package com.calrovia.android.ble.core.ancs.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.telecom.TelecomManager;

import com.android.internal.telephony.ITelephony;
import com.annimon.stream.Optional;
import com.calrovia.android.ble.core.utils.Log;

import java.lang.reflect.Method;

public class PhoneCall {
    /**
     * Returns false if the telephony binder cannot be obtained or the call fails (RemoteException,
     * or a service without answerRingingCall). Other exceptions are not caught here.
     */
    public static boolean receiveCall() {
        boolean result = true;
        try {
            ITelephony iTelephony = getITelephony();
            if (iTelephony == null) {
                return false;
            }
            // android-all 15 no longer declares it; older telephony services still answer it.
            iTelephony.getClass().getMethod("answerRingingCall").invoke(iTelephony);
        } catch (ReflectiveOperationException e) {
            Log.e(e,Optional.ofNullable(e.getMessage()).orElse("NPE"));
            result = false;
        }
        return result;
    }

    public static boolean stopCall(Context mContext) {
        if (mContext == null) {
            return false;
        }
        // On P and later, TelecomManager is used only when ANSWER_PHONE_CALLS is granted.
        // Otherwise execution falls through to the reflection path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                if (mContext.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                    TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
                    return telecomManager.endCall();
                }
            } catch (Exception e) {
                Log.e(e,Optional.ofNullable(e.getMessage()).orElse("NPE"));
                return false;
            }
        }
        boolean isEnd;
        try {
            ITelephony iTelephony = getITelephony();
            if (iTelephony == null) {
                return false;
            }
            isEnd = (Boolean) iTelephony.getClass().getMethod("endCall").invoke(iTelephony);
        } catch (Exception e) {
            Log.e(e,Optional.ofNullable(e.getMessage()).orElse("NPE"));
            // After a failure, the call is reported as not ended.
            isEnd = false;
        }
        return isEnd;
    }

    // Obtains the hidden telephony service through reflection on ServiceManager
    private static ITelephony getITelephony() {
        // Stays null if any reflection step fails, and callers check for that.
        ITelephony iTelephony = null;
        try {
            Class<?> c = Class.forName("android.os.ServiceManager");
            Method m = c.getMethod("getService", String.class);
            IBinder iBinder = (IBinder) m.invoke(null, Context.TELEPHONY_SERVICE);
            iTelephony = ITelephony.Stub.asInterface(iBinder);
        } catch (Exception e) {
            Log.e(e,Optional.ofNullable(e.getMessage()).orElse("NPE"));
        }

        return iTelephony;
    }
}
