package com.galmenix.app.patient.module.push
// SCRATCH (login helper, not committed): compile-only stand-in; app-start owns the real one.
import android.content.Context
class HHPushManager {
    fun registerPush(context: Context) {}
    fun unRegisterPush(context: Context) {}
    companion object { @JvmStatic fun get(): HHPushManager = HHPushManager() }
}
