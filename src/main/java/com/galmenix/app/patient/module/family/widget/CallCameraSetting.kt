/*
 * Stores one boolean flag per user in private SharedPreferences, keyed by the cached user's uuid,
 * so each account on the device keeps its own value. If no user is cached, close writes nothing
 * and isClose returns false.
 */
package com.galmenix.app.patient.module.family.widget

import android.content.Context
import com.galmenix.app.patient.module.user.data.UserCache
import com.orhanobut.logger.Logger

object CallCameraSetting {
    const val NAME = "com.hh_medic.call_camera.setting"
    const val KEY = "camera.value"

    fun close(context: Context, isClose: Boolean) {
        val userInfo = UserCache.getUserInfo(context)
        userInfo?.let {
            try {
                val sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                // apply() writes in the background. The key is the uuid as decimal text (42
                // becomes "42"), which matches the key getCache reads.
                sp.edit().putBoolean(userInfo.uuid.toString(), isClose).apply()
            } catch (ex: Exception) {
                Logger.e("ProtocolAgree error:${ex.localizedMessage}")
            }
        }
    }

    fun isClose(context: Context): Boolean {
        return UserCache.getUserInfo(context)?.let {
            getCache(context, it.uuid)
        } ?: false
    }

    private fun getCache(context: Context, uuid: Long): Boolean {
        return try {
            val sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            // The default of false also covers a user who has never saved a value.
            sp.getBoolean(uuid.toString(), false)
        } catch (ex: Exception) {
            Logger.e("getCache error:${ex.localizedMessage}")
            false
        }
    }
}
