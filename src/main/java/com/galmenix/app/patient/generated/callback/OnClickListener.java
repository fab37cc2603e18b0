/*
 * Adapts Android click events to a shared Listener by tagging each click with the integer source
 * id given at construction, so one listener can serve many views and tell them apart.
 */
package com.galmenix.app.patient.generated.callback;

// CHECKSTYLE:OFF
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    // Listener Super Class
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
