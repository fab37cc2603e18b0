/*
 * Builds a user's display label: just the name for the logged-in account holder, otherwise the
 * name with a relation label in parentheses.
 */
package com.galmenix.app.patient.common.utils

import android.content.Context
import com.galmenix.android.sdk.base.user.Caches
import com.galmenix.android.sdk.module.realname.RealNameHelper
import com.galmenix.app.patient.module.user.entity.User

class RelationUtil {
    companion object {
        fun getShowName(context: Context, user: User): String {
            val userInfo = Caches.getUserInfo(context)
            //自己 只显示用户名
            return if (userInfo != null && userInfo.isAccount && userInfo.uuid == user.uuid) {
                user.name
            } else {
                // Any other case, including no cached user info, yields "name (relation)", with
                // the relation text taken from RealNameHelper for this user's relation and pid.
                val showRelation: String =
                    RealNameHelper.getRelation(context, user.relation, user.pid)
                String.format("%s (%s)", user.name, showRelation)
            }
        }
    }
}
