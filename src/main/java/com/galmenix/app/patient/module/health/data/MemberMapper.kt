/*
 * Converts the SDK's Members into the app's Members model, keeping addUserCount and separating the
 * first list entry into user from the rest.
 */
package com.galmenix.app.patient.module.health.data

import com.galmenix.app.patient.module.health.entity.Members
import com.galmenix.app.patient.module.user.data.UserMapper
import com.galmenix.app.patient.module.user.entity.User

object MemberMapper {
    @JvmStatic
    fun fromSdk(sdkMembers: com.galmenix.android.sdk.module.member.data.Members?):Members? {
        // A null input returns null instead of an empty model.
        sdkMembers ?: return null
        val members = Members()
        members.addUserCount = sdkMembers.addUserCount
        val list = sdkMembers.memberList
        // With no list entries, user comes from the SDK's own user field and memberList is set to
        // an empty list, not null.
        if (list.isNullOrEmpty()) {
            members.user = UserMapper.fromHHUserPro(sdkMembers.user)
            members.memberList = ArrayList()
            return members
        } else {
            // Otherwise the first entry becomes user and the rest fill memberList; e.g. three
            // entries give user = list[0] and at most two members, because entries that map to
            // null are dropped. A one-entry list makes the range 1..0, so the loop never runs.
            members.user = UserMapper.fromHHUserPro(list[0])
            val newList = ArrayList<User>()
            for (i in 1 .. list.size - 1) {
                val newUser = UserMapper.fromHHUserPro(list[i])
                newUser?.let { newList.add(it) }
            }
            members.memberList = newList
            return members
        }
    }
}
