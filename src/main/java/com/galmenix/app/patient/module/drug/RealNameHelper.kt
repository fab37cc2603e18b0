/*
 * Supports the real-name drug purchase flow. isAccountLogin checks a member against the cached
 * logged-in user. parseRealNameData copies a member's name, phone and token into the RxBuy
 * check-user form.
 */
package com.galmenix.app.patient.module.drug

import android.content.Context
import com.galmenix.android.sdk.module.drug.rx.RxBuy
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.entity.User

class RealNameHelper {
    companion object {
        fun isAccountLogin(context: Context, uuid: Long?): Boolean {
            // With no cached user this is true only when uuid is null, and the next line then
            // still gives false.
            val isCurrentUser = UserCache.getUserInfo(context)?.uuid == uuid
            return if (isCurrentUser) {
                // A missing cached user or a null isAccount both count as not logged in.
                UserCache.getUserInfo(context)?.isAccount ?: false
            } else false
        }

        /**
         * The member's name, phone and token as the real-name form takes them; no member gives null.
         */
        fun parseRealNameData(user: User?): RxBuy.CheckUser? {
            if (user == null) return null
            return RxBuy.CheckUser().apply {
                name = user.name
                phoneNum = user.phoneNum
                userToken = user.userToken
            }
        }
    }

}
