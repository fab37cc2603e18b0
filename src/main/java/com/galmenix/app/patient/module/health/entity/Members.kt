/*
 * Member group made of a primary user, further members and a limit on adding more.
 */
package com.galmenix.app.patient.module.health.entity

import com.galmenix.app.patient.module.user.entity.User
import java.io.Serializable
import java.util.ArrayList

class Members : Serializable {
    var user: User? = null
    var memberList: ArrayList<User>? = null

    //-1:无限次,0:不允许，>0:可添加个数
    var addUserCount = -1
    /**
     * New list each call, with the primary user first and then memberList.
     */
    val allUsers: List<User>
        get() {
            val result: MutableList<User> = ArrayList()
            if (user != null) {
                result.add(user!!)
            }
            if (memberList != null) {
                result.addAll(memberList!!)
            }
            return result
        }

    val isVip: Boolean
        get() = if (user != null) user!!.isMember else false

    fun canAddMember(): Boolean {
        return addUserCount != 0
    }

    fun isSingleCard(): Boolean {
        // Exactly one user with adding forbidden; an addUserCount of -1 does not qualify.
        return allUsers.size == 1 && addUserCount == 0
    }

    fun maxMemberCount(): Int {
        // Unlimited (-1) adds nothing: 3 users with -1 gives 3, and 3 users with 2 gives 5.
        return allUsers.size + Math.max(addUserCount, 0)
    }

    fun isAccount(): Boolean {
        return if (user != null) user!!.isAccount else false
    }
}
