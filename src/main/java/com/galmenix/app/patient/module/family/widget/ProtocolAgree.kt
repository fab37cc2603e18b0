/*
 * Records and reads whether the current user agreed to the protocol, as a Boolean keyed by the
 * user's uuid string in one private SharedPreferences file. With no user from UserCache, agree
 * writes nothing and isAgree returns false.
 */
package com.galmenix.app.patient.module.family.widget

import android.content.Context
import com.galmenix.app.patient.module.user.data.UserCache
import com.orhanobut.logger.Logger

object ProtocolAgree {
    const val NAME = "com.hh_medic.protocol"
    const val KEY = "protocol.value"
    fun agree(context: Context) {
        UserCache.getUserInfo(context)?.let {
            try {
                val ed = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                // apply saves in the background, so a later failure to persist is not caught by
                // this try.
                ed.putBoolean(it.uuid.toString(), true).apply()
            } catch (e: Exception) {
                Logger.e("ProtocolAgree error:${e.localizedMessage}")
            }
        }
    }

    fun isAgree(context: Context): Boolean = UserCache.getUserInfo(context)?.let {
        getCache(context, it.uuid)
    } ?: false

    private fun getCache(context: Context, uuid: Long): Boolean {
        try {
            // A missing key reads as false, so a user who never agreed gets false.
            return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(uuid.toString(), false)
        } catch (e: Exception) {
            Logger.e("getCache error:${e.localizedMessage}")
        }
        return false
    }
}
