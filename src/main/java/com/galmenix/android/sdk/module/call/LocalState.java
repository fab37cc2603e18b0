/*
 * Keeps process-wide call flags in one lazily created instance: whether a call is active, an
 * incoming call is pending, a whiteboard is open, or a TV QR view is showing. Every access locks
 * on the class object, so tryLockCall tests and sets the call flag atomically, and release clears
 * every flag except the whiteboard one.
 */
package com.galmenix.android.sdk.module.call;

public final class LocalState {
    private static LocalState mInstance = null;
    private boolean isInCall = false;
    private boolean isIncoming = false;
    private boolean isInWhiteBord = false;
    private boolean isInTVQRShow = false;

    private LocalState() {

    }

    /**
     * Creation runs inside the class lock, so concurrent first calls share one instance.
     */
    public static LocalState getInstance() {
        synchronized (LocalState.class) {
            if (mInstance == null)
                mInstance = new LocalState();
        }
        return mInstance;
    }

    public void lockCall() {
        synchronized (LocalState.class) {
            this.isInCall = true;
        }
    }

    /**
     * Returns false if the call flag is already set; otherwise sets it and returns true, unlike
     * lockCall, which always sets it.
     */
    public boolean tryLockCall() {
        synchronized (LocalState.class) {
            if (this.isInCall) return false;
            this.isInCall = true;
            return true;
        }
    }

    public void localIncoming() {
        synchronized (LocalState.class) {
            isIncoming = true;
        }
    }

    public boolean isInComing() {
        synchronized (LocalState.class) {
            return isIncoming;
        }
    }

    public void unlockInComing() {
        synchronized (LocalState.class) {
            isIncoming = false;
        }
    }

    /**
     * isInWhiteBord is left unchanged; only setInWhiteBord changes it.
     */
    public void release() {
        synchronized (LocalState.class) {
            isInCall = false;
            isIncoming = false;
            isInTVQRShow = false;
        }
    }

    public boolean isCall() {
        synchronized (LocalState.class) {
            return this.isInCall;
        }
    }

    /**
     * Unboxing b means a null argument throws NullPointerException.
     */
    public void setInWhiteBord(Boolean b) {
        synchronized (LocalState.class) {
            isInWhiteBord = b;
        }
    }

    public boolean isInWhiteBord() {
        synchronized (LocalState.class) {
            return isInWhiteBord;
        }
    }

    public void setIsTVQrShow(Boolean b) {
        synchronized (LocalState.class) {
            isInTVQRShow = b;
        }
    }

    public boolean isTVQrShow() {
        synchronized (LocalState.class) {
            return isInTVQRShow;
        }
    }

}
