package com.galmenix.app.patient.module.drug

import android.content.Context
import com.galmenix.app.patient.module.user.data.UserCache

class RealNameHelper {
    companion object {
        /**
         * Only the cached current user can count as an account login; any other uuid gives false.
         */
        fun isAccountLogin(context: Context, uuid: Long?): Boolean {
            val isCurrentUser = UserCache.getUserInfo(context)?.uuid == uuid
            return if (isCurrentUser) {
                UserCache.getUserInfo(context)?.isAccount ?: false
            } else false
        }
    }

}
