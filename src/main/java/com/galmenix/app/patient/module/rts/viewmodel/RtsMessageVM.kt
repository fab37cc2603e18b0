/*
 * Routes incoming video messages by their command. A conference_begin opens one RTS window, a
 * conference_end closes it, and any other message goes to the registered sync callback as its raw
 * string. All state lives in the companion object, so the process shares one window reference and
 * one sync callback. No routing happens until addMessageListener has run. removeSyncCallback drops
 * the window reference without dismissing the window.
 */
package com.galmenix.app.patient.module.rts.viewmodel

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.listener.FilterMessageListener
import com.galmenix.android.sdk.listener.HHVideoMessage
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.rts.TRtsManager
import com.galmenix.app.patient.module.rts.TRtsWindow
import com.galmenix.app.patient.module.rts.data.HHRTSMessage
import com.galmenix.app.patient.module.rts.listener.TRtsSyncData

class RtsMessageVM {

    companion object {
        /**
         * Holds only the last registered callback, because addSyncCallback overwrites any earlier
         * one.
         */
        internal var mSyncDataCallback: TRtsSyncData? = null
        /**
         * A non-null value means a window is open, and begin uses it to refuse a second window.
         */
        private var mWindow: TRtsWindow? = null
        fun addSyncCallback(callback: TRtsSyncData) {
            mSyncDataCallback = callback
        }

        fun removeSyncCallback() {
            mWindow = null
            mSyncDataCallback = null
        }

        fun addMessageListener() {
            // Registers only when no listener is set, so repeated calls do not replace an existing
            // one.
            if (HHVideoMessage.isListenerNull()) {
                HHVideoMessage.addVideoMessageCallback(object : FilterMessageListener {
                    override fun onMessage(context: Context, msg: String, info: HHDoctorInfo) {
                        //过滤消息TRTS
                        val message = Gson().fromJson<HHRTSMessage>(
                            msg,
                            object : TypeToken<HHRTSMessage>() {
                            }.type
                        )
                        // Any other command is forwarded as the original JSON string, not the
                        // parsed object.
                        when (message.command) {
                            "conference_begin" -> begin(
                                context,
                                message,
                                info
                            )
                            "conference_end" -> end()
                            else -> mSyncDataCallback?.syncData(msg)
                        }
                    }
                })
            }
        }

        fun removeMessageListener() {
            HHVideoMessage.addVideoMessageCallback(null)
        }

        fun begin(
            context: Context,
            message: HHRTSMessage,
            doctor: HHDoctorInfo
        ) {
            // A second conference_begin while a window is open is ignored, and no toast is shown.
            if (isShowingRts()) {
                return
            }
            loadingTip(context)
            // The stored window counts as showing until end or removeSyncCallback clears it.
            mWindow = TRtsManager.showRTSWindow(
                context,
                message, doctor
            )
        }

        private fun loadingTip(context: Context) {
            val toast:  Toast=  Toast.makeText(context, R.string.hh_rts_loading, Toast.LENGTH_LONG)
            toast.setGravity(
                Gravity.CENTER,
                0, 0
            )
            toast.show()
        }

        fun end() {
            mWindow?.dismissWindow()
            // Clearing the reference lets the next begin open a new window; when no window is open
            // this only resets the field.
            mWindow = null
        }

        private fun isShowingRts(): Boolean {
            return mWindow != null
        }
    }
}
